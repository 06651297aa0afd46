/*
 * Wraps an inflated settings_admin_scanner_fragment layout and exposes its 29 required child views
 * as typed final fields. The two inflate overloads inflate that layout and pass the root to bind.
 * bind resolves each child by id in a fixed order and only then constructs the object through the
 * private constructor. Besides the back, save, scroll and message views, the fields form three
 * parallel groups, intentAction, intentBarcode and intentCategory, each made of the same six kinds
 * of view. Once an instance exists every field is non-null, and the binding keeps no state beyond
 * these references.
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

/**
 * Final and constructed only through bind, so no instance can exist with some views unresolved.
 */
public final class SettingsAdminScannerFragmentBinding implements ViewBinding {
  /**
   * The view handed to bind, cast there to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  /**
   * Looked up independently of the back and save views, so bind only requires each id to exist
   * somewhere under the root, whether or not the layout nests those views inside this container.
   */
  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final TextView descriptionText;

  /**
   * First of three six-view groups sharing one shape: hint and text TextViews, an EditText input,
   * keyboard and scan ImageButtons, and a ConstraintLayout. The groups differ only in their id
   * prefix, so adding a field to one group means adding it to bind and the constructor in the same
   * position.
   */
  @NonNull
  public final TextView intentActionHint;

  /**
   * Typed as EditText, so the generic lookup in bind throws ClassCastException if the layout
   * places a plain TextView under this id.
   */
  @NonNull
  public final EditText intentActionInput;

  /**
   * Exposed as an ImageButton; this class sets no listeners, so any click handling is attached by
   * whoever holds the binding.
   */
  @NonNull
  public final ImageButton intentActionKeyboard;

  @NonNull
  public final ConstraintLayout intentActionLayout;

  @NonNull
  public final ImageButton intentActionScan;

  @NonNull
  public final TextView intentActionText;

  @NonNull
  public final TextView intentBarcodeHint;

  @NonNull
  public final EditText intentBarcodeInput;

  @NonNull
  public final ImageButton intentBarcodeKeyboard;

  @NonNull
  public final ConstraintLayout intentBarcodeLayout;

  @NonNull
  public final ImageButton intentBarcodeScan;

  @NonNull
  public final TextView intentBarcodeText;

  @NonNull
  public final TextView intentCategoryHint;

  @NonNull
  public final EditText intentCategoryInput;

  @NonNull
  public final ImageButton intentCategoryKeyboard;

  @NonNull
  public final ConstraintLayout intentCategoryLayout;

  @NonNull
  public final ImageButton intentCategoryScan;

  @NonNull
  public final TextView intentCategoryText;

  /**
   * The only LinearLayout in this binding; like every other field it is required.
   */
  @NonNull
  public final LinearLayout layoutFields;

