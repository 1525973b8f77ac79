/*
 * Gives typed access to the views of the fragment_thermometer layout, whose root must be a
 * LinearLayout. inflate builds the layout and passes the root to bind, or bind takes a root the
 * caller already has. bind looks up eight children by id in a fixed order and constructs the
 * binding only when all exist, so every public field is non-null. A missing child raises an
 * exception naming the first absent id.
 */
package com.mb.temperature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.temperature.R;

/**
 * 温湿度
 */
public final class FragmentThermometerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is kept apart from the linear field, which is a separate child found
   * by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imAbout2;

  @NonNull
  public final ImageView ivAbout;

  /**
   * Found by id among the root's descendants, so it is a different view from rootView even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final FrameLayout tempFrame;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvHuashidu;

  @NonNull
  public final TextView tvSheshidu;

  @NonNull
  public final TextView tvTigan;

  /**
   * Private and positional: bind must pass the views in this order, because swapping any of the
   * four TextView arguments would still compile.
   */
  private FragmentThermometerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imAbout2,
      @NonNull ImageView ivAbout, @NonNull LinearLayout linear, @NonNull FrameLayout tempFrame,
      @NonNull TextView textView, @NonNull TextView tvHuashidu, @NonNull TextView tvSheshidu,
      @NonNull TextView tvTigan) {
    this.rootView = rootView;
    this.imAbout2 = imAbout2;
    this.ivAbout = ivAbout;
    this.linear = linear;
    this.tempFrame = tempFrame;
    this.textView = textView;
    this.tvHuashidu = tvHuashidu;
    this.tvSheshidu = tvSheshidu;
    this.tvTigan = tvTigan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThermometerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThermometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating never attaches here. When attachToParent is true, the code adds the root itself,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_thermometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThermometerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes id first, so a null result exits with that id kept. For example, if
    // linear is absent, the block ends holding R.id.linear and nothing from temp_frame onward is
    // searched.
    missingId: {
      id = R.id.im_about2;
      ImageView imAbout2 = ViewBindings.findChildViewById(rootView, id);
      if (imAbout2 == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.temp_frame;
      FrameLayout tempFrame = ViewBindings.findChildViewById(rootView, id);
      if (tempFrame == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_huashidu;
      TextView tvHuashidu = ViewBindings.findChildViewById(rootView, id);
      if (tvHuashidu == null) {
        break missingId;
      }

      id = R.id.tv_sheshidu;
      TextView tvSheshidu = ViewBindings.findChildViewById(rootView, id);
      if (tvSheshidu == null) {
        break missingId;
      }

      id = R.id.tv_tigan;
      TextView tvTigan = ViewBindings.findChildViewById(rootView, id);
      if (tvTigan == null) {
        break missingId;
      }

      return new FragmentThermometerBinding((LinearLayout) rootView, imAbout2, ivAbout, linear,
          tempFrame, textView, tvHuashidu, tvSheshidu, tvTigan);
    }
    // Reached only after a break. The id becomes its package:type/entry name, which ends in
    // id/linear in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
