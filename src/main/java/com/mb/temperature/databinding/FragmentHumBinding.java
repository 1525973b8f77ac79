/*
 * Gives typed access to the views of the fragment_hum layout. A caller either calls inflate, which
 * builds the layout and passes its root to bind, or calls bind on a root it already holds. bind
 * looks up eight required children by id in a fixed order. It builds the binding only when all of
 * them are present, so every public field is non-null on any instance. The first id it cannot find
 * ends the search with an exception naming that id.
 */
package com.mb.temperature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.temperature.R;
import com.rennolia.wave_progress_view.WaveProgressView;

/**
 * 湿度页面
 */
public final class FragmentHumBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the linearLayout11 field refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IVAbout;

  @NonNull
  public final ImageView IVAbout2;

  @NonNull
  public final ConstraintLayout linearLayout11;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvShidu;

  @NonNull
  public final WaveProgressView waveProgressView;

  /**
   * Private, so an instance can only come from bind, after every lookup has succeeded.
   */
  private FragmentHumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView IVAbout,
      @NonNull ImageView IVAbout2, @NonNull ConstraintLayout linearLayout11,
      @NonNull TextView textView, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView tvShidu,
      @NonNull WaveProgressView waveProgressView) {
    this.rootView = rootView;
    this.IVAbout = IVAbout;
    this.IVAbout2 = IVAbout2;
    this.linearLayout11 = linearLayout11;
    this.textView = textView;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.tvShidu = tvShidu;
    this.waveProgressView = waveProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes layout params. Attaching
    // happens through the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_hum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a null result breaks out with id still naming that view.
    // For example, with IV_about found and IV_about2 absent, the block exits holding
    // R.id.IV_about2 and the later lookups never run.
    missingId: {
      id = R.id.IV_about;
      ImageView IVAbout = ViewBindings.findChildViewById(rootView, id);
      if (IVAbout == null) {
        break missingId;
      }

      id = R.id.IV_about2;
      ImageView IVAbout2 = ViewBindings.findChildViewById(rootView, id);
      if (IVAbout2 == null) {
        break missingId;
      }

      // The root itself is reused here instead of being searched for by id. This cast comes first,
      // so it throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout linearLayout11 = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tv_shidu;
      TextView tvShidu = ViewBindings.findChildViewById(rootView, id);
      if (tvShidu == null) {
        break missingId;
      }

      id = R.id.wave_progress_view;
      WaveProgressView waveProgressView = ViewBindings.findChildViewById(rootView, id);
      if (waveProgressView == null) {
        break missingId;
      }

      return new FragmentHumBinding((ConstraintLayout) rootView, IVAbout, IVAbout2, linearLayout11,
          textView, textView16, textView17, textView18, tvShidu, waveProgressView);
    }
    // getResourceName turns the stored id into its package:type/entry name, so the example above
    // yields a message ending in id/IV_about2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
