/*
 * Builds a checklist of permission items from an int array of codes. Each row shows an icon, a
 * title and a description, and tapping it starts the matching settings flow through
 * PermissionChecker. The root view is inflated once and kept when the view is recreated; init
 * reads the codes from the arguments, creates the checker and wires the back button. The list is
 * rebuilt on every onResume, so returning from a settings page refreshes the rows. The count of
 * unresolved items then sets the status bar and header colours and the headline text.
 */
package com.prirara.permission.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.prirara.permission.PermissionChecker;
import com.prirara.permission.R;

import top.lormeren.base.view.fragment.SimpleFragment;
import top.lormeren.utils.StatusBarUtils;

public class PermissionCheckListFragment extends SimpleFragment {
    private static final String EXTRA_PERMISSIONS = "EXTRA_PERMISSIONS";

    View mRootView;
    PermissionChecker permissionChecker;
    ViewGroup mContainerView;

    //通知、自启动、电池、快捷方式、设备、位置、存储
    int[] permissions = new int[]{102, 101,
        100, 103, 1, 3, 2 };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A retained root view may still be attached to its previous container, and a view that
        // has a parent cannot be added again, so it is detached first.
        if (mRootView != null) {
            ViewGroup oldParent = (ViewGroup) mRootView.getParent();
            if (oldParent != null)
                oldParent.removeView(mRootView);
        } else {
            mRootView = inflater.inflate(R.layout.fragment_permission_list, null);
            init();
        }
        return mRootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void init() {
        getExtra();
        permissionChecker = new PermissionChecker();
        mContainerView = mRootView.findViewById(R.id.container);
        setTopView();
    }

    private void getExtra() {
        if(getArguments() != null){
            int[] preAccessPermissions = getArguments().getIntArray(EXTRA_PERMISSIONS);
            // A null or empty argument array keeps the seven default codes, so launching with no
            // codes still shows the full list.
            if(preAccessPermissions != null && preAccessPermissions.length > 0){
                permissions = preAccessPermissions;
            }
        }
    }

    private void setPermissionList() {
        // num starts at the total and is decremented for each code that is skipped or already
        // granted, leaving the count of still-unresolved items. For example, with codes {102, 1}
        // where 1 is granted and 102 is not, num ends at 1 whether or not the granted row is
        // shown.
        int num = permissions.length;
        // Clears earlier rows, because this method runs on every resume.
        mContainerView.removeAllViews();
        for (int i = 0; i < permissions.length; i++) {
            // A code is shown unless it is a normal permission that is already granted; codes 101
            // and 100 are shown only when the settings activity built for them exists on this
            // device.
            if (
                (!permissionChecker.isNormalPermission(permissions[i]) || !permissionChecker.checkAbstractPermission(getContext(), permissions[i]))
                &&
                (permissions[i] != 101 || permissionChecker.isActivityExists(getContext(), permissionChecker.buildAutoStartPermission(getContext())))
                &&
                (permissions[i] != 100 || permissionChecker.isActivityExists(getContext(), permissionChecker.buildBatteryPermission(getContext())))

            ) {
                //如果有多个个权限，需要增加分割线
                if(mContainerView.getChildCount() != 0){
                    View dividerLine = getLayoutInflater().inflate(R.layout.layout_divider_line, null);
                    mContainerView.addView(dividerLine);
                }
                //增加权限项目
                View view = getLayoutInflater().inflate(R.layout.item_permission_element, null);
                mContainerView.addView(view);
                //设置每个权限
                setPermissionMenuUi(permissions[i], view);

                //根据授权状态切换设置按钮
                if(!permissionChecker.isNormalPermission(permissions[i])){
                    // Only non-normal codes switch between the settings button and the text label;
                    // normal codes keep the layout's default visibility.
                    if(permissionChecker.checkAbstractPermission(getContext(), permissions[i])){
                        view.findViewById(R.id.btnSetting).setVisibility(View.GONE);
                        view.findViewById(R.id.tvTextSetting).setVisibility(View.VISIBLE);
                    }else{
                        view.findViewById(R.id.btnSetting).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.tvTextSetting).setVisibility(View.GONE);
                    }
                }

                // A shown row that is already granted does not count as unresolved.
                if (permissionChecker.checkAbstractPermission(getContext(), permissions[i])) {
                    num--;
                }
            } else {
                num--;
            }
        }

