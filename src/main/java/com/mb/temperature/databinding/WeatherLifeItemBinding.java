/*
 * Gives typed access to the life-index layout: a back image and six description text views under a
 * LinearLayout root. inflate creates the layout and passes its root to bind. bind resolves the
 * seven children by id in order and returns a binding only when all are present. Otherwise it
 * throws a NullPointerException carrying the resource name of the first absent id.
 */
package com.mb.temperature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.temperature.R;

/**
 * 生活指数
 */
public final class WeatherLifeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imBack;

  /**
   * The six description views are separate ids, tv_discraption1 to tv_discraption6, each bound to
   * the field with the same number.
   */
  @NonNull
  public final TextView tvDiscraption1;

  @NonNull
  public final TextView tvDiscraption2;

  @NonNull
  public final TextView tvDiscraption3;

  @NonNull
  public final TextView tvDiscraption4;

  @NonNull
  public final TextView tvDiscraption5;

  @NonNull
  public final TextView tvDiscraption6;

  /**
   * The six TextView parameters share one type, so only their order ties each field to its view. A
   * swapped argument would compile and bind the wrong text.
   */
  private WeatherLifeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imBack,
      @NonNull TextView tvDiscraption1, @NonNull TextView tvDiscraption2,
      @NonNull TextView tvDiscraption3, @NonNull TextView tvDiscraption4,
      @NonNull TextView tvDiscraption5, @NonNull TextView tvDiscraption6) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.tvDiscraption1 = tvDiscraption1;
    this.tvDiscraption2 = tvDiscraption2;
    this.tvDiscraption3 = tvDiscraption3;
    this.tvDiscraption4 = tvDiscraption4;
    this.tvDiscraption5 = tvDiscraption5;
    this.tvDiscraption6 = tvDiscraption6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherLifeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherLifeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.weather_life_item, parent, false);
    // Attaching needs a non-null parent. The root is added after inflation so bind still gets it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherLifeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run from im_back through tv_discraption6. The first null leaves the block with id
    // set to that view's id.
    missingId: {
      id = R.id.im_back;
      // Searches only below this layout's root, so the im_back id used in other layouts does not
      // interfere.
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.tv_discraption1;
      TextView tvDiscraption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscraption1 == null) {
        break missingId;
      }

      id = R.id.tv_discraption2;
      TextView tvDiscraption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscraption2 == null) {
        break missingId;
      }

      id = R.id.tv_discraption3;
      TextView tvDiscraption3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscraption3 == null) {
        break missingId;
      }

      id = R.id.tv_discraption4;
      TextView tvDiscraption4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscraption4 == null) {
        break missingId;
      }

      id = R.id.tv_discraption5;
      TextView tvDiscraption5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscraption5 == null) {
        break missingId;
      }

      id = R.id.tv_discraption6;
      TextView tvDiscraption6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscraption6 == null) {
        break missingId;
      }

      // All seven children were found when this line runs. The cast requires the root to be a
      // LinearLayout.
      return new WeatherLifeItemBinding((LinearLayout) rootView, imBack, tvDiscraption1,
          tvDiscraption2, tvDiscraption3, tvDiscraption4, tvDiscraption5, tvDiscraption6);
    }
    // Builds the message from the resource name of the id that was not found, for example one
    // ending in id/tv_discraption4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
