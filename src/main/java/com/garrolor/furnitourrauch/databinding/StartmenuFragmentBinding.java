/*
 * Gives typed access to the startmenu_fragment layout. inflate builds the view tree, and bind
 * finds 16 views by id below the root before handing them to the private constructor. The set
 * shares the back button triple, rows, scroll views and layoutForMessages with the settings menu
 * binding, and adds client and info button triples plus isConfiguredText. An instance exists only
 * if every lookup succeeded; otherwise bind throws a NullPointerException naming the first missing
 * id in lookup order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class StartmenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  /**
   * clientButton and infoButton each come with Image and Text fields looked up separately, so all
   * three ids of each must stay in the layout.
   */
  @NonNull
  public final ConstraintLayout clientButton;

  @NonNull
  public final ImageView clientButtonImage;

  @NonNull
  public final TextView clientButtonText;

  @NonNull
  public final ConstraintLayout infoButton;

  @NonNull
  public final ImageView infoButtonImage;

  @NonNull
  public final TextView infoButtonText;

  /**
   * isConfiguredText is the only TextView not grouped with a button container; bind requires it
   * like every other view.
   */
  @NonNull
  public final TextView isConfiguredText;

  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final ConstraintLayout row1;

  @NonNull
  public final ConstraintLayout row2;

  @NonNull
  public final ConstraintLayout row3;

  @NonNull
  public final ConstraintLayout scrollViewChild;

  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  /**
   * Private, so only bind creates instances; the argument order must match the call in bind, as
   * many neighbouring parameters share a type and a swap would compile without error.
   */
  private StartmenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout clientButton,
      @NonNull ImageView clientButtonImage, @NonNull TextView clientButtonText,
      @NonNull ConstraintLayout infoButton, @NonNull ImageView infoButtonImage,
      @NonNull TextView infoButtonText, @NonNull TextView isConfiguredText,
      @NonNull FrameLayout layoutForMessages, @NonNull ConstraintLayout row1,
      @NonNull ConstraintLayout row2, @NonNull ConstraintLayout row3,
      @NonNull ConstraintLayout scrollViewChild, @NonNull NestedScrollView scrollViewWorkArea) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.clientButton = clientButton;
    this.clientButtonImage = clientButtonImage;
    this.clientButtonText = clientButtonText;
    this.infoButton = infoButton;
    this.infoButtonImage = infoButtonImage;
    this.infoButtonText = infoButtonText;
    this.isConfiguredText = isConfiguredText;
    this.layoutForMessages = layoutForMessages;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.scrollViewChild = scrollViewChild;
    this.scrollViewWorkArea = scrollViewWorkArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartmenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout_* attributes are ignored;
    // pass a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartmenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, not parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.startmenu_fragment, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartmenuFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // id is reassigned before each lookup, so at a break it holds exactly the id that failed.
    missingId: {
      // Order matters for reporting: if client_button and row2 are both missing, the exception
      // names client_button, because it is checked earlier.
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

      id = R.id.client_button;
      ConstraintLayout clientButton = ViewBindings.findChildViewById(rootView, id);
      if (clientButton == null) {
        break missingId;
      }

      id = R.id.client_button_image;
      ImageView clientButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (clientButtonImage == null) {
        break missingId;
      }

      id = R.id.client_button_text;
      TextView clientButtonText = ViewBindings.findChildViewById(rootView, id);
      if (clientButtonText == null) {
        break missingId;
      }

      id = R.id.info_button;
      ConstraintLayout infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.info_button_image;
      ImageView infoButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonImage == null) {
        break missingId;
      }

      id = R.id.info_button_text;
      TextView infoButtonText = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonText == null) {
        break missingId;
      }

      id = R.id.is_configured_text;
      TextView isConfiguredText = ViewBindings.findChildViewById(rootView, id);
      if (isConfiguredText == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.row1;
      ConstraintLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      ConstraintLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      ConstraintLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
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

      // Reached only when all 16 lookups succeeded; the ConstraintLayout cast comes last, so a
      // root of another type throws ClassCastException here.
      return new StartmenuFragmentBinding((ConstraintLayout) rootView, backButton, backButtonImage,
          backButtonText, clientButton, clientButtonImage, clientButtonText, infoButton,
          infoButtonImage, infoButtonText, isConfiguredText, layoutForMessages, row1, row2, row3,
          scrollViewChild, scrollViewWorkArea);
    }
    // Converts the numeric id to its resource name, so for a missing is_configured_text the
    // message is the prefix followed by a name ending in id/is_configured_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
