/*
 * Gives typed access to the eight views of the settings_admin_smtp_provider_item_fragment layout
 * under a FrameLayout root: two EditTexts, three ImageButtons and three ConstraintLayouts. Both
 * inflate overloads end in bind, and bind also accepts a root inflated elsewhere. bind looks up
 * every required child by id and either returns a binding with all fields set or throws, naming
 * the first id it could not find.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

/**
 * Only bind calls the private constructor, and only after every lookup has succeeded, so each view
 * field is non-null and final for the life of the binding.
 */
public final class SettingsAdminSmtpProviderItemFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ConstraintLayout deleteLayout;

  @NonNull
  public final EditText keyInput;

  @NonNull
  public final ImageButton keyKeyboard;

  @NonNull
  public final ConstraintLayout keyLayout;

  @NonNull
  public final EditText valueInput;

  @NonNull
  public final ImageButton valueKeyboard;

  @NonNull
  public final ConstraintLayout valueLayout;

  private SettingsAdminSmtpProviderItemFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton deleteButton, @NonNull ConstraintLayout deleteLayout,
      @NonNull EditText keyInput, @NonNull ImageButton keyKeyboard,
      @NonNull ConstraintLayout keyLayout, @NonNull EditText valueInput,
      @NonNull ImageButton valueKeyboard, @NonNull ConstraintLayout valueLayout) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.deleteLayout = deleteLayout;
    this.keyInput = keyInput;
    this.keyKeyboard = keyKeyboard;
    this.keyLayout = keyLayout;
    this.valueInput = valueInput;
    this.valueKeyboard = valueKeyboard;
    this.valueLayout = valueLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAdminSmtpProviderItemFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there is no container to supply the root's layout params, and
    // the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAdminSmtpProviderItemFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout params, while
    // attaching is left to the check below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.settings_admin_smtp_provider_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAdminSmtpProviderItemFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the id that failed. The checks
      // run in this fixed order and stop at the first missing view.
      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.key_input;
      EditText keyInput = ViewBindings.findChildViewById(rootView, id);
      if (keyInput == null) {
        break missingId;
      }

      id = R.id.key_keyboard;
      ImageButton keyKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyKeyboard == null) {
        break missingId;
      }

      id = R.id.key_layout;
      ConstraintLayout keyLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyLayout == null) {
        break missingId;
      }

      id = R.id.value_input;
      EditText valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      id = R.id.value_keyboard;
      ImageButton valueKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (valueKeyboard == null) {
        break missingId;
      }

      id = R.id.value_layout;
      ConstraintLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other view type fails this cast with a
      // ClassCastException even when all eight children were found.
      return new SettingsAdminSmtpProviderItemFragmentBinding((FrameLayout) rootView, deleteButton,
          deleteLayout, keyInput, keyKeyboard, keyLayout, valueInput, valueKeyboard, valueLayout);
    }
    // getResourceName turns the int id into its full resource name, so a missing key_input gives a
    // message ending in id/key_input rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
