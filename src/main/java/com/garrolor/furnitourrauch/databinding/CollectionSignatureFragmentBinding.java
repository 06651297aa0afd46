/*
 * Wraps the collection_signature_fragment layout in an object holding 26 child views plus the
 * root, all as final non-null fields. inflate builds the tree from that layout and forwards its
 * root to bind. bind looks up the 26 ids one after another under the root and stops at the first
 * one it cannot find, naming that id in the thrown exception. Only when every lookup succeeds is
 * the root cast and the private constructor called, so a returned instance never has an unset
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class CollectionSignatureFragmentBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot(); unlike the details binding, no public field aliases the
   * root here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a ConstraintLayout with separate ImageView and TextView fields; the same three-field
   * pattern is used for both clear-signature entries and for the details and save entries.
   */
  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  /**
   * The Down and Up variants are bound as two independent sets of three fields, and all six ids
   * must be present in the layout or bind throws.
   */
  @NonNull
  public final ConstraintLayout buttonClearSignatureDown;

  @NonNull
  public final ImageView buttonClearSignatureDownImage;

  @NonNull
  public final TextView buttonClearSignatureDownText;

  @NonNull
  public final ConstraintLayout buttonClearSignatureUp;

  @NonNull
  public final ImageView buttonClearSignatureUpImage;

  @NonNull
  public final TextView buttonClearSignatureUpText;

  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final ConstraintLayout detailsButton;

  @NonNull
  public final ImageView detailsButtonImage;

  @NonNull
  public final TextView detailsButtonText;

  /**
   * A FrameLayout; the id layoutForMessages is also looked up by CollectionTourFragmentBinding,
   * since R.id constants are shared across layouts.
   */
  @NonNull
  public final FrameLayout layoutForMessages;

  /**
   * linearCaptureSignature and linearCaptureSignatureBorder are both LinearLayout fields with
   * separate ids, looked up one after the other in bind.
   */
  @NonNull
  public final LinearLayout linearCaptureSignature;

  @NonNull
  public final LinearLayout linearCaptureSignatureBorder;

  /**
   * The only EditText in this binding; receiverKeyboard, receiverMore and receiverScan are
   * ImageButtons, so they expose image-button methods directly.
   */
  @NonNull
  public final EditText receiverInput;

  @NonNull
  public final ImageButton receiverKeyboard;

  @NonNull
  public final ConstraintLayout receiverLayout;

  @NonNull
  public final ImageButton receiverMore;

  @NonNull
  public final ImageButton receiverScan;

  @NonNull
  public final TextView receiverText;

  @NonNull
  public final ConstraintLayout saveButton;

  @NonNull
  public final ImageView saveButtonImage;

  @NonNull
  public final TextView saveButtonText;

  @NonNull
  public final ConstraintLayout signatureLayout;

  /**
   * Plain assignment of all 27 references with no checks; bind is the only caller, which is what
   * keeps every field non-null.
   */
  private CollectionSignatureFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout buttonClearSignatureDown,
      @NonNull ImageView buttonClearSignatureDownImage,
      @NonNull TextView buttonClearSignatureDownText,
      @NonNull ConstraintLayout buttonClearSignatureUp,
      @NonNull ImageView buttonClearSignatureUpImage, @NonNull TextView buttonClearSignatureUpText,
      @NonNull ConstraintLayout buttons, @NonNull ConstraintLayout detailsButton,
      @NonNull ImageView detailsButtonImage, @NonNull TextView detailsButtonText,
      @NonNull FrameLayout layoutForMessages, @NonNull LinearLayout linearCaptureSignature,
      @NonNull LinearLayout linearCaptureSignatureBorder, @NonNull EditText receiverInput,
      @NonNull ImageButton receiverKeyboard, @NonNull ConstraintLayout receiverLayout,
      @NonNull ImageButton receiverMore, @NonNull ImageButton receiverScan,
      @NonNull TextView receiverText, @NonNull ConstraintLayout saveButton,
      @NonNull ImageView saveButtonImage, @NonNull TextView saveButtonText,
      @NonNull ConstraintLayout signatureLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.buttonClearSignatureDown = buttonClearSignatureDown;
    this.buttonClearSignatureDownImage = buttonClearSignatureDownImage;
    this.buttonClearSignatureDownText = buttonClearSignatureDownText;
    this.buttonClearSignatureUp = buttonClearSignatureUp;
    this.buttonClearSignatureUpImage = buttonClearSignatureUpImage;
    this.buttonClearSignatureUpText = buttonClearSignatureUpText;
    this.buttons = buttons;
    this.detailsButton = detailsButton;
    this.detailsButtonImage = detailsButtonImage;
    this.detailsButtonText = detailsButtonText;
    this.layoutForMessages = layoutForMessages;
    this.linearCaptureSignature = linearCaptureSignature;
    this.linearCaptureSignatureBorder = linearCaptureSignatureBorder;
    this.receiverInput = receiverInput;
    this.receiverKeyboard = receiverKeyboard;
    this.receiverLayout = receiverLayout;
    this.receiverMore = receiverMore;
    this.receiverScan = receiverScan;
    this.receiverText = receiverText;
    this.saveButton = saveButton;
    this.saveButtonImage = saveButtonImage;
    this.saveButtonText = saveButtonText;
    this.signatureLayout = signatureLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionSignatureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so layout params from the root element are not applied until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionSignatureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params. Attaching is a separate
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.collection_signature_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a missing id leaves the root attached to parent when the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static CollectionSignatureFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a check breaks out of this block, id
    // names the view that was not found; the success path returns from inside.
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

      // Field names drop the underscores of the ids, so buttonClearSignatureDown_image becomes
      // buttonClearSignatureDownImage; search for the R.id constant here to map a field back to
      // its id.
      id = R.id.buttonClearSignatureDown;
      ConstraintLayout buttonClearSignatureDown = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearSignatureDown == null) {
        break missingId;
      }

      id = R.id.buttonClearSignatureDown_image;
      ImageView buttonClearSignatureDownImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearSignatureDownImage == null) {
        break missingId;
      }

      id = R.id.buttonClearSignatureDown_text;
      TextView buttonClearSignatureDownText = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearSignatureDownText == null) {
        break missingId;
      }

      id = R.id.buttonClearSignatureUp;
      ConstraintLayout buttonClearSignatureUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearSignatureUp == null) {
        break missingId;
      }

      id = R.id.buttonClearSignatureUp_image;
      ImageView buttonClearSignatureUpImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearSignatureUpImage == null) {
        break missingId;
      }

      id = R.id.buttonClearSignatureUp_text;
      TextView buttonClearSignatureUpText = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearSignatureUpText == null) {
        break missingId;
      }

      id = R.id.buttons;
      ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.details_button;
      ConstraintLayout detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.details_button_image;
      ImageView detailsButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (detailsButtonImage == null) {
        break missingId;
      }

      id = R.id.details_button_text;
      TextView detailsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (detailsButtonText == null) {
        break missingId;
      }

      // The root's type is not checked until the constructor call below, so a root that is not a
      // ConstraintLayout passes all 26 lookups and then fails with ClassCastException.
      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.linearCaptureSignature;
      LinearLayout linearCaptureSignature = ViewBindings.findChildViewById(rootView, id);
      if (linearCaptureSignature == null) {
        break missingId;
      }

      id = R.id.linearCaptureSignatureBorder;
      LinearLayout linearCaptureSignatureBorder = ViewBindings.findChildViewById(rootView, id);
      if (linearCaptureSignatureBorder == null) {
        break missingId;
      }

      id = R.id.receiver_input;
      // Typed lookup: a view with receiver_input that is not an EditText fails with
      // ClassCastException at this assignment rather than being reported as missing.
      EditText receiverInput = ViewBindings.findChildViewById(rootView, id);
      if (receiverInput == null) {
        break missingId;
      }

      id = R.id.receiver_keyboard;
      ImageButton receiverKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (receiverKeyboard == null) {
        break missingId;
      }

      id = R.id.receiver_layout;
      ConstraintLayout receiverLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiverLayout == null) {
        break missingId;
      }

      id = R.id.receiver_more;
      ImageButton receiverMore = ViewBindings.findChildViewById(rootView, id);
      if (receiverMore == null) {
        break missingId;
      }

      id = R.id.receiver_scan;
      ImageButton receiverScan = ViewBindings.findChildViewById(rootView, id);
      if (receiverScan == null) {
        break missingId;
      }

      id = R.id.receiver_text;
      TextView receiverText = ViewBindings.findChildViewById(rootView, id);
      if (receiverText == null) {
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

      id = R.id.signature_layout;
      ConstraintLayout signatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureLayout == null) {
        break missingId;
      }

      // Only reached when all 26 lookups returned a view; the cast to ConstraintLayout happens
      // here, after every search.
      return new CollectionSignatureFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, buttonClearSignatureDown, buttonClearSignatureDownImage,
          buttonClearSignatureDownText, buttonClearSignatureUp, buttonClearSignatureUpImage,
          buttonClearSignatureUpText, buttons, detailsButton, detailsButtonImage, detailsButtonText,
          layoutForMessages, linearCaptureSignature, linearCaptureSignatureBorder, receiverInput,
          receiverKeyboard, receiverLayout, receiverMore, receiverScan, receiverText, saveButton,
          saveButtonImage, saveButtonText, signatureLayout);
    }
    // Reached only by break, so id is the first missing view in lookup order: if both back_button
    // and signature_layout are absent, the message names back_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
