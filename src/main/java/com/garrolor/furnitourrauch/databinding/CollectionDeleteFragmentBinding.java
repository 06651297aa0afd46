/*
 * Maps the collection_delete_fragment layout to nineteen final public view fields, so callers
 * reach each view without searching for it. Either inflate overload inflates the layout, attaches
 * it to a parent only on request, and hands the root to bind; bind can also be called directly
 * with a view inflated elsewhere. bind resolves the ids one by one in a fixed order and aborts at
 * the first missing view with a NullPointerException naming its resource. A binding is therefore
 * produced only when the layout contains every expected view.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class CollectionDeleteFragmentBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot. It is set from bind's argument after a cast to
   * ConstraintLayout, which throws ClassCastException for any other root type.
   */
  private final ConstraintLayout rootView;

  /**
   * None of the public view fields can be null or reassigned: each is filled once from a lookup
   * that bind has checked.
   */
  public final ConstraintLayout backButton;

  public final ImageView backButtonImage;

  public final TextView backButtonText;

  public final ConstraintLayout buttons;

  public final FrameLayout layoutForMessages;

  public final ConstraintLayout saveButton;

  public final ImageView saveButtonImage;

  public final TextView saveButtonText;

  public final ConstraintLayout scrollViewChild;

  public final NestedScrollView scrollViewWorkArea;

  public final ConstraintLayout statusLayout;

  public final Spinner statusSpinner;

  public final TextView statusText;

  public final TextView statuscombinedText;

  public final EditText statustextInput;

  public final ImageButton statustextKeyboard;

  public final ConstraintLayout statustextLayout;

  public final ImageButton statustextScan;

  public final TextView statustextText;

  /**
   * Private, so bind is the only way to build an instance; it assigns its twenty arguments without
   * checks.
   */
  private CollectionDeleteFragmentBinding(ConstraintLayout rootView,
      ConstraintLayout backButton, ImageView backButtonImage,
      TextView backButtonText, ConstraintLayout buttons,
      FrameLayout layoutForMessages, ConstraintLayout saveButton,
      ImageView saveButtonImage, TextView saveButtonText,
      ConstraintLayout scrollViewChild, NestedScrollView scrollViewWorkArea,
      ConstraintLayout statusLayout, Spinner statusSpinner,
      TextView statusText, TextView statuscombinedText,
      EditText statustextInput, ImageButton statustextKeyboard,
      ConstraintLayout statustextLayout, ImageButton statustextScan,
      TextView statustextText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.buttons = buttons;
    this.layoutForMessages = layoutForMessages;
    this.saveButton = saveButton;
    this.saveButtonImage = saveButtonImage;
    this.saveButtonText = saveButtonText;
    this.scrollViewChild = scrollViewChild;
    this.scrollViewWorkArea = scrollViewWorkArea;
    this.statusLayout = statusLayout;
    this.statusSpinner = statusSpinner;
    this.statusText = statusText;
    this.statuscombinedText = statuscombinedText;
    this.statustextInput = statustextInput;
    this.statustextKeyboard = statustextKeyboard;
    this.statustextLayout = statustextLayout;
    this.statustextScan = statustextScan;
    this.statustextText = statustextText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CollectionDeleteFragmentBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The root then gets no LayoutParams
    // from a container, and the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView
   * throws a NullPointerException.
   */
  public static CollectionDeleteFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, since true would make inflate return parent instead of
    // the layout root that bind must receive.
    View root = inflater.inflate(R.layout.collection_delete_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw after the root may already have been added to parent.
    return bind(root);
  }

  public static CollectionDeleteFragmentBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, past the return, with id left at the view that was
    // not found.
    missingId: {
      // Views are checked in this order and the first absence wins: if status_spinner and
      // statustext_text were both missing, the exception names status_spinner, because its break
      // comes first.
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

      id = R.id.status_layout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_spinner;
      Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.statuscombined_text;
      TextView statuscombinedText = ViewBindings.findChildViewById(rootView, id);
      if (statuscombinedText == null) {
        break missingId;
      }

      // If statustext_input alone is absent, fourteen lookups succeed, id is set here, the null
      // check breaks out, and the message names statustext_input.
      id = R.id.statustext_input;
      EditText statustextInput = ViewBindings.findChildViewById(rootView, id);
      if (statustextInput == null) {
        break missingId;
      }

      id = R.id.statustext_keyboard;
      ImageButton statustextKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (statustextKeyboard == null) {
        break missingId;
      }

      id = R.id.statustext_layout;
      ConstraintLayout statustextLayout = ViewBindings.findChildViewById(rootView, id);
      if (statustextLayout == null) {
        break missingId;
      }

      id = R.id.statustext_scan;
      ImageButton statustextScan = ViewBindings.findChildViewById(rootView, id);
      if (statustextScan == null) {
        break missingId;
      }

      id = R.id.statustext_text;
      TextView statustextText = ViewBindings.findChildViewById(rootView, id);
      if (statustextText == null) {
        break missingId;
      }

      // Reached only when all nineteen views were found.
      return new CollectionDeleteFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, buttons, layoutForMessages, saveButton, saveButtonImage,
          saveButtonText, scrollViewChild, scrollViewWorkArea, statusLayout, statusSpinner,
          statusText, statuscombinedText, statustextInput, statustextKeyboard, statustextLayout,
          statustextScan, statustextText);
    }
    // Turns the numeric id into its resource name, ending in id/ and the entry, so the message
    // names the missing view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns a partial binding: it either returns a complete one or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
