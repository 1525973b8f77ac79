/*
 * Gathers the twelve child views of the activity_model_feedback layout into one object, with a
 * typed non-null field for each. Callers either inflate the layout through inflate or pass an
 * already inflated root to bind. Either way, bind does the lookups. bind searches for the children
 * by id in a fixed order. It builds the object only when every one is found; otherwise it throws,
 * naming the first missing id. Because the constructor is private, bind is the only way an
 * instance is created.
 */
package com.quadato.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadato.feedback.R;

public final class ActivityModelFeedbackBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the root to ConstraintLayout, so the layout's top
   * element must be one, or the cast throws.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editModelContactInformation;

  @NonNull
  public final EditText editModelProblemDescriptionDetail;

  @NonNull
  public final ImageView imageModelFeedbackBack;

  @NonNull
  public final ProgressBar progressBarModelFeedback;

  @NonNull
  public final RecyclerView recyclerModelViewFeedBackImage;

  @NonNull
  public final TextView tvModelContactWithUs;

  @NonNull
  public final TextView tvModelCustomerServiceEmail;

  @NonNull
  public final TextView tvModelCustomerServiceQqGroup;

  @NonNull
  public final TextView tvModelFeedbackCommit;

  @NonNull
  public final TextView tvModelFeedbackTitle;

  @NonNull
  public final TextView tvModelProblemDescription;

  /**
   * Declared as a plain View, so any widget class carrying this id satisfies bind.
   */
  @NonNull
  public final View viewModelTakeOrChoose;

  private ActivityModelFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editModelContactInformation,
      @NonNull EditText editModelProblemDescriptionDetail,
      @NonNull ImageView imageModelFeedbackBack, @NonNull ProgressBar progressBarModelFeedback,
      @NonNull RecyclerView recyclerModelViewFeedBackImage, @NonNull TextView tvModelContactWithUs,
      @NonNull TextView tvModelCustomerServiceEmail,
      @NonNull TextView tvModelCustomerServiceQqGroup, @NonNull TextView tvModelFeedbackCommit,
      @NonNull TextView tvModelFeedbackTitle, @NonNull TextView tvModelProblemDescription,
      @NonNull View viewModelTakeOrChoose) {
    this.rootView = rootView;
    this.editModelContactInformation = editModelContactInformation;
    this.editModelProblemDescriptionDetail = editModelProblemDescriptionDetail;
    this.imageModelFeedbackBack = imageModelFeedbackBack;
    this.progressBarModelFeedback = progressBarModelFeedback;
    this.recyclerModelViewFeedBackImage = recyclerModelViewFeedBackImage;
    this.tvModelContactWithUs = tvModelContactWithUs;
    this.tvModelCustomerServiceEmail = tvModelCustomerServiceEmail;
    this.tvModelCustomerServiceQqGroup = tvModelCustomerServiceQqGroup;
    this.tvModelFeedbackCommit = tvModelFeedbackCommit;
    this.tvModelFeedbackTitle = tvModelFeedbackTitle;
    this.tvModelProblemDescription = tvModelProblemDescription;
    this.viewModelTakeOrChoose = viewModelTakeOrChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModelFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_ attributes are not turned into
    // LayoutParams for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModelFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets LayoutParams suited to it, but never attaches here. With
    // attaching on, LayoutInflater would return the parent rather than the inflated root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.activity_model_feedback, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModelFeedbackBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Before each search, id is set to the child being looked for. A break therefore leaves id
    // holding the first child that was not found.
    missingId: {
      id = R.id.edit_model_contact_information;
      // Returns null when no view under rootView has this id. The generic result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException.
      EditText editModelContactInformation = ViewBindings.findChildViewById(rootView, id);
      if (editModelContactInformation == null) {
        break missingId;
      }

      id = R.id.edit_model_problem_description_detail;
      EditText editModelProblemDescriptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (editModelProblemDescriptionDetail == null) {
        break missingId;
      }

      id = R.id.image_model_feedback_back;
      ImageView imageModelFeedbackBack = ViewBindings.findChildViewById(rootView, id);
      if (imageModelFeedbackBack == null) {
        break missingId;
      }

      id = R.id.progress_bar_model_feedback;
      ProgressBar progressBarModelFeedback = ViewBindings.findChildViewById(rootView, id);
      if (progressBarModelFeedback == null) {
        break missingId;
      }

      id = R.id.recycler_model_view_feed_back_image;
      RecyclerView recyclerModelViewFeedBackImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerModelViewFeedBackImage == null) {
        break missingId;
      }

      id = R.id.tv_model_contact_with_us;
      TextView tvModelContactWithUs = ViewBindings.findChildViewById(rootView, id);
      if (tvModelContactWithUs == null) {
        break missingId;
      }

      id = R.id.tv_model_customer_service_email;
      TextView tvModelCustomerServiceEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvModelCustomerServiceEmail == null) {
        break missingId;
      }

      id = R.id.tv_model_customer_service_qq_group;
      TextView tvModelCustomerServiceQqGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvModelCustomerServiceQqGroup == null) {
        break missingId;
      }

      id = R.id.tv_model_feedback_commit;
      TextView tvModelFeedbackCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvModelFeedbackCommit == null) {
        break missingId;
      }

      id = R.id.tv_model_feedback_title;
      TextView tvModelFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModelFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_model_problem_description;
      TextView tvModelProblemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvModelProblemDescription == null) {
        break missingId;
      }

      id = R.id.view_model_take_or_choose;
      View viewModelTakeOrChoose = ViewBindings.findChildViewById(rootView, id);
      if (viewModelTakeOrChoose == null) {
        break missingId;
      }

      // Reached only once all twelve lookups have succeeded, so every field is non-null.
      return new ActivityModelFeedbackBinding((ConstraintLayout) rootView, editModelContactInformation,
          editModelProblemDescriptionDetail, imageModelFeedbackBack, progressBarModelFeedback,
          recyclerModelViewFeedBackImage, tvModelContactWithUs, tvModelCustomerServiceEmail,
          tvModelCustomerServiceQqGroup, tvModelFeedbackCommit, tvModelFeedbackTitle,
          tvModelProblemDescription, viewModelTakeOrChoose);
    }
    // Turns the int id into its full resource name. For example, if only tv_model_feedback_title
    // is missing, the first nine checks pass and the break leaves id at
    // R.id.tv_model_feedback_title. The message then ends in "id/tv_model_feedback_title".
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned. The caller gets a NullPointerException carrying the name of
    // the missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
