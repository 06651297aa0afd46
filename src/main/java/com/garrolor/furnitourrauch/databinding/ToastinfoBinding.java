/*
 * Holds typed references to the views of the toastinfo layout. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id and passes them to the private
 * constructor. The root is reused as both rootView and toastinfoContainer, so those two fields
 * point at the same ConstraintLayout. A missing child stops bind with a NullPointerException
 * naming that id, so a binding only exists once every field is non-null.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class ToastinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout toastinfoContainer;

  @NonNull
  public final ConstraintLayout toastinfoInnerwindow;

  @NonNull
  public final ConstraintLayout toastinfoOuterwindow;

  @NonNull
  public final ConstraintLayout toastinfoShadow;

  @NonNull
  public final TextView toastinfoText;

  private ToastinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout toastinfoContainer,
      @NonNull ConstraintLayout toastinfoInnerwindow,
      @NonNull ConstraintLayout toastinfoOuterwindow,
      @NonNull ConstraintLayout toastinfoShadow, @NonNull TextView toastinfoText) {
    this.rootView = rootView;
    this.toastinfoContainer = toastinfoContainer;
    this.toastinfoInnerwindow = toastinfoInnerwindow;
    this.toastinfoOuterwindow = toastinfoOuterwindow;
    this.toastinfoShadow = toastinfoShadow;
    this.toastinfoText = toastinfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, but still passes parent so LayoutInflater can build the root's
    // layout params from it; attaching is done separately below. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.toastinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // A cast rather than a lookup: the root must itself be a ConstraintLayout, otherwise a
      // ClassCastException is thrown before any child is checked.
      ConstraintLayout toastinfoContainer = (ConstraintLayout) rootView;

      id = R.id.toastinfo_innerwindow;
      ConstraintLayout toastinfoInnerwindow = ViewBindings.findChildViewById(rootView, id);
      if (toastinfoInnerwindow == null) {
        break missingId;
      }

      id = R.id.toastinfo_outerwindow;
      ConstraintLayout toastinfoOuterwindow = ViewBindings.findChildViewById(rootView, id);
      if (toastinfoOuterwindow == null) {
        break missingId;
      }

      id = R.id.toastinfo_shadow;
      ConstraintLayout toastinfoShadow = ViewBindings.findChildViewById(rootView, id);
      if (toastinfoShadow == null) {
        break missingId;
      }

      id = R.id.toastinfo_text;
      TextView toastinfoText = ViewBindings.findChildViewById(rootView, id);
      if (toastinfoText == null) {
        break missingId;
      }

      return new ToastinfoBinding((ConstraintLayout) rootView, toastinfoContainer,
          toastinfoInnerwindow, toastinfoOuterwindow, toastinfoShadow, toastinfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
