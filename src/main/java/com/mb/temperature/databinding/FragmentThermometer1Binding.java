/*
 * Gives typed access to the views of the fragment_thermometer1 layout, whose root must be a
 * ConstraintLayout. inflate builds the layout and hands the root to bind, and bind can also be
 * called directly on an existing root. bind searches for seven children by id in a fixed order and
 * returns a binding only if all are found, so no public field is ever null. Otherwise it throws,
 * naming the first missing id.
 */
package com.mb.temperature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.temperature.R;

/**
 * 温湿度
 */
public final class FragmentThermometer1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; unlike the children, it is not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imAbout2;

  @NonNull
  public final ImageView ivAbout;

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
   * Arguments are positional and four share the TextView type, so the call in bind must list them
   * in this same order. A swap would put views into the wrong fields without a compile error.
   */
  private FragmentThermometer1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imAbout2, @NonNull ImageView ivAbout, @NonNull FrameLayout tempFrame,
      @NonNull TextView textView, @NonNull TextView tvHuashidu, @NonNull TextView tvSheshidu,
      @NonNull TextView tvTigan) {
    this.rootView = rootView;
    this.imAbout2 = imAbout2;
    this.ivAbout = ivAbout;
    this.tempFrame = tempFrame;
    this.textView = textView;
    this.tvHuashidu = tvHuashidu;
    this.tvSheshidu = tvSheshidu;
    this.tvTigan = tvTigan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThermometer1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThermometer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Passing attachToParent as true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_thermometer1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThermometer1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The failing lookup's id stays in id after the break. For example, if im_about2 and iv_about
    // are found but temp_frame is not, the block exits holding R.id.temp_frame.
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

      // The root cast comes after all lookups. So a root that is not a ConstraintLayout, with
      // every child present, throws ClassCastException here rather than the missing-view error.
      return new FragmentThermometer1Binding((ConstraintLayout) rootView, imAbout2, ivAbout,
          tempFrame, textView, tvHuashidu, tvSheshidu, tvTigan);
    }
    // Converts the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
