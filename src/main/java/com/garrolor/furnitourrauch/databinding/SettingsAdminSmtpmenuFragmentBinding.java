/*
 * Gives typed access to the fifteen views of the settings_admin_smtpmenu_fragment layout, whose
 * root is a ConstraintLayout. The back, logfile and tour entries are each a ConstraintLayout with
 * a separate ImageView field and a separate TextView field. The layout also has three row layouts,
 * a NestedScrollView with a ConstraintLayout child, and a FrameLayout for messages. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks the views up by id in a
 * fixed order and either builds the binding or throws for the first missing one.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

/**
 * Instances exist only through bind, after all fifteen lookups have succeeded, so callers can use
 * any view field without a null check. The fields are final and point at the same views for the
 * life of the binding.
 */
public final class SettingsAdminSmtpmenuFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot as the top of the inflated layout; every other field is a view found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  /**
   * Android ids share one namespace per module, so other layouts can use the same
   * R.id.layoutForMessages value. This field holds only the view found under this binding's root.
   */
  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final ConstraintLayout logfileButton;

  @NonNull
  public final ImageView logfileButtonImage;

  @NonNull
  public final TextView logfileButtonText;

  @NonNull
  public final ConstraintLayout row1;

  @NonNull
  public final ConstraintLayout row2;

  @NonNull
  public final ConstraintLayout row3;

  @NonNull
  public final ConstraintLayout scrollViewChild;

  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  @NonNull
  public final ConstraintLayout tourButton;

  @NonNull
  public final ImageView tourButtonImage;

  @NonNull
  public final TextView tourButtonText;

  private SettingsAdminSmtpmenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull FrameLayout layoutForMessages,
      @NonNull ConstraintLayout logfileButton, @NonNull ImageView logfileButtonImage,
      @NonNull TextView logfileButtonText, @NonNull ConstraintLayout row1,
      @NonNull ConstraintLayout row2, @NonNull ConstraintLayout row3,
      @NonNull ConstraintLayout scrollViewChild, @NonNull NestedScrollView scrollViewWorkArea,
      @NonNull ConstraintLayout tourButton, @NonNull ImageView tourButtonImage,
      @NonNull TextView tourButtonText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.layoutForMessages = layoutForMessages;
    this.logfileButton = logfileButton;
    this.logfileButtonImage = logfileButtonImage;
    this.logfileButtonText = logfileButtonText;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.scrollViewChild = scrollViewChild;
    this.scrollViewWorkArea = scrollViewWorkArea;
    this.tourButton = tourButton;
    this.tourButtonImage = tourButtonImage;
    this.tourButtonText = tourButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAdminSmtpmenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without a container to supply layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAdminSmtpmenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root itself; parent only shapes its layout
    // params. Attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.settings_admin_smtpmenu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAdminSmtpmenuFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in the order written and stop at the first null. For example, if row1 is
      // absent, the break happens with id equal to R.id.row1, the message names row1, and the
      // seven lookups after it never run.
      id = R.id.back_button;
      ConstraintLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_button_image;
      ImageView backButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (backButtonImage == null) {
        break missingId;
      }

      id = R.id.back_button_text;
      TextView backButtonText = ViewBindings.findChildViewById(rootView, id);
      if (backButtonText == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.logfile_button;
      ConstraintLayout logfileButton = ViewBindings.findChildViewById(rootView, id);
      if (logfileButton == null) {
        break missingId;
      }

      id = R.id.logfile_button_image;
      ImageView logfileButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (logfileButtonImage == null) {
        break missingId;
      }

      id = R.id.logfile_button_text;
      TextView logfileButtonText = ViewBindings.findChildViewById(rootView, id);
      if (logfileButtonText == null) {
        break missingId;
      }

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

      id = R.id.scrollView_child;
      ConstraintLayout scrollViewChild = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewChild == null) {
        break missingId;
      }

      id = R.id.scrollView_workArea;
      NestedScrollView scrollViewWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewWorkArea == null) {
        break missingId;
      }

      id = R.id.tour_button;
      ConstraintLayout tourButton = ViewBindings.findChildViewById(rootView, id);
      if (tourButton == null) {
        break missingId;
      }

      id = R.id.tour_button_image;
      ImageView tourButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (tourButtonImage == null) {
        break missingId;
      }

      id = R.id.tour_button_text;
      TextView tourButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tourButtonText == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout; if it is any other view type, this cast throws
      // ClassCastException even though every child was found.
      return new SettingsAdminSmtpmenuFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, layoutForMessages, logfileButton, logfileButtonImage,
          logfileButtonText, row1, row2, row3, scrollViewChild, scrollViewWorkArea, tourButton,
          tourButtonImage, tourButtonText);
    }
    // Converting the id to its resource name makes the message show which view was missing, such
    // as one ending in id/tour_button_text, instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
