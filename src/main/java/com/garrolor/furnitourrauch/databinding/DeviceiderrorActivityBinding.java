/*
 * Binds the views of the deviceiderror_activity layout to typed public fields, so callers reach
 * the back button, the two error texts and the surrounding layouts without their own lookups. Both
 * inflate methods inflate the layout and hand the result to bind; bind can also be given a root
 * that was inflated elsewhere. bind checks each required view in a fixed order and throws on the
 * first one absent, so a binding that is returned never has a null field.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class DeviceiderrorActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout constraintLayoutScreen;

  @NonNull
  public final ConstraintLayout constraintLayoutTitle;

  @NonNull
  public final ConstraintLayout constraintLayoutWorkArea;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorTitle;

  /**
   * Not found by ID: bind casts the root itself into this field, so it and getRoot refer to the
   * same view.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final LinearLayout layoutFields;

  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  private DeviceiderrorActivityBinding(@NonNull FrameLayout rootView, @NonNull Button backButton,
      @NonNull ConstraintLayout constraintLayoutScreen,
      @NonNull ConstraintLayout constraintLayoutTitle,
      @NonNull ConstraintLayout constraintLayoutWorkArea, @NonNull TextView errorText,
      @NonNull TextView errorTitle, @NonNull FrameLayout frameLayout,
      @NonNull TextView labelTitle, @NonNull LinearLayout layoutFields,
      @NonNull NestedScrollView scrollViewWorkArea) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.constraintLayoutScreen = constraintLayoutScreen;
    this.constraintLayoutTitle = constraintLayoutTitle;
    this.constraintLayoutWorkArea = constraintLayoutWorkArea;
    this.errorText = errorText;
    this.errorTitle = errorTitle;
    this.frameLayout = frameLayout;
    this.labelTitle = labelTitle;
    this.layoutFields = layoutFields;
    this.scrollViewWorkArea = scrollViewWorkArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceiderrorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached
    // until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceiderrorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // parameters and attaching is done by the addView below; attachToParent true with a null
    // parent makes that addView throw.
    View root = inflater.inflate(R.layout.deviceiderror_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceiderrorActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup and leaves this labelled block on a null
    // result, so afterwards id names the first missing view; if backButton is found but
    // constraintLayout_screen is not, id still holds R.id.constraintLayout_screen when the message
    // is built.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches below the root, which is why the root's own view is taken by a
      // cast further down instead of a lookup.
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout_screen;
      ConstraintLayout constraintLayoutScreen = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutScreen == null) {
        break missingId;
      }

      id = R.id.constraintLayout_title;
      ConstraintLayout constraintLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTitle == null) {
        break missingId;
      }

      id = R.id.constraintLayout_workArea;
      ConstraintLayout constraintLayoutWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutWorkArea == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with a ClassCastException, not with the
      // missing-view exception.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layout_fields;
      LinearLayout layoutFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutFields == null) {
        break missingId;
      }

      id = R.id.scrollView_workArea;
      NestedScrollView scrollViewWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewWorkArea == null) {
        break missingId;
      }

      return new DeviceiderrorActivityBinding((FrameLayout) rootView, backButton,
          constraintLayoutScreen, constraintLayoutTitle, constraintLayoutWorkArea, errorText,
          errorTitle, frameLayout, labelTitle, layoutFields, scrollViewWorkArea);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in a readable form such as id/constraintLayout_screen instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partly filled binding keeps the promise of the NonNull
    // annotations on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
