/*
 * Binds the testinput_fragment layout to typed view references. inflate creates the tree from
 * R.layout.testinput_fragment, may add it to a parent, and hands its root to bind. bind looks up
 * twelve children by id and stores them with the ConstraintLayout root in a holder of final
 * fields. Once built, the holder gives direct access to the input field, its keyboard and scan
 * buttons, the execute button, the result text and the scrolling work area. If any id is absent,
 * bind throws instead of returning.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

/**
 * Instances exist only through bind, so every public field refers to a view that was present in
 * the tree.
 */
public final class TestinputFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  /**
   * Typed as a plain Button; a view with this id of another type fails with ClassCastException
   * when assigned in bind.
   */
  @NonNull
  public final Button executeButton;

  @NonNull
  public final EditText inputInput;

  @NonNull
  public final ImageButton inputKeyboard;

  @NonNull
  public final ImageButton inputScan;

  @NonNull
  public final TextView inputText;

  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final ConstraintLayout scrollViewChild;

  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  /**
   * Parameters are stored in their declared order; several share a type, so a swap at the call
   * site would compile and mislabel views.
   */
  private TestinputFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull Button executeButton,
      @NonNull EditText inputInput, @NonNull ImageButton inputKeyboard,
      @NonNull ImageButton inputScan, @NonNull TextView inputText,
      @NonNull FrameLayout layoutForMessages, @NonNull TextView resultText,
      @NonNull ConstraintLayout scrollViewChild, @NonNull NestedScrollView scrollViewWorkArea) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.executeButton = executeButton;
    this.inputInput = inputInput;
    this.inputKeyboard = inputKeyboard;
    this.inputScan = inputScan;
    this.inputText = inputText;
    this.layoutForMessages = layoutForMessages;
    this.resultText = resultText;
    this.scrollViewChild = scrollViewChild;
    this.scrollViewWorkArea = scrollViewWorkArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestinputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestinputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself; the optional parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.testinput_fragment, parent, false);
    // Attaching is manual and needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestinputFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out; the last looked-up id is reported.
    int id;
    // Each step records its id first, so when input_scan is the first view not found, id equals
    // R.id.input_scan at the break and the last five views are never searched.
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

      id = R.id.execute_button;
      Button executeButton = ViewBindings.findChildViewById(rootView, id);
      if (executeButton == null) {
        break missingId;
      }

      id = R.id.input_input;
      EditText inputInput = ViewBindings.findChildViewById(rootView, id);
      if (inputInput == null) {
        break missingId;
      }

      id = R.id.input_keyboard;
      ImageButton inputKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (inputKeyboard == null) {
        break missingId;
      }

      id = R.id.input_scan;
      ImageButton inputScan = ViewBindings.findChildViewById(rootView, id);
      if (inputScan == null) {
        break missingId;
      }

      id = R.id.input_text;
      TextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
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

      // All twelve lookups have passed; the root is cast to ConstraintLayout only now.
      return new TestinputFragmentBinding((ConstraintLayout) rootView, backButton, backButtonImage,
          backButtonText, executeButton, inputInput, inputKeyboard, inputScan, inputText,
          layoutForMessages, resultText, scrollViewChild, scrollViewWorkArea);
    }
    // Builds the error text from the resource name of the id left by the break and throws it as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
