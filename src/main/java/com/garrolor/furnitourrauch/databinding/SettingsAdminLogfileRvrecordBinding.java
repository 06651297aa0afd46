/*
 * Gives typed access to the views of a list item layout whose rows show id, timestamp, module,
 * event, position and content values inside a card. Both inflate overloads end in bind, which
 * looks up every required child by id in a fixed order and only then builds the instance through
 * the private constructor. Lookup stops at the first absent view, and that view's id becomes its
 * resource name in a NullPointerException, so an instance exists only when every view was found.
 * All fields are final and set once, so a binding stays tied to the one view tree it was built
 * from.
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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * layout's view types.
 */
public final class SettingsAdminLogfileRvrecordBinding implements ViewBinding {
  /**
   * Top-level view of the inflated item; bind casts it to LinearLayout, so the layout's root must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout contentRow;

  @NonNull
  public final TextView contentValueLabel;

  /**
   * The content and event value labels each pair with an ImageButton; the id, module, position and
   * timestamp labels have none.
   */
  @NonNull
  public final ImageButton contentValueLabelOversizeImage;

  @NonNull
  public final ConstraintLayout contentValueLayout;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ConstraintLayout eventLayout;

  @NonNull
  public final ConstraintLayout eventRow;

  @NonNull
  public final TextView eventValueLabel;

  @NonNull
  public final ImageButton eventValueLabelOversizeImage;

  @NonNull
  public final ConstraintLayout eventValueLayout;

  @NonNull
  public final ConstraintLayout idLayout;

  @NonNull
  public final TextView idValueLabel;

  @NonNull
  public final ConstraintLayout idValueLayout;

