/*
 * Binds the settings_admin_connection_webservice_fragment layout to typed final fields. The
 * inflate overloads create the view tree from that layout and pass its root to bind. bind then
 * resolves twenty-one child ids in a fixed order before calling the private constructor. A missing
 * id stops bind with a NullPointerException that names it, so every field of a returned binding is
 * non-null.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class SettingsAdminConnectionWebserviceFragmentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout.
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
   * Typed as SwitchCompat, so the widget under R.id.switchEnabled must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchEnabled;

  /**
   * The urlportal and urltoken entries are each bound as five views (Input, Keyboard, Layout,
   * Scan, Text), found under ids that share the entry prefix, such as urltoken_input.
   */
  @NonNull
  public final EditText urlportalInput;

  @NonNull
  public final ImageButton urlportalKeyboard;

  @NonNull
  public final ConstraintLayout urlportalLayout;

  @NonNull
  public final ImageButton urlportalScan;

  @NonNull
  public final TextView urlportalText;

  @NonNull
  public final EditText urltokenInput;

  @NonNull
  public final ImageButton urltokenKeyboard;

  @NonNull
  public final ConstraintLayout urltokenLayout;

  @NonNull
  public final ImageButton urltokenScan;

  @NonNull
  public final TextView urltokenText;

  /**
   * Only bind calls this constructor, and only after every lookup returned a view, so it stores
   * its arguments without checking them.
   */
  private SettingsAdminConnectionWebserviceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout buttons,
      @NonNull FrameLayout layoutForMessages, @NonNull ConstraintLayout saveButton,
      @NonNull ImageView saveButtonImage, @NonNull TextView saveButtonText,
      @NonNull ConstraintLayout scrollViewChild, @NonNull NestedScrollView scrollViewWorkArea,
      @NonNull SwitchCompat switchEnabled, @NonNull EditText urlportalInput,
      @NonNull ImageButton urlportalKeyboard, @NonNull ConstraintLayout urlportalLayout,
      @NonNull ImageButton urlportalScan, @NonNull TextView urlportalText,
      @NonNull EditText urltokenInput, @NonNull ImageButton urltokenKeyboard,
      @NonNull ConstraintLayout urltokenLayout, @NonNull ImageButton urltokenScan,
      @NonNull TextView urltokenText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.buttons = buttons;
    this.layoutForMessages = layoutForMessages;
    this.saveButton = saveButton;
    this.saveButtonImage = saveButtonImage;
    this.saveButtonText = saveButtonText;
    this.scrollViewChild = scrollViewChild;
    this.scrollViewWorkArea = scrollViewWorkArea;
    this.switchEnabled = switchEnabled;
    this.urlportalInput = urlportalInput;
    this.urlportalKeyboard = urlportalKeyboard;
    this.urlportalLayout = urlportalLayout;
    this.urlportalScan = urlportalScan;
    this.urlportalText = urlportalText;
    this.urltokenInput = urltokenInput;
    this.urltokenKeyboard = urltokenKeyboard;
    this.urltokenLayout = urltokenLayout;
    this.urltokenScan = urltokenScan;
    this.urltokenText = urltokenText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root handed to bind, which after inflate is the top view of the inflated layout.
    return rootView;
  }

  @NonNull
  public static SettingsAdminConnectionWebserviceFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAdminConnectionWebserviceFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left false here and done afterwards with addView, because an attaching
    // inflate returns the parent rather than the layout root that bind needs. Passing parent still
    // lets its layout params be applied to the root.
    View root = inflater.inflate(R.layout.settings_admin_connection_webservice_fragment, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAdminConnectionWebserviceFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // After a break, id still holds the id that failed. For example, with urlportal_text and
    // urltoken_text both missing, urlportal_text is tried first, so it is the one reported.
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

      id = R.id.switchEnabled;
      SwitchCompat switchEnabled = ViewBindings.findChildViewById(rootView, id);
      if (switchEnabled == null) {
        break missingId;
      }

      id = R.id.urlportal_input;
      EditText urlportalInput = ViewBindings.findChildViewById(rootView, id);
      if (urlportalInput == null) {
        break missingId;
      }

      id = R.id.urlportal_keyboard;
      ImageButton urlportalKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (urlportalKeyboard == null) {
        break missingId;
      }

      id = R.id.urlportal_layout;
      ConstraintLayout urlportalLayout = ViewBindings.findChildViewById(rootView, id);
      if (urlportalLayout == null) {
        break missingId;
      }

      id = R.id.urlportal_scan;
      ImageButton urlportalScan = ViewBindings.findChildViewById(rootView, id);
      if (urlportalScan == null) {
        break missingId;
      }

      id = R.id.urlportal_text;
      TextView urlportalText = ViewBindings.findChildViewById(rootView, id);
      if (urlportalText == null) {
        break missingId;
      }

      id = R.id.urltoken_input;
      EditText urltokenInput = ViewBindings.findChildViewById(rootView, id);
      if (urltokenInput == null) {
        break missingId;
      }

      id = R.id.urltoken_keyboard;
      ImageButton urltokenKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (urltokenKeyboard == null) {
        break missingId;
      }

      id = R.id.urltoken_layout;
      ConstraintLayout urltokenLayout = ViewBindings.findChildViewById(rootView, id);
      if (urltokenLayout == null) {
        break missingId;
      }

      id = R.id.urltoken_scan;
      ImageButton urltokenScan = ViewBindings.findChildViewById(rootView, id);
      if (urltokenScan == null) {
        break missingId;
      }

      id = R.id.urltoken_text;
      TextView urltokenText = ViewBindings.findChildViewById(rootView, id);
      if (urltokenText == null) {
        break missingId;
      }

      // Runs only after all twenty-one lookups succeed, and it casts rootView, which fails with a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new SettingsAdminConnectionWebserviceFragmentBinding((ConstraintLayout) rootView,
          backButton, backButtonImage, backButtonText, buttons, layoutForMessages, saveButton,
          saveButtonImage, saveButtonText, scrollViewChild, scrollViewWorkArea, switchEnabled,
          urlportalInput, urlportalKeyboard, urlportalLayout, urlportalScan, urlportalText,
          urltokenInput, urltokenKeyboard, urltokenLayout, urltokenScan, urltokenText);
    }
    // Only reached through a break. getResourceName yields the full package:type/entry name of the
    // missing id, or throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
