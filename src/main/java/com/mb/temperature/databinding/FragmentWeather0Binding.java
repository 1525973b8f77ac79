/*
 * Gives typed access to the views of the fragment_weather0 layout, including a ViewPager2 and the
 * app's own ViewPagerIndicator. inflate builds the layout and passes the root to bind, and bind
 * can also be called on an existing root. bind finds five children by id in a fixed order and
 * builds the binding only when all are present. Otherwise it throws, naming the first id it could
 * not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.mb.temperature.R;
import com.mb.temperature.view.ViewPagerIndicator;

/**
 * 天气页面
 */
public final class FragmentWeather0Binding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root to that type after all lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imAdd;

  @NonNull
  public final ImageView imPosition;

  @NonNull
  public final TextView tvCity;

  /**
   * findChildViewById returns a generic type that is cast on assignment in bind. So a view with
   * this id but of another class fails there with ClassCastException.
   */
  @NonNull
  public final ViewPagerIndicator vpIndicator;

  @NonNull
  public final ViewPager2 vpagerOne;

  private FragmentWeather0Binding(@NonNull LinearLayout rootView, @NonNull ImageView imAdd,
      @NonNull ImageView imPosition, @NonNull TextView tvCity,
      @NonNull ViewPagerIndicator vpIndicator, @NonNull ViewPager2 vpagerOne) {
    this.rootView = rootView;
    this.imAdd = imAdd;
    this.imPosition = imPosition;
    this.tvCity = tvCity;
    this.vpIndicator = vpIndicator;
    this.vpagerOne = vpagerOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeather0Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and the root has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeather0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. A true attachToParent is handled by the addView below, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_weather0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeather0Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before each search, so a failed lookup leaves it pointing at the missing view.
    // For example, with tv_city absent, the block exits holding R.id.tv_city and skips
    // vp_indicator and vpager_one.
    missingId: {
      id = R.id.im_add;
      ImageView imAdd = ViewBindings.findChildViewById(rootView, id);
      if (imAdd == null) {
        break missingId;
      }

      id = R.id.im_position;
      ImageView imPosition = ViewBindings.findChildViewById(rootView, id);
      if (imPosition == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.vp_indicator;
      ViewPagerIndicator vpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vpIndicator == null) {
        break missingId;
      }

      id = R.id.vpager_one;
      ViewPager2 vpagerOne = ViewBindings.findChildViewById(rootView, id);
      if (vpagerOne == null) {
        break missingId;
      }

      return new FragmentWeather0Binding((LinearLayout) rootView, imAdd, imPosition, tvCity,
          vpIndicator, vpagerOne);
    }
    // Resolves the held id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
