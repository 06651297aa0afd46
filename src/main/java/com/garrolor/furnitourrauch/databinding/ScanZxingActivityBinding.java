/*
 * Gives typed, non-null references to the views of the scan_zxing_activity layout. Its FrameLayout
 * root holds nested ConstraintLayouts, a Button, an ImageView, a TextView and a
 * DecoratedBarcodeView from the ZXing Android Embedded library. Both inflate overloads inflate
 * that layout and pass the root to bind. bind looks up ten child views by ID, takes the eleventh
 * view straight from the root, and builds the instance only if none is missing. Otherwise it
 * throws a NullPointerException naming the first absent ID.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ScanZxingActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonBack2;

  /**
   * buttonFlashlight is a FrameLayout, not a Button, so only plain View methods such as
   * setOnClickListener apply to it; imageFlashlight is a separate ImageView found under its own
   * ID.
   */
  @NonNull
  public final FrameLayout buttonFlashlight;

  @NonNull
  public final ConstraintLayout constraintLayoutScreen;

  @NonNull
  public final ConstraintLayout constraintLayoutTaskbar;

  @NonNull
  public final ConstraintLayout constraintLayoutTaskbarFooter;

  @NonNull
  public final ConstraintLayout constraintLayoutTitle;

  @NonNull
  public final ConstraintLayout constraintLayoutWorkingArea;

  /**
   * frameLayout is the same object as the private rootView returned by getRoot, not a separate
   * child.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageFlashlight;

  @NonNull
  public final TextView labelTitle;

  /**
   * bind only finds zxscan; starting and stopping its camera preview, through its resume and pause
   * methods, is left to the code that owns the binding.
   */
  @NonNull
  public final DecoratedBarcodeView zxscan;

  private ScanZxingActivityBinding(@NonNull FrameLayout rootView, @NonNull Button buttonBack2,
      @NonNull FrameLayout buttonFlashlight, @NonNull ConstraintLayout constraintLayoutScreen,
      @NonNull ConstraintLayout constraintLayoutTaskbar,
      @NonNull ConstraintLayout constraintLayoutTaskbarFooter,
      @NonNull ConstraintLayout constraintLayoutTitle,
      @NonNull ConstraintLayout constraintLayoutWorkingArea, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageFlashlight, @NonNull TextView labelTitle,
      @NonNull DecoratedBarcodeView zxscan) {
    this.rootView = rootView;
    this.buttonBack2 = buttonBack2;
    this.buttonFlashlight = buttonFlashlight;
    this.constraintLayoutScreen = constraintLayoutScreen;
    this.constraintLayoutTaskbar = constraintLayoutTaskbar;
    this.constraintLayoutTaskbarFooter = constraintLayoutTaskbarFooter;
    this.constraintLayoutTitle = constraintLayoutTitle;
    this.constraintLayoutWorkingArea = constraintLayoutWorkingArea;
    this.frameLayout = frameLayout;
    this.imageFlashlight = imageFlashlight;
    this.labelTitle = labelTitle;
    this.zxscan = zxscan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanZxingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanZxingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_zxing_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanZxingActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the view that was not found.
    int id;
    // Each search records its ID in id first, so a null result breaks out with id naming that
    // view, and the rest of the block, including the constructor, is skipped.
    missingId: {
      id = R.id.buttonBack2;
      Button buttonBack2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack2 == null) {
        break missingId;
      }

      id = R.id.buttonFlashlight;
      FrameLayout buttonFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlashlight == null) {
        break missingId;
      }

      id = R.id.constraintLayout_screen;
      ConstraintLayout constraintLayoutScreen = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutScreen == null) {
        break missingId;
      }

      id = R.id.constraintLayout_taskbar;
      ConstraintLayout constraintLayoutTaskbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTaskbar == null) {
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

      // The root itself fills this field, so it is cast instead of searched and no ID is checked.
      // A root that is not a FrameLayout throws ClassCastException here, before the last three
      // lookups run.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.imageFlashlight;
      ImageView imageFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (imageFlashlight == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.zxscan;
      DecoratedBarcodeView zxscan = ViewBindings.findChildViewById(rootView, id);
      if (zxscan == null) {
        break missingId;
      }

      // rootView and frameLayout receive the same view here, so both fields refer to it.
      return new ScanZxingActivityBinding((FrameLayout) rootView, buttonBack2, buttonFlashlight,
          constraintLayoutScreen, constraintLayoutTaskbar, constraintLayoutTaskbarFooter,
          constraintLayoutTitle, constraintLayoutWorkingArea, frameLayout, imageFlashlight,
          labelTitle, zxscan);
    }
    // Example: if labelTitle is missing, the eight lookups before it and the root cast succeed, id
    // stays R.id.labelTitle, and the message names package:id/labelTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
