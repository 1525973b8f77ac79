/*
 * Drives a chain of up to three non-cancelable privacy consent dialogs for one activity. The first
 * dialog's agree button closes it and runs the confirm callback, while its no_agree button opens a
 * second dialog. In the second and third dialogs, btvLook returns to the first dialog; btvCancel
 * on the second opens the third, and btvCancel on the third closes it and runs the cancel
 * callback, so that callback needs two declines in a row. Each dialog is built on its first show,
 * cached in its field and reused, and a show method does nothing if its dialog is already showing.
 */
package com.prirara.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prirara.permission.interfaces.SimpleCallBack;

public class PrivacyAskDlgControl {
    private Activity mActivity;
    private AlertDialog privacyAskDialog;
    private AlertDialog ask2Dialog;
    private AlertDialog ask3Dialog;
    private SimpleCallBack mConfirmCallBack;
    private SimpleCallBack mCancleCallBack;

    public PrivacyAskDlgControl(Activity activity) {
        mActivity = activity;
    }

    public SimpleCallBack getConfirmCallBack() {
        return mConfirmCallBack;
    }

    public void setConfirmCallBack(SimpleCallBack confirmCallBack) {
        mConfirmCallBack = confirmCallBack;
    }

    public SimpleCallBack getCancleCallBack() {
        return mCancleCallBack;
    }

    public void setCancleCallBack(SimpleCallBack cancleCallBack) {
        mCancleCallBack = cancleCallBack;
    }

    public void showPrivacyAskDialog() {
        // The dialog is built lazily and kept, so coming back from a later dialog reuses the same
        // view and listeners.
        if (privacyAskDialog == null) {
            privacyAskDialog = buildPrivacyAskDialog();
        }
        if (privacyAskDialog.isShowing()) return;
        privacyAskDialog.show();
        // The width is applied after show(), once the dialog's window exists, using the dialog's
        // own context for the density.
        setWindows(privacyAskDialog);
    }

    private void showAsk2Dialog() {
        if (ask2Dialog == null) {
            ask2Dialog = buildAsk2Dialog();
        }
        if (ask2Dialog.isShowing()) return;
        ask2Dialog.show();
        setWindows(ask2Dialog);
    }

    private void showAsk3Dialog() {
        if (ask3Dialog == null) {
            ask3Dialog = buildAsk3Dialog();
        }
        if (ask3Dialog.isShowing()) return;
        ask3Dialog.show();
        setWindows(ask3Dialog);
    }

    public void dismissPrivacyAskDialog() {
        if (privacyAskDialog != null && privacyAskDialog.isShowing()) {
            privacyAskDialog.dismiss();
        }
    }

    public void dismissAsk2Dialog() {
        if (ask2Dialog != null && ask2Dialog.isShowing()) {
            ask2Dialog.dismiss();
        }
    }

    public void dismissAsk3Dialog() {
        if (ask3Dialog != null && ask3Dialog.isShowing()) {
            ask3Dialog.dismiss();
        }
    }

    public AlertDialog buildPrivacyAskDialog() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.permission_privacy_ask_dialog, null, false);
        setPrivacyAskDialogView(view);
        // setCancelable(false) blocks dismissal by the back key and by touching outside, so only
        // the buttons wired below leave the dialog.
        return new AlertDialog.Builder(mActivity, R.style.PermissionDialog).setView(view).setCancelable(false).create();
    }

    public AlertDialog buildAsk2Dialog() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.permission_dialog_privacy_ask2, null, false);
        setAsk2DialogView(view);
        return new AlertDialog.Builder(mActivity, R.style.PermissionDialog).setView(view).setCancelable(false).create();
    }

    public AlertDialog buildAsk3Dialog() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.permission_dialog_privacy_ask3, null, false);
        setAsk3DialogView(view);
        return new AlertDialog.Builder(mActivity, R.style.PermissionDialog).setView(view).setCancelable(false).create();
    }

    private void setPrivacyAskDialogView(View view) {
        TextView tvDialogTips = view.findViewById(R.id.tips_content);
        // Lets links inside the tips text respond to taps; without a movement method, clickable
        // spans in a TextView do not react.
        tvDialogTips.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so a callback that calls
                // showPrivacyAskDialog again finds it not showing and can reopen it.
                dismissPrivacyAskDialog();
                if (getConfirmCallBack() != null) {
                    getConfirmCallBack().callBack();
                }
            }
        });
        view.findViewById(R.id.no_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPrivacyAskDialog();
                showAsk2Dialog();
            }
        });
    }

    private void setAsk2DialogView(View view) {
        view.findViewById(R.id.btvLook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAsk2Dialog();
                showPrivacyAskDialog();
            }
        });
        view.findViewById(R.id.btvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAsk2Dialog();
                showAsk3Dialog();
            }
        });
    }

    private void setAsk3DialogView(View view) {
        view.findViewById(R.id.btvLook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAsk3Dialog();
                showPrivacyAskDialog();
            }
        });
        view.findViewById(R.id.btvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAsk3Dialog();
                // With a null cancel callback, the third decline just closes every dialog.
                if (getCancleCallBack() != null) {
                    getCancleCallBack().callBack();
                }
            }
        });
    }

    /**
     * 设置窗体大小
     */
    private void setWindows(Dialog dialog) {
        dialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = dp2px(dialog.getContext(), 300);
        p.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(p); // 设置生效
    }

    /**
     * dp转px
     */
    private int dp2px(Context context, float dp) {
        // Same conversion as the permission dialog's dp2px: 300dp at density 3.0 gives 900px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
                .getDisplayMetrics());
    }

    /**
     * Call this only once no further dialog needs to be built, since building reads mActivity.
     */
    public void destory() {
        mActivity = null;
    }
}
