/*
 * Gives typed access to the sixteen views of the settings_exchangesettings_menu_fragment layout,
 * whose root is a ConstraintLayout. The back, scanImport and transfer entries are each a
 * ConstraintLayout with its own ImageView and TextView fields. A separate TextView holds scan
 * import info, alongside three row layouts, a NestedScrollView with a ConstraintLayout child, and
 * a FrameLayout for messages. Both inflate overloads inflate the layout and hand the root to bind.
 * bind resolves every view by id in a fixed order and returns a complete binding, or throws naming
 * the first id it could not find.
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
 * bind is the only path to the private constructor and runs it only once all sixteen lookups have
 * found a view, so every public field is non-null and never reassigned.
 */
public final class SettingsExchangesettingsMenuFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot; all other fields are views located beneath this root by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  /**
   * R.id values are shared across the module's layouts, so the other menu binding looks up this
   * same id. Each binding gets the view under its own root.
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
  public final ConstraintLayout scanImportButton;

  @NonNull
  public final ImageView scanImportButtonImage;

  @NonNull
  public final TextView scanImportButtonText;

  /**
   * Unlike the three button entries, this TextView has no ConstraintLayout field of its own in the
   * binding.
   */
  @NonNull
  public final TextView scanImportInfoText;

  @NonNull
  public final ConstraintLayout scrollViewChild;

  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  @NonNull
  public final ConstraintLayout transferButton;

  @NonNull
  public final ImageView transferButtonImage;

  @NonNull
  public final TextView transferButtonText;

  private SettingsExchangesettingsMenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull FrameLayout layoutForMessages,
      @NonNull ConstraintLayout row1, @NonNull ConstraintLayout row2,
      @NonNull ConstraintLayout row3, @NonNull ConstraintLayout scanImportButton,
      @NonNull ImageView scanImportButtonImage, @NonNull TextView scanImportButtonText,
      @NonNull TextView scanImportInfoText, @NonNull ConstraintLayout scrollViewChild,
      @NonNull NestedScrollView scrollViewWorkArea, @NonNull ConstraintLayout transferButton,
      @NonNull ImageView transferButtonImage, @NonNull TextView transferButtonText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.layoutForMessages = layoutForMessages;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.scanImportButton = scanImportButton;
    this.scanImportButtonImage = scanImportButtonImage;
    this.scanImportButtonText = scanImportButtonText;
    this.scanImportInfoText = scanImportInfoText;
    this.scrollViewChild = scrollViewChild;
    this.scrollViewWorkArea = scrollViewWorkArea;
    this.transferButton = transferButton;
    this.transferButtonImage = transferButtonImage;
    this.transferButtonText = transferButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsExchangesettingsMenuFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsExchangesettingsMenuFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, if given, only shapes the root's layout params.
    // Attaching is done below by addView, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.settings_exchangesettings_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsExchangesettingsMenuFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each lookup first sets id so that a break carries the failing id out of the block. For
      // example, if scanImport_info_text is missing, the error names it and the five lookups from
      // scrollView_child to transfer_button_text are skipped.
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

      id = R.id.scanImport_button;
      ConstraintLayout scanImportButton = ViewBindings.findChildViewById(rootView, id);
      if (scanImportButton == null) {
        break missingId;
      }

      id = R.id.scanImport_button_image;
      ImageView scanImportButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (scanImportButtonImage == null) {
        break missingId;
      }

      id = R.id.scanImport_button_text;
      TextView scanImportButtonText = ViewBindings.findChildViewById(rootView, id);
      if (scanImportButtonText == null) {
        break missingId;
      }

      id = R.id.scanImport_info_text;
      TextView scanImportInfoText = ViewBindings.findChildViewById(rootView, id);
      if (scanImportInfoText == null) {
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

      id = R.id.transfer_button;
      ConstraintLayout transferButton = ViewBindings.findChildViewById(rootView, id);
      if (transferButton == null) {
        break missingId;
      }

      id = R.id.transfer_button_image;
      ImageView transferButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (transferButtonImage == null) {
        break missingId;
      }

      id = R.id.transfer_button_text;
      TextView transferButtonText = ViewBindings.findChildViewById(rootView, id);
      if (transferButtonText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view. The cast then requires the root to
      // be a ConstraintLayout, or a ClassCastException is thrown.
      return new SettingsExchangesettingsMenuFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, layoutForMessages, row1, row2, row3, scanImportButton,
          scanImportButtonImage, scanImportButtonText, scanImportInfoText, scrollViewChild,
          scrollViewWorkArea, transferButton, transferButtonImage, transferButtonText);
    }
    // getResourceName maps the failing int id to its package-qualified name, so the
    // NullPointerException message identifies the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
