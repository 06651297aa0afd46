/*
 * Holds typed references to the views of the collection_order_options_fragment layout, mostly
 * buttons, five switches and a scrolling area. The inflate overloads create the tree and delegate
 * to bind, which looks each child up by ID in declaration order and builds the instance only when
 * all are present. A missing ID ends in a NullPointerException naming it, and a root that is not a
 * ConstraintLayout fails the final cast. The binding only resolves views; it neither reads nor
 * changes their state.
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

/**
 * The constructor is private and every field final, so an instance exists only after bind has
 * found all nineteen views, root included.
 */
public final class CollectionOrderOptionsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  /**
   * A ConstraintLayout here, while the order screen's binding types its own buttons view as
   * MenuLayout; each binding follows its own layout.
   */
  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final ConstraintLayout holdingtimeButton;

  @NonNull
  public final ImageView holdingtimeButtonImage;

  @NonNull
  public final TextView holdingtimeButtonText;

  @NonNull
  public final FrameLayout layoutForMessages;

  /**
   * One of five SwitchCompat fields; bind only locates them, leaving their checked state as the
   * layout set it.
   */
  @NonNull
  public final SwitchCompat pitchallocationSwitch;

  @NonNull
  public final ConstraintLayout saveButton;

  @NonNull
  public final ImageView saveButtonImage;

  @NonNull
  public final TextView saveButtonText;

  /**
   * scrollViewChild and scrollViewWorkArea are both resolved from the root, not through each
   * other, since the lookup searches all descendants.
   */
  @NonNull
  public final ConstraintLayout scrollViewChild;

  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  @NonNull
  public final SwitchCompat setallchildsSwitch;

  @NonNull
  public final SwitchCompat setrampSwitch;

  @NonNull
  public final SwitchCompat showallSwitch;

  @NonNull
  public final SwitchCompat singleorderSwitch;

  /**
   * Positional parameters with repeated types (five SwitchCompat, several ConstraintLayout) must
   * stay in step with the field assignments below, or views are wired to the wrong fields without
   * a compile error.
   */
  private CollectionOrderOptionsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout buttons,
      @NonNull ConstraintLayout holdingtimeButton, @NonNull ImageView holdingtimeButtonImage,
      @NonNull TextView holdingtimeButtonText, @NonNull FrameLayout layoutForMessages,
      @NonNull SwitchCompat pitchallocationSwitch, @NonNull ConstraintLayout saveButton,
      @NonNull ImageView saveButtonImage, @NonNull TextView saveButtonText,
      @NonNull ConstraintLayout scrollViewChild, @NonNull NestedScrollView scrollViewWorkArea,
      @NonNull SwitchCompat setallchildsSwitch, @NonNull SwitchCompat setrampSwitch,
      @NonNull SwitchCompat showallSwitch, @NonNull SwitchCompat singleorderSwitch) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.buttons = buttons;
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
    this.setallchildsSwitch = setallchildsSwitch;
    this.setrampSwitch = setrampSwitch;
    this.showallSwitch = showallSwitch;
    this.singleorderSwitch = singleorderSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionOrderOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionOrderOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so attaching is done explicitly below; it happens before bind, so a
    // failed bind leaves the view added. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.collection_order_options_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionOrderOptionsFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; leaves the block at the first one that is missing.
    int id;
    // Every lookup overwrites id first, so a break leaves it on the ID that failed; with
    // save_button present but save_button_image absent, the message names save_button_image.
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

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.pitchallocation_switch;
      // The found view is cast to SwitchCompat on assignment; a different class under this ID
      // throws ClassCastException rather than being reported as missing.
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
      // Found even though it presumably sits inside the scroll view, because the search is not
      // limited to direct children of the root.
      ConstraintLayout scrollViewChild = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewChild == null) {
        break missingId;
      }

      id = R.id.scrollView_workArea;
      NestedScrollView scrollViewWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewWorkArea == null) {
        break missingId;
      }

      id = R.id.setallchilds_switch;
      SwitchCompat setallchildsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (setallchildsSwitch == null) {
        break missingId;
      }

      id = R.id.setramp_switch;
      SwitchCompat setrampSwitch = ViewBindings.findChildViewById(rootView, id);
      if (setrampSwitch == null) {
        break missingId;
      }

      id = R.id.showall_switch;
      SwitchCompat showallSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showallSwitch == null) {
        break missingId;
      }

      id = R.id.singleorder_switch;
      SwitchCompat singleorderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (singleorderSwitch == null) {
        break missingId;
      }

      // Only reached with all lookups non-null; the root cast requires the layout's top element to
      // be a ConstraintLayout.
      return new CollectionOrderOptionsFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, buttons, holdingtimeButton, holdingtimeButtonImage,
          holdingtimeButtonText, layoutForMessages, pitchallocationSwitch, saveButton,
          saveButtonImage, saveButtonText, scrollViewChild, scrollViewWorkArea, setallchildsSwitch,
          setrampSwitch, showallSwitch, singleorderSwitch);
    }
    // getResourceName gives the package:type/name form of the missing ID, and the
    // NullPointerException keeps bind from ever returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
