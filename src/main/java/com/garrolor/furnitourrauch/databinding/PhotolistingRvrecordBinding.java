/*
 * Wraps the inflated photolisting_rvrecord layout in an object that holds its LinearLayout root
 * and twenty descendant views as typed final fields. The two inflate overloads both inflate that
 * layout and hand the result to bind, and bind can also take a view inflated elsewhere. bind
 * resolves every id in a fixed order. It stops at the first one that is absent and throws with its
 * resource name; otherwise it passes all twenty views to the private constructor. Ten of the
 * fields are DisplayValueTextView title and value views that pair up by suffix: order, package,
 * timestamp, tour and unloading.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;
import com.garrolor.furnitourrauch.common.controls.customcontrols.DisplayValueTextView;

/**
 * Construction happens only inside bind, so every field of an instance is non-null and fixed for
 * the life of the view tree it came from.
 */
public final class PhotolistingRvrecordBinding implements ViewBinding {
  /**
   * Root of the record layout; bind casts the passed view to LinearLayout, so a layout with
   * another root class fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ConstraintLayout dataLayout;

  /**
   * Title views for the five data items; each has a value counterpart further down with the same
   * suffix.
   */
  @NonNull
  public final DisplayValueTextView dataTitleOrder;

  @NonNull
  public final DisplayValueTextView dataTitlePackage;

  @NonNull
  public final DisplayValueTextView dataTitleTimestamp;

  @NonNull
  public final DisplayValueTextView dataTitleTour;

  @NonNull
  public final DisplayValueTextView dataTitleUnloading;

  @NonNull
  public final ConstraintLayout dataTitlesLayout;

  /**
   * Value views, declared in the same suffix order as the title views above.
   */
  @NonNull
  public final DisplayValueTextView dataValueOrder;

  @NonNull
  public final DisplayValueTextView dataValuePackage;

  @NonNull
  public final DisplayValueTextView dataValueTimestamp;

  @NonNull
  public final DisplayValueTextView dataValueTour;

  @NonNull
  public final DisplayValueTextView dataValueUnloading;

  @NonNull
  public final ConstraintLayout dataValuesLayout;

  @NonNull
  public final ImageView imageImage;

  @NonNull
  public final LinearLayout imageInnercontainerLayout;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final LinearLayout imageOutercontainerLayout;

  @NonNull
  public final ConstraintLayout modeLayout;

  @NonNull
  public final ConstraintLayout selectorLayout;

