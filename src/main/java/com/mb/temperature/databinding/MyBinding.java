/*
 * Gives typed access to the layout inflated from R.layout.my: an image view and a RecyclerView
 * under a LinearLayout root. inflate creates the layout and passes its root to bind. bind finds
 * both children by id and throws naming the first id it cannot find.
 */
package com.mb.temperature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.temperature.R;

/**
 * 我的
 */
public final class MyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView3;

  /**
   * Holds the RecyclerView found under the id myAdapter.
   */
  @NonNull
  public final RecyclerView myAdapter;

  private MyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView3,
      @NonNull RecyclerView myAdapter) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.myAdapter = myAdapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root, which bind needs. Attaching
    // happens by hand afterwards.
    View root = inflater.inflate(R.layout.my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // imageView3 is checked before myAdapter. If both are absent, only imageView3 is reported.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.myAdapter;
      RecyclerView myAdapter = ViewBindings.findChildViewById(rootView, id);
      if (myAdapter == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new MyBinding((LinearLayout) rootView, imageView3, myAdapter);
    }
    // Converts the id still held in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
