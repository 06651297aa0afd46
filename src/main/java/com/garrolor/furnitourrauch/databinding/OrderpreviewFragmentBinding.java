/*
 * Binds the orderpreview_fragment layout: inflate builds the tree from
 * R.layout.orderpreview_fragment and passes it to bind. bind finds five required child views by ID
 * and then wraps them with the ConstraintLayout root. The first missing ID stops binding with a
 * NullPointerException naming that resource, and the resulting object only holds final references.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class OrderpreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  /**
   * The only LinearLayout this class binds, so it keeps that type's methods, such as orientation
   * control, without a cast.
   */
  @NonNull
  public final LinearLayout centeredLayout;

  @NonNull
  public final FrameLayout layoutForMessages;

  /**
   * Reached only from bind, after all five lookups returned non-null views.
   */
  private OrderpreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull LinearLayout centeredLayout,
      @NonNull FrameLayout layoutForMessages) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.centeredLayout = centeredLayout;
    this.layoutForMessages = layoutForMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderpreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderpreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent
    // while still returning the layout's own ConstraintLayout root.
    View root = inflater.inflate(R.layout.orderpreview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderpreviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id keeps the last ID tried. If centered_layout is missing, for example, the
    // error names centered_layout and the layoutForMessages lookup never runs.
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

      id = R.id.centered_layout;
      LinearLayout centeredLayout = ViewBindings.findChildViewById(rootView, id);
      if (centeredLayout == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type shows up as ClassCastException only after
      // the children were found.
      return new OrderpreviewFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, centeredLayout, layoutForMessages);
    }
    // Turns the failing integer ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
