/*
 * Wraps one inflated settings_admin_connection_ftp_fragment layout and hands out typed, non-null
 * references to the views it looks up by id, so callers need no findViewById calls of their own.
 * Control runs from either inflate overload into bind, which finds each required view under the
 * root and only then calls the private constructor, so a binding either holds every view or is
 * never created. Nothing is shared between instances, and every field is final, so a binding stays
 * tied to the one view tree it was built from.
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

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * inflating the layout again needs a new binding, as the fields cannot be pointed at another tree.
 */
public final class SettingsAdminConnectionFtpFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view; it is private and reached only through getRoot, unlike the child
   * views below, which are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The back button is bound as a container plus its image and text children, each as its own
   * field, so a caller can set a click listener on the container and still change the icon or
   * label.
   */
  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  @NonNull
  public final ConstraintLayout buttons;

  /**
   * Host is the first of five rows (host, ntpAddress, password, port, username) that share one
   * shape: an EditText input, two ImageButtons named keyboard and scan, a ConstraintLayout holding
   * the row, and a TextView label. A change to the row shape in the layout has to be made for all
   * five here.
   */
  @NonNull
  public final EditText hostInput;

  @NonNull
  public final ImageButton hostKeyboard;

  @NonNull
  public final ConstraintLayout hostLayout;

  @NonNull
  public final ImageButton hostScan;

  @NonNull
  public final TextView hostText;

  /**
   * A FrameLayout bound like the others; nothing in this class adds views to it or reads from it.
   */
  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final EditText ntpAddressInput;

  @NonNull
  public final ImageButton ntpAddressKeyboard;

  @NonNull
  public final ConstraintLayout ntpAddressLayout;

  @NonNull
  public final ImageButton ntpAddressScan;

  @NonNull
  public final TextView ntpAddressText;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageButton passwordKeyboard;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final ImageButton passwordScan;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final EditText portInput;

  @NonNull
  public final ImageButton portKeyboard;

  @NonNull
  public final ConstraintLayout portLayout;

  @NonNull
  public final ImageButton portScan;

  @NonNull
  public final TextView portText;

  /**
   * The save button follows the same three-part shape as the back button: a container, an image
   * and a text.
   */
  @NonNull
  public final ConstraintLayout saveButton;

  @NonNull
  public final ImageView saveButtonImage;

  @NonNull
  public final TextView saveButtonText;

  /**
   * Three scroll-related views are bound separately, so a caller can reach the NestedScrollView
   * and both ConstraintLayouts without any further lookups.
   */
  @NonNull
  public final ConstraintLayout scrollViewChild;

  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  @NonNull
  public final ConstraintLayout scrollViewWorkAreaContainer;

  /**
   * Two SwitchCompat toggles; this class neither sets nor reads their checked state.
   */
  @NonNull
  public final SwitchCompat switchActiveMode;

  @NonNull
  public final SwitchCompat switchNTP;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final ImageButton usernameKeyboard;

  @NonNull
  public final ConstraintLayout usernameLayout;

  @NonNull
  public final ImageButton usernameScan;

  @NonNull
  public final TextView usernameText;

  private SettingsAdminConnectionFtpFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout buttons,
      @NonNull EditText hostInput, @NonNull ImageButton hostKeyboard,
      @NonNull ConstraintLayout hostLayout, @NonNull ImageButton hostScan,
      @NonNull TextView hostText, @NonNull FrameLayout layoutForMessages,
      @NonNull EditText ntpAddressInput, @NonNull ImageButton ntpAddressKeyboard,
      @NonNull ConstraintLayout ntpAddressLayout, @NonNull ImageButton ntpAddressScan,
      @NonNull TextView ntpAddressText, @NonNull EditText passwordInput,
      @NonNull ImageButton passwordKeyboard, @NonNull ConstraintLayout passwordLayout,
      @NonNull ImageButton passwordScan, @NonNull TextView passwordText,
      @NonNull EditText portInput, @NonNull ImageButton portKeyboard,
      @NonNull ConstraintLayout portLayout, @NonNull ImageButton portScan,
      @NonNull TextView portText, @NonNull ConstraintLayout saveButton,
      @NonNull ImageView saveButtonImage, @NonNull TextView saveButtonText,
      @NonNull ConstraintLayout scrollViewChild, @NonNull NestedScrollView scrollViewWorkArea,
      @NonNull ConstraintLayout scrollViewWorkAreaContainer,
      @NonNull SwitchCompat switchActiveMode, @NonNull SwitchCompat switchNTP,
      @NonNull EditText usernameInput, @NonNull ImageButton usernameKeyboard,
      @NonNull ConstraintLayout usernameLayout, @NonNull ImageButton usernameScan,
      @NonNull TextView usernameText) {
    // Plain stores with no checks; the null checks have already been made in bind.
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.buttons = buttons;
    this.hostInput = hostInput;
    this.hostKeyboard = hostKeyboard;
    this.hostLayout = hostLayout;
    this.hostScan = hostScan;
    this.hostText = hostText;
    this.layoutForMessages = layoutForMessages;
    this.ntpAddressInput = ntpAddressInput;
    this.ntpAddressKeyboard = ntpAddressKeyboard;
    this.ntpAddressLayout = ntpAddressLayout;
    this.ntpAddressScan = ntpAddressScan;
    this.ntpAddressText = ntpAddressText;
    this.passwordInput = passwordInput;
    this.passwordKeyboard = passwordKeyboard;
    this.passwordLayout = passwordLayout;
    this.passwordScan = passwordScan;
    this.passwordText = passwordText;
    this.portInput = portInput;
    this.portKeyboard = portKeyboard;
    this.portLayout = portLayout;
    this.portScan = portScan;
    this.portText = portText;
    this.saveButton = saveButton;
    this.saveButtonImage = saveButtonImage;
    this.saveButtonText = saveButtonText;
    this.scrollViewChild = scrollViewChild;
    this.scrollViewWorkArea = scrollViewWorkArea;
    this.scrollViewWorkAreaContainer = scrollViewWorkAreaContainer;
    this.switchActiveMode = switchActiveMode;
    this.switchNTP = switchNTP;
    this.usernameInput = usernameInput;
    this.usernameKeyboard = usernameKeyboard;
    this.usernameLayout = usernameLayout;
    this.usernameScan = usernameScan;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAdminConnectionFtpFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params for the root from, so the
    // root's layout_ attributes from the XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAdminConnectionFtpFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. With a parent but
    // no attach, the inflater still builds the root's layout params from that parent, and the call
    // returns the layout root itself. With attach true it would return the parent instead, and
    // bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.settings_admin_connection_ftp_fragment, parent, false);
    if (attachToParent) {
      // The view is added only after inflation, which gives the same end result as attaching
      // during inflate while keeping root pointing at the layout's own top view.
      parent.addView(root);
    }
    // bind runs on the new tree whether or not it was attached, so the lookups do not depend on
    // the parent.
    return bind(root);
  }

  @NonNull
  public static SettingsAdminConnectionFtpFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names when several are absent. For
      // example, if both port_scan and username_text are missing, the block stops at port_scan and
      // the message names only that id.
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

      id = R.id.host_input;
      EditText hostInput = ViewBindings.findChildViewById(rootView, id);
      if (hostInput == null) {
        break missingId;
      }

      id = R.id.host_keyboard;
      ImageButton hostKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (hostKeyboard == null) {
        break missingId;
      }

      id = R.id.host_layout;
      ConstraintLayout hostLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostLayout == null) {
        break missingId;
      }

      id = R.id.host_scan;
      ImageButton hostScan = ViewBindings.findChildViewById(rootView, id);
      if (hostScan == null) {
        break missingId;
      }

      id = R.id.host_text;
      TextView hostText = ViewBindings.findChildViewById(rootView, id);
      if (hostText == null) {
        break missingId;
      }

      // Unlike the neighbouring ids, this one is in camelCase; the name given to R.id must match
      // the android:id spelling in the layout exactly.
      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.ntp_address_input;
      EditText ntpAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (ntpAddressInput == null) {
        break missingId;
      }

      id = R.id.ntp_address_keyboard;
      ImageButton ntpAddressKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ntpAddressKeyboard == null) {
        break missingId;
      }

      id = R.id.ntp_address_layout;
      ConstraintLayout ntpAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (ntpAddressLayout == null) {
        break missingId;
      }

      id = R.id.ntp_address_scan;
      ImageButton ntpAddressScan = ViewBindings.findChildViewById(rootView, id);
      if (ntpAddressScan == null) {
        break missingId;
      }

      id = R.id.ntp_address_text;
      TextView ntpAddressText = ViewBindings.findChildViewById(rootView, id);
      if (ntpAddressText == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_keyboard;
      ImageButton passwordKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (passwordKeyboard == null) {
        break missingId;
      }

      id = R.id.password_layout;
      ConstraintLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_scan;
      ImageButton passwordScan = ViewBindings.findChildViewById(rootView, id);
      if (passwordScan == null) {
        break missingId;
      }

      id = R.id.password_text;
      TextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.port_input;
      EditText portInput = ViewBindings.findChildViewById(rootView, id);
      if (portInput == null) {
        break missingId;
      }

      id = R.id.port_keyboard;
      ImageButton portKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (portKeyboard == null) {
        break missingId;
      }

      id = R.id.port_layout;
      ConstraintLayout portLayout = ViewBindings.findChildViewById(rootView, id);
      if (portLayout == null) {
        break missingId;
      }

      id = R.id.port_scan;
      ImageButton portScan = ViewBindings.findChildViewById(rootView, id);
      if (portScan == null) {
        break missingId;
      }

      id = R.id.port_text;
      TextView portText = ViewBindings.findChildViewById(rootView, id);
      if (portText == null) {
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

      // The scroll view ids mix an underscore with camelCase; as above, they must match the layout
      // spelling exactly.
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

      id = R.id.scrollView_workAreaContainer;
      ConstraintLayout scrollViewWorkAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewWorkAreaContainer == null) {
        break missingId;
      }

      id = R.id.switchActiveMode;
      SwitchCompat switchActiveMode = ViewBindings.findChildViewById(rootView, id);
      if (switchActiveMode == null) {
        break missingId;
      }

      id = R.id.switchNTP;
      SwitchCompat switchNTP = ViewBindings.findChildViewById(rootView, id);
      if (switchNTP == null) {
        break missingId;
      }

      id = R.id.username_input;
      EditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.username_keyboard;
      ImageButton usernameKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (usernameKeyboard == null) {
        break missingId;
      }

      id = R.id.username_layout;
      ConstraintLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.username_scan;
      ImageButton usernameScan = ViewBindings.findChildViewById(rootView, id);
      if (usernameScan == null) {
        break missingId;
      }

      id = R.id.username_text;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // This is reached only when none of the checks above broke out of the block, so every
      // argument is non-null. The cast is the step that requires the layout's top-level element to
      // be a ConstraintLayout.
      return new SettingsAdminConnectionFtpFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, buttons, hostInput, hostKeyboard, hostLayout, hostScan,
          hostText, layoutForMessages, ntpAddressInput, ntpAddressKeyboard, ntpAddressLayout,
          ntpAddressScan, ntpAddressText, passwordInput, passwordKeyboard, passwordLayout,
          passwordScan, passwordText, portInput, portKeyboard, portLayout, portScan, portText,
          saveButton, saveButtonImage, saveButtonText, scrollViewChild, scrollViewWorkArea,
          scrollViewWorkAreaContainer, switchActiveMode, switchNTP, usernameInput, usernameKeyboard,
          usernameLayout, usernameScan, usernameText);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName returns the
    // package:type/entry form, so a missing host_input yields a message like "Missing required
    // view with ID: com.garrolor.furnitourrauch:id/host_input".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers never see a partly
    // filled binding. A layout edit that renames or removes any of these ids shows up here at
    // runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