        //调整背景色
        setBgColor(num);
    }

    private void setTopView() {
        mRootView.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    private void setBgColor(int num){
        int bgColor = R.color.green;
        // Zero or one unresolved item gives green, two to five give orange, and six or more give
        // red; for example, num 3 gives orange.
        if (num <= 1) {
            bgColor = R.color.green;
        } else if (num >= 2 && num <= 5) {
            bgColor = R.color.orange;
        } else {
            bgColor = R.color.red;
        }
        //设置状态栏颜色
        StatusBarUtils.setStatusBarBackgroundColor(getActivity(),ContextCompat.getColor(getContext(), bgColor));
        //设置未解决项目文本
        TextView tvNum = mRootView.findViewById(R.id.tvNum);
        if(tvNum != null)
            tvNum.setText(num + "");
        //设置顶部背景色
        mRootView.findViewById(R.id.llTop).setBackgroundColor(ContextCompat.getColor(getContext(), bgColor));
        //设置大标题
        TextView tvBigTitle = mRootView.findViewById(R.id.tvBigTitle);
        // When nothing is unresolved, the count block is hidden and the alternate headline is
        // shown.
        if (num == 0) {
            tvBigTitle.setText(R.string.permission_list_big_title_2);
            mRootView.findViewById(R.id.llNum).setVisibility(View.GONE);
        } else {
            tvBigTitle.setText(R.string.permission_list_big_title_1);
            mRootView.findViewById(R.id.llNum).setVisibility(View.VISIBLE);
        }
    }

    public void setPermissionMenuUi(int permission, View view) {
        // Codes that match none of the branches below keep the notification icon with the unknow
        // strings.
        int img = R.drawable.ic_permission_list_tongzhi, title = R.string.unknow, desc = R.string.unknow;

        if(permission == 102){
            img = R.drawable.ic_permission_list_tongzhi;
            title = R.string.permission_type_title_notification;
            desc = R.string.permission_type_desc_notification;
        }
        else if(permission == 101){
            img = R.drawable.ic_permission_list_qidong;
            title = R.string.permission_type_title_auto_start;
            desc = R.string.permission_type_desc_auto_start;
        }
        else if(permission == 103){
            img = R.drawable.ic_permission_list_kuijie;
            title = R.string.permission_type_title_shortcut;
            desc = R.string.permission_type_desc_shortcut;
        }
        else if(permission == 100){
            img = R.drawable.ic_permission_list_dianchi;
            title = R.string.permission_type_title_battery;
            desc = R.string.permission_type_desc_battery;
        }
        else if(permission == 3){
            img = R.drawable.ic_permission_list_dingwei;
            title = R.string.permission_type_title_location;
            desc = R.string.permission_type_desc_location;
        }
        else if(permission == 1){
            img = R.drawable.ic_permission_list_shouji;
            title = R.string.permission_type_title_device;
            desc = R.string.permission_type_desc_device;
        }
        else if(permission == 2){
            img = R.drawable.ic_permission_list_cunchu;
            title = R.string.permission_type_title_store;
            desc = R.string.permission_type_desc_store;
        }

        ImageView ivImg = view.findViewById(R.id.ivImg);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvDescription = view.findViewById(R.id.tvDescription);

        ivImg.setImageResource(img);
        tvTitle.setText(title);
        tvDescription.setText(desc);

        // The whole row and its settings button get the same click action, so tapping either one
        // opens the same flow.
        setPermissionMenuGo(view, permission);

        //监听系统设置按钮
        View btnSetting = view.findViewById(R.id.btnSetting);
        setPermissionMenuGo(btnSetting, permission);

    }

    private void setPermissionMenuGo(View view, int permission) {
        // The context is captured when the listener is set, not when the row is clicked.
        final Context context = getContext();
        view.setOnClickListener(v -> {
            if (permission == 102) {
                permissionChecker.doNotificationPermission(context);
            } else if(permission == 101){
                permissionChecker.doAutoStartPermission(context);
            } else if(permission == 103){
                permissionChecker.doShortcutPermission(context);
            }else if(permission == 100){
                permissionChecker.doBatteryPermission(context);
            }else if(permission == 3){
                // Codes 3, 1 and 2 all go through doNormalPermission, which is not told which code
                // was tapped.
                permissionChecker.doNormalPermission(context);
            }else if(permission == 1){
                permissionChecker.doNormalPermission(context);
            }else if(permission == 2){
                permissionChecker.doNormalPermission(context);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here rather than in init makes the list reflect changes made in system
        // settings after the user returns.
        setPermissionList();
    }

    public static PermissionCheckListFragment newInstance(int[] permissions){
        PermissionCheckListFragment fragment = new PermissionCheckListFragment();
        Bundle bundle = new Bundle();
        // Stored under the same key that getExtra reads, so a null array leaves the defaults in
        // place.
        bundle.putIntArray(EXTRA_PERMISSIONS, permissions);
        fragment.setArguments(bundle);

        return fragment;
    }
}
