/*
 * Holds typed references to the views of the handover_rvrecord layout, whose root is a
 * LinearLayout. Instances come from bind, either directly on an existing view or through the
 * inflate overloads, which inflate the layout and then delegate to bind. Every field is resolved
 * once, so later access costs no lookups. The fields are final and non-null on any returned
 * instance, because a single absent view makes bind throw instead of constructing the object.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class HandoverRvrecordBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, as the ViewBinding interface requires; its type matches
   * the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ConstraintLayout selectorLayout;

  /**
   * The name, street and zipcity groups share one shape: each has a ConstraintLayout, an
   * ImageButton and a TextView field.
   */
  @NonNull
  public final ConstraintLayout targetNameLayout;

  @NonNull
  public final ImageButton targetNameOversizeImage;

  @NonNull
  public final TextView targetNameValue;

  @NonNull
  public final ConstraintLayout targetStreetLayout;

  @NonNull
  public final ImageButton targetStreetOversizeImage;

  @NonNull
  public final TextView targetStreetValue;

  @NonNull
  public final ConstraintLayout targetZipcityLayout;

  @NonNull
  public final ImageButton targetZipcityOversizeImage;

  @NonNull
  public final TextView targetZipcityValue;

  /**
   * Private, so the only instances are those that bind builds after finding every argument.
   */
  private HandoverRvrecordBinding(@NonNull LinearLayout rootView, @NonNull CardView cv,
      @NonNull ConstraintLayout selectorLayout, @NonNull ConstraintLayout targetNameLayout,
      @NonNull ImageButton targetNameOversizeImage, @NonNull TextView targetNameValue,
      @NonNull ConstraintLayout targetStreetLayout, @NonNull ImageButton targetStreetOversizeImage,
      @NonNull TextView targetStreetValue, @NonNull ConstraintLayout targetZipcityLayout,
      @NonNull ImageButton targetZipcityOversizeImage, @NonNull TextView targetZipcityValue) {
    this.rootView = rootView;
    this.cv = cv;
    this.selectorLayout = selectorLayout;
    this.targetNameLayout = targetNameLayout;
    this.targetNameOversizeImage = targetNameOversizeImage;
    this.targetNameValue = targetNameValue;
    this.targetStreetLayout = targetStreetLayout;
    this.targetStreetOversizeImage = targetStreetOversizeImage;
    this.targetStreetValue = targetStreetValue;
    this.targetZipcityLayout = targetZipcityLayout;
    this.targetZipcityOversizeImage = targetZipcityOversizeImage;
    this.targetZipcityValue = targetZipcityValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandoverRvrecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandoverRvrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off so the returned View is the layout root rather than the
    // parent, while a non-null parent still supplies layout parameters; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.handover_rvrecord, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so callers that
      // attach must pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandoverRvrecordBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break out of the labeled block it still holds the
    // identifier that failed.
    int id;
    missingId: {
      id = R.id.cv;
      // findChildViewById searches below rootView, and lookups run in field order, so when several
      // views are absent only the first in this order is reported.
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.selector_layout;
      ConstraintLayout selectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectorLayout == null) {
        break missingId;
      }

      id = R.id.target_name_layout;
      ConstraintLayout targetNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetNameLayout == null) {
        break missingId;
      }

      id = R.id.target_name_oversize_image;
      ImageButton targetNameOversizeImage = ViewBindings.findChildViewById(rootView, id);
      if (targetNameOversizeImage == null) {
        break missingId;
      }

      id = R.id.target_name_value;
      TextView targetNameValue = ViewBindings.findChildViewById(rootView, id);
      if (targetNameValue == null) {
        break missingId;
      }

      id = R.id.target_street_layout;
      ConstraintLayout targetStreetLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetStreetLayout == null) {
        break missingId;
      }

      id = R.id.target_street_oversize_image;
      ImageButton targetStreetOversizeImage = ViewBindings.findChildViewById(rootView, id);
      if (targetStreetOversizeImage == null) {
        break missingId;
      }

      id = R.id.target_street_value;
      TextView targetStreetValue = ViewBindings.findChildViewById(rootView, id);
      if (targetStreetValue == null) {
        break missingId;
      }

      id = R.id.target_zipcity_layout;
      ConstraintLayout targetZipcityLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetZipcityLayout == null) {
        break missingId;
      }

      id = R.id.target_zipcity_oversize_image;
      ImageButton targetZipcityOversizeImage = ViewBindings.findChildViewById(rootView, id);
      if (targetZipcityOversizeImage == null) {
        break missingId;
      }

      id = R.id.target_zipcity_value;
      TextView targetZipcityValue = ViewBindings.findChildViewById(rootView, id);
      if (targetZipcityValue == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root type throws ClassCastException here
      // even though every child was found.
      return new HandoverRvrecordBinding((LinearLayout) rootView, cv, selectorLayout,
          targetNameLayout, targetNameOversizeImage, targetNameValue, targetStreetLayout,
          targetStreetOversizeImage, targetStreetValue, targetZipcityLayout,
          targetZipcityOversizeImage, targetZipcityValue);
    }
    // Reached only through a break. If target_street_value is absent, seven lookups succeed, id
    // stays R.id.target_street_value, and getResourceName yields a name like
    // com.garrolor.furnitourrauch:id/target_street_value for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
