/*
 * Holds typed references to the sixteen named views of settings_user_evaluation_fragment, plus its
 * root. inflate produces the tree, and bind resolves each id beneath the root in a fixed order.
 * bind constructs the object only when every id is present; otherwise it throws an exception
 * naming the first gap. The fields are public and final, so callers use the widgets directly.
 * Listeners, text and visibility are left to the caller, since nothing here sets any of them.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class SettingsUserEvaluationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  @NonNull
  public final ConstraintLayout buttons;

  /**
   * bind checks only that layout_fields exists, not its children, so views added to this
   * LinearLayout later get no field here.
   */
  @NonNull
  public final LinearLayout layoutFields;

  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final ConstraintLayout saveButton;

  @NonNull
  public final ImageView saveButtonImage;

  @NonNull
  public final TextView saveButtonText;

  /**
   * This layout is bound without a scrollView_child id, so only the NestedScrollView itself is
   * held, unlike the connections binding.
   */
  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  /**
   * The binding keeps no copy of this EditText's text; its content must be read from the widget
   * each time.
   */
  @NonNull
  public final EditText secretKeyInput;

  /**
   * This and the other two ImageButtons are found but have no click handling attached by this
   * class.
   */
  @NonNull
  public final ImageButton secretKeyInputToggle;

  @NonNull
  public final ImageButton secretKeyKeyboard;

  @NonNull
  public final ConstraintLayout secretKeyLayout;

  @NonNull
  public final ImageButton secretKeyScan;

  @NonNull
  public final TextView secretKeyText;

  /**
   * Several parameters share a type: four ConstraintLayouts besides the root, three TextViews,
   * three ImageButtons and two ImageViews. Swapping two of the same type in the call in bind would
   * still compile, so that call must keep this parameter order.
   */
  private SettingsUserEvaluationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout buttons,
      @NonNull LinearLayout layoutFields, @NonNull FrameLayout layoutForMessages,
      @NonNull ConstraintLayout saveButton, @NonNull ImageView saveButtonImage,
      @NonNull TextView saveButtonText, @NonNull NestedScrollView scrollViewWorkArea,
      @NonNull EditText secretKeyInput, @NonNull ImageButton secretKeyInputToggle,
      @NonNull ImageButton secretKeyKeyboard, @NonNull ConstraintLayout secretKeyLayout,
      @NonNull ImageButton secretKeyScan, @NonNull TextView secretKeyText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.buttons = buttons;
    this.layoutFields = layoutFields;
    this.layoutForMessages = layoutForMessages;
    this.saveButton = saveButton;
    this.saveButtonImage = saveButtonImage;
    this.saveButtonText = saveButtonText;
    this.scrollViewWorkArea = scrollViewWorkArea;
    this.secretKeyInput = secretKeyInput;
    this.secretKeyInputToggle = secretKeyInputToggle;
    this.secretKeyKeyboard = secretKeyKeyboard;
    this.secretKeyLayout = secretKeyLayout;
    this.secretKeyScan = secretKeyScan;
    this.secretKeyText = secretKeyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, cast once to ConstraintLayout; all seventeen fields
    // refer to it or to views beneath it.
    return rootView;
  }

  @NonNull
  public static SettingsUserEvaluationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; adding it to a hierarchy is up
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsUserEvaluationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here but attach false means the parent only supplies layout params, and the
    // layout root is what gets bound.
    View root = inflater.inflate(R.layout.settings_user_evaluation_fragment, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree holding all sixteen ids beneath rootView, whether it came from inflate or
   * was inflated elsewhere.
   */
  @NonNull
  public static SettingsUserEvaluationFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.buttons;
      ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.layout_fields;
      LinearLayout layoutFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutFields == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.save_button;
      ConstraintLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.save_button_image;
      ImageView saveButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonImage == null) {
        break missingId;
      }

      id = R.id.save_button_text;
      TextView saveButtonText = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonText == null) {
        break missingId;
      }

      id = R.id.scrollView_workArea;
      NestedScrollView scrollViewWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewWorkArea == null) {
        break missingId;
      }

      // The five secretKey ids are checked last, so a layout lacking both back_button and
      // secretKey_input reports back_button.
      id = R.id.secretKey_input;
      EditText secretKeyInput = ViewBindings.findChildViewById(rootView, id);
      if (secretKeyInput == null) {
        break missingId;
      }

      id = R.id.secretKey_input_toggle;
      ImageButton secretKeyInputToggle = ViewBindings.findChildViewById(rootView, id);
      if (secretKeyInputToggle == null) {
        break missingId;
      }

      id = R.id.secretKey_keyboard;
      ImageButton secretKeyKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (secretKeyKeyboard == null) {
        break missingId;
      }

      id = R.id.secretKey_layout;
      ConstraintLayout secretKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (secretKeyLayout == null) {
        break missingId;
      }

      id = R.id.secretKey_scan;
      ImageButton secretKeyScan = ViewBindings.findChildViewById(rootView, id);
      if (secretKeyScan == null) {
        break missingId;
      }

      id = R.id.secretKey_text;
      TextView secretKeyText = ViewBindings.findChildViewById(rootView, id);
      if (secretKeyText == null) {
        break missingId;
      }

      // Only reached once all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SettingsUserEvaluationFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, buttons, layoutFields, layoutForMessages, saveButton,
          saveButtonImage, saveButtonText, scrollViewWorkArea, secretKeyInput, secretKeyInputToggle,
          secretKeyKeyboard, secretKeyLayout, secretKeyScan, secretKeyText);
    }
    // id is left at the failing lookup. For example, if every view up to secretKey_scan is found
    // but secretKey_text is absent, the message names secretKey_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
