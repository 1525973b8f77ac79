/*
 * Shows a fixed-width dialog that lists one row (icon, title, description) per
 * PermissionDescriptionData, plus a start button whose click only goes through while the agreement
 * checkbox is ticked. Callers configure it through chained setters, which must run before the
 * dialog is first shown, because onCreate reads the stored titles, drawable, list and listeners
 * then. onCreate hides the privacy and user-agreement links whose listeners are null, and hides
 * the whole checkbox row when both are null. After the start button gets its listener, reflection
 * swaps it for a HookedOnClickListener that checks the box first and otherwise shows a toast.
 */
package com.prirara.permission;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionDescriptionDlg extends Dialog {
    private Context mContext;
    private List<PermissionDescriptionData> mList;
    private LinearLayout llContent;
    private View.OnClickListener mBtnClickListener;
    private View.OnClickListener mPrivacyClickListener;
    private View.OnClickListener mUserAgreementClickListener;
    private ImageView ivCheck;
    private String mDialogTitle, mBtnTitle;
    private int mDrawableRes;

    public PermissionDescriptionDlg(Context context) {
        super(context, R.style.PermissionDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dlg_need_permission, null);
        // The content must be set before the findViewById calls below, since they search the
        // dialog's content view.
        setContentView(view);
        setWindows();
        TextView tvBtnStart = findViewById(R.id.tvBtnStart);
        // llContent must be assigned before setPermissionsUi runs, because each permission row is
        // added to it.
        llContent = findViewById(R.id.llContent);
        setCommonUi();
        setPermissionsUi();
        tvBtnStart.setOnClickListener(getBtnClickListener());
        TextView tvPrivacy = view.findViewById(R.id.tvPrivacy);
        TextView tvUserAgreement = view.findViewById(R.id.tvUserAgreement);
        ivCheck = view.findViewById(R.id.ivCheck);
        // The checkbox starts ticked, so the start button works until the user unticks it.
        ivCheck.setSelected(true);
        if (getPrivacyClickListener() == null) {
            tvPrivacy.setVisibility(View.GONE);
        } else {
            tvPrivacy.setOnClickListener(getPrivacyClickListener());
        }
        if (getUserAgreementClickListener() == null) {
            tvUserAgreement.setVisibility(View.GONE);
        } else {
            tvUserAgreement.setOnClickListener(getUserAgreementClickListener());
        }
        if (getUserAgreementClickListener() == null && getPrivacyClickListener() == null) {
            view.findViewById(R.id.llUserCheck).setVisibility(View.GONE);
        }
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivCheck.setSelected(!ivCheck.isSelected());
            }
        });
        // This must come after setOnClickListener above, because the hook reads the listener
        // already stored on the button and wraps it.
        hookOnClickListener(tvBtnStart);
    }

    public void setCommonUi() {
        // An empty or null title or button text keeps whatever the layout defines; likewise a
        // drawable id of 0 keeps the layout's background.
        if (!TextUtils.isEmpty(mDialogTitle)) {
            ((TextView) findViewById(R.id.tvDialogTitle)).setText(mDialogTitle);
        }
        if (!TextUtils.isEmpty(mBtnTitle)) {
            ((TextView) findViewById(R.id.tvBtnStart)).setText(mBtnTitle);
        }
        if (mDrawableRes != 0) {
            findViewById(R.id.tvBtnStart).setBackgroundResource(mDrawableRes);
        }
    }

    private void setPermissionsUi() {
        // With no data added, the dialog shows no permission rows.
        if (mList == null) return;
        for (PermissionDescriptionData data : mList) {
            buildPermissionUi(data.getImgRes(), data.getPermissionName(), data.getPermissionDescription());
        }
    }

    /**
     * Creates the list lazily. If setPermissions was given a list, the data is appended to that
     * same list object.
     */
    public PermissionDescriptionDlg addPermissionData(PermissionDescriptionData data) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.add(data);
        return this;
    }

    public PermissionDescriptionDlg setPermissions(List<PermissionDescriptionData> mList) {
        this.mList = mList;
        return this;
    }

    /**
     * Inflates one row per call with a null parent and appends it to llContent in call order.
     */
    private void buildPermissionUi(int resource, String title, String description) {
        View permissionView = View.inflate(mContext, R.layout.layout_single_permission, null);
        ((ImageView) permissionView.findViewById(R.id.ivImg)).setImageResource(resource);
        ((TextView) permissionView.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) permissionView.findViewById(R.id.tvDescription)).setText(description);
        llContent.addView(permissionView);
    }

    /**
     * 设置窗体大小
     */
    private void setWindows() {
        getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // The window is 300dp wide, for example 600px on a screen with density 2.0.
        p.width = dp2px(getContext(), 300);
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p); // 设置生效
    }

    /**
     * dp转px
     */
    public int dp2px(Context context, float dp) {
        // applyDimension multiplies dp by the display density and the cast truncates, so 10.5dp at
        // density 1.5 gives 15 (from 15.75).
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
                .getDisplayMetrics());
    }

    public View.OnClickListener getBtnClickListener() {
        return mBtnClickListener;
    }

    public PermissionDescriptionDlg setBtnClickListener(View.OnClickListener btnClickListener) {
        mBtnClickListener = btnClickListener;
        return this;
    }

    public PermissionDescriptionDlg setPrivacyClickListener(View.OnClickListener privacyClickListener) {
        mPrivacyClickListener = privacyClickListener;
        return this;
    }

    public View.OnClickListener getPrivacyClickListener() {
        return mPrivacyClickListener;
    }

    public PermissionDescriptionDlg setUserAgreementClickListener(View.OnClickListener userAgreementClickListener) {
        mUserAgreementClickListener = userAgreementClickListener;
        return this;
    }

    public View.OnClickListener getUserAgreementClickListener() {
        return mUserAgreementClickListener;
    }

    public PermissionDescriptionDlg setDialogTitle(String title) {
        mDialogTitle = title;
        return this;
    }

    public PermissionDescriptionDlg setBtnTitle(String btnTitle) {
        mBtnTitle = btnTitle;
        return this;
    }

    public PermissionDescriptionDlg setBtnDrawable(int drawableRes) {
        mDrawableRes = drawableRes;
        return this;
    }

    private void hookOnClickListener(View v) {
        // Reads View's hidden ListenerInfo through reflection, takes its current mOnClickListener
        // and replaces it with a wrapper. Any throwable is caught and ignored, which leaves the
        // button with its unwrapped listener; that listener then runs whether or not the checkbox
        // is ticked.
        try {
            // 先通过getListenerInfo获取到ListenerInfo对象
            Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            getListenerInfo.setAccessible(true);
            Object mListenerInfo = getListenerInfo.invoke(v);
            // 获取mOnClickListener字段
            Class<?> listenerInfoClz = Class.forName("android.view.View$ListenerInfo");

            Field mOnClickListener = listenerInfoClz.getDeclaredField("mOnClickListener");

            mOnClickListener.setAccessible(true);
            View.OnClickListener originalLsn = (View.OnClickListener) mOnClickListener.get(mListenerInfo);

            // 用自己来的OnClickListener来代理原来的OnClickListener
            View.OnClickListener hookedListener = new HookedOnClickListener(originalLsn);
            // 设置自己的OnClickListener
            mOnClickListener.set(mListenerInfo, hookedListener);
        } catch (Throwable ignored) {

        }
    }

    /**
     * Wraps the start button's listener so it runs only while ivCheck is selected. ivCheck is
     * assigned in onCreate before this wrapper is installed.
     */
    class HookedOnClickListener implements View.OnClickListener {

        private View.OnClickListener origin;

        HookedOnClickListener(View.OnClickListener origin) {
            this.origin = origin;
        }

        @Override
        public void onClick(View v) {
            if (ivCheck.isSelected()) {
                // A null origin, meaning no button listener was set, makes a ticked click do
                // nothing.
                if (origin != null)
                    origin.onClick(v);
            } else {
                // The message is part1 followed by the privacy title and/or the user-agreement
                // title, matching which links are visible. With neither listener set it is part1
                // alone, but the checkbox row is then hidden and the box stays ticked.
                String message = mContext.getString(R.string.permission_not_agree_part1);
                if (getPrivacyClickListener() != null) {
                    message += mContext.getString(R.string.permission_privacy_title);
                }
                if (getUserAgreementClickListener() != null) {
                    message += mContext.getString(R.string.permission_user_agreement_title);
                }
                Toast.makeText(mContext.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
