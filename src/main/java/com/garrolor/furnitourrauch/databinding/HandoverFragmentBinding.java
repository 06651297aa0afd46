/*
 * Gives typed access to the views of the handover_fragment layout, which has a ConstraintLayout
 * root. inflate creates the tree and passes its root to bind. bind resolves sixteen children by id
 * in a fixed order and hands them to the private constructor. Unlike the other bindings here, no
 * field aliases the root, which is reachable only through getRoot. The first id that cannot be
 * found stops bind with a NullPointerException naming it, so every field of a returned binding is
 * set.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class HandoverFragmentBinding implements ViewBinding {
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
  public final ConstraintLayout handoverButton;

  @NonNull
  public final ImageView handoverButtonImage;

  @NonNull
  public final TextView handoverButtonText;

  /**
   * Looked up with the same R.id.layoutForMessages constant that FrontActivityBinding uses.
   * Because the search is confined to the given root's subtree, each binding finds only the view
   * inside its own tree.
   */
  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final ImageView norecordsBackground;

  @NonNull
  public final ConstraintLayout norecordsLayout;

  @NonNull
  public final TextView norecordsText;

  /**
   * Found like any other child; bind sets nothing on it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout rvLayout;

  @NonNull
  public final ConstraintLayout scrollViewChild;

  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  @NonNull
  public final TextView unloadingsText;

  /**
   * Reached only from bind, after every lookup has returned a view. The references are stored as
   * given.
   */
  private HandoverFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull TextView connectionText,
      @NonNull ConstraintLayout handoverButton, @NonNull ImageView handoverButtonImage,
      @NonNull TextView handoverButtonText, @NonNull FrameLayout layoutForMessages,
      @NonNull ImageView norecordsBackground, @NonNull ConstraintLayout norecordsLayout,
      @NonNull TextView norecordsText, @NonNull RecyclerView rv,
      @NonNull ConstraintLayout rvLayout, @NonNull ConstraintLayout scrollViewChild,
      @NonNull NestedScrollView scrollViewWorkArea, @NonNull TextView unloadingsText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.connectionText = connectionText;
    this.handoverButton = handoverButton;
    this.handoverButtonImage = handoverButtonImage;
    this.handoverButtonText = handoverButtonText;
    this.layoutForMessages = layoutForMessages;
    this.norecordsBackground = norecordsBackground;
    this.norecordsLayout = norecordsLayout;
    this.norecordsText = norecordsText;
    this.rv = rv;
    this.rvLayout = rvLayout;
    this.scrollViewChild = scrollViewChild;
    this.scrollViewWorkArea = scrollViewWorkArea;
    this.unloadingsText = unloadingsText;
  }

  /**
   * Returns the view passed to bind. No public field refers to it, so this is the only way to
   * reach the root through the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandoverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandoverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the value passed to bind is the layout root rather than
    // parent. A non-null parent still supplies layout params to the inflated root.
    View root = inflater.inflate(R.layout.handover_fragment, parent, false);
    // Requires parent to be non-null when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose subtree holds all sixteen ids can be bound. The root must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static HandoverFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // When several views are missing, only the first in this order is named. For example, with
    // both rv and unloadings_text absent, the message names rv, because rv is looked up first.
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

      id = R.id.handover_button;
      ConstraintLayout handoverButton = ViewBindings.findChildViewById(rootView, id);
      if (handoverButton == null) {
        break missingId;
      }

      id = R.id.handover_button_image;
      ImageView handoverButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (handoverButtonImage == null) {
        break missingId;
      }

      id = R.id.handover_button_text;
      TextView handoverButtonText = ViewBindings.findChildViewById(rootView, id);
      if (handoverButtonText == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.norecords_background;
      ImageView norecordsBackground = ViewBindings.findChildViewById(rootView, id);
      if (norecordsBackground == null) {
        break missingId;
      }

      id = R.id.norecords_layout;
      ConstraintLayout norecordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (norecordsLayout == null) {
        break missingId;
      }

      id = R.id.norecords_text;
      TextView norecordsText = ViewBindings.findChildViewById(rootView, id);
      if (norecordsText == null) {
        break missingId;
      }

      id = R.id.rv;
      // findChildViewById searches below rootView, not rootView itself, and yields null instead of
      // throwing when nothing matches.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_layout;
      ConstraintLayout rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      // The R.id field must match the layout's id spelling exactly, including the mixed case.
      // Otherwise the lookup returns null and bind throws.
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

      id = R.id.unloadings_text;
      TextView unloadingsText = ViewBindings.findChildViewById(rootView, id);
      if (unloadingsText == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups. A missing child is therefore reported
      // before a root of the wrong type throws ClassCastException.
      return new HandoverFragmentBinding((ConstraintLayout) rootView, backButton, backButtonImage,
          backButtonText, connectionText, handoverButton, handoverButtonImage, handoverButtonText,
          layoutForMessages, norecordsBackground, norecordsLayout, norecordsText, rv, rvLayout,
          scrollViewChild, scrollViewWorkArea, unloadingsText);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/unloadings_text, so the message names the id instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so no partially filled binding can reach a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