  /**
   * Twenty-one parameters are assigned by position, and many share a type, so bind must pass them
   * in exactly this order; swapping two DisplayValueTextView or ConstraintLayout arguments would
   * still compile and silently mis-wire the fields.
   */
  private PhotolistingRvrecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonDelete, @NonNull ConstraintLayout dataLayout,
      @NonNull DisplayValueTextView dataTitleOrder,
      @NonNull DisplayValueTextView dataTitlePackage,
      @NonNull DisplayValueTextView dataTitleTimestamp, @NonNull DisplayValueTextView dataTitleTour,
      @NonNull DisplayValueTextView dataTitleUnloading,
      @NonNull ConstraintLayout dataTitlesLayout,
      @NonNull DisplayValueTextView dataValueOrder,
      @NonNull DisplayValueTextView dataValuePackage,
      @NonNull DisplayValueTextView dataValueTimestamp, @NonNull DisplayValueTextView dataValueTour,
      @NonNull DisplayValueTextView dataValueUnloading,
      @NonNull ConstraintLayout dataValuesLayout, @NonNull ImageView imageImage,
      @NonNull LinearLayout imageInnercontainerLayout, @NonNull ConstraintLayout imageLayout,
      @NonNull LinearLayout imageOutercontainerLayout, @NonNull ConstraintLayout modeLayout,
      @NonNull ConstraintLayout selectorLayout) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.dataLayout = dataLayout;
    this.dataTitleOrder = dataTitleOrder;
    this.dataTitlePackage = dataTitlePackage;
    this.dataTitleTimestamp = dataTitleTimestamp;
    this.dataTitleTour = dataTitleTour;
    this.dataTitleUnloading = dataTitleUnloading;
    this.dataTitlesLayout = dataTitlesLayout;
    this.dataValueOrder = dataValueOrder;
    this.dataValuePackage = dataValuePackage;
    this.dataValueTimestamp = dataValueTimestamp;
    this.dataValueTour = dataValueTour;
    this.dataValueUnloading = dataValueUnloading;
    this.dataValuesLayout = dataValuesLayout;
    this.imageImage = imageImage;
    this.imageInnercontainerLayout = imageInnercontainerLayout;
    this.imageLayout = imageLayout;
    this.imageOutercontainerLayout = imageOutercontainerLayout;
    this.modeLayout = modeLayout;
    this.selectorLayout = selectorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is inflated detached and without layout params supplied by a
   * container.
   */
  @NonNull
  public static PhotolistingRvrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotolistingRvrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from the parent, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.photolisting_rvrecord, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotolistingRvrecordBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Worked case: if buttonDelete through data_title_package are present and data_title_timestamp
    // is absent, the break leaves id at R.id.data_title_timestamp and nothing after it is looked
    // up, so only the first gap is reported even when several views are missing.
    missingId: {
      id = R.id.buttonDelete;
      // Each lookup scans the descendants of rootView for the id and gives null when none matches;
      // the null check is what routes control to the throw.
      ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.data_layout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.data_title_order;
      DisplayValueTextView dataTitleOrder = ViewBindings.findChildViewById(rootView, id);
      if (dataTitleOrder == null) {
        break missingId;
      }

      id = R.id.data_title_package;
      DisplayValueTextView dataTitlePackage = ViewBindings.findChildViewById(rootView, id);
      if (dataTitlePackage == null) {
        break missingId;
      }

      id = R.id.data_title_timestamp;
      DisplayValueTextView dataTitleTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (dataTitleTimestamp == null) {
        break missingId;
      }

      id = R.id.data_title_tour;
      DisplayValueTextView dataTitleTour = ViewBindings.findChildViewById(rootView, id);
      if (dataTitleTour == null) {
        break missingId;
      }

      id = R.id.data_title_unloading;
      DisplayValueTextView dataTitleUnloading = ViewBindings.findChildViewById(rootView, id);
      if (dataTitleUnloading == null) {
        break missingId;
      }

      id = R.id.data_titles_layout;
      ConstraintLayout dataTitlesLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataTitlesLayout == null) {
        break missingId;
      }

      id = R.id.data_value_order;
      DisplayValueTextView dataValueOrder = ViewBindings.findChildViewById(rootView, id);
      if (dataValueOrder == null) {
        break missingId;
      }

      id = R.id.data_value_package;
      DisplayValueTextView dataValuePackage = ViewBindings.findChildViewById(rootView, id);
      if (dataValuePackage == null) {
        break missingId;
      }

      id = R.id.data_value_timestamp;
      DisplayValueTextView dataValueTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (dataValueTimestamp == null) {
        break missingId;
      }

      id = R.id.data_value_tour;
      DisplayValueTextView dataValueTour = ViewBindings.findChildViewById(rootView, id);
      if (dataValueTour == null) {
        break missingId;
      }

      id = R.id.data_value_unloading;
      DisplayValueTextView dataValueUnloading = ViewBindings.findChildViewById(rootView, id);
      if (dataValueUnloading == null) {
        break missingId;
      }

      id = R.id.data_values_layout;
      ConstraintLayout dataValuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataValuesLayout == null) {
        break missingId;
      }

      id = R.id.image_image;
      ImageView imageImage = ViewBindings.findChildViewById(rootView, id);
      if (imageImage == null) {
        break missingId;
      }

      id = R.id.image_innercontainer_layout;
      LinearLayout imageInnercontainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageInnercontainerLayout == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_outercontainer_layout;
      LinearLayout imageOutercontainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageOutercontainerLayout == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      ConstraintLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.selector_layout;
      ConstraintLayout selectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectorLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found their view; the cast assumes a LinearLayout
      // root.
      return new PhotolistingRvrecordBinding((LinearLayout) rootView, buttonDelete, dataLayout,
          dataTitleOrder, dataTitlePackage, dataTitleTimestamp, dataTitleTour, dataTitleUnloading,
          dataTitlesLayout, dataValueOrder, dataValuePackage, dataValueTimestamp, dataValueTour,
          dataValueUnloading, dataValuesLayout, imageImage, imageInnercontainerLayout, imageLayout,
          imageOutercontainerLayout, modeLayout, selectorLayout);
    }
    // Reachable only through a break, so id is always the id whose lookup just returned null, and
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
