/*
 * Binds the five children of the popup_model_take_photo_choose layout (three buttons and two text
 * views) to typed fields. It follows the same pattern: inflate creates the root, then bind checks
 * each id in turn and either builds the object or throws, naming the first child it could not
 * find.
 */
package com.quadato.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadato.feedback.R;

public final class PopupModelTakePhotoChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button popupCancel;

  @NonNull
  public final Button popupFromCameraPhoto;

  @NonNull
  public final Button popupTakePhoto;

  @NonNull
  public final TextView tvLineOne;

  @NonNull
  public final TextView tvLineTwo;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private PopupModelTakePhotoChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button popupCancel, @NonNull Button popupFromCameraPhoto,
      @NonNull Button popupTakePhoto, @NonNull TextView tvLineOne, @NonNull TextView tvLineTwo) {
    this.rootView = rootView;
    this.popupCancel = popupCancel;
    this.popupFromCameraPhoto = popupFromCameraPhoto;
    this.popupTakePhoto = popupTakePhoto;
    this.tvLineOne = tvLineOne;
    this.tvLineTwo = tvLineTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupModelTakePhotoChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupModelTakePhotoChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind receives the inflated root, not the parent that
    // LayoutInflater returns when it attaches. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_model_take_photo_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupModelTakePhotoChooseBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // id is assigned before each lookup, so breaking out leaves it at the first missing child. For
    // example, if popup_take_photo is absent, the two earlier lookups succeed and id stays
    // R.id.popup_take_photo.
    missingId: {
      id = R.id.popup_cancel;
      Button popupCancel = ViewBindings.findChildViewById(rootView, id);
      if (popupCancel == null) {
        break missingId;
      }

      id = R.id.popup_from_camera_photo;
      Button popupFromCameraPhoto = ViewBindings.findChildViewById(rootView, id);
      if (popupFromCameraPhoto == null) {
        break missingId;
      }

      id = R.id.popup_take_photo;
      Button popupTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (popupTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_line_one;
      TextView tvLineOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLineOne == null) {
        break missingId;
      }

      id = R.id.tv_line_two;
      TextView tvLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTwo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new PopupModelTakePhotoChooseBinding((ConstraintLayout) rootView, popupCancel,
          popupFromCameraPhoto, popupTakePhoto, tvLineOne, tvLineTwo);
    }
    // Converts the numeric id to its resource name, for example one ending in
    // "id/popup_take_photo", so the error names the layout child instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