  /**
   * Uses the same layoutForMessages id as the admin menu binding, and in both bindings it is a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final ConstraintLayout saveButton;

  @NonNull
  public final ImageView saveButtonImage;

  @NonNull
  public final TextView saveButtonText;

  /**
   * Looked up last in bind, so its absence is reported only after the other 28 views were all
   * found.
   */
  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  /**
   * Parameters follow the same order as the lookups in bind, and all of them are non-null because
   * bind calls this only after every check passed.
   */
  private SettingsAdminScannerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout buttons,
      @NonNull TextView descriptionText, @NonNull TextView intentActionHint,
      @NonNull EditText intentActionInput, @NonNull ImageButton intentActionKeyboard,
      @NonNull ConstraintLayout intentActionLayout, @NonNull ImageButton intentActionScan,
      @NonNull TextView intentActionText, @NonNull TextView intentBarcodeHint,
      @NonNull EditText intentBarcodeInput, @NonNull ImageButton intentBarcodeKeyboard,
      @NonNull ConstraintLayout intentBarcodeLayout, @NonNull ImageButton intentBarcodeScan,
      @NonNull TextView intentBarcodeText, @NonNull TextView intentCategoryHint,
      @NonNull EditText intentCategoryInput, @NonNull ImageButton intentCategoryKeyboard,
      @NonNull ConstraintLayout intentCategoryLayout, @NonNull ImageButton intentCategoryScan,
      @NonNull TextView intentCategoryText, @NonNull LinearLayout layoutFields,
      @NonNull FrameLayout layoutForMessages, @NonNull ConstraintLayout saveButton,
      @NonNull ImageView saveButtonImage, @NonNull TextView saveButtonText,
      @NonNull NestedScrollView scrollViewWorkArea) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.buttons = buttons;
    this.descriptionText = descriptionText;
    this.intentActionHint = intentActionHint;
    this.intentActionInput = intentActionInput;
    this.intentActionKeyboard = intentActionKeyboard;
    this.intentActionLayout = intentActionLayout;
    this.intentActionScan = intentActionScan;
    this.intentActionText = intentActionText;
    this.intentBarcodeHint = intentBarcodeHint;
    this.intentBarcodeInput = intentBarcodeInput;
    this.intentBarcodeKeyboard = intentBarcodeKeyboard;
    this.intentBarcodeLayout = intentBarcodeLayout;
    this.intentBarcodeScan = intentBarcodeScan;
    this.intentBarcodeText = intentBarcodeText;
    this.intentCategoryHint = intentCategoryHint;
    this.intentCategoryInput = intentCategoryInput;
    this.intentCategoryKeyboard = intentCategoryKeyboard;
    this.intentCategoryLayout = intentCategoryLayout;
    this.intentCategoryScan = intentCategoryScan;
    this.intentCategoryText = intentCategoryText;
    this.layoutFields = layoutFields;
    this.layoutForMessages = layoutForMessages;
    this.saveButton = saveButton;
    this.saveButtonImage = saveButtonImage;
    this.saveButtonText = saveButtonText;
    this.scrollViewWorkArea = scrollViewWorkArea;
  }

  /**
   * Returns the root unchanged, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAdminScannerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout params from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAdminScannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the inflated root, not the parent, is returned; the
    // parent is still used to build layout params.
    View root = inflater.inflate(R.layout.settings_admin_scanner_fragment, parent, false);
    // With attachToParent true the parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a failed lookup leaves the root already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static SettingsAdminScannerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this block with id holding the failing resource id,
    // skipping the constructor. Only the first missing view is reported; for example, if
    // intentBarcode_scan is absent, the later intentCategory views are never searched.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches below the root only, and returns null when the id is absent or
      // the root is not a ViewGroup.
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

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.intentAction_hint;
      TextView intentActionHint = ViewBindings.findChildViewById(rootView, id);
      if (intentActionHint == null) {
        break missingId;
      }

      id = R.id.intentAction_input;
      EditText intentActionInput = ViewBindings.findChildViewById(rootView, id);
      if (intentActionInput == null) {
        break missingId;
      }

      id = R.id.intentAction_keyboard;
      ImageButton intentActionKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (intentActionKeyboard == null) {
        break missingId;
      }

      id = R.id.intentAction_layout;
      ConstraintLayout intentActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (intentActionLayout == null) {
        break missingId;
      }

      id = R.id.intentAction_scan;
      ImageButton intentActionScan = ViewBindings.findChildViewById(rootView, id);
      if (intentActionScan == null) {
        break missingId;
      }

      id = R.id.intentAction_text;
      TextView intentActionText = ViewBindings.findChildViewById(rootView, id);
      if (intentActionText == null) {
        break missingId;
      }

      id = R.id.intentBarcode_hint;
      TextView intentBarcodeHint = ViewBindings.findChildViewById(rootView, id);
      if (intentBarcodeHint == null) {
        break missingId;
      }

      id = R.id.intentBarcode_input;
      EditText intentBarcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (intentBarcodeInput == null) {
        break missingId;
      }

      id = R.id.intentBarcode_keyboard;
      ImageButton intentBarcodeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (intentBarcodeKeyboard == null) {
        break missingId;
      }

      id = R.id.intentBarcode_layout;
      ConstraintLayout intentBarcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (intentBarcodeLayout == null) {
        break missingId;
      }

      id = R.id.intentBarcode_scan;
      ImageButton intentBarcodeScan = ViewBindings.findChildViewById(rootView, id);
      if (intentBarcodeScan == null) {
        break missingId;
      }

      id = R.id.intentBarcode_text;
      TextView intentBarcodeText = ViewBindings.findChildViewById(rootView, id);
      if (intentBarcodeText == null) {
        break missingId;
      }

      id = R.id.intentCategory_hint;
      TextView intentCategoryHint = ViewBindings.findChildViewById(rootView, id);
      if (intentCategoryHint == null) {
        break missingId;
      }

      id = R.id.intentCategory_input;
      EditText intentCategoryInput = ViewBindings.findChildViewById(rootView, id);
      if (intentCategoryInput == null) {
        break missingId;
      }

      id = R.id.intentCategory_keyboard;
      ImageButton intentCategoryKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (intentCategoryKeyboard == null) {
        break missingId;
      }

      id = R.id.intentCategory_layout;
      ConstraintLayout intentCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (intentCategoryLayout == null) {
        break missingId;
      }

      id = R.id.intentCategory_scan;
      ImageButton intentCategoryScan = ViewBindings.findChildViewById(rootView, id);
      if (intentCategoryScan == null) {
        break missingId;
      }

      id = R.id.intentCategory_text;
      TextView intentCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (intentCategoryText == null) {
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

      // Reached only after all 29 lookups returned non-null; the cast of rootView to
      // ConstraintLayout can still throw here.
      return new SettingsAdminScannerFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, buttons, descriptionText, intentActionHint,
          intentActionInput, intentActionKeyboard, intentActionLayout, intentActionScan,
          intentActionText, intentBarcodeHint, intentBarcodeInput, intentBarcodeKeyboard,
          intentBarcodeLayout, intentBarcodeScan, intentBarcodeText, intentCategoryHint,
          intentCategoryInput, intentCategoryKeyboard, intentCategoryLayout, intentCategoryScan,
          intentCategoryText, layoutFields, layoutForMessages, saveButton, saveButtonImage,
          saveButtonText, scrollViewWorkArea);
    }
    // The resource name has package:type/entry form, so a missing save_button yields a name ending
    // in id/save_button; an id that is not a valid resource makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException whose message carries the resource name of the
    // first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
