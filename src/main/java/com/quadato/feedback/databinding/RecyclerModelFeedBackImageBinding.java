/*
 * Binds one row of the recycler_model_feed_back_image layout: a rounded image and the image for
 * its delete control. inflate creates the row, optionally adds it to a parent, and hands the root
 * to bind. bind requires both children and a ConstraintLayout root, and throws if either child is
 * missing.
 */
package com.quadato.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quadato.feedback.R;

public final class RecyclerModelFeedBackImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from the roundedimageview library. If the view under this id is of another class, the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imageFeedBackImage;

  @NonNull
  public final ImageView imageFeedBackImageDelete;

  private RecyclerModelFeedBackImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imageFeedBackImage,
      @NonNull ImageView imageFeedBackImageDelete) {
    this.rootView = rootView;
    this.imageFeedBackImage = imageFeedBackImage;
    this.imageFeedBackImageDelete = imageFeedBackImageDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerModelFeedBackImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerModelFeedBackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_model_feed_back_image, parent, false);
    if (attachToParent) {
      // Adding the row by hand keeps the inflated root, not the parent, as the view bind receives.
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerModelFeedBackImageBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // The image is looked up first. If both children are missing, the reported id is
    // R.id.image_feed_back_image.
    missingId: {
      id = R.id.image_feed_back_image;
      RoundedImageView imageFeedBackImage = ViewBindings.findChildViewById(rootView, id);
      if (imageFeedBackImage == null) {
        break missingId;
      }

      id = R.id.image_feed_back_image_delete;
      ImageView imageFeedBackImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageFeedBackImageDelete == null) {
        break missingId;
      }

      return new RecyclerModelFeedBackImageBinding((ConstraintLayout) rootView, imageFeedBackImage,
          imageFeedBackImageDelete);
    }
    // Reached only through a break. id then names the missing child, and its resource name is put
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
