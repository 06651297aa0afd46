/*
 * Holds typed, final references to the views of the settings_admin_common_fragment layout, so
 * callers reach them without searching the tree again. The inflate methods build the tree from
 * that layout and pass its root to bind. bind resolves each of the 32 child IDs and hands them,
 * with the root, to the private constructor; bind can also be called directly on a tree that was
 * inflated elsewhere. If the layout lacks any of these IDs, bind throws instead of leaving a field
 * null, which is what makes every field non-null for any instance that exists.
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
import android.widget.SeekBar;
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
public final class SettingsAdminCommonFragmentBinding implements ViewBinding {
  /**
   * The layout's top view, cast to ConstraintLayout in bind; it stays private and is handed out
   * only through getRoot, the single entry point that ViewBinding gives host code for attaching or
   * returning the tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container of the back control; its image and text children are bound from their own IDs below,
   * so a caller can change either one without searching inside the container.
   */
  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  /**
   * Only a grouping ConstraintLayout, yet bind still requires its ID, so removing it from the
   * layout makes binding fail.
   */
  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final TextView debugmodeDescription;

  /**
   * One of three SwitchCompat fields, together with reportingSwitch and usescanbuttonSwitch; this
   * class only exposes them, and reading or setting their checked state is left to the caller.
   */
  @NonNull
  public final SwitchCompat debugmodeSwitch;

  @NonNull
  public final LinearLayout layoutFields;

  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final SwitchCompat reportingSwitch;

  @NonNull
  public final ConstraintLayout resetlicenseButton;

  @NonNull
  public final ImageView resetlicenseButtonImage;

  @NonNull
  public final TextView resetlicenseButtonText;

  @NonNull
  public final ConstraintLayout saveButton;

  @NonNull
  public final ImageView saveButtonImage;

  @NonNull
  public final TextView saveButtonText;

  /**
   * The scrolling area and its inner ConstraintLayout are bound as two separate fields, so a
   * caller can scroll the outer view and change the content independently.
   */
  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  @NonNull
  public final ConstraintLayout scrollViewWorkAreaContainer;

  /**
   * Editable text field. The ImageButtons that follow (toggle, keyboard, scan) sit beside it as
   * separate views, and their click handling is attached by callers, not here.
   */
  @NonNull
  public final EditText secretKeyInput;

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
   * Input group with the same shape as the secretKey group but without a toggle button: input,
   * keyboard and scan buttons, container layout and label.
   */
  @NonNull
  public final EditText terminalIdInput;

  @NonNull
  public final ImageButton terminalIdKeyboard;

  @NonNull
  public final ConstraintLayout terminalIdLayout;

  @NonNull
  public final ImageButton terminalIdScan;

  @NonNull
  public final TextView terminalIdText;

  @NonNull
  public final SwitchCompat usescanbuttonSwitch;

  @NonNull
  public final ConstraintLayout volumeLayout;

  /**
   * SeekBar exposed as-is; its range and progress come from the layout or from the caller, since
   * this class sets no values on any view.
   */
  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final TextView volumeText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor stores each reference without further checks. Many parameters share a
   * type, for example several ConstraintLayout or TextView in a row, so swapping two in a call
   * would still compile and silently bind the wrong views.
   */
  private SettingsAdminCommonFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout buttons,
      @NonNull TextView debugmodeDescription, @NonNull SwitchCompat debugmodeSwitch,
      @NonNull LinearLayout layoutFields, @NonNull FrameLayout layoutForMessages,
      @NonNull SwitchCompat reportingSwitch, @NonNull ConstraintLayout resetlicenseButton,
      @NonNull ImageView resetlicenseButtonImage, @NonNull TextView resetlicenseButtonText,
      @NonNull ConstraintLayout saveButton, @NonNull ImageView saveButtonImage,
      @NonNull TextView saveButtonText, @NonNull NestedScrollView scrollViewWorkArea,
      @NonNull ConstraintLayout scrollViewWorkAreaContainer, @NonNull EditText secretKeyInput,
      @NonNull ImageButton secretKeyInputToggle, @NonNull ImageButton secretKeyKeyboard,
      @NonNull ConstraintLayout secretKeyLayout, @NonNull ImageButton secretKeyScan,
      @NonNull TextView secretKeyText, @NonNull EditText terminalIdInput,
      @NonNull ImageButton terminalIdKeyboard, @NonNull ConstraintLayout terminalIdLayout,
      @NonNull ImageButton terminalIdScan, @NonNull TextView terminalIdText,
      @NonNull SwitchCompat usescanbuttonSwitch, @NonNull ConstraintLayout volumeLayout,
      @NonNull SeekBar volumeSeekBar, @NonNull TextView volumeText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.buttons = buttons;
    this.debugmodeDescription = debugmodeDescription;
    this.debugmodeSwitch = debugmodeSwitch;
    this.layoutFields = layoutFields;
    this.layoutForMessages = layoutForMessages;
    this.reportingSwitch = reportingSwitch;
    this.resetlicenseButton = resetlicenseButton;
    this.resetlicenseButtonImage = resetlicenseButtonImage;
    this.resetlicenseButtonText = resetlicenseButtonText;
    this.saveButton = saveButton;
    this.saveButtonImage = saveButtonImage;
    this.saveButtonText = saveButtonText;
    this.scrollViewWorkArea = scrollViewWorkArea;
    this.scrollViewWorkAreaContainer = scrollViewWorkAreaContainer;
    this.secretKeyInput = secretKeyInput;
    this.secretKeyInputToggle = secretKeyInputToggle;
    this.secretKeyKeyboard = secretKeyKeyboard;
    this.secretKeyLayout = secretKeyLayout;
    this.secretKeyScan = secretKeyScan;
    this.secretKeyText = secretKeyText;
    this.terminalIdInput = terminalIdInput;
    this.terminalIdKeyboard = terminalIdKeyboard;
    this.terminalIdLayout = terminalIdLayout;
    this.terminalIdScan = terminalIdScan;
    this.terminalIdText = terminalIdText;
    this.usescanbuttonSwitch = usescanbuttonSwitch;
    this.volumeLayout = volumeLayout;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeText = volumeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was given to the constructor; the return type is
    // narrower than the View declared by the interface, so callers can use ConstraintLayout
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static SettingsAdminCommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater gives the root no layout params from a container and
    // nothing is attached, so the caller has to add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAdminCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than the
    // parent, even when attaching is requested; a non-null parent is still used to build layout
    // params for that root.
    View root = inflater.inflate(R.layout.settings_admin_common_fragment, parent, false);
    // Attaching is done by hand afterwards; with attachToParent true, parent must be non-null,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Uses the same lookup path as external callers, so a layout that lacks a required view fails
    // here as well.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout and a ConstraintLayout. The cast before
   * the return fails with ClassCastException otherwise, but only after every lookup has succeeded.
   */
  @NonNull
  public static SettingsAdminCommonFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing ID leaves the block and is reported.
    int id;
    // The labelled block lets each failed lookup jump past the return to the shared error code,
    // with id still holding the ID that was being resolved. Example: if back_button and
    // back_button_image are found but back_button_text is not, id equals R.id.back_button_text
    // when the block is left.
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

      id = R.id.debugmode_description;
      TextView debugmodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (debugmodeDescription == null) {
        break missingId;
      }

      id = R.id.debugmode_switch;
      SwitchCompat debugmodeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugmodeSwitch == null) {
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

      id = R.id.reporting_switch;
      SwitchCompat reportingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (reportingSwitch == null) {
        break missingId;
      }

      id = R.id.resetlicense_button;
      ConstraintLayout resetlicenseButton = ViewBindings.findChildViewById(rootView, id);
      if (resetlicenseButton == null) {
        break missingId;
      }

      id = R.id.resetlicense_button_image;
      ImageView resetlicenseButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (resetlicenseButtonImage == null) {
        break missingId;
      }

      id = R.id.resetlicense_button_text;
      TextView resetlicenseButtonText = ViewBindings.findChildViewById(rootView, id);
      if (resetlicenseButtonText == null) {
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

      id = R.id.scrollView_workAreaContainer;
      ConstraintLayout scrollViewWorkAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewWorkAreaContainer == null) {
        break missingId;
      }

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

      id = R.id.terminalId_input;
      EditText terminalIdInput = ViewBindings.findChildViewById(rootView, id);
      if (terminalIdInput == null) {
        break missingId;
      }

      id = R.id.terminalId_keyboard;
      ImageButton terminalIdKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (terminalIdKeyboard == null) {
        break missingId;
      }

      id = R.id.terminalId_layout;
      ConstraintLayout terminalIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (terminalIdLayout == null) {
        break missingId;
      }

      id = R.id.terminalId_scan;
      ImageButton terminalIdScan = ViewBindings.findChildViewById(rootView, id);
      if (terminalIdScan == null) {
        break missingId;
      }

      id = R.id.terminalId_text;
      TextView terminalIdText = ViewBindings.findChildViewById(rootView, id);
      if (terminalIdText == null) {
        break missingId;
      }

      id = R.id.usescanbutton_switch;
      SwitchCompat usescanbuttonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (usescanbuttonSwitch == null) {
        break missingId;
      }

      id = R.id.volume_layout;
      ConstraintLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }

      id = R.id.volume_seekBar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.volume_text;
      TextView volumeText = ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the arguments must follow the
      // constructor's parameter order exactly.
      return new SettingsAdminCommonFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, buttons, debugmodeDescription, debugmodeSwitch,
          layoutFields, layoutForMessages, reportingSwitch, resetlicenseButton,
          resetlicenseButtonImage, resetlicenseButtonText, saveButton, saveButtonImage,
          saveButtonText, scrollViewWorkArea, scrollViewWorkAreaContainer, secretKeyInput,
          secretKeyInputToggle, secretKeyKeyboard, secretKeyLayout, secretKeyScan, secretKeyText,
          terminalIdInput, terminalIdKeyboard, terminalIdLayout, terminalIdScan, terminalIdText,
          usescanbuttonSwitch, volumeLayout, volumeSeekBar, volumeText);
    }
    // getResourceName turns the numeric ID into its full package:type/name form, so the message
    // names the missing layout ID instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partly filled binding keeps every public field non-null
    // for any instance that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
