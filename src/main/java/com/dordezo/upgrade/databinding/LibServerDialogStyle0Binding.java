/*
 * View binding for the lib_server_dialog_style0 layout. It inflates that layout, finds its three
 * TextViews by id and holds them alongside the root ConstraintLayout. Both inflate overloads end
 * in bind, which either returns a complete binding or throws naming the first missing id.
 */
package com.dordezo.upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordezo.upgrade.R;

public final class LibServerDialogStyle0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private LibServerDialogStyle0Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBtn,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBtn = tvBtn;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibServerDialogStyle0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibServerDialogStyle0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view. Attaching is then done once, explicitly. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.lib_server_dialog_style0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibServerDialogStyle0Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that was
    // missing. Only when all three are found does the block reach the return.
    missingId: {
      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LibServerDialogStyle0Binding((ConstraintLayout) rootView, tvBtn, tvMsg, tvTitle);
    }
    // getResourceName gives the id's readable "package:type/name" form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
