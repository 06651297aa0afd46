/*
 * Wraps the collection_tour_fragment layout in an object with thirteen final view fields plus the
 * root. Both inflate overloads build the tree and pass its root to bind. bind searches for each id
 * under the root in a fixed order, throws at the first one it cannot find, and otherwise casts the
 * root and calls the private constructor. Every field of a returned instance therefore refers to a
 * view.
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

public final class CollectionTourFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(); no public field aliases the root.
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
  public final FrameLayout layoutForMessages;

  /**
   * norecordsBackground, norecordsLayout and norecordsText are bound as separate fields with
   * separate ids, and all three must be present in the layout.
   */
  @NonNull
  public final ImageView norecordsBackground;

  @NonNull
  public final ConstraintLayout norecordsLayout;

  @NonNull
  public final TextView norecordsText;

  @NonNull
  public final ConstraintLayout recyclerLayout;

  /**
   * Held as a RecyclerView, so adapter and layout-manager calls need no cast.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout subtitleLayout;

  /**
   * A TextView whose id keeps the camelCase spelling textScaninfo, unlike the underscore ids
   * around it.
   */
  @NonNull
  public final TextView textScaninfo;

  @NonNull
  public final ImageButton unloadingScan;

  /**
   * Stores references without checks; only bind calls it, which is what guarantees the fields are
   * non-null.
   */
  private CollectionTourFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout buttons,
      @NonNull FrameLayout layoutForMessages, @NonNull ImageView norecordsBackground,
      @NonNull ConstraintLayout norecordsLayout, @NonNull TextView norecordsText,
      @NonNull ConstraintLayout recyclerLayout, @NonNull RecyclerView rv,
      @NonNull ConstraintLayout subtitleLayout, @NonNull TextView textScaninfo,
      @NonNull ImageButton unloadingScan) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.buttons = buttons;
    this.layoutForMessages = layoutForMessages;
    this.norecordsBackground = norecordsBackground;
    this.norecordsLayout = norecordsLayout;
    this.norecordsText = norecordsText;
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
  public static CollectionTourFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout params from the root element are not applied until the root is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionTourFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attaching goes through addView afterwards, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.collection_tour_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing id throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static CollectionTourFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this labeled block with id still set to the id that was not
    // found.
    missingId: {
      // R.id.back_button, buttons and layoutForMessages are the same constants
      // CollectionSignatureFragmentBinding looks up, so a root from that layout gets past these
      // checks and first fails at norecords_background.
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

      id = R.id.recycler_layout;
      ConstraintLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      // The assignment casts to RecyclerView, so a view with id rv of another class fails with
      // ClassCastException, not with the missing-id error.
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

      // Reached only after all thirteen lookups succeed; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new CollectionTourFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, buttons, layoutForMessages, norecordsBackground,
          norecordsLayout, norecordsText, recyclerLayout, rv, subtitleLayout, textScaninfo,
          unloadingScan);
    }
    // With several ids absent, the first in lookup order is reported: missing both back_button and
    // unloading_scan gives a message naming back_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
