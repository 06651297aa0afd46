/*
 * Gathers typed references to the eighteen child views of the collection_loadingquality_fragment
 * layout: a quality spinner, a note section with a text input and two image buttons, back and save
 * button views, a message frame and a scroll area. Every inflate path ends in bind, and bind can
 * also wrap a tree that was inflated elsewhere. bind resolves the children one by one in a fixed
 * sequence. It then either returns an instance holding them all with the root, or throws an
 * exception naming the first id it could not find. The binding only stores references: it sets no
 * listeners, adapters or text on any view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class CollectionLoadingqualityFragmentBinding implements ViewBinding {
  /**
   * Private root of the tree, exposed only through getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final, assigned once in the constructor, and non-null, because bind
   * refuses to build an instance when any lookup returns null.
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
   * An EditText, so callers read and write the note text through this reference. The binding gives
   * noteKeyboard and noteScan no click handling, so callers must wire them up.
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
  public final TextView noteText;

  @NonNull
  public final ConstraintLayout qualityLayout;

  /**
   * Held as a plain Spinner reference; the caller must provide any adapter, listener or selection.
   */
  @NonNull
  public final Spinner qualitySpinner;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final ConstraintLayout saveButton;

  @NonNull
  public final ImageView saveButtonImage;

  @NonNull
  public final TextView saveButtonText;

  @NonNull
  public final ConstraintLayout scrollViewChild;

  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  /**
   * Private, so the null-checked path through bind is the only way to build an instance.
   */
  private CollectionLoadingqualityFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout buttons,
      @NonNull FrameLayout layoutForMessages, @NonNull EditText noteInput,
      @NonNull ImageButton noteKeyboard, @NonNull ConstraintLayout noteLayout,
      @NonNull ImageButton noteScan, @NonNull TextView noteText,
      @NonNull ConstraintLayout qualityLayout, @NonNull Spinner qualitySpinner,
      @NonNull TextView qualityText, @NonNull ConstraintLayout saveButton,
      @NonNull ImageView saveButtonImage, @NonNull TextView saveButtonText,
      @NonNull ConstraintLayout scrollViewChild, @NonNull NestedScrollView scrollViewWorkArea) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.buttons = buttons;
    this.layoutForMessages = layoutForMessages;
    this.noteInput = noteInput;
    this.noteKeyboard = noteKeyboard;
    this.noteLayout = noteLayout;
    this.noteScan = noteScan;
    this.noteText = noteText;
    this.qualityLayout = qualityLayout;
    this.qualitySpinner = qualitySpinner;
    this.qualityText = qualityText;
    this.saveButton = saveButton;
    this.saveButtonImage = saveButtonImage;
    this.saveButtonText = saveButtonText;
    this.scrollViewChild = scrollViewChild;
    this.scrollViewWorkArea = scrollViewWorkArea;
  }

  /**
   * Returns the root view that bind received, which callers hand to a container or use as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment; the caller must place the returned root, which
   * has no layout parameters from a parent.
   */
  @NonNull
  public static CollectionLoadingqualityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionLoadingqualityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater create suitable layout parameters for the root, while
    // attachToRoot false makes it return the layout root instead of the parent.
    View root = inflater.inflate(R.layout.collection_loadingquality_fragment, parent, false);
    // With attachToParent true, parent must not be null, or addView fails with a
    // NullPointerException. If bind then throws, the view has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionLoadingqualityFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block to the error path with id holding the culprit.
    // Because lookups follow a fixed order, a layout missing both note_scan and quality_text
    // reports note_scan.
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

      // findChildViewById is generic, so assigning its result to EditText performs an implicit
      // cast. A view with this id but a different type raises ClassCastException here instead of a
      // missing-id message.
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

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.quality_layout;
      ConstraintLayout qualityLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualityLayout == null) {
        break missingId;
      }

      id = R.id.quality_spinner;
      Spinner qualitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (qualitySpinner == null) {
        break missingId;
      }

      id = R.id.quality_text;
      TextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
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

      // Casts the root to ConstraintLayout; a layout with another root type fails here with
      // ClassCastException after all eighteen lookups have passed.
      return new CollectionLoadingqualityFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, buttons, layoutForMessages, noteInput, noteKeyboard,
          noteLayout, noteScan, noteText, qualityLayout, qualitySpinner, qualityText, saveButton,
          saveButtonImage, saveButtonText, scrollViewChild, scrollViewWorkArea);
    }
    // Only reachable through a break, so id is always assigned. getResourceName turns the number
    // into its package, type and entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
