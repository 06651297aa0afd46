/*
 * Binds the settings_menu_fragment layout to typed fields: the admin, user and back buttons with
 * their images and texts, three rows, a message area and a scroll area. The inflate overloads
 * inflate the layout and delegate to bind. bind resolves every view by id and builds the instance
 * only when all of them are present. Otherwise it throws an exception naming the first id that was
 * missing.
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

/**
 * The constructor is private, so bind is the only way to obtain an instance.
 */
public final class SettingsMenuFragmentBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is guaranteed non-null, because bind refuses to construct
   * an instance with a missing view.
   */
  @NonNull
  public final ConstraintLayout adminButton;

  @NonNull
  public final ImageView adminButtonImage;

  @NonNull
  public final TextView adminButtonText;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  /**
   * A FrameLayout; the lookup casts to this exact type, so it must stay in step with the layout
   * XML.
   */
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

  @NonNull
  public final ConstraintLayout userButton;

  @NonNull
  public final ImageView userButtonImage;

  @NonNull
  public final TextView userButtonText;

  /**
   * Assigns fields without validation, relying on bind to have rejected any null beforehand. The
   * argument order in bind must match this list, since same-typed arguments would compile even if
   * swapped.
   */
  private SettingsMenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adminButton, @NonNull ImageView adminButtonImage,
      @NonNull TextView adminButtonText, @NonNull ConstraintLayout backButton,
      @NonNull ImageView backButtonImage, @NonNull TextView backButtonText,
      @NonNull FrameLayout layoutForMessages, @NonNull ConstraintLayout row1,
      @NonNull ConstraintLayout row2, @NonNull ConstraintLayout row3,
      @NonNull ConstraintLayout scrollViewChild, @NonNull NestedScrollView scrollViewWorkArea,
      @NonNull ConstraintLayout userButton, @NonNull ImageView userButtonImage,
      @NonNull TextView userButtonText) {
    this.rootView = rootView;
    this.adminButton = adminButton;
    this.adminButtonImage = adminButtonImage;
    this.adminButtonText = adminButtonText;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.layoutForMessages = layoutForMessages;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.scrollViewChild = scrollViewChild;
    this.scrollViewWorkArea = scrollViewWorkArea;
    this.userButton = userButton;
    this.userButtonImage = userButtonImage;
    this.userButtonText = userButtonText;
  }

  /**
   * Gives back the stored root, unchanged since construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller is responsible for attaching the root.
   */
  @NonNull
  public static SettingsMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and attaches by hand, so the binding wraps the layout
   * root rather than parent. A true attachToParent needs a non-null parent for addView.
   */
  @NonNull
  public static SettingsMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be this layout's ConstraintLayout root, or the cast in the return throws.
   * Checks 15 ids in the order written. For example, with admin_button and user_button both
   * missing, only admin_button is reported, because it is checked first.
   */
  @NonNull
  public static SettingsMenuFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block with its id.
    int id;
    // Each step records the id before looking it up, so the value left after a break is the one
    // that failed.
    missingId: {
      id = R.id.admin_button;
      // findChildViewById yields null when the id is not found under rootView. A found view of the
      // wrong type fails the implicit cast instead.
      ConstraintLayout adminButton = ViewBindings.findChildViewById(rootView, id);
      if (adminButton == null) {
        break missingId;
      }

      id = R.id.admin_button_image;
      ImageView adminButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (adminButtonImage == null) {
        break missingId;
      }

      id = R.id.admin_button_text;
      TextView adminButtonText = ViewBindings.findChildViewById(rootView, id);
      if (adminButtonText == null) {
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

      id = R.id.user_button;
      ConstraintLayout userButton = ViewBindings.findChildViewById(rootView, id);
      if (userButton == null) {
        break missingId;
      }

      id = R.id.user_button_image;
      ImageView userButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (userButtonImage == null) {
        break missingId;
      }

      id = R.id.user_button_text;
      TextView userButtonText = ViewBindings.findChildViewById(rootView, id);
      if (userButtonText == null) {
        break missingId;
      }

      // Only reached when none of the 15 views is null.
      return new SettingsMenuFragmentBinding((ConstraintLayout) rootView, adminButton,
          adminButtonImage, adminButtonText, backButton, backButtonImage, backButtonText,
          layoutForMessages, row1, row2, row3, scrollViewChild, scrollViewWorkArea, userButton,
          userButtonImage, userButtonText);
    }
    // Reached only by breaking out. getResourceName converts the failing integer id into its
    // package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
