/*
 * View binding for the lib_upgrade_dialog_style0 layout. It inflates that layout, looks up eight
 * child views by id and keeps them with the root LinearLayout. The two-argument and three-argument
 * inflate both pass through bind. bind either fills every field or throws naming the first id it
 * could not find. Every field is final and non-null once construction succeeds.
 */
package com.dordezo.upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordezo.upgrade.R;
import com.dordezo.upgrade.widget.NumberProgressBar;

public final class LibUpgradeDialogStyle0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llClose;

  /**
   * The type comes from the project's own widget package, so the layout's npb element must be that
   * class for the lookup to match.
   */
  @NonNull
  public final NumberProgressBar npb;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateInfo;

  private LibUpgradeDialogStyle0Binding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView ivClose, @NonNull ImageView ivTop, @NonNull View line,
      @NonNull LinearLayout llClose, @NonNull NumberProgressBar npb, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateInfo) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.line = line;
    this.llClose = llClose;
    this.npb = npb;
    this.tvTitle = tvTitle;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibUpgradeDialogStyle0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibUpgradeDialogStyle0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when attachToParent is true it is added with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lib_upgrade_dialog_style0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibUpgradeDialogStyle0Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If both ll_close and npb are
    // absent, the error names ll_close.
    missingId: {
      id = R.id.btn_ok;
      // findChildViewById returns the view already typed as the variable. A view with this id but
      // a different class would fail at the assignment rather than giving null.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.npb;
      NumberProgressBar npb = ViewBindings.findChildViewById(rootView, id);
      if (npb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_info;
      TextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LibUpgradeDialogStyle0Binding((LinearLayout) rootView, btnOk, ivClose, ivTop, line,
          llClose, npb, tvTitle, tvUpdateInfo);
    }
    // Reached only by a break, so id holds the missing view's id; the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
