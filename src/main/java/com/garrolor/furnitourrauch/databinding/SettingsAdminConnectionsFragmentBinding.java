/*
 * Holds typed references to the views of the settings_admin_connections_fragment layout, whose
 * root is a ConstraintLayout: add and back controls each made of a layout, image and text, main
 * and content containers, a RecyclerView, a no-records label and layout, and a FrameLayout for
 * messages. inflate builds the tree and passes its root to bind, and bind can also wrap an
 * existing tree. bind looks up all fourteen children by id in order and either returns a binding
 * with every field set or throws on the first id it cannot find.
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

public final class SettingsAdminConnectionsFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; each public field is a child
   * found beneath it.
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

  /**
   * The list is only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Called only from bind, after each argument has been checked against null, so no field of a
   * constructed binding is null.
   */
  private SettingsAdminConnectionsFragmentBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the ConstraintLayout passed to bind, typed narrower than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attachToParent false, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static SettingsAdminConnectionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false, since the true branch calls addView on it.
   */
  @NonNull
  public static SettingsAdminConnectionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root instead of the
    // parent; a given parent only supplies layout params at this step.
    View root = inflater.inflate(R.layout.settings_admin_connections_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so if a required child is missing the root remains attached to parent
    // when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static SettingsAdminConnectionsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // A break from any check leaves this block with id set to the lookup that failed, bypassing
    // the constructor.
    missingId: {
      id = R.id.add_button;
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

      // Last check; once rv is found, all fourteen views are present.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // after every lookup succeeded.
      return new SettingsAdminConnectionsFragmentBinding((ConstraintLayout) rootView, addButton,
          addButtonImage, addButtonText, backButton, backButtonImage, backButtonText,
          constraintLayoutContent, constraintLayoutMain, imageView, labelNoRecords,
          layoutForMessages, layoutNoRecords, outgoingCollectActivityConstraintView, rv);
    }
    // For example, if add_button exists but add_button_image does not, id is R.id.add_button_image
    // and the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps any caller from receiving a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
