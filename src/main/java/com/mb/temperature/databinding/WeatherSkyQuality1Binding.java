/*
 * Binds the views of the weather_sky_quality1 layout into typed final fields, so callers reach
 * each child without repeated lookups. Callers either use an inflate method, which builds the
 * layout and passes its root to bind, or call bind directly on a root that is already inflated.
 * bind finds each required child by id in a fixed order, reuses the root itself as linearLayout12,
 * and then builds the instance through the private constructor. If any id is absent, bind stops
 * and throws a NullPointerException that names that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.temperature.R;

import simple.ppg.com.ppgsemicircle.Views.SemicircleProgressView;

/**
 * Instances come only from bind, so every field holds a non-null view from one root and never
 * changes afterwards.
 */
public final class WeatherSkyQuality1Binding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind stores the same object here as in
   * linearLayout12.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView airText;

  /**
   * Semicircle view type from the external ppgsemicircle library, found by R.id.circle like the
   * other children.
   */
  @NonNull
  public final SemicircleProgressView circle;

  @NonNull
  public final ImageView imBack;

  /**
   * This field is not looked up by id: bind sets it to the root itself, so it and getRoot return
   * the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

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
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvAirSuggest;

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

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Private, so only bind constructs instances, and only after every lookup has succeeded; it only
   * stores references and performs no checks.
   */
  private WeatherSkyQuality1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView airText,
      @NonNull SemicircleProgressView circle, @NonNull ImageView imBack,
      @NonNull ConstraintLayout linearLayout12, @NonNull LinearLayout linearLayout13,
      @NonNull LinearLayout linearLayout14, @NonNull LinearLayout linearLayout15,
      @NonNull LinearLayout linearLayout16, @NonNull LinearLayout linearLayout8,
      @NonNull LinearLayout linearLayout9, @NonNull ProgressBar pb1, @NonNull ProgressBar pb2,
      @NonNull ProgressBar pb3, @NonNull ProgressBar pb4, @NonNull ProgressBar pb5,
      @NonNull ProgressBar pb6, @NonNull TextView textView27, @NonNull TextView textView28,
      @NonNull TextView textView6, @NonNull TextView tvAirSuggest, @NonNull TextView tvCo,
      @NonNull TextView tvNo2, @NonNull TextView tvO3, @NonNull TextView tvPm10,
      @NonNull TextView tvSo2, @NonNull TextView txPm2, @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.airText = airText;
    this.circle = circle;
    this.imBack = imBack;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.pb1 = pb1;
    this.pb2 = pb2;
    this.pb3 = pb3;
    this.pb4 = pb4;
    this.pb5 = pb5;
    this.pb6 = pb6;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView6 = textView6;
    this.tvAirSuggest = tvAirSuggest;
    this.tvCo = tvCo;
    this.tvNo2 = tvNo2;
    this.tvO3 = tvO3;
    this.tvPm10 = tvPm10;
    this.tvSo2 = tvSo2;
    this.txPm2 = txPm2;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherSkyQuality1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherSkyQuality1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and is done below, so the value handed to bind is the layout root, not
    // the parent.
    View root = inflater.inflate(R.layout.weather_sky_quality1, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the freshly inflated root, so a failure here means the layout resource
    // lacks a required id.
    return bind(root);
  }

  @NonNull
  public static WeatherSkyQuality1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that was searched,
    // which skips the constructor and falls through to the error path. A full pass returns from
    // inside the block.
    missingId: {
      id = R.id.air_text;
      // findChildViewById searches the views under rootView and returns null when no view has this
      // id.
      TextView airText = ViewBindings.findChildViewById(rootView, id);
      if (airText == null) {
        break missingId;
      }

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

      // No lookup happens here; the root is cast instead. A root that is not a ConstraintLayout
      // throws ClassCastException at this line, after air_text, circle and im_back have already
      // been found.
      ConstraintLayout linearLayout12 = (ConstraintLayout) rootView;

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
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

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_air_suggest;
      TextView tvAirSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvAirSuggest == null) {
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

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // so that field and linearLayout12 end up as the same object.
      return new WeatherSkyQuality1Binding((ConstraintLayout) rootView, airText, circle, imBack,
          linearLayout12, linearLayout13, linearLayout14, linearLayout15, linearLayout16,
          linearLayout8, linearLayout9, pb1, pb2, pb3, pb4, pb5, pb6, textView27, textView28,
          textView6, tvAirSuggest, tvCo, tvNo2, tvO3, tvPm10, tvSo2, txPm2, view5, view6);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full resource name
    // of the form package:type/entry. For example, if air_text is found but circle is not, id is
    // R.id.circle and the message ends with id/circle.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate methods propagate this exception too, so bind never returns a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
