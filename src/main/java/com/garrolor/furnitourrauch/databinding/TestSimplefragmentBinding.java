/*
 * Binds the test_simplefragment layout. inflate builds the tree from R.layout.test_simplefragment
 * and may attach it; bind then looks up six children by id beneath the ConstraintLayout root and
 * stores them with the root in a holder whose fields never change. A missing id stops bind with a
 * NullPointerException naming that id, so a partly filled holder is never built.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class TestSimplefragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  @NonNull
  public final ConstraintLayout centeredLayout;

  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final TextView text;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private TestSimplefragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout centeredLayout,
      @NonNull FrameLayout layoutForMessages, @NonNull TextView text) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.centeredLayout = centeredLayout;
    this.layoutForMessages = layoutForMessages;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestSimplefragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestSimplefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not the parent, because attachToRoot is false; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.test_simplefragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestSimplefragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out; the last looked-up id is reported.
    int id;
    // Lookups run in a fixed order and stop at the first gap: with back_button found and
    // back_button_image absent, the block ends with id set to back_button_image and the later four
    // views are never searched.
    missingId: {
      id = R.id.back_button;
      ConstraintLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_button_image;
      ImageView backButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (backButtonImage == null) {
        break missingId;
      }

      id = R.id.back_button_text;
      TextView backButtonText = ViewBindings.findChildViewById(rootView, id);
      if (backButtonText == null) {
        break missingId;
      }

      id = R.id.centered_layout;
      ConstraintLayout centeredLayout = ViewBindings.findChildViewById(rootView, id);
      if (centeredLayout == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root runs only here, after all six lookups have passed.
      return new TestSimplefragmentBinding((ConstraintLayout) rootView, backButton, backButtonImage,
          backButtonText, centeredLayout, layoutForMessages, text);
    }
    // Missing-view errors are reported by resource name, read from the same resources the view
    // uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
