/*
 * Binds the views of the weather_sky_quality layout, whose root is a LinearLayout, into typed
 * final fields. Callers either use inflate, which builds the layout and passes its root to bind,
 * or call bind on an existing root. bind looks up each required child by id in a fixed order and
 * stops at the first absent one with a NullPointerException naming that id. This layout has no
 * field aliasing its root and has fewer children than the one bound by WeatherSkyQuality1Binding.
 */
package com.mb.temperature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.temperature.R;

import simple.ppg.com.ppgsemicircle.Views.SemicircleProgressView;

/**
 * Built only through bind, so every field is a non-null view under the same root and stays fixed
 * for the life of the instance.
 */
public final class WeatherSkyQualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SemicircleProgressView circle;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ProgressBar pb1;

  @NonNull
  public final ProgressBar pb2;

  @NonNull
  public final ProgressBar pb3;

  @NonNull
  public final ProgressBar pb4;

  @NonNull
  public final ProgressBar pb5;

  @NonNull
  public final ProgressBar pb6;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvCo;

  @NonNull
  public final TextView tvNo2;

  @NonNull
  public final TextView tvO3;

  @NonNull
  public final TextView tvPm10;

  @NonNull
  public final TextView tvSo2;

  @NonNull
  public final TextView txPm2;

  /**
   * Private, so only bind calls it, once every lookup has succeeded; it stores references without
   * checking them.
   */
  private WeatherSkyQualityBinding(@NonNull LinearLayout rootView,
      @NonNull SemicircleProgressView circle, @NonNull ImageView imBack, @NonNull ProgressBar pb1,
      @NonNull ProgressBar pb2, @NonNull ProgressBar pb3, @NonNull ProgressBar pb4,
      @NonNull ProgressBar pb5, @NonNull ProgressBar pb6, @NonNull TextView textView13,
      @NonNull TextView tvCo, @NonNull TextView tvNo2, @NonNull TextView tvO3,
      @NonNull TextView tvPm10, @NonNull TextView tvSo2, @NonNull TextView txPm2) {
    this.rootView = rootView;
    this.circle = circle;
    this.imBack = imBack;
    this.pb1 = pb1;
    this.pb2 = pb2;
    this.pb3 = pb3;
    this.pb4 = pb4;
    this.pb5 = pb5;
    this.pb6 = pb6;
    this.textView13 = textView13;
    this.tvCo = tvCo;
    this.tvNo2 = tvNo2;
    this.tvO3 = tvO3;
    this.tvPm10 = tvPm10;
    this.tvSo2 = tvSo2;
    this.txPm2 = txPm2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherSkyQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherSkyQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here: the parent only supplies layout params. Attaching below
    // keeps the value passed to bind as the layout root instead of the parent.
    View root = inflater.inflate(R.layout.weather_sky_quality, parent, false);
    // A true attachToParent with a null parent fails at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherSkyQualityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id set to the id that was searched. A full
    // pass returns from inside the block.
    missingId: {
      id = R.id.circle;
      SemicircleProgressView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.pb_1;
      ProgressBar pb1 = ViewBindings.findChildViewById(rootView, id);
      if (pb1 == null) {
        break missingId;
      }

      id = R.id.pb_2;
      ProgressBar pb2 = ViewBindings.findChildViewById(rootView, id);
      if (pb2 == null) {
        break missingId;
      }

      id = R.id.pb_3;
      ProgressBar pb3 = ViewBindings.findChildViewById(rootView, id);
      if (pb3 == null) {
        break missingId;
      }

      id = R.id.pb_4;
      ProgressBar pb4 = ViewBindings.findChildViewById(rootView, id);
      if (pb4 == null) {
        break missingId;
      }

      id = R.id.pb_5;
      ProgressBar pb5 = ViewBindings.findChildViewById(rootView, id);
      if (pb5 == null) {
        break missingId;
      }

      id = R.id.pb_6;
      ProgressBar pb6 = ViewBindings.findChildViewById(rootView, id);
      if (pb6 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tv_co;
      TextView tvCo = ViewBindings.findChildViewById(rootView, id);
      if (tvCo == null) {
        break missingId;
      }

      id = R.id.tv_no2;
      TextView tvNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo2 == null) {
        break missingId;
      }

      id = R.id.tv_o3;
      TextView tvO3 = ViewBindings.findChildViewById(rootView, id);
      if (tvO3 == null) {
        break missingId;
      }

      id = R.id.tv_pm10;
      TextView tvPm10 = ViewBindings.findChildViewById(rootView, id);
      if (tvPm10 == null) {
        break missingId;
      }

      id = R.id.tv_so2;
      TextView tvSo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSo2 == null) {
        break missingId;
      }

      id = R.id.tx_pm2;
      TextView txPm2 = ViewBindings.findChildViewById(rootView, id);
      if (txPm2 == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after every child was found, not at the start of bind.
      return new WeatherSkyQualityBinding((LinearLayout) rootView, circle, imBack, pb1, pb2, pb3,
          pb4, pb5, pb6, textView13, tvCo, tvNo2, tvO3, tvPm10, tvSo2, txPm2);
    }
    // Reached only after a break. For example, if circle is absent, the first lookup breaks, id
    // stays R.id.circle, and the message ends with its resource name, id/circle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
