/*
 * Binds the init_activity layout, rooted at a ConstraintLayout, to four typed fields: a title
 * group with its label, a FrameLayout and a message container. The inflate overloads inflate the
 * layout and call bind, which finds all four views or throws naming the first one absent, so every
 * field of a returned instance is non-null.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class InitActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final FrameLayout frameDesktop;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final FrameLayout layoutForMessages;

  /**
   * Private; only bind constructs instances, after every view has been found.
   */
  private InitActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTitle, @NonNull FrameLayout frameDesktop,
      @NonNull TextView labelTitle, @NonNull FrameLayout layoutForMessages) {
    this.rootView = rootView;
    this.constraintTitle = constraintTitle;
    this.frameDesktop = frameDesktop;
    this.labelTitle = labelTitle;
    this.layoutForMessages = layoutForMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off so the result is the layout root itself; addView below attaches it when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.init_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and assign id first, so a failure reports exactly the view that
      // was missing.
      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.frame_desktop;
      FrameLayout frameDesktop = ViewBindings.findChildViewById(rootView, id);
      if (frameDesktop == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // Same identifier constant as in InfoFragmentBinding; the search is limited to this root, so
      // the two layouts do not interfere.
      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new InitActivityBinding((ConstraintLayout) rootView, constraintTitle, frameDesktop,
          labelTitle, layoutForMessages);
    }
    // If only layoutForMessages is absent, three lookups succeed and the message names
    // R.id.layoutForMessages, such as com.garrolor.furnitourrauch:id/layoutForMessages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
