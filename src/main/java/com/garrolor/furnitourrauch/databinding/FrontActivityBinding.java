/*
 * Gives typed access to the views of the front_activity layout, whose root is a ConstraintLayout.
 * The inflate overloads create the tree and pass its root to bind. bind resolves seven children by
 * id, takes frontLayout from the root itself, and builds the binding through the private
 * constructor. A missing id ends bind with a NullPointerException naming that id, so no binding is
 * ever created with an empty field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class FrontActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final FrameLayout frameBlankcoverDesktop;

  @NonNull
  public final FrameLayout frameBlankcoverTitle;

  @NonNull
  public final FrameLayout frameDesktop;

  @NonNull
  public final ImageView frontBackground;

  /**
   * Same object as the private root: bind fills it by casting rootView, so frontLayout ==
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout frontLayout;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final FrameLayout layoutForMessages;

  private FrontActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTitle, @NonNull FrameLayout frameBlankcoverDesktop,
      @NonNull FrameLayout frameBlankcoverTitle, @NonNull FrameLayout frameDesktop,
      @NonNull ImageView frontBackground, @NonNull ConstraintLayout frontLayout,
      @NonNull TextView labelTitle, @NonNull FrameLayout layoutForMessages) {
    this.rootView = rootView;
    this.constraintTitle = constraintTitle;
    this.frameBlankcoverDesktop = frameBlankcoverDesktop;
    this.frameBlankcoverTitle = frameBlankcoverTitle;
    this.frameDesktop = frameDesktop;
    this.frontBackground = frontBackground;
    this.frontLayout = frontLayout;
    this.labelTitle = labelTitle;
    this.layoutForMessages = layoutForMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrontActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not built from any container, and
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrontActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens below only when asked, and the value
    // handed to bind is the layout root, not parent.
    View root = inflater.inflate(R.layout.front_activity, parent, false);
    // Requires parent to be non-null when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrontActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run in this fixed order. For example, a layout lacking frame_desktop fails after
    // three successful lookups, and the message ends in id/frame_desktop.
    missingId: {
      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.frame_blankcover_desktop;
      FrameLayout frameBlankcoverDesktop = ViewBindings.findChildViewById(rootView, id);
      if (frameBlankcoverDesktop == null) {
        break missingId;
      }

      id = R.id.frame_blankcover_title;
      FrameLayout frameBlankcoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (frameBlankcoverTitle == null) {
        break missingId;
      }

      id = R.id.frame_desktop;
      FrameLayout frameDesktop = ViewBindings.findChildViewById(rootView, id);
      if (frameDesktop == null) {
        break missingId;
      }

      id = R.id.front_background;
      ImageView frontBackground = ViewBindings.findChildViewById(rootView, id);
      if (frontBackground == null) {
        break missingId;
      }

      // This cast sits between the fifth and sixth lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before labelTitle and layoutForMessages are checked,
      // and if one of those is missing it is not reported.
      ConstraintLayout frontLayout = (ConstraintLayout) rootView;

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      // rootView is cast again here; the result is the same object already stored in frontLayout.
      return new FrontActivityBinding((ConstraintLayout) rootView, constraintTitle,
          frameBlankcoverDesktop, frameBlankcoverTitle, frameDesktop, frontBackground, frontLayout,
          labelTitle, layoutForMessages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
