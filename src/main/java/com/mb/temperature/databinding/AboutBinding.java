/*
 * Gives typed access to the views of the about layout. inflate builds the layout and always passes
 * its root to bind. bind looks up seven required children by id in a fixed order, and either
 * returns a binding with every field set or throws naming the first id it could not find.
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

/**
 * 关于我们
 */
public final class AboutBinding implements ViewBinding {
  /**
   * Kept private. Callers reach the top-level view through getRoot, which returns it typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout liCityList2;

  @NonNull
  public final ConstraintLayout liCityList3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvYinsi;

  private AboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView3,
      @NonNull ConstraintLayout liCityList2, @NonNull ConstraintLayout liCityList3,
      @NonNull TextView textView5, @NonNull TextView tvEmail, @NonNull TextView tvUser,
      @NonNull TextView tvYinsi) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.liCityList2 = liCityList2;
    this.liCityList3 = liCityList3;
    this.textView5 = textView5;
    this.tvEmail = tvEmail;
    this.tvUser = tvUser;
    this.tvYinsi = tvYinsi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to build params from, and
    // the view is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the layout's own root, and bind would then search the wrong view. The parent is still passed
    // so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.about, parent, false);
    // Attaching requires a non-null parent. The view is added by hand after inflation, so bind
    // still receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup. When a lookup returns null and the block is left
    // early, id therefore still names the absent view. Checks stop at the first gap, so only one
    // absent id is ever reported.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.li_city_list2;
      ConstraintLayout liCityList2 = ViewBindings.findChildViewById(rootView, id);
      if (liCityList2 == null) {
        break missingId;
      }

      id = R.id.li_city_list3;
      ConstraintLayout liCityList3 = ViewBindings.findChildViewById(rootView, id);
      if (liCityList3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_yinsi;
      TextView tvYinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvYinsi == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new AboutBinding((LinearLayout) rootView, imageView3, liCityList2, liCityList3,
          textView5, tvEmail, tvUser, tvYinsi);
    }
    // getResourceName turns the numeric id into its full package:type/name form. For example, a
    // layout without tv_user yields a message ending in id/tv_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
