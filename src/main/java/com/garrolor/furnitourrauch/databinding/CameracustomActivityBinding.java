/*
 * Gives typed, final references to the views of the cameracustom_activity layout, so callers skip
 * per-view lookups. Both inflate overloads inflate that layout and end in bind, and a caller that
 * already holds an inflated view can call bind directly. bind looks up sixteen child views by id
 * in a fixed order. The first missing one stops it with a NullPointerException that names that id.
 * The private constructor runs only when all sixteen are found, so no field of a returned instance
 * is null.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class CameracustomActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the view bind received, cast to ConstraintLayout, so a
   * root of another type fails with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once, from a lookup that bind has already checked against null.
   */
  public final Button backButton;

  public final ConstraintLayout buttonFlashlight;

  public final ImageView buttonFlashlightImage;

  public final ConstraintLayout buttonSwapCamera;

  public final ImageView buttonSwapCameraImage;

  public final ConstraintLayout buttons;

  public final ConstraintLayout constraintLayoutTaskbarFooter;

  public final ConstraintLayout constraintLayoutTitle;

  public final ConstraintLayout constraintLayoutWorkingArea;

  public final ImageView imageImage;

  public final TextView labelTitle;

  public final FrameLayout layoutForMessages;

  public final ConstraintLayout layoutImage;

  public final ConstraintLayout saveButton;

  public final ImageView saveButtonImage;

  public final TextureView textureImage;

  /**
   * Private, so instances come only from bind; it just stores references and checks nothing
   * itself.
   */
  private CameracustomActivityBinding(ConstraintLayout rootView, Button backButton,
      ConstraintLayout buttonFlashlight, ImageView buttonFlashlightImage,
      ConstraintLayout buttonSwapCamera, ImageView buttonSwapCameraImage,
      ConstraintLayout buttons, ConstraintLayout constraintLayoutTaskbarFooter,
      ConstraintLayout constraintLayoutTitle,
      ConstraintLayout constraintLayoutWorkingArea, ImageView imageImage,
      TextView labelTitle, FrameLayout layoutForMessages,
      ConstraintLayout layoutImage, ConstraintLayout saveButton,
      ImageView saveButtonImage, TextureView textureImage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonFlashlight = buttonFlashlight;
    this.buttonFlashlightImage = buttonFlashlightImage;
    this.buttonSwapCamera = buttonSwapCamera;
    this.buttonSwapCameraImage = buttonSwapCameraImage;
    this.buttons = buttons;
    this.constraintLayoutTaskbarFooter = constraintLayoutTaskbarFooter;
    this.constraintLayoutTitle = constraintLayoutTitle;
    this.constraintLayoutWorkingArea = constraintLayoutWorkingArea;
    this.imageImage = imageImage;
    this.labelTitle = labelTitle;
    this.layoutForMessages = layoutForMessages;
    this.layoutImage = layoutImage;
    this.saveButton = saveButton;
    this.saveButtonImage = saveButtonImage;
    this.textureImage = textureImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes get no LayoutParams from a
   * container and the caller must attach the root itself.
   */
  public static CameracustomActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  public static CameracustomActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false because attaching here would make inflate return parent rather than the
    // layout's root, which bind needs; parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.cameracustom_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached above stays in parent.
    return bind(root);
  }

  public static CameracustomActivityBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the error code
    // with id still naming the absent view.
    missingId: {
      // Order decides which id is reported: with backButton and textureImage both absent, the
      // first break happens here, so the message names backButton's id.
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonFlashlight;
      ConstraintLayout buttonFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlashlight == null) {
        break missingId;
      }

      id = R.id.buttonFlashlight_image;
      ImageView buttonFlashlightImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlashlightImage == null) {
        break missingId;
      }

      id = R.id.buttonSwapCamera;
      ConstraintLayout buttonSwapCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwapCamera == null) {
        break missingId;
      }

      id = R.id.buttonSwapCamera_image;
      ImageView buttonSwapCameraImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwapCameraImage == null) {
        break missingId;
      }

      id = R.id.buttons;
      ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.constraintLayout_taskbarFooter;
      ConstraintLayout constraintLayoutTaskbarFooter = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTaskbarFooter == null) {
        break missingId;
      }

      id = R.id.constraintLayout_title;
      ConstraintLayout constraintLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTitle == null) {
        break missingId;
      }

      id = R.id.constraintLayout_workingArea;
      ConstraintLayout constraintLayoutWorkingArea = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutWorkingArea == null) {
        break missingId;
      }

      id = R.id.image_image;
      ImageView imageImage = ViewBindings.findChildViewById(rootView, id);
      if (imageImage == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.layout_image;
      ConstraintLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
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

      id = R.id.texture_image;
      TextureView textureImage = ViewBindings.findChildViewById(rootView, id);
      if (textureImage == null) {
        break missingId;
      }

      return new CameracustomActivityBinding((ConstraintLayout) rootView, backButton,
          buttonFlashlight, buttonFlashlightImage, buttonSwapCamera, buttonSwapCameraImage, buttons,
          constraintLayoutTaskbarFooter, constraintLayoutTitle, constraintLayoutWorkingArea,
          imageImage, labelTitle, layoutForMessages, layoutImage, saveButton, saveButtonImage,
          textureImage);
    }
    // getResourceName turns the numeric id into its resource name, ending in id/ and the entry
    // such as id/backButton, so the message shows more than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially built binding is ever returned: the method either returns a complete instance
    // or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
