/*
 * Wraps the position-message layout, whose root is itself the only bound view. ActivityMainBinding
 * builds this binding from its included view, and inflate can also create it on its own.
 */
package com.mb.temperature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mb.temperature.R;

/**
 * 定位提示
 */
public final class PositionMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view object as rootView.
   */
  @NonNull
  public final LinearLayout positionSuggest;

  private PositionMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout positionSuggest) {
    this.rootView = rootView;
    this.positionSuggest = positionSuggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.position_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositionMessageBinding bind(@NonNull View rootView) {
    // No id lookup is done, so this bind never throws the missing-id exception. It fails only with
    // ClassCastException when the view is not a LinearLayout.
    LinearLayout positionSuggest = (LinearLayout) rootView;
    return new PositionMessageBinding((LinearLayout) rootView, positionSuggest);
  }
}
