/*
 * Binds the clientselection_fragment layout by resolving eighteen required child views once and
 * keeping them as final public fields. The two inflate overloads inflate the layout, optionally
 * add it to a parent, and pass the root to bind, which can also be called on a view inflated
 * elsewhere. bind walks the ids in a fixed order and stops at the first missing view with a
 * NullPointerException carrying that view's resource name. Otherwise it builds the instance
 * through the private constructor, so every field of a returned binding is set and non-null.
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

public final class ClientselectionFragmentBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts its argument to ConstraintLayout, so binding a root of
   * any other view type throws ClassCastException before the constructor runs.
   */
  private final ConstraintLayout rootView;

  /**
   * All public fields below come from bind's null-checked lookups and cannot change after
   * construction.
   */
  public final ConstraintLayout backButton;

  public final ImageView backButtonImage;

  public final TextView backButtonText;

  public final ConstraintLayout buttons;

  public final ConstraintLayout clientLayout;

  public final Spinner clientSpinner;

  public final TextView clientText;

  public final EditText driverInput;

  public final ImageButton driverKeyboard;

  public final ConstraintLayout driverLayout;

  public final ImageButton driverScan;

  public final TextView driverText;

  public final FrameLayout layoutForMessages;

  public final ConstraintLayout nextButton;

  public final ImageView nextButtonImage;

  public final TextView nextButtonText;

  public final ConstraintLayout scrollViewChild;

  public final NestedScrollView scrollViewWorkArea;

  /**
   * Only bind calls this, after every lookup has succeeded, so the arguments are never null here.
   */
  private ClientselectionFragmentBinding(ConstraintLayout rootView,
      ConstraintLayout backButton, ImageView backButtonImage,
      TextView backButtonText, ConstraintLayout buttons,
      ConstraintLayout clientLayout, Spinner clientSpinner,
      TextView clientText, EditText driverInput,
      ImageButton driverKeyboard, ConstraintLayout driverLayout,
      ImageButton driverScan, TextView driverText,
      FrameLayout layoutForMessages, ConstraintLayout nextButton,
      ImageView nextButtonImage, TextView nextButtonText,
      ConstraintLayout scrollViewChild, NestedScrollView scrollViewWorkArea) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.buttons = buttons;
    this.clientLayout = clientLayout;
    this.clientSpinner = clientSpinner;
    this.clientText = clientText;
    this.driverInput = driverInput;
    this.driverKeyboard = driverKeyboard;
    this.driverLayout = driverLayout;
    this.driverScan = driverScan;
    this.driverText = driverText;
    this.layoutForMessages = layoutForMessages;
    this.nextButton = nextButton;
    this.nextButtonImage = nextButtonImage;
    this.nextButtonText = nextButtonText;
    this.scrollViewChild = scrollViewChild;
    this.scrollViewWorkArea = scrollViewWorkArea;
  }

  @Override
  public ConstraintLayout getRoot() {
    // The same object bind received, so it is the top of the inflated layout.
    return rootView;
  }

  public static ClientselectionFragmentBinding inflate(LayoutInflater inflater) {
    // A null parent means the root is inflated without container LayoutParams and is attached
    // nowhere; the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static ClientselectionFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root and not parent. A non-null
    // parent only lends LayoutParams, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.clientselection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root may already sit in parent when bind throws for a missing view.
    return bind(root);
  }

  public static ClientselectionFragmentBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out of this label skips the return below and leaves id at the value whose lookup
    // returned null.
    missingId: {
      // The first lookup; on success each later lookup overwrites id before searching.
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

      id = R.id.client_layout;
      ConstraintLayout clientLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientLayout == null) {
        break missingId;
      }

      id = R.id.client_spinner;
      Spinner clientSpinner = ViewBindings.findChildViewById(rootView, id);
      if (clientSpinner == null) {
        break missingId;
      }

      id = R.id.client_text;
      TextView clientText = ViewBindings.findChildViewById(rootView, id);
      if (clientText == null) {
        break missingId;
      }

      // If only driver_input were absent, the seven lookups before it succeed, id is set here, the
      // break follows, and the exception names driver_input.
      id = R.id.driver_input;
      EditText driverInput = ViewBindings.findChildViewById(rootView, id);
      if (driverInput == null) {
        break missingId;
      }

      id = R.id.driver_keyboard;
      ImageButton driverKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (driverKeyboard == null) {
        break missingId;
      }

      id = R.id.driver_layout;
      ConstraintLayout driverLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverLayout == null) {
        break missingId;
      }

      id = R.id.driver_scan;
      ImageButton driverScan = ViewBindings.findChildViewById(rootView, id);
      if (driverScan == null) {
        break missingId;
      }

      id = R.id.driver_text;
      TextView driverText = ViewBindings.findChildViewById(rootView, id);
      if (driverText == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.next_button;
      ConstraintLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.next_button_image;
      ImageView nextButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonImage == null) {
        break missingId;
      }

      id = R.id.next_button_text;
      TextView nextButtonText = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonText == null) {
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

      // Reached only after all eighteen lookups have returned views.
      return new ClientselectionFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, buttons, clientLayout, clientSpinner, clientText,
          driverInput, driverKeyboard, driverLayout, driverScan, driverText, layoutForMessages,
          nextButton, nextButtonImage, nextButtonText, scrollViewChild, scrollViewWorkArea);
    }
    // The id is turned into its resource name, ending in id/ plus the entry such as driver_input,
    // to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field, so callers never get a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
