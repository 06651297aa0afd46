/*
 * Wraps an inflated collection_details_common_node_item layout and keeps direct references to its
 * views, so callers do not repeat id lookups. Both inflate overloads end in bind, and bind can
 * also be called on a view built elsewhere. bind looks up fourteen ids in a fixed order and throws
 * with the resource name of the first one it cannot find; otherwise it passes every view to the
 * private constructor. The fifteenth public field, itemLinear, is not looked up: it is the root
 * itself, so itemLinear and getRoot return the same object. All references are final and set once.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;
import com.garrolor.furnitourrauch.common.controls.customcontrols.DisplayValueTextView;

public final class CollectionDetailsCommonNodeItemBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout; bind stores the same object in itemLinear.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout actionButton;

  @NonNull
  public final ImageView actionButtonImage;

  @NonNull
  public final TextView actionButtonText;

  @NonNull
  public final View guideTextarea;

  @NonNull
  public final ConstraintLayout itemConstraintContent;

  @NonNull
  public final ConstraintLayout itemConstraintRoot;

  @NonNull
  public final ImageView itemCustomImage;

  @NonNull
  public final DisplayValueTextView itemDescription;

  @NonNull
  public final ImageView itemExpanderImage;

  @NonNull
  public final View itemLineLeft;

  @NonNull
  public final View itemLineTop;

  /**
   * Not found by id: bind casts the root to LinearLayout and stores it here.
   */
  @NonNull
  public final LinearLayout itemLinear;

  @NonNull
  public final DisplayValueTextView itemText;

  @NonNull
  public final ImageView itemThumbImage;

  @NonNull
  public final DisplayValueTextView itemTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument is null
   * here.
   */
  private CollectionDetailsCommonNodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout actionButton, @NonNull ImageView actionButtonImage,
      @NonNull TextView actionButtonText, @NonNull View guideTextarea,
      @NonNull ConstraintLayout itemConstraintContent, @NonNull ConstraintLayout itemConstraintRoot,
      @NonNull ImageView itemCustomImage, @NonNull DisplayValueTextView itemDescription,
      @NonNull ImageView itemExpanderImage, @NonNull View itemLineLeft, @NonNull View itemLineTop,
      @NonNull LinearLayout itemLinear, @NonNull DisplayValueTextView itemText,
      @NonNull ImageView itemThumbImage, @NonNull DisplayValueTextView itemTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButtonImage = actionButtonImage;
    this.actionButtonText = actionButtonText;
    this.guideTextarea = guideTextarea;
    this.itemConstraintContent = itemConstraintContent;
    this.itemConstraintRoot = itemConstraintRoot;
    this.itemCustomImage = itemCustomImage;
    this.itemDescription = itemDescription;
    this.itemExpanderImage = itemExpanderImage;
    this.itemLineLeft = itemLineLeft;
    this.itemLineTop = itemLineTop;
    this.itemLinear = itemLinear;
    this.itemText = itemText;
    this.itemThumbImage = itemThumbImage;
    this.itemTitle = itemTitle;
  }

  /**
   * Returns the LinearLayout the binding was built from; for a binding made by inflate, this is
   * the newly inflated view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes get no parent to form layout params from, and the
   * root is left detached.
   */
  @NonNull
  public static CollectionDetailsCommonNodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionDetailsCommonNodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs, rather than the
    // parent; the parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.collection_details_common_node_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants carry the fourteen ids; a root of another
   * type fails the cast only after every lookup has succeeded.
   */
  @NonNull
  public static CollectionDetailsCommonNodeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Ids are checked in this order and only the first absent one is reported; if both
      // item_custom_image and item_title are missing, id still holds item_custom_image when the
      // break runs.
      id = R.id.action_button;
      ConstraintLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_button_image;
      ImageView actionButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonImage == null) {
        break missingId;
      }

      id = R.id.action_button_text;
      TextView actionButtonText = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonText == null) {
        break missingId;
      }

      id = R.id.guide_textarea;
      View guideTextarea = ViewBindings.findChildViewById(rootView, id);
      if (guideTextarea == null) {
        break missingId;
      }

      id = R.id.item_constraint_content;
      ConstraintLayout itemConstraintContent = ViewBindings.findChildViewById(rootView, id);
      if (itemConstraintContent == null) {
        break missingId;
      }

      id = R.id.item_constraint_root;
      ConstraintLayout itemConstraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemConstraintRoot == null) {
        break missingId;
      }

      id = R.id.item_custom_image;
      ImageView itemCustomImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomImage == null) {
        break missingId;
      }

      id = R.id.item_description;
      DisplayValueTextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_expander_image;
      ImageView itemExpanderImage = ViewBindings.findChildViewById(rootView, id);
      if (itemExpanderImage == null) {
        break missingId;
      }

      id = R.id.item_line_left;
      View itemLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLineLeft == null) {
        break missingId;
      }

      id = R.id.item_line_top;
      View itemLineTop = ViewBindings.findChildViewById(rootView, id);
      if (itemLineTop == null) {
        break missingId;
      }

      // The child search covers the root's descendants, not the root, so the root is taken by a
      // cast instead.
      LinearLayout itemLinear = (LinearLayout) rootView;

      id = R.id.item_text;
      DisplayValueTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_thumb_image;
      ImageView itemThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (itemThumbImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      DisplayValueTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded; the root is cast again for rootView, which
      // gives the same object as itemLinear.
      return new CollectionDetailsCommonNodeItemBinding((LinearLayout) rootView, actionButton,
          actionButtonImage, actionButtonText, guideTextarea, itemConstraintContent,
          itemConstraintRoot, itemCustomImage, itemDescription, itemExpanderImage, itemLineLeft,
          itemLineTop, itemLinear, itemText, itemThumbImage, itemTitle);
    }
    // Reached only through a break, so id holds the absent view's id; getResourceName turns it
    // into a full package:id/entry name, for example one ending in id/item_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and both inflate overloads, so no partly filled binding ever
    // exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
