/*
 * Gives typed access to the air-pressure screen: a ConstraintLayout root holding two image views,
 * a DashboardView1 and a text view. inflate creates the layout and passes its root to bind. bind
 * resolves the four children by id in order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.mb.temperature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.temperature.R;
import com.mb.temperature.view.DashboardView1;

/**
 * 气压页面
 */
public final class FragmentAirBinding implements ViewBinding {
  /**
   * The root here is a ConstraintLayout, so getRoot and the cast in bind both use that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IVAbout2;

  @NonNull
  public final DashboardView1 dashboardView1;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final TextView tvQiya;

  private FragmentAirBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView IVAbout2,
      @NonNull DashboardView1 dashboardView1, @NonNull ImageView ivAbout,
      @NonNull TextView tvQiya) {
    this.rootView = rootView;
    this.IVAbout2 = IVAbout2;
    this.dashboardView1 = dashboardView1;
    this.ivAbout = ivAbout;
    this.tvQiya = tvQiya;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root get layout params from the parent
    // while the inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.fragment_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAirBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block is left at the first null lookup, with id still naming that view for the message
    // built after the block.
    missingId: {
      id = R.id.IV_about2;
      ImageView IVAbout2 = ViewBindings.findChildViewById(rootView, id);
      if (IVAbout2 == null) {
        break missingId;
      }

      // IV_about2 and iv_about are separate ids, each bound to its own ImageView field.
      id = R.id.dashboard_view_1;
      DashboardView1 dashboardView1 = ViewBindings.findChildViewById(rootView, id);
      if (dashboardView1 == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.tv_qiya;
      TextView tvQiya = ViewBindings.findChildViewById(rootView, id);
      if (tvQiya == null) {
        break missingId;
      }

      // The four views are passed in constructor order. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentAirBinding((ConstraintLayout) rootView, IVAbout2, dashboardView1, ivAbout,
          tvQiya);
    }
    // The message carries the resource name of the absent id, so the failing layout entry can be
    // found by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
