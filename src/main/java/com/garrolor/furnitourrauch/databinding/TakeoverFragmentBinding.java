/*
 * Binds the takeover_fragment layout to typed view references. inflate builds the tree from
 * R.layout.takeover_fragment, may add it to a parent, and hands the root to bind. bind looks up
 * fourteen child views by id and packs them with the root into one holder whose fields never
 * change. bind can also be called on a tree inflated elsewhere, as long as it contains every
 * listed id and its root is a ConstraintLayout. After construction, callers reach views through
 * getRoot and the public fields without any further lookup.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

/**
 * Holds the root and every required child; all fields are final and set once in the private
 * constructor, so an instance can only come from bind.
 */
public final class TakeoverFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  @NonNull
  public final TextView connectionText;

  @NonNull
  public final EditText handoveridInput;

  @NonNull
  public final ImageButton handoveridKeyboard;

  @NonNull
  public final ImageButton handoveridScan;

  @NonNull
  public final TextView handoveridText;

  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final ConstraintLayout scrollViewChild;

  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  @NonNull
  public final ConstraintLayout takeoverButton;

  @NonNull
  public final ImageView takeoverButtonImage;

  @NonNull
  public final TextView takeoverButtonText;

  /**
   * Assignments follow the parameter order one to one; many parameters share a type, so a swap at
   * the call in bind would still compile but mislabel views.
   */
  private TakeoverFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull TextView connectionText,
      @NonNull EditText handoveridInput, @NonNull ImageButton handoveridKeyboard,
      @NonNull ImageButton handoveridScan, @NonNull TextView handoveridText,
      @NonNull FrameLayout layoutForMessages, @NonNull ConstraintLayout scrollViewChild,
      @NonNull NestedScrollView scrollViewWorkArea, @NonNull ConstraintLayout takeoverButton,
      @NonNull ImageView takeoverButtonImage, @NonNull TextView takeoverButtonText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.connectionText = connectionText;
    this.handoveridInput = handoveridInput;
    this.handoveridKeyboard = handoveridKeyboard;
    this.handoveridScan = handoveridScan;
    this.handoveridText = handoveridText;
    this.layoutForMessages = layoutForMessages;
    this.scrollViewChild = scrollViewChild;
    this.scrollViewWorkArea = scrollViewWorkArea;
    this.takeoverButton = takeoverButton;
    this.takeoverButtonImage = takeoverButtonImage;
    this.takeoverButtonText = takeoverButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakeoverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no params from a container and
    // the view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakeoverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so the call returns the inflated root itself rather than the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.takeover_fragment, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true the parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakeoverFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out; the last looked-up id is reported.
    int id;
    // Example: if back_button and back_button_image are found but back_button_text is not, id
    // still holds R.id.back_button_text when the block is left, and the remaining eleven views are
    // never searched.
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

      id = R.id.connection_text;
      TextView connectionText = ViewBindings.findChildViewById(rootView, id);
      if (connectionText == null) {
        break missingId;
      }

      id = R.id.handoverid_input;
      EditText handoveridInput = ViewBindings.findChildViewById(rootView, id);
      if (handoveridInput == null) {
        break missingId;
      }

      id = R.id.handoverid_keyboard;
      ImageButton handoveridKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (handoveridKeyboard == null) {
        break missingId;
      }

      id = R.id.handoverid_scan;
      ImageButton handoveridScan = ViewBindings.findChildViewById(rootView, id);
      if (handoveridScan == null) {
        break missingId;
      }

      id = R.id.handoverid_text;
      TextView handoveridText = ViewBindings.findChildViewById(rootView, id);
      if (handoveridText == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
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

      id = R.id.takeover_button;
      ConstraintLayout takeoverButton = ViewBindings.findChildViewById(rootView, id);
      if (takeoverButton == null) {
        break missingId;
      }

      id = R.id.takeover_button_image;
      ImageView takeoverButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (takeoverButtonImage == null) {
        break missingId;
      }

      id = R.id.takeover_button_text;
      TextView takeoverButtonText = ViewBindings.findChildViewById(rootView, id);
      if (takeoverButtonText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast to ConstraintLayout
      // last, so a root of another type fails with ClassCastException rather than the missing-view
      // message.
      return new TakeoverFragmentBinding((ConstraintLayout) rootView, backButton, backButtonImage,
          backButtonText, connectionText, handoveridInput, handoveridKeyboard, handoveridScan,
          handoveridText, layoutForMessages, scrollViewChild, scrollViewWorkArea, takeoverButton,
          takeoverButtonImage, takeoverButtonText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; the failure is thrown as NullPointerException, never returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
