/*
 * Gives typed access to the views of the fragment_weather_1 layout: a RecyclerView, an ImageView,
 * a LinearLayout, a plain View and eighteen TextViews. inflate builds the layout and passes the
 * root to bind, or a caller binds a root it already holds. bind looks up twenty-two children by id
 * in a fixed order, stopping at the first absent one and throwing with its name. Only when every
 * lookup succeeds does it construct the binding, so no public field is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.temperature.R;

/**
 * 天气实况
 */
public final class FragmentWeather1Binding implements ViewBinding {
  /**
   * Returned by getRoot and cast to LinearLayout in bind. linearLayout1 is a separate child, not
   * this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fangxiang;

  @NonNull
  public final ImageView imTianqi;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * Found by id like the others; bind sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView ry24hol;

  @NonNull
  public final TextView tvChuangyi;

  @NonNull
  public final TextView tvDatataday;

  @NonNull
  public final TextView tvDengji;

  @NonNull
  public final TextView tvGanmao;

  @NonNull
  public final TextView tvJiangyu;

  @NonNull
  public final TextView tvKongqi;

  @NonNull
  public final TextView tvLifeList;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvQiya1;

  @NonNull
  public final TextView tvShidu1;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTianqi;

  @NonNull
  public final TextView tvTimeDown;

  @NonNull
  public final TextView tvTimeUp;

  @NonNull
  public final TextView tvWendu;

  @NonNull
  public final TextView tvWish;

  @NonNull
  public final TextView tvZiwaixian;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View view;

  /**
   * Eighteen of the parameters are TextViews, so the call in bind must keep exactly this order. A
   * swapped pair would still compile and put each view into the other's field.
   */
  private FragmentWeather1Binding(@NonNull LinearLayout rootView, @NonNull TextView fangxiang,
      @NonNull ImageView imTianqi, @NonNull LinearLayout linearLayout1,
      @NonNull RecyclerView ry24hol, @NonNull TextView tvChuangyi, @NonNull TextView tvDatataday,
      @NonNull TextView tvDengji, @NonNull TextView tvGanmao, @NonNull TextView tvJiangyu,
      @NonNull TextView tvKongqi, @NonNull TextView tvLifeList, @NonNull TextView tvOut,
      @NonNull TextView tvQiya1, @NonNull TextView tvShidu1, @NonNull TextView tvSpeed,
      @NonNull TextView tvTianqi, @NonNull TextView tvTimeDown, @NonNull TextView tvTimeUp,
      @NonNull TextView tvWendu, @NonNull TextView tvWish, @NonNull TextView tvZiwaixian,
      @NonNull View view) {
    this.rootView = rootView;
    this.fangxiang = fangxiang;
    this.imTianqi = imTianqi;
    this.linearLayout1 = linearLayout1;
    this.ry24hol = ry24hol;
    this.tvChuangyi = tvChuangyi;
    this.tvDatataday = tvDatataday;
    this.tvDengji = tvDengji;
    this.tvGanmao = tvGanmao;
    this.tvJiangyu = tvJiangyu;
    this.tvKongqi = tvKongqi;
    this.tvLifeList = tvLifeList;
    this.tvOut = tvOut;
    this.tvQiya1 = tvQiya1;
    this.tvShidu1 = tvShidu1;
    this.tvSpeed = tvSpeed;
    this.tvTianqi = tvTianqi;
    this.tvTimeDown = tvTimeDown;
    this.tvTimeUp = tvTimeUp;
    this.tvWendu = tvWendu;
    this.tvWish = tvWish;
    this.tvZiwaixian = tvZiwaixian;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeather1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeather1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, and the parent otherwise only supplies layout params. When
    // attachToParent is true, the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_weather_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeather1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and each one sets id first, so the break carries the first
    // missing view's id. For example, with everything through tv_kongqi found but tv_lifeList
    // absent, the block exits holding R.id.tv_lifeList and the remaining eleven lookups never run.
    missingId: {
      id = R.id.fangxiang;
      TextView fangxiang = ViewBindings.findChildViewById(rootView, id);
      if (fangxiang == null) {
        break missingId;
      }

      id = R.id.im_tianqi;
      ImageView imTianqi = ViewBindings.findChildViewById(rootView, id);
      if (imTianqi == null) {
        break missingId;
      }

      id = R.id.linearLayout_1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.ry_24hol;
      RecyclerView ry24hol = ViewBindings.findChildViewById(rootView, id);
      if (ry24hol == null) {
        break missingId;
      }

      id = R.id.tv_chuangyi;
      TextView tvChuangyi = ViewBindings.findChildViewById(rootView, id);
      if (tvChuangyi == null) {
        break missingId;
      }

      id = R.id.tv_datataday;
      TextView tvDatataday = ViewBindings.findChildViewById(rootView, id);
      if (tvDatataday == null) {
        break missingId;
      }

      id = R.id.tv_dengji;
      TextView tvDengji = ViewBindings.findChildViewById(rootView, id);
      if (tvDengji == null) {
        break missingId;
      }

      id = R.id.tv_ganmao;
      TextView tvGanmao = ViewBindings.findChildViewById(rootView, id);
      if (tvGanmao == null) {
        break missingId;
      }

      id = R.id.tv_jiangyu;
      TextView tvJiangyu = ViewBindings.findChildViewById(rootView, id);
      if (tvJiangyu == null) {
        break missingId;
      }

      id = R.id.tv_kongqi;
      TextView tvKongqi = ViewBindings.findChildViewById(rootView, id);
      if (tvKongqi == null) {
        break missingId;
      }

      id = R.id.tv_lifeList;
      TextView tvLifeList = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeList == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_qiya1;
      TextView tvQiya1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQiya1 == null) {
        break missingId;
      }

      id = R.id.tv_shidu1;
      TextView tvShidu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShidu1 == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_tianqi;
      TextView tvTianqi = ViewBindings.findChildViewById(rootView, id);
      if (tvTianqi == null) {
        break missingId;
      }

      id = R.id.tv_time_down;
      TextView tvTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDown == null) {
        break missingId;
      }

      id = R.id.tv_time_up;
      TextView tvTimeUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUp == null) {
        break missingId;
      }

      id = R.id.tv_wendu;
      TextView tvWendu = ViewBindings.findChildViewById(rootView, id);
      if (tvWendu == null) {
        break missingId;
      }

      id = R.id.tv_wish;
      TextView tvWish = ViewBindings.findChildViewById(rootView, id);
      if (tvWish == null) {
        break missingId;
      }

      id = R.id.tv_ziwaixian;
      TextView tvZiwaixian = ViewBindings.findChildViewById(rootView, id);
      if (tvZiwaixian == null) {
        break missingId;
      }

      // This is the last lookup. Since the variable is a plain View, no cast can fail here; only a
      // null result stops it.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast happens only here, after all twenty-two lookups. So a root of another type,
      // with every child present, throws ClassCastException instead of the missing-view error.
      return new FragmentWeather1Binding((LinearLayout) rootView, fangxiang, imTianqi,
          linearLayout1, ry24hol, tvChuangyi, tvDatataday, tvDengji, tvGanmao, tvJiangyu, tvKongqi,
          tvLifeList, tvOut, tvQiya1, tvShidu1, tvSpeed, tvTianqi, tvTimeDown, tvTimeUp, tvWendu,
          tvWish, tvZiwaixian, view);
    }
    // Builds the message from the held id's package:type/entry name, which ends in id/tv_lifeList
    // in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
