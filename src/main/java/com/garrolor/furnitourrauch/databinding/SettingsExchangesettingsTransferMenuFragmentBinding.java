/*
 * Gives typed, non-null access to the child views of the
 * settings_exchangesettings_transfer_menu_fragment layout. Both inflate overloads inflate that
 * layout and pass its root to bind. bind finds each required child by id and then either builds an
 * instance holding all of them or throws an exception naming the first id it could not find. Every
 * field is final and set once in the private constructor, so an instance always refers to the view
 * tree it was built from. Callers reach the root through getRoot and the children through the
 * public fields.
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
 * Implements ViewBinding so that generic code can get the root through getRoot. Instances come
 * only from bind, because the constructor is private.
 */
public final class SettingsExchangesettingsTransferMenuFragmentBinding implements ViewBinding {
  /**
   * Holds the exact object passed to bind, typed as ConstraintLayout because bind casts it to that
   * type. It is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null on any built instance, because bind throws before
   * construction whenever a lookup returns null.
   */
  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  @NonNull
  public final ConstraintLayout exportButton;

  @NonNull
  public final ImageView exportButtonImage;

  @NonNull
  public final TextView exportButtonText;

  @NonNull
  public final TextView ftpsettingsTitleText;

  @NonNull
  public final TextView ftpsettingsValuesText;

  @NonNull
  public final ConstraintLayout importButton;

  @NonNull
  public final ImageView importButtonImage;

  @NonNull
  public final TextView importButtonText;

  /**
   * Typed as FrameLayout, unlike the ConstraintLayout rows and buttons. The lookup result is cast
   * to this type, so changing the view's tag in the layout needs a matching change here.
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
  public final ConstraintLayout row4;

  @NonNull
  public final ConstraintLayout scanFtpButton;

  @NonNull
  public final ImageView scanFtpButtonImage;

  @NonNull
  public final TextView scanFtpButtonText;

  @NonNull
  public final TextView scanFtpInfoText;

  @NonNull
  public final ConstraintLayout scrollViewChild;

  /**
   * This view is looked up last, so it is reported as missing only when every earlier id was
   * found.
   */
  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  /**
   * Stores each reference as given, with no checks; the non-null guarantee comes from bind. Many
   * parameters share a type, so a swapped argument would still compile: keep the argument order in
   * bind matching this list exactly.
   */
  private SettingsExchangesettingsTransferMenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout exportButton,
      @NonNull ImageView exportButtonImage, @NonNull TextView exportButtonText,
      @NonNull TextView ftpsettingsTitleText, @NonNull TextView ftpsettingsValuesText,
      @NonNull ConstraintLayout importButton, @NonNull ImageView importButtonImage,
      @NonNull TextView importButtonText, @NonNull FrameLayout layoutForMessages,
      @NonNull ConstraintLayout row1, @NonNull ConstraintLayout row2,
      @NonNull ConstraintLayout row3, @NonNull ConstraintLayout row4,
      @NonNull ConstraintLayout scanFtpButton, @NonNull ImageView scanFtpButtonImage,
      @NonNull TextView scanFtpButtonText, @NonNull TextView scanFtpInfoText,
      @NonNull ConstraintLayout scrollViewChild, @NonNull NestedScrollView scrollViewWorkArea) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.exportButton = exportButton;
    this.exportButtonImage = exportButtonImage;
    this.exportButtonText = exportButtonText;
    this.ftpsettingsTitleText = ftpsettingsTitleText;
    this.ftpsettingsValuesText = ftpsettingsValuesText;
    this.importButton = importButton;
    this.importButtonImage = importButtonImage;
    this.importButtonText = importButtonText;
    this.layoutForMessages = layoutForMessages;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.scanFtpButton = scanFtpButton;
    this.scanFtpButtonImage = scanFtpButtonImage;
    this.scanFtpButtonText = scanFtpButtonText;
    this.scanFtpInfoText = scanFtpInfoText;
    this.scrollViewChild = scrollViewChild;
    this.scrollViewWorkArea = scrollViewWorkArea;
  }

  /**
   * Returns the stored root, not a fresh lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's own layout params from the XML are
   * not applied. The caller must add the root to a view hierarchy itself.
   */
  @NonNull
  public static SettingsExchangesettingsTransferMenuFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater.inflate and then adds the root by hand when attachToParent is
   * true. This way the returned binding always wraps the layout's own root, never parent, while
   * parent still supplies layout params. When attachToParent is true, parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static SettingsExchangesettingsTransferMenuFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_exchangesettings_transfer_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root; otherwise the final cast throws
   * ClassCastException. Checks 22 ids in the order written and stops at the first one missing. For
   * example, if both row2 and row3 are absent, only row2 is named in the message.
   */
  @NonNull
  public static SettingsExchangesettingsTransferMenuFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block with its id.
    int id;
    // id is set before each lookup, so after a break it holds exactly the id that failed. The
    // labelled block limits the found views to the path that returns successfully.
    missingId: {
      id = R.id.back_button;
      // findChildViewById returns null when no view with this id is found under rootView. Its
      // generic result is cast on assignment, so a view of another type throws ClassCastException
      // instead.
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

      id = R.id.export_button;
      ConstraintLayout exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.export_button_image;
      ImageView exportButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (exportButtonImage == null) {
        break missingId;
      }

      id = R.id.export_button_text;
      TextView exportButtonText = ViewBindings.findChildViewById(rootView, id);
      if (exportButtonText == null) {
        break missingId;
      }

      id = R.id.ftpsettings_title_text;
      TextView ftpsettingsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (ftpsettingsTitleText == null) {
        break missingId;
      }

      id = R.id.ftpsettings_values_text;
      TextView ftpsettingsValuesText = ViewBindings.findChildViewById(rootView, id);
      if (ftpsettingsValuesText == null) {
        break missingId;
      }

      id = R.id.import_button;
      ConstraintLayout importButton = ViewBindings.findChildViewById(rootView, id);
      if (importButton == null) {
        break missingId;
      }

      id = R.id.import_button_image;
      ImageView importButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (importButtonImage == null) {
        break missingId;
      }

      id = R.id.import_button_text;
      TextView importButtonText = ViewBindings.findChildViewById(rootView, id);
      if (importButtonText == null) {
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

      id = R.id.row4;
      ConstraintLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.scanFtp_button;
      ConstraintLayout scanFtpButton = ViewBindings.findChildViewById(rootView, id);
      if (scanFtpButton == null) {
        break missingId;
      }

      id = R.id.scanFtp_button_image;
      ImageView scanFtpButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (scanFtpButtonImage == null) {
        break missingId;
      }

      id = R.id.scanFtp_button_text;
      TextView scanFtpButtonText = ViewBindings.findChildViewById(rootView, id);
      if (scanFtpButtonText == null) {
        break missingId;
      }

      id = R.id.scanFtp_info_text;
      TextView scanFtpInfoText = ViewBindings.findChildViewById(rootView, id);
      if (scanFtpInfoText == null) {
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

      // Reached only when all 22 lookups succeeded, so no argument here is null.
      return new SettingsExchangesettingsTransferMenuFragmentBinding((ConstraintLayout) rootView,
          backButton, backButtonImage, backButtonText, exportButton, exportButtonImage,
          exportButtonText, ftpsettingsTitleText, ftpsettingsValuesText, importButton,
          importButtonImage, importButtonText, layoutForMessages, row1, row2, row3, row4,
          scanFtpButton, scanFtpButtonImage, scanFtpButtonText, scanFtpInfoText, scrollViewChild,
          scrollViewWorkArea);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full package,
    // type and entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never get a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
