/*
 * Turns the inflated photolisting_fragment layout into one object holding typed references to its
 * root and fourteen descendant views. Callers either use one of the two inflate overloads, which
 * both end in bind, or pass an already inflated view straight to bind. bind looks up each view by
 * id in a fixed order and calls the private constructor only once all fourteen are found, so an
 * instance never holds a null view. A missing id aborts with an exception naming that resource,
 * and every reference is final, so a binding stays tied to the one view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

/**
 * Instances come only from bind because the constructor is private, and the root is reached only
 * through getRoot.
 */
public final class PhotolistingFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts its argument to ConstraintLayout, so a layout with any
   * other root class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addButton;

  @NonNull
  public final ImageView addButtonImage;

  @NonNull
  public final TextView addButtonText;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  @NonNull
  public final ConstraintLayout constraintLayoutContent;

  @NonNull
  public final ConstraintLayout constraintLayoutMain;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelNoRecords;

  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final ConstraintLayout layoutNoRecords;

  @NonNull
  public final ConstraintLayout outgoingCollectActivityConstraintView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Arguments are assigned by position and several share a type, so a reordered call in bind would
   * still compile but wire the wrong view to a field; keep this list and the call in bind in the
   * same order.
   */
  private PhotolistingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addButton, @NonNull ImageView addButtonImage,
      @NonNull TextView addButtonText, @NonNull ConstraintLayout backButton,
      @NonNull ImageView backButtonImage, @NonNull TextView backButtonText,
      @NonNull ConstraintLayout constraintLayoutContent,
      @NonNull ConstraintLayout constraintLayoutMain, @NonNull ImageView imageView,
      @NonNull TextView labelNoRecords, @NonNull FrameLayout layoutForMessages,
      @NonNull ConstraintLayout layoutNoRecords,
      @NonNull ConstraintLayout outgoingCollectActivityConstraintView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addButtonImage = addButtonImage;
    this.addButtonText = addButtonText;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.constraintLayoutContent = constraintLayoutContent;
    this.constraintLayoutMain = constraintLayoutMain;
    this.imageView = imageView;
    this.labelNoRecords = labelNoRecords;
    this.layoutForMessages = layoutForMessages;
    this.layoutNoRecords = layoutNoRecords;
    this.outgoingCollectActivityConstraintView = outgoingCollectActivityConstraintView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static PhotolistingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotolistingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent, while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.photolisting_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotolistingFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Worked case: if add_button and add_button_image resolve but add_button_text does not, id
    // holds R.id.add_button_text at the break and no later lookup runs.
    missingId: {
      id = R.id.add_button;
      // findChildViewById searches the descendants of rootView for the id and yields null when
      // none matches, which each check below turns into a break.
      ConstraintLayout addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.add_button_image;
      ImageView addButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (addButtonImage == null) {
        break missingId;
      }

      id = R.id.add_button_text;
      TextView addButtonText = ViewBindings.findChildViewById(rootView, id);
      if (addButtonText == null) {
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

      id = R.id.constraintLayout_content;
      ConstraintLayout constraintLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContent == null) {
        break missingId;
      }

      id = R.id.constraintLayout_main;
      ConstraintLayout constraintLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMain == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.labelNoRecords;
      TextView labelNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (labelNoRecords == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.layoutNoRecords;
      ConstraintLayout layoutNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRecords == null) {
        break missingId;
      }

      id = R.id.outgoingCollectActivity_constraintView;
      ConstraintLayout outgoingCollectActivityConstraintView = ViewBindings.findChildViewById(rootView, id);
      if (outgoingCollectActivityConstraintView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout.
      return new PhotolistingFragmentBinding((ConstraintLayout) rootView, addButton, addButtonImage,
          addButtonText, backButton, backButtonImage, backButtonText, constraintLayoutContent,
          constraintLayoutMain, imageView, labelNoRecords, layoutForMessages, layoutNoRecords,
          outgoingCollectActivityConstraintView, rv);
    }
    // Runs only after a break; getResourceName turns the integer id into its resource name so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
