/*
 * Gives typed access to the followed-cities layout: a floating action button, three image views
 * and a SwipeRecyclerView under a ConstraintLayout root. inflate creates the layout and passes its
 * root to bind. bind resolves the five children in declaration order and either returns a complete
 * binding or throws a NullPointerException naming the first id it cannot find. All fields are
 * final and set once in the private constructor.
 */
package com.mb.temperature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mb.temperature.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 关注城市
 */
public final class WeatherCityBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout. The cast in bind and the return type of getRoot rely on that.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ImageView imMack;

  @NonNull
  public final ImageView imOk;

  /**
   * The list is a SwipeRecyclerView from the com.yanzhenjie library, so the view under
   * rv_focus_city1 must be of that class or a subclass.
   */
  @NonNull
  public final SwipeRecyclerView rvFocusCity1;

  private WeatherCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingActionButton, @NonNull ImageView imBack,
      @NonNull ImageView imMack, @NonNull ImageView imOk, @NonNull SwipeRecyclerView rvFocusCity1) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.imBack = imBack;
    this.imMack = imMack;
    this.imOk = imOk;
    this.rvFocusCity1 = rvFocusCity1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of this layout's root, so
    // attaching is done separately.
    View root = inflater.inflate(R.layout.weather_city, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // im_back is also used in other layouts. That causes no clash because each lookup searches
    // only below this binding's own root.
    missingId: {
      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.im_mack;
      ImageView imMack = ViewBindings.findChildViewById(rootView, id);
      if (imMack == null) {
        break missingId;
      }

      id = R.id.im_ok;
      ImageView imOk = ViewBindings.findChildViewById(rootView, id);
      if (imOk == null) {
        break missingId;
      }

      id = R.id.rv_focus_city1;
      SwipeRecyclerView rvFocusCity1 = ViewBindings.findChildViewById(rootView, id);
      if (rvFocusCity1 == null) {
        break missingId;
      }

      // Runs only after all five lookups return non-null. The root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new WeatherCityBinding((ConstraintLayout) rootView, floatingActionButton, imBack,
          imMack, imOk, rvFocusCity1);
    }
    // id still holds the value from the failed step, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
