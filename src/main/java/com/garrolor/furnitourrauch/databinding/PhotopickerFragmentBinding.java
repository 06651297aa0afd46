/*
 * Binds the inflated photopicker_fragment layout to an object exposing its ConstraintLayout root
 * and thirteen descendant views as final fields. Both inflate overloads inflate that layout and
 * finish in bind, which looks up each id in a fixed order and builds the object only when all
 * thirteen exist. The first absent id ends the lookup and becomes the message of a
 * NullPointerException. Only backButton is typed as a Button; the delete, save and take-photo
 * controls are ConstraintLayouts, each with a separate ImageView field.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

/**
 * The private constructor leaves bind as the only way to create an instance.
 */
public final class PhotopickerFragmentBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its argument to ConstraintLayout, so a different root class
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout constraintLayoutButtons;

  @NonNull
  public final ConstraintLayout constraintLayoutContent;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ConstraintLayout deletePhotoButton;

  @NonNull
  public final ImageView deletePhotoButtonImage;

  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final ImageView resultImageImage;

  @NonNull
  public final ConstraintLayout resultImageLayout;

  @NonNull
  public final ConstraintLayout saveButton;

  @NonNull
  public final ImageView saveButtonImage;

  @NonNull
  public final ConstraintLayout takePhotoButton;

  @NonNull
  public final ImageView takePhotoButtonImage;

  /**
   * Parameters are assigned by position and most share the ConstraintLayout or ImageView type, so
   * bind must keep this exact order; a swap would compile and mis-wire the fields.
   */
  private PhotopickerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull ConstraintLayout constraintLayoutButtons,
      @NonNull ConstraintLayout constraintLayoutContent,
      @NonNull ConstraintLayout constraintMain, @NonNull ConstraintLayout deletePhotoButton,
      @NonNull ImageView deletePhotoButtonImage, @NonNull FrameLayout layoutForMessages,
      @NonNull ImageView resultImageImage, @NonNull ConstraintLayout resultImageLayout,
      @NonNull ConstraintLayout saveButton, @NonNull ImageView saveButtonImage,
      @NonNull ConstraintLayout takePhotoButton, @NonNull ImageView takePhotoButtonImage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.constraintLayoutButtons = constraintLayoutButtons;
    this.constraintLayoutContent = constraintLayoutContent;
    this.constraintMain = constraintMain;
    this.deletePhotoButton = deletePhotoButton;
    this.deletePhotoButtonImage = deletePhotoButtonImage;
    this.layoutForMessages = layoutForMessages;
    this.resultImageImage = resultImageImage;
    this.resultImageLayout = resultImageLayout;
    this.saveButton = saveButton;
    this.saveButtonImage = saveButtonImage;
    this.takePhotoButton = takePhotoButton;
    this.takePhotoButtonImage = takePhotoButtonImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and has no container layout params.
   */
  @NonNull
  public static PhotopickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotopickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching lets the inflater derive the root's layout params;
    // attaching is done explicitly below instead.
    View root = inflater.inflate(R.layout.photopicker_fragment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotopickerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Worked case: if backButton, constraintLayout_buttons and constraintLayout_content resolve
    // but constraintMain does not, id is R.id.constraintMain at the break and no later id is
    // checked.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id.
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout_buttons;
      ConstraintLayout constraintLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutButtons == null) {
        break missingId;
      }

      id = R.id.constraintLayout_content;
      ConstraintLayout constraintLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContent == null) {
        break missingId;
      }

      id = R.id.constraintMain;
      ConstraintLayout constraintMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintMain == null) {
        break missingId;
      }

      id = R.id.deletePhotoButton;
      ConstraintLayout deletePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton == null) {
        break missingId;
      }

      id = R.id.deletePhotoButton_image;
      ImageView deletePhotoButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButtonImage == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.resultImage_image;
      ImageView resultImageImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImageImage == null) {
        break missingId;
      }

      id = R.id.resultImage_layout;
      ConstraintLayout resultImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultImageLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ConstraintLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveButton_image;
      ImageView saveButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonImage == null) {
        break missingId;
      }

      id = R.id.takePhotoButton;
      ConstraintLayout takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.takePhotoButton_image;
      ImageView takePhotoButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButtonImage == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed.
      return new PhotopickerFragmentBinding((ConstraintLayout) rootView, backButton,
          constraintLayoutButtons, constraintLayoutContent, constraintMain, deletePhotoButton,
          deletePhotoButtonImage, layoutForMessages, resultImageImage, resultImageLayout, saveButton,
          saveButtonImage, takePhotoButton, takePhotoButtonImage);
    }
    // getResourceName turns the integer id into its resource name so the exception states which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
