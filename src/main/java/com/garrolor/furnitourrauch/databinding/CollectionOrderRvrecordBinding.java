/*
 * Holds typed references to the views of the collection_order_rvrecord layout, a LinearLayout row
 * with three button groups (container, image, text), data fields, gridlines, a state indicator and
 * a nested LinearLayout container. The inflate overloads build the layout from resources and
 * always end in bind, which looks up every required child once and hands them to the private
 * constructor. Callers then reach views through the public final fields instead of repeated
 * lookups. Because bind either returns a fully populated object or throws, no field of a returned
 * binding is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;
import com.garrolor.furnitourrauch.common.controls.customcontrols.DisplayValueTextView;
import com.garrolor.furnitourrauch.common.controls.customcontrols.IdentifierView;

public final class CollectionOrderRvrecordBinding implements ViewBinding {
  /**
   * Same object as recordLayout; it is private and reached through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IdentifierView adapterId;

  @NonNull
  public final ConstraintLayout buttonDisplay;

  @NonNull
  public final ImageButton buttonDisplayImage;

  @NonNull
  public final TextView buttonDisplayText;

  @NonNull
  public final ConstraintLayout buttonOrderDelete;

  @NonNull
  public final ImageButton buttonOrderDeleteImage;

  @NonNull
  public final TextView buttonOrderText;

  @NonNull
  public final ConstraintLayout buttonUnload;

  @NonNull
  public final ImageButton buttonUnloadImage;

  @NonNull
  public final TextView buttonUnloadText;

  @NonNull
  public final DisplayValueTextView fieldAb;

  @NonNull
  public final DisplayValueTextView fieldLetterabbreviation;

  @NonNull
  public final View gridlineBottom;

  @NonNull
  public final View gridlineTop;

  @NonNull
  public final LinearLayout listCollis;

  /**
   * Not a looked-up child: bind assigns the root view itself here, so recordLayout and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final ConstraintLayout rowButtons;

  @NonNull
  public final ConstraintLayout rowData;

  @NonNull
  public final ConstraintLayout rowDataAb;

  @NonNull
  public final LinearLayout selectorLayout;

  @NonNull
  public final ImageButton stateImage;

  @NonNull
  public final ConstraintLayout stateLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private CollectionOrderRvrecordBinding(@NonNull LinearLayout rootView,
      @NonNull IdentifierView adapterId, @NonNull ConstraintLayout buttonDisplay,
      @NonNull ImageButton buttonDisplayImage, @NonNull TextView buttonDisplayText,
      @NonNull ConstraintLayout buttonOrderDelete, @NonNull ImageButton buttonOrderDeleteImage,
      @NonNull TextView buttonOrderText, @NonNull ConstraintLayout buttonUnload,
      @NonNull ImageButton buttonUnloadImage, @NonNull TextView buttonUnloadText,
      @NonNull DisplayValueTextView fieldAb, @NonNull DisplayValueTextView fieldLetterabbreviation,
      @NonNull View gridlineBottom, @NonNull View gridlineTop, @NonNull LinearLayout listCollis,
      @NonNull LinearLayout recordLayout, @NonNull ConstraintLayout rowButtons,
      @NonNull ConstraintLayout rowData, @NonNull ConstraintLayout rowDataAb,
      @NonNull LinearLayout selectorLayout, @NonNull ImageButton stateImage,
      @NonNull ConstraintLayout stateLayout) {
    this.rootView = rootView;
    this.adapterId = adapterId;
    this.buttonDisplay = buttonDisplay;
    this.buttonDisplayImage = buttonDisplayImage;
    this.buttonDisplayText = buttonDisplayText;
    this.buttonOrderDelete = buttonOrderDelete;
    this.buttonOrderDeleteImage = buttonOrderDeleteImage;
    this.buttonOrderText = buttonOrderText;
    this.buttonUnload = buttonUnload;
    this.buttonUnloadImage = buttonUnloadImage;
    this.buttonUnloadText = buttonUnloadText;
    this.fieldAb = fieldAb;
    this.fieldLetterabbreviation = fieldLetterabbreviation;
    this.gridlineBottom = gridlineBottom;
    this.gridlineTop = gridlineTop;
    this.listCollis = listCollis;
    this.recordLayout = recordLayout;
    this.rowButtons = rowButtons;
    this.rowData = rowData;
    this.rowDataAb = rowDataAb;
    this.selectorLayout = selectorLayout;
    this.stateImage = stateImage;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no LayoutParams from a parent, so whoever adds it to a
   * container later supplies them.
   */
  @NonNull
  public static CollectionOrderRvrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionOrderRvrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root (not the
    // parent), which bind must receive; a non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.collection_order_rvrecord, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionOrderRvrecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so when a break leaves this block, id still holds
    // the ID of the first view that was not found, in the order listed.
    missingId: {
      id = R.id.adapter_id;
      // findChildViewById searches the views below rootView; a view that exists under this ID but
      // has another type fails the cast on assignment with ClassCastException rather than taking
      // the missing-ID path.
      IdentifierView adapterId = ViewBindings.findChildViewById(rootView, id);
      if (adapterId == null) {
        break missingId;
      }

      id = R.id.button_display;
      ConstraintLayout buttonDisplay = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisplay == null) {
        break missingId;
      }

      id = R.id.button_display_image;
      ImageButton buttonDisplayImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisplayImage == null) {
        break missingId;
      }

      id = R.id.button_display_text;
      TextView buttonDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisplayText == null) {
        break missingId;
      }

      id = R.id.button_order_delete;
      ConstraintLayout buttonOrderDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderDelete == null) {
        break missingId;
      }

      id = R.id.button_order_delete_image;
      ImageButton buttonOrderDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderDeleteImage == null) {
        break missingId;
      }

      id = R.id.button_order_text;
      TextView buttonOrderText = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderText == null) {
        break missingId;
      }

      id = R.id.button_unload;
      ConstraintLayout buttonUnload = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnload == null) {
        break missingId;
      }

      id = R.id.button_unload_image;
      ImageButton buttonUnloadImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnloadImage == null) {
        break missingId;
      }

      id = R.id.button_unload_text;
      TextView buttonUnloadText = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnloadText == null) {
        break missingId;
      }

      id = R.id.field_ab;
      DisplayValueTextView fieldAb = ViewBindings.findChildViewById(rootView, id);
      if (fieldAb == null) {
        break missingId;
      }

      id = R.id.field_letterabbreviation;
      DisplayValueTextView fieldLetterabbreviation = ViewBindings.findChildViewById(rootView, id);
      if (fieldLetterabbreviation == null) {
        break missingId;
      }

      id = R.id.gridlineBottom;
      View gridlineBottom = ViewBindings.findChildViewById(rootView, id);
      if (gridlineBottom == null) {
        break missingId;
      }

      id = R.id.gridlineTop;
      View gridlineTop = ViewBindings.findChildViewById(rootView, id);
      if (gridlineTop == null) {
        break missingId;
      }

      id = R.id.list_collis;
      LinearLayout listCollis = ViewBindings.findChildViewById(rootView, id);
      if (listCollis == null) {
        break missingId;
      }

      // A plain cast with no lookup: a rootView that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      LinearLayout recordLayout = (LinearLayout) rootView;

      id = R.id.row_buttons;
      ConstraintLayout rowButtons = ViewBindings.findChildViewById(rootView, id);
      if (rowButtons == null) {
        break missingId;
      }

      id = R.id.row_data;
      ConstraintLayout rowData = ViewBindings.findChildViewById(rootView, id);
      if (rowData == null) {
        break missingId;
      }

      id = R.id.row_data_ab;
      ConstraintLayout rowDataAb = ViewBindings.findChildViewById(rootView, id);
      if (rowDataAb == null) {
        break missingId;
      }

      id = R.id.selector_layout;
      LinearLayout selectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectorLayout == null) {
        break missingId;
      }

      id = R.id.state_image;
      ImageButton stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.state_layout;
      ConstraintLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded, so every constructor argument is non-null.
      return new CollectionOrderRvrecordBinding((LinearLayout) rootView, adapterId, buttonDisplay,
          buttonDisplayImage, buttonDisplayText, buttonOrderDelete, buttonOrderDeleteImage,
          buttonOrderText, buttonUnload, buttonUnloadImage, buttonUnloadText, fieldAb,
          fieldLetterabbreviation, gridlineBottom, gridlineTop, listCollis, recordLayout,
          rowButtons, rowData, rowDataAb, selectorLayout, stateImage, stateLayout);
    }
    // The ID is turned into its full resource name for the message, e.g. a layout lacking
    // state_layout yields "Missing required view with ID: <package>:id/state_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
