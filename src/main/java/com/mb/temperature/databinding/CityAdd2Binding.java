/*
 * Gives typed access to the city-adding layout: a text field, a back image, an inner LinearLayout
 * and two RecyclerViews. inflate creates the layout without attaching it and passes the root to
 * bind. bind looks up the five children in declaration order and either returns a complete binding
 * or throws for the first absent id. Every field is set once in the private constructor and never
 * changes.
 */
package com.mb.temperature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.temperature.R;

/**
 * 添加城市
 */
public final class CityAdd2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextTextPersonName;

  @NonNull
  public final ImageView imBack;

  /**
   * Found by searching the root's children, so this is an inner LinearLayout and never the root
   * itself, even though both share that type.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recycleView123;

  @NonNull
  public final RecyclerView recycleView2;

  private CityAdd2Binding(@NonNull LinearLayout rootView, @NonNull EditText editTextTextPersonName,
      @NonNull ImageView imBack, @NonNull LinearLayout linear, @NonNull RecyclerView recycleView123,
      @NonNull RecyclerView recycleView2) {
    this.rootView = rootView;
    this.editTextTextPersonName = editTextTextPersonName;
    this.imBack = imBack;
    this.linear = linear;
    this.recycleView123 = recycleView123;
    this.recycleView2 = recycleView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityAdd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityAdd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would make LayoutInflater return the parent instead of the
    // layout's own root. The root is therefore added to the parent by hand instead.
    View root = inflater.inflate(R.layout.city_add2, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityAdd2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id first, so breaking out of the block leaves the id of the view that was
    // not found ready for the error message.
    missingId: {
      id = R.id.editTextTextPersonName;
      EditText editTextTextPersonName = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextPersonName == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.recycleView123;
      RecyclerView recycleView123 = ViewBindings.findChildViewById(rootView, id);
      if (recycleView123 == null) {
        break missingId;
      }

      id = R.id.recycleView2;
      RecyclerView recycleView2 = ViewBindings.findChildViewById(rootView, id);
      if (recycleView2 == null) {
        break missingId;
      }

      // Reached only when all five children were found. The cast throws ClassCastException unless
      // the root is a LinearLayout.
      return new CityAdd2Binding((LinearLayout) rootView, editTextTextPersonName, imBack, linear,
          recycleView123, recycleView2);
    }
    // The message uses the resource name, such as one ending in id/recycleView2, instead of the
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
