/*
 * Binds the views of the evaluation_fragment layout to typed public fields: three button areas
 * each with an image and a text, the note area with its input, text and three image buttons, the
 * recycler area and a frame for messages. The inflate methods inflate the layout and pass the root
 * to bind, which can also be used on a root inflated elsewhere. bind looks up all twenty views by
 * ID in declaration order and throws on the first one missing, so a returned binding has every
 * field set. Unlike some bindings, no field aliases the root; the root is only cast to
 * ConstraintLayout for getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class EvaluationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, not Button, so any click listener is set on this layout; its image
   * and text are reached through the two fields that follow.
   */
  @NonNull
  public final ConstraintLayout autofillButton;

  @NonNull
  public final ImageView autofillButtonImage;

  @NonNull
  public final TextView autofillButtonText;

  /**
   * Same pattern as autofillButton: a ConstraintLayout with a separate image and text field.
   */
  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  @NonNull
  public final ConstraintLayout buttons;

  /**
   * FrameLayout located by the layoutForMessages ID; bind only finds it and adds no children.
   */
  @NonNull
  public final FrameLayout layoutForMessages;

  /**
   * The only editable view in this binding; the note_text TextView beside it is a separate view.
   */
  @NonNull
  public final EditText noteInput;

  @NonNull
  public final ImageButton noteKeyboard;

  @NonNull
  public final ConstraintLayout noteLayout;

  @NonNull
  public final ImageButton noteScan;

  @NonNull
  public final ImageButton noteSwap;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ConstraintLayout noteswapLayout;

  @NonNull
  public final ConstraintLayout recyclerLayout;

  /**
   * bind only finds the RecyclerView; it sets no adapter or layout manager, so the caller must do
   * that before items appear.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Third button area built from a ConstraintLayout with its own image and text fields.
   */
  @NonNull
  public final ConstraintLayout saveButton;

  @NonNull
  public final ImageView saveButtonImage;

  @NonNull
  public final TextView saveButtonText;

  private EvaluationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout autofillButton, @NonNull ImageView autofillButtonImage,
      @NonNull TextView autofillButtonText, @NonNull ConstraintLayout backButton,
      @NonNull ImageView backButtonImage, @NonNull TextView backButtonText,
      @NonNull ConstraintLayout buttons, @NonNull FrameLayout layoutForMessages,
      @NonNull EditText noteInput, @NonNull ImageButton noteKeyboard,
      @NonNull ConstraintLayout noteLayout, @NonNull ImageButton noteScan,
      @NonNull ImageButton noteSwap, @NonNull TextView noteText,
      @NonNull ConstraintLayout noteswapLayout, @NonNull ConstraintLayout recyclerLayout,
      @NonNull RecyclerView rv, @NonNull ConstraintLayout saveButton,
      @NonNull ImageView saveButtonImage, @NonNull TextView saveButtonText) {
    this.rootView = rootView;
    this.autofillButton = autofillButton;
    this.autofillButtonImage = autofillButtonImage;
    this.autofillButtonText = autofillButtonText;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.buttons = buttons;
    this.layoutForMessages = layoutForMessages;
    this.noteInput = noteInput;
    this.noteKeyboard = noteKeyboard;
    this.noteLayout = noteLayout;
    this.noteScan = noteScan;
    this.noteSwap = noteSwap;
    this.noteText = noteText;
    this.noteswapLayout = noteswapLayout;
    this.recyclerLayout = recyclerLayout;
    this.rv = rv;
    this.saveButton = saveButton;
    this.saveButtonImage = saveButtonImage;
    this.saveButtonText = saveButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout parameters from a container are not applied and the caller
    // attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so a given parent only supplies layout parameters;
    // attaching happens in the addView below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.evaluation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to the ID about to be searched, and a null result breaks out of
    // this labelled block, so the code after it sees the first missing ID; with autofill_button
    // found but autofill_button_image absent, id holds R.id.autofill_button_image.
    missingId: {
      id = R.id.autofill_button;
      // findChildViewById searches beneath the root, which is why the root itself is not looked up
      // by ID in this method.
      ConstraintLayout autofillButton = ViewBindings.findChildViewById(rootView, id);
      if (autofillButton == null) {
        break missingId;
      }

      id = R.id.autofill_button_image;
      ImageView autofillButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (autofillButtonImage == null) {
        break missingId;
      }

      id = R.id.autofill_button_text;
      TextView autofillButtonText = ViewBindings.findChildViewById(rootView, id);
      if (autofillButtonText == null) {
        break missingId;
      }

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

      // The note views are looked up one by one, so a layout without the keyboard, scan or swap
      // button fails at that step even if the input is present.
      id = R.id.note_input;
      EditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.note_keyboard;
      ImageButton noteKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (noteKeyboard == null) {
        break missingId;
      }

      id = R.id.note_layout;
      ConstraintLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.note_scan;
      ImageButton noteScan = ViewBindings.findChildViewById(rootView, id);
      if (noteScan == null) {
        break missingId;
      }

      id = R.id.note_swap;
      ImageButton noteSwap = ViewBindings.findChildViewById(rootView, id);
      if (noteSwap == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.noteswap_layout;
      ConstraintLayout noteswapLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteswapLayout == null) {
        break missingId;
      }

      id = R.id.recycler_layout;
      ConstraintLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      // The lookup result is assigned to a RecyclerView variable, so a view of another type under
      // this ID fails with a ClassCastException rather than a missing-view error.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      // The root must be a ConstraintLayout; any other type fails this cast with a
      // ClassCastException, and that check happens only after all twenty lookups succeed.
      return new EvaluationFragmentBinding((ConstraintLayout) rootView, autofillButton,
          autofillButtonImage, autofillButtonText, backButton, backButtonImage, backButtonText,
          buttons, layoutForMessages, noteInput, noteKeyboard, noteLayout, noteScan, noteSwap,
          noteText, noteswapLayout, recyclerLayout, rv, saveButton, saveButtonImage,
          saveButtonText);
    }
    // getResourceName gives the package:type/entry name of the failed ID, so the message shows a
    // readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so callers can use every field without null
    // checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
