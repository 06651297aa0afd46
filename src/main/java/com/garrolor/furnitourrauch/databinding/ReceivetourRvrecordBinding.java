/*
 * Gives typed, non-null references to the seven child views of the receivetour_rvrecord layout,
 * whose root is a LinearLayout. The inflate overloads inflate that layout and pass its root to
 * bind. bind finds each child by ID in a fixed order and builds the instance only if all are
 * present. Otherwise it throws a NullPointerException naming the first missing ID, and getRoot
 * returns the LinearLayout.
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

public final class ReceivetourRvrecordBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout; a layout whose top element is another type throws
   * ClassCastException once all seven lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ConstraintLayout selectorLayout;

  @NonNull
  public final TextView tourLabel;

  @NonNull
  public final ConstraintLayout tourLayout;

  @NonNull
  public final ImageButton tourOversizeImage;

  @NonNull
  public final TextView tourValue;

  private ReceivetourRvrecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonDelete, @NonNull CardView cv,
      @NonNull ConstraintLayout selectorLayout, @NonNull TextView tourLabel,
      @NonNull ConstraintLayout tourLayout, @NonNull ImageButton tourOversizeImage,
      @NonNull TextView tourValue) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.cv = cv;
    this.selectorLayout = selectorLayout;
    this.tourLabel = tourLabel;
    this.tourLayout = tourLayout;
    this.tourOversizeImage = tourOversizeImage;
    this.tourValue = tourValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivetourRvrecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's layout_ attributes; for a row placed in a list,
    // the three-argument form with the list as parent and attachToParent false keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivetourRvrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.receivetour_rvrecord, parent, false);
    // With attachToParent true the parent must be non-null. A RecyclerView attaches its rows
    // itself, so rows inflated for one are passed false here and attached by the RecyclerView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivetourRvrecordBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the view that was not found.
    int id;
    // The first null lookup breaks out with id still set to that view's ID, skipping the later
    // lookups and the constructor.
    missingId: {
      id = R.id.buttonDelete;
      ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.selector_layout;
      ConstraintLayout selectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectorLayout == null) {
        break missingId;
      }

      id = R.id.tour_label;
      TextView tourLabel = ViewBindings.findChildViewById(rootView, id);
      if (tourLabel == null) {
        break missingId;
      }

      id = R.id.tour_layout;
      ConstraintLayout tourLayout = ViewBindings.findChildViewById(rootView, id);
      if (tourLayout == null) {
        break missingId;
      }

      id = R.id.tour_oversize_image;
      ImageButton tourOversizeImage = ViewBindings.findChildViewById(rootView, id);
      if (tourOversizeImage == null) {
        break missingId;
      }

      id = R.id.tour_value;
      TextView tourValue = ViewBindings.findChildViewById(rootView, id);
      if (tourValue == null) {
        break missingId;
      }

      return new ReceivetourRvrecordBinding((LinearLayout) rootView, buttonDelete, cv,
          selectorLayout, tourLabel, tourLayout, tourOversizeImage, tourValue);
    }
    // Example: if tour_oversize_image is missing, the first five lookups pass and the exception
    // reports package:id/tour_oversize_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
