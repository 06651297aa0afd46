/*
 * Wraps one inflated collection_unloading_fragment layout, rooted at a ConstraintLayout, as typed
 * non-null references to 16 descendant views, among them the RecyclerView rv and several button
 * layouts. Both inflate overloads end in bind, and bind is the only path to the private
 * constructor. bind checks the views in a fixed order and throws, naming the first ID it cannot
 * find.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;
import com.garrolor.furnitourrauch.common.controls.customcontrols.MenuLayout;

public final class CollectionUnloadingFragmentBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind, cast only after every child lookup has succeeded. getRoot
   * returns it.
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
  public final MenuLayout buttons;

  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final ImageView norecordsBackground;

  @NonNull
  public final ConstraintLayout norecordsLayout;

  @NonNull
  public final TextView norecordsText;

  @NonNull
  public final ConstraintLayout optionsButton;

  @NonNull
  public final ImageView optionsButtonImage;

  @NonNull
  public final TextView optionsButtonText;

  @NonNull
  public final ConstraintLayout recyclerLayout;

  /**
   * Unlike the row binding, this holds the list view itself. Rows such as
   * CollectionTourRvrecordBinding would be inflated into it by whatever adapter is attached.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout subtitleLayout;

  @NonNull
  public final TextView textScaninfo;

  @NonNull
  public final ImageButton unloadingScan;

  /**
   * Private, so instances only come from bind. Because bind checks each argument for null
   * beforehand, every public field is non-null.
   */
  private CollectionUnloadingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull MenuLayout buttons,
      @NonNull FrameLayout layoutForMessages, @NonNull ImageView norecordsBackground,
      @NonNull ConstraintLayout norecordsLayout, @NonNull TextView norecordsText,
      @NonNull ConstraintLayout optionsButton, @NonNull ImageView optionsButtonImage,
      @NonNull TextView optionsButtonText, @NonNull ConstraintLayout recyclerLayout,
      @NonNull RecyclerView rv, @NonNull ConstraintLayout subtitleLayout,
      @NonNull TextView textScaninfo, @NonNull ImageButton unloadingScan) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.buttons = buttons;
    this.layoutForMessages = layoutForMessages;
    this.norecordsBackground = norecordsBackground;
    this.norecordsLayout = norecordsLayout;
    this.norecordsText = norecordsText;
    this.optionsButton = optionsButton;
    this.optionsButtonImage = optionsButtonImage;
    this.optionsButtonText = optionsButtonText;
    this.recyclerLayout = recyclerLayout;
    this.rv = rv;
    this.subtitleLayout = subtitleLayout;
    this.textScaninfo = textScaninfo;
    this.unloadingScan = unloadingScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionUnloadingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent. This suits a caller that will place the root itself, for
    // example by returning it from onCreateView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionUnloadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The parent only supplies layout params, and the
    // root is added below if requested, so the method always returns a binding for the inflated
    // root.
    View root = inflater.inflate(R.layout.collection_unloading_fragment, parent, false);
    // A true attachToParent with a null parent makes addView throw. Inside a fragment, the
    // container is normally passed with false, because the fragment manager attaches the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionUnloadingFragmentBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so that the error path after the labeled block knows which
    // view was missing.
    int id;
    // Any failed lookup breaks out of this block. Only the return at its end avoids the exception.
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
      MenuLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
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

      id = R.id.options_button;
      ConstraintLayout optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.options_button_image;
      ImageView optionsButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (optionsButtonImage == null) {
        break missingId;
      }

      id = R.id.options_button_text;
      TextView optionsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (optionsButtonText == null) {
        break missingId;
      }

      id = R.id.recycler_layout;
      ConstraintLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.subtitle_layout;
      ConstraintLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = R.id.textScaninfo;
      TextView textScaninfo = ViewBindings.findChildViewById(rootView, id);
      if (textScaninfo == null) {
        break missingId;
      }

      id = R.id.unloading_scan;
      ImageButton unloadingScan = ViewBindings.findChildViewById(rootView, id);
      if (unloadingScan == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all 16 lookups have passed. A root of
      // another type therefore fails with a ClassCastException rather than the missing-view error.
      return new CollectionUnloadingFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, buttons, layoutForMessages, norecordsBackground,
          norecordsLayout, norecordsText, optionsButton, optionsButtonImage, optionsButtonText,
          recyclerLayout, rv, subtitleLayout, textScaninfo, unloadingScan);
    }
    // Reached only by a break. The resource name of the failed ID becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