  /**
   * A LinearLayout below the root and a different object from rootView even though both share the
   * type, because the lookups in bind never match the root itself.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ConstraintLayout moduleLayout;

  @NonNull
  public final ConstraintLayout moduleRow;

  @NonNull
  public final TextView moduleValueLabel;

  @NonNull
  public final ConstraintLayout moduleValueLayout;

  @NonNull
  public final ConstraintLayout positionLayout;

  @NonNull
  public final TextView positionValueLabel;

  @NonNull
  public final ConstraintLayout positionValueLayout;

  @NonNull
  public final ConstraintLayout timestampLayout;

  @NonNull
  public final TextView timestampValueLabel;

  @NonNull
  public final ConstraintLayout timestampValueLayout;

  /**
   * Private, so the only way to get an instance is through bind, which passes arguments in field
   * order and only after checking each of them for null.
   */
  private SettingsAdminLogfileRvrecordBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout contentRow,
      @NonNull TextView contentValueLabel, @NonNull ImageButton contentValueLabelOversizeImage,
      @NonNull ConstraintLayout contentValueLayout, @NonNull CardView cv,
      @NonNull ConstraintLayout eventLayout, @NonNull ConstraintLayout eventRow,
      @NonNull TextView eventValueLabel, @NonNull ImageButton eventValueLabelOversizeImage,
      @NonNull ConstraintLayout eventValueLayout, @NonNull ConstraintLayout idLayout,
      @NonNull TextView idValueLabel, @NonNull ConstraintLayout idValueLayout,
      @NonNull LinearLayout mainLayout, @NonNull ConstraintLayout moduleLayout,
      @NonNull ConstraintLayout moduleRow, @NonNull TextView moduleValueLabel,
      @NonNull ConstraintLayout moduleValueLayout, @NonNull ConstraintLayout positionLayout,
      @NonNull TextView positionValueLabel, @NonNull ConstraintLayout positionValueLayout,
      @NonNull ConstraintLayout timestampLayout, @NonNull TextView timestampValueLabel,
      @NonNull ConstraintLayout timestampValueLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentRow = contentRow;
    this.contentValueLabel = contentValueLabel;
    this.contentValueLabelOversizeImage = contentValueLabelOversizeImage;
    this.contentValueLayout = contentValueLayout;
    this.cv = cv;
    this.eventLayout = eventLayout;
    this.eventRow = eventRow;
    this.eventValueLabel = eventValueLabel;
    this.eventValueLabelOversizeImage = eventValueLabelOversizeImage;
    this.eventValueLayout = eventValueLayout;
    this.idLayout = idLayout;
    this.idValueLabel = idValueLabel;
    this.idValueLayout = idValueLayout;
    this.mainLayout = mainLayout;
    this.moduleLayout = moduleLayout;
    this.moduleRow = moduleRow;
    this.moduleValueLabel = moduleValueLabel;
    this.moduleValueLayout = moduleValueLayout;
    this.positionLayout = positionLayout;
    this.positionValueLabel = positionValueLabel;
    this.positionValueLayout = positionValueLayout;
    this.timestampLayout = timestampLayout;
    this.timestampValueLabel = timestampValueLabel;
    this.timestampValueLayout = timestampValueLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, not a copy or a re-inflated tree.
    return rootView;
  }

  @NonNull
  public static SettingsAdminLogfileRvrecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a parent and is
    // not attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAdminLogfileRvrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, if given, still supplies layout params, while
    // attaching happens through addView below, so root is the inflated layout and not the parent
    // that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.settings_admin_logfile_rvrecord, parent, false);
    // A true attachToParent requires a non-null parent; the view is added before bind runs, so it
    // stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, such as a recycled item view, as long as its
   * descendants carry every id looked up below.
   */
  @NonNull
  public static SettingsAdminLogfileRvrecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // skipping the return and reaching the throw. Example: if event_row is absent, content_layout
    // through event_layout are found, id is set to R.id.event_row, findChildViewById returns null,
    // and the exception names event_row; timestamp_layout and the other later views are never
    // searched.
    missingId: {
      // Lookups search the root's descendants, not the root itself, and run in the same order as
      // the fields.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_row;
      ConstraintLayout contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      id = R.id.content_value_label;
      TextView contentValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (contentValueLabel == null) {
        break missingId;
      }

      id = R.id.content_value_label_oversize_image;
      ImageButton contentValueLabelOversizeImage = ViewBindings.findChildViewById(rootView, id);
      if (contentValueLabelOversizeImage == null) {
        break missingId;
      }

      id = R.id.content_value_layout;
      ConstraintLayout contentValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentValueLayout == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.event_layout;
      ConstraintLayout eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.event_row;
      ConstraintLayout eventRow = ViewBindings.findChildViewById(rootView, id);
      if (eventRow == null) {
        break missingId;
      }

      id = R.id.event_value_label;
      TextView eventValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventValueLabel == null) {
        break missingId;
      }

      id = R.id.event_value_label_oversize_image;
      ImageButton eventValueLabelOversizeImage = ViewBindings.findChildViewById(rootView, id);
      if (eventValueLabelOversizeImage == null) {
        break missingId;
      }

      id = R.id.event_value_layout;
      ConstraintLayout eventValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventValueLayout == null) {
        break missingId;
      }

      id = R.id.id_layout;
      ConstraintLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.id_value_label;
      TextView idValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (idValueLabel == null) {
        break missingId;
      }

      id = R.id.id_value_layout;
      ConstraintLayout idValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (idValueLayout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.module_layout;
      ConstraintLayout moduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleLayout == null) {
        break missingId;
      }

      id = R.id.module_row;
      ConstraintLayout moduleRow = ViewBindings.findChildViewById(rootView, id);
      if (moduleRow == null) {
        break missingId;
      }

      id = R.id.module_value_label;
      TextView moduleValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (moduleValueLabel == null) {
        break missingId;
      }

      id = R.id.module_value_layout;
      ConstraintLayout moduleValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleValueLayout == null) {
        break missingId;
      }

      id = R.id.position_layout;
      ConstraintLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }

      id = R.id.position_value_label;
      TextView positionValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionValueLabel == null) {
        break missingId;
      }

      id = R.id.position_value_layout;
      ConstraintLayout positionValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionValueLayout == null) {
        break missingId;
      }

      id = R.id.timestamp_layout;
      ConstraintLayout timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }

      id = R.id.timestamp_value_label;
      TextView timestampValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (timestampValueLabel == null) {
        break missingId;
      }

      id = R.id.timestamp_value_layout;
      ConstraintLayout timestampValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampValueLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; if it is not, a
      // ClassCastException is thrown only after every lookup has succeeded.
      return new SettingsAdminLogfileRvrecordBinding((LinearLayout) rootView, contentLayout,
          contentRow, contentValueLabel, contentValueLabelOversizeImage, contentValueLayout, cv,
          eventLayout, eventRow, eventValueLabel, eventValueLabelOversizeImage, eventValueLayout,
          idLayout, idValueLabel, idValueLayout, mainLayout, moduleLayout, moduleRow,
          moduleValueLabel, moduleValueLayout, positionLayout, positionValueLabel,
          positionValueLayout, timestampLayout, timestampValueLabel, timestampValueLayout);
    }
    // Reached only through a break; getResourceName turns the int id into its full name of the
    // form package:id/entry, for example ending in id/cv, so the message points at the view
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
