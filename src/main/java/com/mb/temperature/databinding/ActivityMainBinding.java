/*
 * Gives typed access to the main layout's bottom navigation, the included position-message block
 * and the NoScrollViewPager content area. inflate creates the layout and hands its root to bind.
 * bind resolves the three children in order and wraps the included block in its own binding before
 * returning. Any absent id stops binding with a NullPointerException that names it.
 */
package com.mb.temperature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mb.temperature.R;
import com.mb.temperature.view.NoScrollViewPager;

/**
 * 主页面
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomView;

  /**
   * Holds a nested binding rather than a view. The included layout's own views are reached through
   * it.
   */
  @NonNull
  public final PositionMessageBinding positionMessage;

  @NonNull
  public final NoScrollViewPager vpContent;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomView, @NonNull PositionMessageBinding positionMessage,
      @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.positionMessage = positionMessage;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so the value passed to bind is always the layout root
    // and never the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bottomView;
      BottomNavigationView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.position_message;
      // The include is found as a plain View, then wrapped by PositionMessageBinding.bind, which
      // casts it to LinearLayout. An include whose root has another type fails at that cast with
      // ClassCastException, not with the missing-id exception.
      View positionMessage = ViewBindings.findChildViewById(rootView, id);
      if (positionMessage == null) {
        break missingId;
      }
      PositionMessageBinding binding_positionMessage = PositionMessageBinding.bind(positionMessage);

      id = R.id.vp_content;
      NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMainBinding((LinearLayout) rootView, bottomView, binding_positionMessage,
          vpContent);
    }
    // id still holds the last id tried, which is the first one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
