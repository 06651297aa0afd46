/*
 * Holds typed, final references to the views of the settings_admin_connection_fragment layout. The
 * inflate methods build that layout and pass the root to bind. bind looks up 25 child IDs in a
 * fixed order and gives them, with the root, to the private constructor, which only stores them.
 * bind also works on a tree that was inflated elsewhere. A missing ID makes bind throw before any
 * object is created, so an existing instance never has a null field.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

/**
 * Es dient dem Zugriff auf alle Views, die im Layout festgelegt wurden und mittels ViewBinding aufgerufen werden können.
 */
public final class SettingsAdminConnectionFragmentBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to ConstraintLayout in bind and reachable from outside only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container of the back control, bound alongside its image and text children so each can be
   * changed directly.
   */
  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final FrameLayout layoutForMessages;

  /**
   * Editable field of the name group; the keyboard and scan ImageButtons beside it are separate
   * views, and their click behaviour is wired by callers.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ImageButton nameKeyboard;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final ImageButton nameScan;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout protocolLayout;

  /**
   * Spinner exposed without an adapter or selection; filling it and reacting to choices is left to
   * the caller.
   */
  @NonNull
  public final Spinner protocolSpinner;

  @NonNull
  public final TextView protocolText;

  /**
   * Container-plus-image-plus-text control, bound the same way as the save and webservice
   * controls; bind requires all three IDs.
   */
  @NonNull
  public final ConstraintLayout protocoloptionsButton;

  @NonNull
  public final ImageView protocoloptionsButtonImage;

  @NonNull
  public final TextView protocoloptionsButtonText;

  @NonNull
  public final ConstraintLayout saveButton;

  @NonNull
  public final ImageView saveButtonImage;

  @NonNull
  public final TextView saveButtonText;

  /**
   * Inner ConstraintLayout of the scroll area; bound separately from scrollViewWorkArea so the
   * content can be changed without going through the scroll view.
   */
  @NonNull
  public final ConstraintLayout scrollViewChild;

  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  /**
   * SwitchCompat whose checked state this class neither reads nor sets.
   */
  @NonNull
  public final SwitchCompat switchEnabled;

  @NonNull
  public final ConstraintLayout webserviceButton;

  @NonNull
  public final ImageView webserviceButtonImage;

  @NonNull
  public final TextView webserviceButtonText;

  /**
   * Private, so only bind creates instances, after confirming every view exists. Several
   * neighbouring parameters share a type (ConstraintLayout, ImageView, TextView), so arguments
   * given in the wrong order would compile and bind the wrong views.
   */
  private SettingsAdminConnectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout buttons,
      @NonNull FrameLayout layoutForMessages, @NonNull EditText nameInput,
      @NonNull ImageButton nameKeyboard, @NonNull ConstraintLayout nameLayout,
      @NonNull ImageButton nameScan, @NonNull TextView nameText,
      @NonNull ConstraintLayout protocolLayout, @NonNull Spinner protocolSpinner,
      @NonNull TextView protocolText, @NonNull ConstraintLayout protocoloptionsButton,
      @NonNull ImageView protocoloptionsButtonImage, @NonNull TextView protocoloptionsButtonText,
      @NonNull ConstraintLayout saveButton, @NonNull ImageView saveButtonImage,
      @NonNull TextView saveButtonText, @NonNull ConstraintLayout scrollViewChild,
      @NonNull NestedScrollView scrollViewWorkArea, @NonNull SwitchCompat switchEnabled,
      @NonNull ConstraintLayout webserviceButton, @NonNull ImageView webserviceButtonImage,
      @NonNull TextView webserviceButtonText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.buttons = buttons;
    this.layoutForMessages = layoutForMessages;
    this.nameInput = nameInput;
    this.nameKeyboard = nameKeyboard;
    this.nameLayout = nameLayout;
    this.nameScan = nameScan;
    this.nameText = nameText;
    this.protocolLayout = protocolLayout;
    this.protocolSpinner = protocolSpinner;
    this.protocolText = protocolText;
    this.protocoloptionsButton = protocoloptionsButton;
    this.protocoloptionsButtonImage = protocoloptionsButtonImage;
    this.protocoloptionsButtonText = protocoloptionsButtonText;
    this.saveButton = saveButton;
    this.saveButtonImage = saveButtonImage;
    this.saveButtonText = saveButtonText;
    this.scrollViewChild = scrollViewChild;
    this.scrollViewWorkArea = scrollViewWorkArea;
    this.switchEnabled = switchEnabled;
    this.webserviceButton = webserviceButton;
    this.webserviceButtonImage = webserviceButtonImage;
    this.webserviceButtonText = webserviceButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to the constructor, typed more narrowly than the
    // interface's View.
    return rootView;
  }

  @NonNull
  public static SettingsAdminConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and nothing is attached; the caller
    // must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAdminConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself; a given parent
    // still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.settings_admin_connection_fragment, parent, false);
    // Attaching is done here instead; this branch calls addView on parent, so parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind used by external callers, so a missing view fails here too.
    return bind(root);
  }

  /**
   * Precondition: rootView is the root of this layout and a ConstraintLayout; otherwise the cast
   * before the return throws ClassCastException once all lookups have passed.
   */
  @NonNull
  public static SettingsAdminConnectionFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing ID leaves the block and is reported.
    int id;
    // Each failed lookup breaks out to the shared error code with id holding the ID being
    // resolved. Example: if the first four views are found but layoutForMessages is not, id equals
    // R.id.layoutForMessages and the message names that ID.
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

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_keyboard;
      ImageButton nameKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (nameKeyboard == null) {
        break missingId;
      }

      id = R.id.name_layout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_scan;
      ImageButton nameScan = ViewBindings.findChildViewById(rootView, id);
      if (nameScan == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.protocol_layout;
      ConstraintLayout protocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (protocolLayout == null) {
        break missingId;
      }

      id = R.id.protocol_spinner;
      Spinner protocolSpinner = ViewBindings.findChildViewById(rootView, id);
      if (protocolSpinner == null) {
        break missingId;
      }

      id = R.id.protocol_text;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.protocoloptions_button;
      ConstraintLayout protocoloptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (protocoloptionsButton == null) {
        break missingId;
      }

      id = R.id.protocoloptions_button_image;
      ImageView protocoloptionsButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (protocoloptionsButtonImage == null) {
        break missingId;
      }

      id = R.id.protocoloptions_button_text;
      TextView protocoloptionsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (protocoloptionsButtonText == null) {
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

      id = R.id.switchEnabled;
      SwitchCompat switchEnabled = ViewBindings.findChildViewById(rootView, id);
      if (switchEnabled == null) {
        break missingId;
      }

      id = R.id.webservice_button;
      ConstraintLayout webserviceButton = ViewBindings.findChildViewById(rootView, id);
      if (webserviceButton == null) {
        break missingId;
      }

      id = R.id.webservice_button_image;
      ImageView webserviceButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (webserviceButtonImage == null) {
        break missingId;
      }

      id = R.id.webservice_button_text;
      TextView webserviceButtonText = ViewBindings.findChildViewById(rootView, id);
      if (webserviceButtonText == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null; the argument order must match the
      // constructor's parameter list.
      return new SettingsAdminConnectionFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, buttons, layoutForMessages, nameInput, nameKeyboard,
          nameLayout, nameScan, nameText, protocolLayout, protocolSpinner, protocolText,
          protocoloptionsButton, protocoloptionsButtonImage, protocoloptionsButtonText, saveButton,
          saveButtonImage, saveButtonText, scrollViewChild, scrollViewWorkArea, switchEnabled,
          webserviceButton, webserviceButtonImage, webserviceButtonText);
    }
    // Converts the numeric ID into its package:type/name resource name, so the message identifies
    // the view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding guarantees that every public field of an
    // existing instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
