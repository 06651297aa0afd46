/*
 * Binds the spinner_control layout: inflate creates the view tree, and bind finds its single
 * TextView, tv_spinner_control, and wraps it with the LinearLayout root. A missing TextView makes
 * bind throw a NullPointerException naming the id. A root of another type fails at the cast.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class SpinnerControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpinnerControl;

  private SpinnerControlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSpinnerControl) {
    this.rootView = rootView;
    this.tvSpinnerControl = tvSpinnerControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the LinearLayout root even when a parent
    // is given; when attaching is requested, addView does it.
    View root = inflater.inflate(R.layout.spinner_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.tv_spinner_control;
      TextView tvSpinnerControl = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerControl == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeded, so a non-LinearLayout root that holds the
      // TextView throws ClassCastException here.
      return new SpinnerControlBinding((LinearLayout) rootView, tvSpinnerControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
