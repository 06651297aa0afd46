/*
 * Binds the collection_details_unloading_fragment layout, whose ConstraintLayout root must contain
 * views with the ids back_button, back_button_image, back_button_text, buttons, layoutForMessages,
 * recycler_layout and rv. The ids and their order are the same as in the packing bindings; only
 * the layout resource differs. inflate builds the view tree and passes its root to bind. bind
 * collects all seven views into a new binding, or throws with the resource name of the first id it
 * fails to find.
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

public final class CollectionDetailsUnloadingFragmentBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout; getRoot returns it.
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

  @NonNull
  public final ConstraintLayout recyclerLayout;

  /**
   * Non-null in every constructed binding, because bind throws when id rv cannot be found.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Invoked only by bind, once each of the seven views has been found.
   */
  private CollectionDetailsUnloadingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout buttons,
      @NonNull FrameLayout layoutForMessages, @NonNull ConstraintLayout recyclerLayout,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.buttons = buttons;
    this.layoutForMessages = layoutForMessages;
    this.recyclerLayout = recyclerLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root unattached, like passing null and false to the
   * other overload.
   */
  @NonNull
  public static CollectionDetailsUnloadingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionDetailsUnloadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root, which bind
    // requires; the parent only informs the layout params.
    View root = inflater.inflate(R.layout.collection_details_unloading_fragment, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; a wrong type surfaces as ClassCastException only after
   * the seven lookups have succeeded.
   */
  @NonNull
  public static CollectionDetailsUnloadingFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The first failed lookup ends the block; if recycler_layout and rv are both missing,
      // recycler_layout is reported.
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

      return new CollectionDetailsUnloadingFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, buttons, layoutForMessages, recyclerLayout, rv);
    }
    // Reached only by a break, so id is the absent view's id; getResourceName expands it, for
    // example to a name ending in id/recycler_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates through both inflate overloads, so callers never get a binding with
    // missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
