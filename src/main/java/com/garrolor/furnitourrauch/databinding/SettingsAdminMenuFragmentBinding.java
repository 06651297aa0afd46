/*
 * Wraps an inflated settings_admin_menu_fragment layout and exposes its 31 required child views as
 * typed final fields, so callers avoid repeated id lookups. Both inflate overloads inflate that
 * layout and hand the root to bind. bind can also be called directly on a view inflated elsewhere.
 * bind resolves every child by id in a fixed order and only then calls the private constructor, so
 * every public field is non-null once an instance exists. The binding holds references to the
 * views and no other state.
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
 * Instances come only from bind, because the constructor is private, and every field points into
 * the single view tree passed to bind.
 */
public final class SettingsAdminMenuFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so a layout with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each button is exposed as three fields: the ConstraintLayout container, an ImageView and a
   * TextView. bind resolves each of them separately from the root, so each must be a descendant of
   * the root but need not sit inside its container.
   */
  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  @NonNull
  public final ConstraintLayout commonButton;

  @NonNull
  public final ImageView commonButtonImage;

  @NonNull
  public final TextView commonButtonText;

  @NonNull
  public final ConstraintLayout connectionButton;

  @NonNull
  public final ImageView connectionButtonImage;

  @NonNull
  public final TextView connectionButtonText;

  @NonNull
  public final ConstraintLayout exchangesettingsButton;

  @NonNull
  public final ImageView exchangesettingsButtonImage;

  @NonNull
  public final TextView exchangesettingsButtonText;

  /**
   * The only FrameLayout in this binding; like every other field it is required, so bind fails if
   * the layout does not define this id.
   */
  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final ConstraintLayout logfileButton;

  @NonNull
  public final ImageView logfileButtonImage;

  @NonNull
  public final TextView logfileButtonText;

  @NonNull
  public final ConstraintLayout resetButton;

  @NonNull
  public final ImageView resetButtonImage;

  @NonNull
  public final TextView resetButtonText;

  /**
   * Four row containers, looked up in bind after the reset views and before the scanner views; the
   * first absent row stops binding at that row's id.
   */
  @NonNull
  public final ConstraintLayout row1;

  @NonNull
  public final ConstraintLayout row2;

  @NonNull
  public final ConstraintLayout row3;

  @NonNull
  public final ConstraintLayout row4;

  @NonNull
  public final ConstraintLayout scannerButton;

  @NonNull
  public final ImageView scannerButtonImage;

  @NonNull
  public final TextView scannerButtonText;

  @NonNull
  public final ConstraintLayout scrollViewChild;

  /**
   * The lookup in bind infers each view type from the variable it is assigned to, so a view with
   * this id but of another class would fail with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  @NonNull
  public final ConstraintLayout smtpButton;

  @NonNull
  public final ImageView smtpButtonImage;

  @NonNull
  public final TextView smtpButtonText;

  /**
   * Only stores what bind resolved and performs no checks of its own, which is why it stays
   * private and bind is the single way to build an instance.
   */
  private SettingsAdminMenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout commonButton,
      @NonNull ImageView commonButtonImage, @NonNull TextView commonButtonText,
      @NonNull ConstraintLayout connectionButton, @NonNull ImageView connectionButtonImage,
      @NonNull TextView connectionButtonText, @NonNull ConstraintLayout exchangesettingsButton,
      @NonNull ImageView exchangesettingsButtonImage,
      @NonNull TextView exchangesettingsButtonText, @NonNull FrameLayout layoutForMessages,
      @NonNull ConstraintLayout logfileButton, @NonNull ImageView logfileButtonImage,
      @NonNull TextView logfileButtonText, @NonNull ConstraintLayout resetButton,
      @NonNull ImageView resetButtonImage, @NonNull TextView resetButtonText,
      @NonNull ConstraintLayout row1, @NonNull ConstraintLayout row2, @NonNull ConstraintLayout row3,
      @NonNull ConstraintLayout row4, @NonNull ConstraintLayout scannerButton,
      @NonNull ImageView scannerButtonImage, @NonNull TextView scannerButtonText,
      @NonNull ConstraintLayout scrollViewChild, @NonNull NestedScrollView scrollViewWorkArea,
      @NonNull ConstraintLayout smtpButton, @NonNull ImageView smtpButtonImage,
      @NonNull TextView smtpButtonText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.commonButton = commonButton;
    this.commonButtonImage = commonButtonImage;
    this.commonButtonText = commonButtonText;
    this.connectionButton = connectionButton;
    this.connectionButtonImage = connectionButtonImage;
    this.connectionButtonText = connectionButtonText;
    this.exchangesettingsButton = exchangesettingsButton;
    this.exchangesettingsButtonImage = exchangesettingsButtonImage;
    this.exchangesettingsButtonText = exchangesettingsButtonText;
    this.layoutForMessages = layoutForMessages;
    this.logfileButton = logfileButton;
    this.logfileButtonImage = logfileButtonImage;
    this.logfileButtonText = logfileButtonText;
    this.resetButton = resetButton;
    this.resetButtonImage = resetButtonImage;
    this.resetButtonText = resetButtonText;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.scannerButton = scannerButton;
    this.scannerButtonImage = scannerButtonImage;
    this.scannerButtonText = scannerButtonText;
    this.scrollViewChild = scrollViewChild;
    this.scrollViewWorkArea = scrollViewWorkArea;
    this.smtpButton = smtpButton;
    this.smtpButtonImage = smtpButtonImage;
    this.smtpButtonText = smtpButtonText;
  }

  /**
   * Satisfies ViewBinding by returning the same view that was passed to bind, already narrowed to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAdminMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not built against any
    // container, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAdminMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the inflated root rather than the parent, which bind needs as its
    // starting point.
    View root = inflater.inflate(R.layout.settings_admin_menu_fragment, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and a null parent, the
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when a lookup fails the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static SettingsAdminMenuFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the failing resource id,
    // skipping the constructor call and falling through to the error below. Lookups stop at the
    // first miss, so only one missing view is reported per call; if row1 and row3 were both
    // absent, the message would name row1 only.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches or when the root is not a ViewGroup.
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

      id = R.id.common_button;
      ConstraintLayout commonButton = ViewBindings.findChildViewById(rootView, id);
      if (commonButton == null) {
        break missingId;
      }

      id = R.id.common_button_image;
      ImageView commonButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (commonButtonImage == null) {
        break missingId;
      }

      id = R.id.common_button_text;
      TextView commonButtonText = ViewBindings.findChildViewById(rootView, id);
      if (commonButtonText == null) {
        break missingId;
      }

      id = R.id.connection_button;
      ConstraintLayout connectionButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionButton == null) {
        break missingId;
      }

      id = R.id.connection_button_image;
      ImageView connectionButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (connectionButtonImage == null) {
        break missingId;
      }

      id = R.id.connection_button_text;
      TextView connectionButtonText = ViewBindings.findChildViewById(rootView, id);
      if (connectionButtonText == null) {
        break missingId;
      }

      id = R.id.exchangesettings_button;
      ConstraintLayout exchangesettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangesettingsButton == null) {
        break missingId;
      }

      id = R.id.exchangesettings_button_image;
      ImageView exchangesettingsButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (exchangesettingsButtonImage == null) {
        break missingId;
      }

      id = R.id.exchangesettings_button_text;
      TextView exchangesettingsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (exchangesettingsButtonText == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.logfile_button;
      ConstraintLayout logfileButton = ViewBindings.findChildViewById(rootView, id);
      if (logfileButton == null) {
        break missingId;
      }

      id = R.id.logfile_button_image;
      ImageView logfileButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (logfileButtonImage == null) {
        break missingId;
      }

      id = R.id.logfile_button_text;
      TextView logfileButtonText = ViewBindings.findChildViewById(rootView, id);
      if (logfileButtonText == null) {
        break missingId;
      }

      id = R.id.reset_button;
      ConstraintLayout resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.reset_button_image;
      ImageView resetButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (resetButtonImage == null) {
        break missingId;
      }

      id = R.id.reset_button_text;
      TextView resetButtonText = ViewBindings.findChildViewById(rootView, id);
      if (resetButtonText == null) {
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

      id = R.id.row4;
      ConstraintLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.scanner_button;
      ConstraintLayout scannerButton = ViewBindings.findChildViewById(rootView, id);
      if (scannerButton == null) {
        break missingId;
      }

      id = R.id.scanner_button_image;
      ImageView scannerButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (scannerButtonImage == null) {
        break missingId;
      }

      id = R.id.scanner_button_text;
      TextView scannerButtonText = ViewBindings.findChildViewById(rootView, id);
      if (scannerButtonText == null) {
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

      id = R.id.smtp_button;
      ConstraintLayout smtpButton = ViewBindings.findChildViewById(rootView, id);
      if (smtpButton == null) {
        break missingId;
      }

      id = R.id.smtp_button_image;
      ImageView smtpButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (smtpButtonImage == null) {
        break missingId;
      }

      id = R.id.smtp_button_text;
      TextView smtpButtonText = ViewBindings.findChildViewById(rootView, id);
      if (smtpButtonText == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null; the cast of rootView to
      // ConstraintLayout is the last step that can still fail.
      return new SettingsAdminMenuFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, commonButton, commonButtonImage, commonButtonText,
          connectionButton, connectionButtonImage, connectionButtonText, exchangesettingsButton,
          exchangesettingsButtonImage, exchangesettingsButtonText, layoutForMessages, logfileButton,
          logfileButtonImage, logfileButtonText, resetButton, resetButtonImage, resetButtonText,
          row1, row2, row3, row4, scannerButton, scannerButtonImage, scannerButtonText,
          scrollViewChild, scrollViewWorkArea, smtpButton, smtpButtonImage, smtpButtonText);
    }
    // getResourceName returns the name in package:type/entry form, so a missing smtp_button_text
    // gives a name ending in id/smtp_button_text; it throws Resources.NotFoundException for an id
    // that is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // An incomplete layout surfaces as an unchecked NullPointerException carrying that name, so
    // callers get no checked exception to handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
