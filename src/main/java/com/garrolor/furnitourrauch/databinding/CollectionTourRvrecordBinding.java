/*
 * Wraps one inflated collection_tour_rvrecord layout as a set of typed, non-null view references,
 * rooted at a LinearLayout. Both inflate overloads funnel into bind, which looks up the views in a
 * fixed order and hands them to the private constructor. As a result, every instance holds either
 * all of the views or none. bind throws with the resource name of the first view it cannot find.
 * The root is stored twice, as the private rootView and as the public recordLayout.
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

public final class CollectionTourRvrecordBinding implements ViewBinding {
  /**
   * Same object as recordLayout. It is returned by getRoot and is cast from the View given to
   * bind.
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
  public final ConstraintLayout buttonEdit;

  @NonNull
  public final ImageButton buttonEditImage;

  @NonNull
  public final TextView buttonEditText;

  @NonNull
  public final ConstraintLayout buttonFinish;

  @NonNull
  public final ImageButton buttonFinishImage;

  @NonNull
  public final TextView buttonFinishText;

  @NonNull
  public final ConstraintLayout buttonStart;

  @NonNull
  public final ImageButton buttonStartImage;

  @NonNull
  public final TextView buttonStartText;

  @NonNull
  public final DisplayValueTextView fieldInfo;

  @NonNull
  public final DisplayValueTextView fieldTournumber;

  @NonNull
  public final View gridlineBottom;

  @NonNull
  public final View gridlineTop;

  /**
   * This is not a separate child. bind fills it with the root view cast to LinearLayout, so it is
   * the same reference that getRoot returns.
   */
  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final ConstraintLayout row1;

  @NonNull
  public final ConstraintLayout row2;

  @NonNull
  public final ConstraintLayout rowButtons;

  @NonNull
  public final LinearLayout selectorLayout;

  @NonNull
  public final ImageButton stateImage;

  @NonNull
  public final ConstraintLayout stateLayout;

  @NonNull
  public final View tourSpacer;

  /**
   * Private, so the only way to get an instance is through bind or inflate. This keeps every field
   * non-null, because bind checks each lookup before calling here.
   */
  private CollectionTourRvrecordBinding(@NonNull LinearLayout rootView,
      @NonNull IdentifierView adapterId, @NonNull ConstraintLayout buttonDisplay,
      @NonNull ImageButton buttonDisplayImage, @NonNull TextView buttonDisplayText,
      @NonNull ConstraintLayout buttonEdit, @NonNull ImageButton buttonEditImage,
      @NonNull TextView buttonEditText, @NonNull ConstraintLayout buttonFinish,
      @NonNull ImageButton buttonFinishImage, @NonNull TextView buttonFinishText,
      @NonNull ConstraintLayout buttonStart, @NonNull ImageButton buttonStartImage,
      @NonNull TextView buttonStartText, @NonNull DisplayValueTextView fieldInfo,
      @NonNull DisplayValueTextView fieldTournumber, @NonNull View gridlineBottom,
      @NonNull View gridlineTop, @NonNull LinearLayout recordLayout,
      @NonNull ConstraintLayout row1, @NonNull ConstraintLayout row2,
      @NonNull ConstraintLayout rowButtons, @NonNull LinearLayout selectorLayout,
      @NonNull ImageButton stateImage, @NonNull ConstraintLayout stateLayout,
      @NonNull View tourSpacer) {
    this.rootView = rootView;
    this.adapterId = adapterId;
    this.buttonDisplay = buttonDisplay;
    this.buttonDisplayImage = buttonDisplayImage;
    this.buttonDisplayText = buttonDisplayText;
    this.buttonEdit = buttonEdit;
    this.buttonEditImage = buttonEditImage;
    this.buttonEditText = buttonEditText;
    this.buttonFinish = buttonFinish;
    this.buttonFinishImage = buttonFinishImage;
    this.buttonFinishText = buttonFinishText;
    this.buttonStart = buttonStart;
    this.buttonStartImage = buttonStartImage;
    this.buttonStartText = buttonStartText;
    this.fieldInfo = fieldInfo;
    this.fieldTournumber = fieldTournumber;
    this.gridlineBottom = gridlineBottom;
    this.gridlineTop = gridlineTop;
    this.recordLayout = recordLayout;
    this.row1 = row1;
    this.row2 = row2;
    this.rowButtons = rowButtons;
    this.selectorLayout = selectorLayout;
    this.stateImage = stateImage;
    this.stateLayout = stateLayout;
    this.tourSpacer = tourSpacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received. Callers use it as the item view, for example
    // for a RecyclerView row or for adding to a parent.
    return rootView;
  }

  @NonNull
  public static CollectionTourRvrecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Any layout params declared on the root in XML
    // then have no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionTourRvrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asks to attach. The parent
    // is still passed so the root gets layout params built by that parent. Attaching is then done
    // by hand below, and the return value stays the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.collection_tour_rvrecord, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. A RecyclerView adapter normally passes false, because the list adds
    // rows itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static CollectionTourRvrecordBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup that is currently running. When a lookup fails and the code
    // breaks out of the block, this is the ID named in the exception.
    int id;
    // The labeled block turns each failed lookup into a jump to the error path after it. Returning
    // from inside the block is the only way to succeed.
    missingId: {
      id = R.id.adapter_id;
      // Lookups run in a fixed order and stop at the first null. If both adapter_id and row1 were
      // missing, only adapter_id would be reported.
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

      id = R.id.button_finish;
      ConstraintLayout buttonFinish = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinish == null) {
        break missingId;
      }

      id = R.id.button_finish_image;
      ImageButton buttonFinishImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinishImage == null) {
        break missingId;
      }

      id = R.id.button_finish_text;
      TextView buttonFinishText = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinishText == null) {
        break missingId;
      }

      id = R.id.button_start;
      ConstraintLayout buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.button_start_image;
      ImageButton buttonStartImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartImage == null) {
        break missingId;
      }

      id = R.id.button_start_text;
      TextView buttonStartText = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartText == null) {
        break missingId;
      }

      id = R.id.field_info;
      DisplayValueTextView fieldInfo = ViewBindings.findChildViewById(rootView, id);
      if (fieldInfo == null) {
        break missingId;
      }

      id = R.id.field_tournumber;
      DisplayValueTextView fieldTournumber = ViewBindings.findChildViewById(rootView, id);
      if (fieldTournumber == null) {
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

      // Not looked up by ID. The root itself is used, and the cast throws a ClassCastException if
      // the inflated root is not a LinearLayout.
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

      id = R.id.tour_spacer;
      View tourSpacer = ViewBindings.findChildViewById(rootView, id);
      if (tourSpacer == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null. The root is cast again here for the
      // rootView field, so recordLayout and rootView hold the same object.
      return new CollectionTourRvrecordBinding((LinearLayout) rootView, adapterId, buttonDisplay,
          buttonDisplayImage, buttonDisplayText, buttonEdit, buttonEditImage, buttonEditText,
          buttonFinish, buttonFinishImage, buttonFinishText, buttonStart, buttonStartImage,
          buttonStartText, fieldInfo, fieldTournumber, gridlineBottom, gridlineTop, recordLayout,
          row1, row2, rowButtons, selectorLayout, stateImage, stateLayout, tourSpacer);
    }
    // Reached only through a break, when id still holds the resource that was not found.
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException carrying the missing resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
