/*
 * Binds the password_fragment layout to final, typed fields. inflate builds the tree from
 * R.layout.password_fragment, optionally adds it to a parent, and then calls bind. bind finds 16
 * required IDs in a fixed order below the root and builds the object only after all are present.
 * Any absent ID, the first in that order, turns into a NullPointerException carrying its resource
 * name. Because every field is required and final, code using an instance can read any of them
 * without null checks.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class PasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  @NonNull
  public final TextView descriptionText;

  /**
   * A ConstraintLayout bound like the button containers but without image or text fields of its
   * own.
   */
  @NonNull
  public final ConstraintLayout filler;

  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final ConstraintLayout mailButton;

  @NonNull
  public final ImageView mailButtonImage;

  @NonNull
  public final TextView mailButtonText;

  /**
   * Bound as EditText, so its text is readable and editable through this field with no cast.
   */
  @NonNull
  public final EditText passwordInput;

  /**
   * Three ImageButton fields, each required. A layout change that turns any of them into a
   * non-ImageButton view makes bind fail with ClassCastException at its lookup.
   */
  @NonNull
  public final ImageButton passwordInputToggle;

  @NonNull
  public final ImageButton passwordKeyboard;

  @NonNull
  public final ImageButton passwordScan;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final ConstraintLayout scrollViewChild;

  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  /**
   * Private, with bind as the only caller, so all 17 arguments arrive non-null.
   */
  private PasswordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull TextView descriptionText,
      @NonNull ConstraintLayout filler, @NonNull FrameLayout layoutForMessages,
      @NonNull ConstraintLayout mailButton, @NonNull ImageView mailButtonImage,
      @NonNull TextView mailButtonText, @NonNull EditText passwordInput,
      @NonNull ImageButton passwordInputToggle, @NonNull ImageButton passwordKeyboard,
      @NonNull ImageButton passwordScan, @NonNull TextView passwordText,
      @NonNull ConstraintLayout scrollViewChild, @NonNull NestedScrollView scrollViewWorkArea) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.descriptionText = descriptionText;
    this.filler = filler;
    this.layoutForMessages = layoutForMessages;
    this.mailButton = mailButton;
    this.mailButtonImage = mailButtonImage;
    this.mailButtonText = mailButtonText;
    this.passwordInput = passwordInput;
    this.passwordInputToggle = passwordInputToggle;
    this.passwordKeyboard = passwordKeyboard;
    this.passwordScan = passwordScan;
    this.passwordText = passwordText;
    this.scrollViewChild = scrollViewChild;
    this.scrollViewWorkArea = scrollViewWorkArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no parent-based layout parameters; callers that need
   * them should use the three-argument form.
   */
  @NonNull
  public static PasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the layout's own root here because attachToRoot is false. Adding
    // it to parent below is done by this method when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that was just tried.
    // The code after the block relies on that to name the missing view.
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

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.filler;
      ConstraintLayout filler = ViewBindings.findChildViewById(rootView, id);
      if (filler == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.mail_button;
      ConstraintLayout mailButton = ViewBindings.findChildViewById(rootView, id);
      if (mailButton == null) {
        break missingId;
      }

      id = R.id.mail_button_image;
      ImageView mailButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (mailButtonImage == null) {
        break missingId;
      }

      id = R.id.mail_button_text;
      TextView mailButtonText = ViewBindings.findChildViewById(rootView, id);
      if (mailButtonText == null) {
        break missingId;
      }

      // The input field is checked after the mail button views, so if both are missing the error
      // names mail_button first.
      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_input_toggle;
      ImageButton passwordInputToggle = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputToggle == null) {
        break missingId;
      }

      id = R.id.password_keyboard;
      ImageButton passwordKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (passwordKeyboard == null) {
        break missingId;
      }

      id = R.id.password_scan;
      ImageButton passwordScan = ViewBindings.findChildViewById(rootView, id);
      if (passwordScan == null) {
        break missingId;
      }

      id = R.id.password_text;
      TextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.scrollView_child;
      ConstraintLayout scrollViewChild = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewChild == null) {
        break missingId;
      }

      id = R.id.scrollView_workArea;
      NestedScrollView scrollViewWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewWorkArea == null) {
        break missingId;
      }

      // Only reached when all 16 lookups succeeded. The root cast to ConstraintLayout is the last
      // check and fails with ClassCastException if the layout's top view has another type.
      return new PasswordFragmentBinding((ConstraintLayout) rootView, backButton, backButtonImage,
          backButtonText, descriptionText, filler, layoutForMessages, mailButton, mailButtonImage,
          mailButtonText, passwordInput, passwordInputToggle, passwordKeyboard, passwordScan,
          passwordText, scrollViewChild, scrollViewWorkArea);
    }
    // Resolves the failing ID to its package:type/entry name. The resulting exception aborts
    // binding, so no instance with absent views is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
