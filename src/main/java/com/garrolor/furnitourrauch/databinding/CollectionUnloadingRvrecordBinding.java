/*
 * Holds references to the child views of the collection_unloading_rvrecord layout that are listed
 * as its fields, so callers can reach them without repeated lookups. Either inflate overload
 * creates the layout and passes its root to bind. bind can also take a view inflated elsewhere; it
 * looks up each required child by id and hands them all to the private constructor. If any id is
 * not found, binding stops and a NullPointerException names that id, so a half-filled binding is
 * never returned. The root must be a LinearLayout, and it also serves as recordLayout.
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

/**
 * Instances come only from bind, because the constructor is private; unused-member warnings are
 * silenced for public view fields a caller may leave unread.
 */
@SuppressWarnings("unused")
public final class CollectionUnloadingRvrecordBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot(); bind stores the same object in recordLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IdentifierView adapterId;

  /**
   * Seven actions (delete, details, display, edit, signature, undo, unload) each have three
   * fields: the ConstraintLayout under the plain id, plus the ImageButton and TextView under the
   * same id with _image and _text appended.
   */
  @NonNull
  public final ConstraintLayout buttonDelete;

  @NonNull
  public final ImageButton buttonDeleteImage;

  @NonNull
  public final TextView buttonDeleteText;

  @NonNull
  public final ConstraintLayout buttonDetails;

  @NonNull
  public final ImageButton buttonDetailsImage;

  @NonNull
  public final TextView buttonDetailsText;

  @NonNull
  public final ConstraintLayout buttonDisplay;

  @NonNull
  public final ImageButton buttonDisplayImage;

  @NonNull
  public final TextView buttonDisplayText;

  @NonNull
  public final ConstraintLayout buttonEdit;

  @NonNull
  public final ImageButton buttonEditImage;

  @NonNull
  public final TextView buttonEditText;

  @NonNull
  public final ConstraintLayout buttonSignature;

  @NonNull
  public final ImageButton buttonSignatureImage;

  @NonNull
  public final TextView buttonSignatureText;

  @NonNull
  public final ConstraintLayout buttonUndo;

  @NonNull
  public final ImageButton buttonUndoImage;

  @NonNull
  public final TextView buttonUndoText;

  @NonNull
  public final ConstraintLayout buttonUnload;

  @NonNull
  public final ImageButton buttonUnloadImage;

  @NonNull
  public final TextView buttonUnloadText;

  /**
   * Eight DisplayValueTextView fields, bound from the ids with the field_ prefix, from
   * field_dimensions to field_zipcode.
   */
  @NonNull
  public final DisplayValueTextView fieldDimensions;

  @NonNull
  public final DisplayValueTextView fieldLocation;

  @NonNull
  public final DisplayValueTextView fieldName;

  @NonNull
  public final DisplayValueTextView fieldRoutedescription1;

  @NonNull
  public final DisplayValueTextView fieldRoutedescription2;

  @NonNull
  public final DisplayValueTextView fieldStreet;

  @NonNull
  public final DisplayValueTextView fieldUnloading;

  @NonNull
  public final DisplayValueTextView fieldZipcode;

  /**
   * Declared as plain View, so bind only requires these ids to exist and accepts any View subclass
   * under them.
   */
  @NonNull
  public final View gridlineBottom;

  @NonNull
  public final View gridlineTop;

  /**
   * Not looked up separately: bind assigns the root itself here, so this field and getRoot()
   * return one object.
   */
  @NonNull
  public final LinearLayout recordLayout;

  /**
   * row1 to row6 and rowButtons are ConstraintLayout containers and, like the other children, must
   * all be present for bind to succeed.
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
  public final ConstraintLayout row5;

  @NonNull
  public final ConstraintLayout row6;

  @NonNull
  public final ConstraintLayout rowButtons;

  @NonNull
  public final LinearLayout selectorLayout;

  @NonNull
  public final ImageButton stateImage;

  @NonNull
  public final ConstraintLayout stateLayout;

  private CollectionUnloadingRvrecordBinding(@NonNull LinearLayout rootView,
      @NonNull IdentifierView adapterId, @NonNull ConstraintLayout buttonDelete,
      @NonNull ImageButton buttonDeleteImage, @NonNull TextView buttonDeleteText,
      @NonNull ConstraintLayout buttonDetails, @NonNull ImageButton buttonDetailsImage,
      @NonNull TextView buttonDetailsText, @NonNull ConstraintLayout buttonDisplay,
      @NonNull ImageButton buttonDisplayImage, @NonNull TextView buttonDisplayText,
      @NonNull ConstraintLayout buttonEdit, @NonNull ImageButton buttonEditImage,
      @NonNull TextView buttonEditText, @NonNull ConstraintLayout buttonSignature,
      @NonNull ImageButton buttonSignatureImage, @NonNull TextView buttonSignatureText,
      @NonNull ConstraintLayout buttonUndo, @NonNull ImageButton buttonUndoImage,
      @NonNull TextView buttonUndoText, @NonNull ConstraintLayout buttonUnload,
      @NonNull ImageButton buttonUnloadImage, @NonNull TextView buttonUnloadText,
      @NonNull DisplayValueTextView fieldDimensions, @NonNull DisplayValueTextView fieldLocation,
      @NonNull DisplayValueTextView fieldName, @NonNull DisplayValueTextView fieldRoutedescription1,
      @NonNull DisplayValueTextView fieldRoutedescription2,
      @NonNull DisplayValueTextView fieldStreet, @NonNull DisplayValueTextView fieldUnloading,
      @NonNull DisplayValueTextView fieldZipcode, @NonNull View gridlineBottom,
      @NonNull View gridlineTop, @NonNull LinearLayout recordLayout,
      @NonNull ConstraintLayout row1, @NonNull ConstraintLayout row2,
      @NonNull ConstraintLayout row3, @NonNull ConstraintLayout row4,
      @NonNull ConstraintLayout row5, @NonNull ConstraintLayout row6,
      @NonNull ConstraintLayout rowButtons, @NonNull LinearLayout selectorLayout,
      @NonNull ImageButton stateImage, @NonNull ConstraintLayout stateLayout) {
    this.rootView = rootView;
    this.adapterId = adapterId;
    this.buttonDelete = buttonDelete;
    this.buttonDeleteImage = buttonDeleteImage;
    this.buttonDeleteText = buttonDeleteText;
    this.buttonDetails = buttonDetails;
    this.buttonDetailsImage = buttonDetailsImage;
    this.buttonDetailsText = buttonDetailsText;
    this.buttonDisplay = buttonDisplay;
    this.buttonDisplayImage = buttonDisplayImage;
    this.buttonDisplayText = buttonDisplayText;
    this.buttonEdit = buttonEdit;
    this.buttonEditImage = buttonEditImage;
    this.buttonEditText = buttonEditText;
    this.buttonSignature = buttonSignature;
    this.buttonSignatureImage = buttonSignatureImage;
    this.buttonSignatureText = buttonSignatureText;
    this.buttonUndo = buttonUndo;
    this.buttonUndoImage = buttonUndoImage;
    this.buttonUndoText = buttonUndoText;
    this.buttonUnload = buttonUnload;
    this.buttonUnloadImage = buttonUnloadImage;
    this.buttonUnloadText = buttonUnloadText;
    this.fieldDimensions = fieldDimensions;
    this.fieldLocation = fieldLocation;
    this.fieldName = fieldName;
    this.fieldRoutedescription1 = fieldRoutedescription1;
    this.fieldRoutedescription2 = fieldRoutedescription2;
    this.fieldStreet = fieldStreet;
    this.fieldUnloading = fieldUnloading;
    this.fieldZipcode = fieldZipcode;
    this.gridlineBottom = gridlineBottom;
    this.gridlineTop = gridlineTop;
    this.recordLayout = recordLayout;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.rowButtons = rowButtons;
    this.selectorLayout = selectorLayout;
    this.stateImage = stateImage;
    this.stateLayout = stateLayout;
  }

  /**
   * Satisfies ViewBinding; the LinearLayout return type narrows the interface's View, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment by delegating to the three-argument overload, so the
   * root gets no layout parameters from a container.
   */
  @NonNull
  public static CollectionUnloadingRvrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters for the root even when attachToParent is false.
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static CollectionUnloadingRvrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root itself and
    // not parent; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.collection_unloading_rvrecord, parent, false);
    // Attaching after inflation keeps root pointing at the layout root for bind; addView appends
    // it as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated root of this layout. The root must be a LinearLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static CollectionUnloadingRvrecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so after a break, id names the missing view.
      // A view found under the id but of another class fails the implicit generic cast with
      // ClassCastException instead.
      id = R.id.adapter_id;
      IdentifierView adapterId = ViewBindings.findChildViewById(rootView, id);
      if (adapterId == null) {
        break missingId;
      }

      id = R.id.button_delete;
      ConstraintLayout buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_delete_image;
      ImageButton buttonDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteImage == null) {
        break missingId;
      }

      id = R.id.button_delete_text;
      TextView buttonDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteText == null) {
        break missingId;
      }

      id = R.id.button_details;
      ConstraintLayout buttonDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetails == null) {
        break missingId;
      }

      id = R.id.button_details_image;
      ImageButton buttonDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetailsImage == null) {
        break missingId;
      }

      id = R.id.button_details_text;
      TextView buttonDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetailsText == null) {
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

      id = R.id.button_edit;
      ConstraintLayout buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.button_edit_image;
      ImageButton buttonEditImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditImage == null) {
        break missingId;
      }

      id = R.id.button_edit_text;
      TextView buttonEditText = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditText == null) {
        break missingId;
      }

      id = R.id.button_signature;
      ConstraintLayout buttonSignature = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignature == null) {
        break missingId;
      }

      id = R.id.button_signature_image;
      ImageButton buttonSignatureImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignatureImage == null) {
        break missingId;
      }

      id = R.id.button_signature_text;
      TextView buttonSignatureText = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignatureText == null) {
        break missingId;
      }

      id = R.id.button_undo;
      ConstraintLayout buttonUndo = ViewBindings.findChildViewById(rootView, id);
      if (buttonUndo == null) {
        break missingId;
      }

      id = R.id.button_undo_image;
      ImageButton buttonUndoImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonUndoImage == null) {
        break missingId;
      }

      id = R.id.button_undo_text;
      TextView buttonUndoText = ViewBindings.findChildViewById(rootView, id);
      if (buttonUndoText == null) {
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

      id = R.id.field_dimensions;
      DisplayValueTextView fieldDimensions = ViewBindings.findChildViewById(rootView, id);
      if (fieldDimensions == null) {
        break missingId;
      }

      id = R.id.field_location;
      DisplayValueTextView fieldLocation = ViewBindings.findChildViewById(rootView, id);
      if (fieldLocation == null) {
        break missingId;
      }

      id = R.id.field_name;
      DisplayValueTextView fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.field_routedescription1;
      DisplayValueTextView fieldRoutedescription1 = ViewBindings.findChildViewById(rootView, id);
      if (fieldRoutedescription1 == null) {
        break missingId;
      }

      id = R.id.field_routedescription2;
      DisplayValueTextView fieldRoutedescription2 = ViewBindings.findChildViewById(rootView, id);
      if (fieldRoutedescription2 == null) {
        break missingId;
      }

      id = R.id.field_street;
      DisplayValueTextView fieldStreet = ViewBindings.findChildViewById(rootView, id);
      if (fieldStreet == null) {
        break missingId;
      }

      id = R.id.field_unloading;
      DisplayValueTextView fieldUnloading = ViewBindings.findChildViewById(rootView, id);
      if (fieldUnloading == null) {
        break missingId;
      }

      id = R.id.field_zipcode;
      DisplayValueTextView fieldZipcode = ViewBindings.findChildViewById(rootView, id);
      if (fieldZipcode == null) {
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

      // Taken from the root by cast rather than looked up, because findChildViewById searches only
      // the root's descendants and would never return the root itself.
      LinearLayout recordLayout = (LinearLayout) rootView;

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

      id = R.id.row5;
      ConstraintLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.row6;
      ConstraintLayout row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.row_buttons;
      ConstraintLayout rowButtons = ViewBindings.findChildViewById(rootView, id);
      if (rowButtons == null) {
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

      // Reached only when every lookup above succeeded; both the first argument and recordLayout
      // are this same rootView.
      return new CollectionUnloadingRvrecordBinding((LinearLayout) rootView, adapterId,
          buttonDelete, buttonDeleteImage, buttonDeleteText, buttonDetails, buttonDetailsImage,
          buttonDetailsText, buttonDisplay, buttonDisplayImage, buttonDisplayText, buttonEdit,
          buttonEditImage, buttonEditText, buttonSignature, buttonSignatureImage,
          buttonSignatureText, buttonUndo, buttonUndoImage, buttonUndoText, buttonUnload,
          buttonUnloadImage, buttonUnloadText, fieldDimensions, fieldLocation, fieldName,
          fieldRoutedescription1, fieldRoutedescription2, fieldStreet, fieldUnloading, fieldZipcode,
          gridlineBottom, gridlineTop, recordLayout, row1, row2, row3, row4, row5, row6, rowButtons,
          selectorLayout, stateImage, stateLayout);
    }
    // Turns the numeric id into its full resource name (package:type/entry) for the message. For
    // example, if row3 is absent, every lookup from adapter_id to row2 has succeeded, id equals
    // R.id.row3, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first missing id are skipped, so a layout lacking several ids reports only
    // the earliest one in this order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
