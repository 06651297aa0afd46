/*
 * Wraps the settings_user_connections_fragment layout so callers can reach its thirteen named
 * child views through final fields instead of repeated id lookups. Either inflate overload builds
 * the view tree and passes it to bind. bind resolves every id below the root in a fixed order and
 * stores the results through the private constructor. bind can also be called on its own with a
 * tree inflated elsewhere. Building an instance is all-or-nothing: one absent id aborts with an
 * exception that names it, so a returned instance never has a null field.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class SettingsUserConnectionsFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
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
  public final ConstraintLayout connectionLayout;

  /**
   * bind only locates this Spinner and sets no adapter or selection on it, so those are left to
   * the caller.
   */
  @NonNull
  public final Spinner connectionSpinner;

  @NonNull
  public final TextView connectionText;

  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final ConstraintLayout saveButton;

  @NonNull
  public final ImageView saveButtonImage;

  @NonNull
  public final TextView saveButtonText;

  @NonNull
  public final ConstraintLayout scrollViewChild;

  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * stores the references without checking them again.
   */
  private SettingsUserConnectionsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout buttons,
      @NonNull ConstraintLayout connectionLayout, @NonNull Spinner connectionSpinner,
      @NonNull TextView connectionText, @NonNull FrameLayout layoutForMessages,
      @NonNull ConstraintLayout saveButton, @NonNull ImageView saveButtonImage,
      @NonNull TextView saveButtonText, @NonNull ConstraintLayout scrollViewChild,
      @NonNull NestedScrollView scrollViewWorkArea) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.buttons = buttons;
    this.connectionLayout = connectionLayout;
    this.connectionSpinner = connectionSpinner;
    this.connectionText = connectionText;
    this.layoutForMessages = layoutForMessages;
    this.saveButton = saveButton;
    this.saveButtonImage = saveButtonImage;
    this.saveButtonText = saveButtonText;
    this.scrollViewChild = scrollViewChild;
    this.scrollViewWorkArea = scrollViewWorkArea;
  }

  /**
   * Returns the same object that was passed to bind, cast to ConstraintLayout; every public field
   * holds a view found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a container and the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static SettingsUserConnectionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsUserConnectionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned View is the layout's own top view, not the
    // parent; a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.settings_user_connections_fragment, parent, false);
    // Attaching here rather than inside inflate keeps the layout root as the value passed to bind;
    // if attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree, whether it came from inflate or not, as long as all thirteen ids appear
   * beneath rootView.
   */
  @NonNull
  public static SettingsUserConnectionsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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
      ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.connection_layout;
      ConstraintLayout connectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionLayout == null) {
        break missingId;
      }

      id = R.id.connection_spinner;
      Spinner connectionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (connectionSpinner == null) {
        break missingId;
      }

      id = R.id.connection_text;
      TextView connectionText = ViewBindings.findChildViewById(rootView, id);
      if (connectionText == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.save_button;
      ConstraintLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.save_button_image;
      ImageView saveButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonImage == null) {
        break missingId;
      }

      id = R.id.save_button_text;
      TextView saveButtonText = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonText == null) {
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

      // Reached only when all thirteen lookups returned a view; the cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new SettingsUserConnectionsFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, buttons, connectionLayout, connectionSpinner,
          connectionText, layoutForMessages, saveButton, saveButtonImage, saveButtonText,
          scrollViewChild, scrollViewWorkArea);
    }
    // id still holds the last id tried, which is the missing one. For example, if back_button and
    // back_button_image resolve but back_button_text does not, the message carries the full
    // resource name of back_button_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, in lookup order, so after that one is restored
    // another missing id may surface on the next call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
