/*
 * Holds direct references to the views of the collection_unloading_options_fragment layout, so
 * callers can use typed fields instead of repeated id lookups. Either inflate overload builds the
 * view tree and hands the root to bind, which resolves all eighteen child views by id and then
 * calls the private constructor. If any lookup fails, no binding is created and an exception
 * naming the first missing id is thrown. After construction the fields are final and never
 * reassigned, so each view reference stays the one found at bind time.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class CollectionUnloadingOptionsFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is kept private, while each child view is
   * exposed as a public field.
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
  public final ConstraintLayout buttons;

  @NonNull
  public final SwitchCompat chaoticSwitch;

  @NonNull
  public final TextView chaoticText;

  @NonNull
  public final ConstraintLayout holdingtimeButton;

  @NonNull
  public final ImageView holdingtimeButtonImage;

  @NonNull
  public final TextView holdingtimeButtonText;

  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final SwitchCompat pitchallocationSwitch;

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

  @NonNull
  public final SwitchCompat setrampSwitch;

  @NonNull
  public final SwitchCompat showallSwitch;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each argument
   * has already been checked for null.
   */
  private CollectionUnloadingOptionsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout buttons,
      @NonNull SwitchCompat chaoticSwitch, @NonNull TextView chaoticText,
      @NonNull ConstraintLayout holdingtimeButton, @NonNull ImageView holdingtimeButtonImage,
      @NonNull TextView holdingtimeButtonText, @NonNull FrameLayout layoutForMessages,
      @NonNull SwitchCompat pitchallocationSwitch, @NonNull ConstraintLayout saveButton,
      @NonNull ImageView saveButtonImage, @NonNull TextView saveButtonText,
      @NonNull ConstraintLayout scrollViewChild, @NonNull NestedScrollView scrollViewWorkArea,
      @NonNull SwitchCompat setrampSwitch, @NonNull SwitchCompat showallSwitch) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.buttons = buttons;
    this.chaoticSwitch = chaoticSwitch;
    this.chaoticText = chaoticText;
    this.holdingtimeButton = holdingtimeButton;
    this.holdingtimeButtonImage = holdingtimeButtonImage;
    this.holdingtimeButtonText = holdingtimeButtonText;
    this.layoutForMessages = layoutForMessages;
    this.pitchallocationSwitch = pitchallocationSwitch;
    this.saveButton = saveButton;
    this.saveButtonImage = saveButtonImage;
    this.saveButtonText = saveButtonText;
    this.scrollViewChild = scrollViewChild;
    this.scrollViewWorkArea = scrollViewWorkArea;
    this.setrampSwitch = setrampSwitch;
    this.showallSwitch = showallSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call, the view bind received cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static CollectionUnloadingOptionsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot resolve the root's XML layout parameters against a
    // container, so the caller must supply them if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionUnloadingOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attaching it would return the parent
    // rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.collection_unloading_options_fragment, parent, false);
    // The parent must be non-null whenever attachToParent is true, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation has already built the whole tree, so bind only looks up children and does not
    // inflate anything.
    return bind(root);
  }

  @NonNull
  public static CollectionUnloadingOptionsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception below.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw, with id still holding the id of the failing lookup.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches below rootView. A view whose id sits only on rootView itself
      // would not be found here.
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

      id = R.id.chaotic_switch;
      SwitchCompat chaoticSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chaoticSwitch == null) {
        break missingId;
      }

      id = R.id.chaotic_text;
      TextView chaoticText = ViewBindings.findChildViewById(rootView, id);
      if (chaoticText == null) {
        break missingId;
      }

      id = R.id.holdingtime_button;
      ConstraintLayout holdingtimeButton = ViewBindings.findChildViewById(rootView, id);
      if (holdingtimeButton == null) {
        break missingId;
      }

      id = R.id.holdingtime_button_image;
      ImageView holdingtimeButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (holdingtimeButtonImage == null) {
        break missingId;
      }

      id = R.id.holdingtime_button_text;
      TextView holdingtimeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (holdingtimeButtonText == null) {
        break missingId;
      }

      // The lookups run in a fixed order and stop at the first null. If both layoutForMessages and
      // save_button were absent, only layoutForMessages would be reported.
      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.pitchallocation_switch;
      SwitchCompat pitchallocationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pitchallocationSwitch == null) {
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

      id = R.id.setramp_switch;
      SwitchCompat setrampSwitch = ViewBindings.findChildViewById(rootView, id);
      if (setrampSwitch == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all eighteen views were found.
      id = R.id.showall_switch;
      SwitchCompat showallSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showallSwitch == null) {
        break missingId;
      }

      // rootView must actually be a ConstraintLayout, otherwise this cast throws
      // ClassCastException even though every child lookup succeeded.
      return new CollectionUnloadingOptionsFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, buttons, chaoticSwitch, chaoticText, holdingtimeButton,
          holdingtimeButtonImage, holdingtimeButtonText, layoutForMessages, pitchallocationSwitch,
          saveButton, saveButtonImage, saveButtonText, scrollViewChild, scrollViewWorkArea,
          setrampSwitch, showallSwitch);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry. For example, a missing chaotic_switch would be reported under its
    // package-qualified id/chaotic_switch name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception here means callers never receive a binding whose fields are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
