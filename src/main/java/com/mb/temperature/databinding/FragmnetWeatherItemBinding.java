/*
 * Gives typed access to the weather detail layout for one city: seventeen text views, an image, a
 * ConstraintLayout and a RecycleVForVP2 list. inflate creates the layout and always passes the
 * layout root to bind. bind resolves all twenty children in a fixed order and builds the binding
 * only if every one is found. The first absent id stops the process with a NullPointerException
 * that carries its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.temperature.R;
import com.mb.temperature.view.RecycleVForVP2;

/**
 * 城市天气详情
 */
public final class FragmnetWeatherItemBinding implements ViewBinding {
  /**
   * The root is a LinearLayout. bind's cast and getRoot both depend on that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLifeClick;

  @NonNull
  public final TextView fangxiang;

  @NonNull
  public final ImageView imTianqi;

  /**
   * Typed as RecycleVForVP2 rather than a plain RecyclerView. The view found under ry_24hol must
   * be of that class.
   */
  @NonNull
  public final RecycleVForVP2 ry24hol;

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
   * Seventeen of the parameters share the TextView type, so the compiler cannot catch two swapped
   * arguments. Arguments must stay in field order, or a field would silently point at another
   * view.
   */
  private FragmnetWeatherItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLifeClick, @NonNull TextView fangxiang,
      @NonNull ImageView imTianqi, @NonNull RecycleVForVP2 ry24hol, @NonNull TextView tvChuangyi,
      @NonNull TextView tvDatataday, @NonNull TextView tvDengji, @NonNull TextView tvGanmao,
      @NonNull TextView tvJiangyu, @NonNull TextView tvKongqi, @NonNull TextView tvOut,
      @NonNull TextView tvQiya1, @NonNull TextView tvShidu1, @NonNull TextView tvSpeed,
      @NonNull TextView tvTianqi, @NonNull TextView tvTimeDown, @NonNull TextView tvTimeUp,
      @NonNull TextView tvWendu, @NonNull TextView tvWish, @NonNull TextView tvZiwaixian) {
    this.rootView = rootView;
    this.clLifeClick = clLifeClick;
    this.fangxiang = fangxiang;
    this.imTianqi = imTianqi;
    this.ry24hol = ry24hol;
    this.tvChuangyi = tvChuangyi;
    this.tvDatataday = tvDatataday;
    this.tvDengji = tvDengji;
    this.tvGanmao = tvGanmao;
    this.tvJiangyu = tvJiangyu;
    this.tvKongqi = tvKongqi;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragmnet_weather_item, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetWeatherItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each of the twenty steps sets id before searching the root's children. A null result leaves
    // the block with id still naming that view, and later lookups are skipped.
    missingId: {
      id = R.id.cl_life_click;
      // The result is cast to the declared type on assignment. An id used on a view of another
      // class fails with ClassCastException here rather than with the missing-id exception.
      ConstraintLayout clLifeClick = ViewBindings.findChildViewById(rootView, id);
      if (clLifeClick == null) {
        break missingId;
      }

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

      id = R.id.ry_24hol;
      RecycleVForVP2 ry24hol = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all twenty lookups succeeded. Arguments follow the constructor's
      // parameter order, and the root must be a LinearLayout for the cast.
      return new FragmnetWeatherItemBinding((LinearLayout) rootView, clLifeClick, fangxiang,
          imTianqi, ry24hol, tvChuangyi, tvDatataday, tvDengji, tvGanmao, tvJiangyu, tvKongqi,
          tvOut, tvQiya1, tvShidu1, tvSpeed, tvTianqi, tvTimeDown, tvTimeUp, tvWendu, tvWish,
          tvZiwaixian);
    }
    // getResourceName yields the full name of the id, for example one ending in id/tv_wendu, so
    // the exception names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
