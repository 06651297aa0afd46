/*
 * Holds typed references to the views of the collection_order_rvrecord_colli layout, a
 * ConstraintLayout with two DisplayValueTextView fields and a ProgressView. Inflation and binding
 * follow the same path as the row binding: inflate builds the layout and passes its root to bind,
 * which either returns a fully populated object or throws naming the first missing view.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;
import com.garrolor.furnitourrauch.common.controls.customcontrols.DisplayValueTextView;
import com.garrolor.furnitourrauch.common.controls.customcontrols.ProgressView;

public final class CollectionOrderRvrecordColliBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DisplayValueTextView fieldCollectedunits;

  @NonNull
  public final DisplayValueTextView fieldSerialnumberloadinglist;

  /**
   * The root view itself, not a child; item and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ProgressView percentage;

  private CollectionOrderRvrecordColliBinding(@NonNull ConstraintLayout rootView,
      @NonNull DisplayValueTextView fieldCollectedunits,
      @NonNull DisplayValueTextView fieldSerialnumberloadinglist, @NonNull ConstraintLayout item,
      @NonNull ProgressView percentage) {
    this.rootView = rootView;
    this.fieldCollectedunits = fieldCollectedunits;
    this.fieldSerialnumberloadinglist = fieldSerialnumberloadinglist;
    this.item = item;
    this.percentage = percentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionOrderRvrecordColliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionOrderRvrecordColliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind casts to ConstraintLayout;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.collection_order_rvrecord_colli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionOrderRvrecordColliBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break it names the missing view; the order is
    // field_collectedunits, field_serialnumberloadinglist, then percentage.
    missingId: {
      id = R.id.field_collectedunits;
      DisplayValueTextView fieldCollectedunits = ViewBindings.findChildViewById(rootView, id);
      if (fieldCollectedunits == null) {
        break missingId;
      }

      id = R.id.field_serialnumberloadinglist;
      DisplayValueTextView fieldSerialnumberloadinglist = ViewBindings.findChildViewById(rootView, id);
      if (fieldSerialnumberloadinglist == null) {
        break missingId;
      }

      // Cast without lookup: a root that is not a ConstraintLayout throws ClassCastException, not
      // the missing-view exception.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.percentage;
      ProgressView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      return new CollectionOrderRvrecordColliBinding((ConstraintLayout) rootView,
          fieldCollectedunits, fieldSerialnumberloadinglist, item, percentage);
    }
    // The message carries the full resource name, e.g. "<package>:id/percentage" when the
    // ProgressView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
