/*
 * Gives typed access to the views of a screen with back, save and scan buttons, each made of a
 * container, an image and a text, plus a text input with its label, a message container and a
 * scrolling group of fields. inflate inflates the layout and hands it to bind, which searches each
 * required child by id, breaks to a NullPointerException naming the first one missing, and
 * otherwise builds the instance through the private constructor. Unlike the other views, content
 * is not searched for: it is the root itself, so content and getRoot() refer to the same
 * ConstraintLayout.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class SettingsAdminLogfileSettingsScanimportFragmentBinding implements ViewBinding {
  /**
   * Same object as the public content field; getRoot returns it.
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
  public final ConstraintLayout buttonSave;

  @NonNull
  public final ImageView buttonSaveImage;

  @NonNull
  public final TextView buttonSaveText;

  @NonNull
  public final ConstraintLayout buttonScanScannfeld;

  @NonNull
  public final ImageView buttonScanScannfeldImage;

  @NonNull
  public final TextView buttonScanScannfeldText;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EditText editScannfeld;

  @NonNull
  public final TextView labelScannfeld;

  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final LinearLayout linearLayoutGroupFields;

  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  /**
   * Private, so instances come only from bind, after every searched view has passed its null
   * check.
   */
  private SettingsAdminLogfileSettingsScanimportFragmentBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout backButton,
      @NonNull ImageView backButtonImage, @NonNull TextView backButtonText,
      @NonNull ConstraintLayout buttonSave, @NonNull ImageView buttonSaveImage,
      @NonNull TextView buttonSaveText, @NonNull ConstraintLayout buttonScanScannfeld,
      @NonNull ImageView buttonScanScannfeldImage, @NonNull TextView buttonScanScannfeldText,
      @NonNull ConstraintLayout content, @NonNull EditText editScannfeld,
      @NonNull TextView labelScannfeld, @NonNull FrameLayout layoutForMessages,
      @NonNull LinearLayout linearLayoutGroupFields, @NonNull NestedScrollView scrollViewWorkArea) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.buttonSave = buttonSave;
    this.buttonSaveImage = buttonSaveImage;
    this.buttonSaveText = buttonSaveText;
    this.buttonScanScannfeld = buttonScanScannfeld;
    this.buttonScanScannfeldImage = buttonScanScannfeldImage;
    this.buttonScanScannfeldText = buttonScanScannfeldText;
    this.content = content;
    this.editScannfeld = editScannfeld;
    this.labelScannfeld = labelScannfeld;
    this.layoutForMessages = layoutForMessages;
    this.linearLayoutGroupFields = linearLayoutGroupFields;
    this.scrollViewWorkArea = scrollViewWorkArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAdminLogfileSettingsScanimportFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAdminLogfileSettingsScanimportFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout rather than the parent; the
    // parent, when given, still supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.settings_admin_logfile_settings_scanimport_fragment, parent, false);
    // A true attachToParent needs a non-null parent, and the view is added before bind, so it
    // remains attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAdminLogfileSettingsScanimportFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id holding the id just tried. Example: if editScannfeld is
    // absent, the nine button views are found, content is taken from the root, id is set to
    // R.id.editScannfeld, the lookup returns null, and the exception names editScannfeld;
    // labelScannfeld and the views after it are not searched.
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

      id = R.id.buttonSave;
      ConstraintLayout buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonSave_image;
      ImageView buttonSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveImage == null) {
        break missingId;
      }

      id = R.id.buttonSave_text;
      TextView buttonSaveText = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveText == null) {
        break missingId;
      }

      id = R.id.buttonScanScannfeld;
      ConstraintLayout buttonScanScannfeld = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanScannfeld == null) {
        break missingId;
      }

      id = R.id.buttonScanScannfeld_image;
      ImageView buttonScanScannfeldImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanScannfeldImage == null) {
        break missingId;
      }

      id = R.id.buttonScanScannfeld_text;
      TextView buttonScanScannfeldText = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanScannfeldText == null) {
        break missingId;
      }

      // The content view is the root, and findChildViewById only searches below the root, so the
      // root is cast directly; no null check is needed because rootView is non-null, but a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.editScannfeld;
      EditText editScannfeld = ViewBindings.findChildViewById(rootView, id);
      if (editScannfeld == null) {
        break missingId;
      }

      id = R.id.labelScannfeld;
      TextView labelScannfeld = ViewBindings.findChildViewById(rootView, id);
      if (labelScannfeld == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.linearLayout_groupFields;
      LinearLayout linearLayoutGroupFields = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGroupFields == null) {
        break missingId;
      }

      id = R.id.scrollView_workArea;
      NestedScrollView scrollViewWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewWorkArea == null) {
        break missingId;
      }

      // rootView and content are passed as the same object, so getRoot() and content always agree.
      return new SettingsAdminLogfileSettingsScanimportFragmentBinding((ConstraintLayout) rootView,
          backButton, backButtonImage, backButtonText, buttonSave, buttonSaveImage, buttonSaveText,
          buttonScanScannfeld, buttonScanScannfeldImage, buttonScanScannfeldText, content,
          editScannfeld, labelScannfeld, layoutForMessages, linearLayoutGroupFields,
          scrollViewWorkArea);
    }
    // Reached only through a break; getResourceName gives the full resource name of the id that
    // failed, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
