/*
 * View binding for the lib_upgrade_dialog_style1 layout. It inflates that layout and looks up ten
 * child views by id, including a ConstraintLayout Group and a ProgressBar. It keeps them with the
 * root ConstraintLayout. Both inflate overloads funnel into bind, which returns a binding only
 * when every id resolves. Otherwise it throws NullPointerException naming the first missing one.
 * After construction all fields are final and non-null.
 */
package com.dordezo.upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordezo.upgrade.R;

public final class LibUpgradeDialogStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets visibility for all the views it references at once, so showing
   * or hiding it affects several views together.
   */
  @NonNull
  public final Group groupProgressBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvApkSize;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvUpgradeDesc;

  @NonNull
  public final TextView tvVersion;

  /**
   * Typed as plain View, so any view class with the id view_bg satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  private LibUpgradeDialogStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupProgressBar, @NonNull ImageView ivClose,
      @NonNull ProgressBar progressBar, @NonNull TextView tvApkSize, @NonNull TextView tvPercent,
      @NonNull TextView tvTitle, @NonNull TextView tvUpgrade, @NonNull TextView tvUpgradeDesc,
      @NonNull TextView tvVersion, @NonNull View viewBg) {
    this.rootView = rootView;
    this.groupProgressBar = groupProgressBar;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.tvApkSize = tvApkSize;
    this.tvPercent = tvPercent;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
    this.tvUpgradeDesc = tvUpgradeDesc;
    this.tvVersion = tvVersion;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibUpgradeDialogStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibUpgradeDialogStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false. Adding to the parent is a separate step, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.lib_upgrade_dialog_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibUpgradeDialogStyle1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view. The ten
    // checks run in declaration order and stop at the first miss.
    missingId: {
      id = R.id.group_progress_bar;
      // Group, like the other children, must be inside rootView's hierarchy; findChildViewById
      // does not search outside it.
      Group groupProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (groupProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_apk_size;
      TextView tvApkSize = ViewBindings.findChildViewById(rootView, id);
      if (tvApkSize == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_desc;
      TextView tvUpgradeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeDesc == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException; the arguments
      // follow the constructor's parameter order.
      return new LibUpgradeDialogStyle1Binding((ConstraintLayout) rootView, groupProgressBar,
          ivClose, progressBar, tvApkSize, tvPercent, tvTitle, tvUpgrade, tvUpgradeDesc,
          tvVersion, viewBg);
    }
    // The missing id's full resource name goes into the exception text, for example
    // "package:id/tv_version" if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
