/*
 * Holds typed references to the views of the settings_admin_connections_cardview layout, whose
 * root is a LinearLayout: delete, edit, move-up and move-down controls, a record-number label and
 * value, a selection image, a CardView and two rows of column layouts. Callers get an instance
 * either from inflate, which builds the view tree and hands its root to bind, or from bind
 * directly on a tree that already exists. bind resolves all seventeen child views by id in a fixed
 * order and either returns a fully populated binding or throws, so a returned object never holds a
 * null view.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class SettingsAdminConnectionsCardviewBinding implements ViewBinding {
  /**
   * The inflated layout's root, exposed only through getRoot; every public field below is a view
   * found beneath it by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ConstraintLayout buttonEdit;

  @NonNull
  public final ImageView buttonEditImage;

  @NonNull
  public final TextView buttonEditText;

  @NonNull
  public final ImageButton buttonMoveDown;

  @NonNull
  public final ImageButton buttonMoveUp;

  /**
   * Looked up by id like every other child, so this CardView is a descendant of the LinearLayout
   * root, not the root itself.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView labelRecordNum;

  @NonNull
  public final ConstraintLayout layoutRow1Col1;

  @NonNull
  public final ConstraintLayout layoutRow1Col2;

  @NonNull
  public final ConstraintLayout layoutRow1Col3;

  @NonNull
  public final ConstraintLayout layoutRow2Col1;

  @NonNull
  public final TextView recordRecordNum;

  @NonNull
  public final ConstraintLayout row1;

  @NonNull
  public final ConstraintLayout row2;

  @NonNull
  public final ImageView selectedImage;

  /**
   * Private, so bind is the only way to build an instance, and it passes each view only after
   * checking it is non-null; the final fields are never reassigned afterwards.
   */
  private SettingsAdminConnectionsCardviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonDelete, @NonNull ConstraintLayout buttonEdit,
      @NonNull ImageView buttonEditImage, @NonNull TextView buttonEditText,
      @NonNull ImageButton buttonMoveDown, @NonNull ImageButton buttonMoveUp, @NonNull CardView cv,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView labelRecordNum,
      @NonNull ConstraintLayout layoutRow1Col1, @NonNull ConstraintLayout layoutRow1Col2,
      @NonNull ConstraintLayout layoutRow1Col3, @NonNull ConstraintLayout layoutRow2Col1,
      @NonNull TextView recordRecordNum, @NonNull ConstraintLayout row1,
      @NonNull ConstraintLayout row2, @NonNull ImageView selectedImage) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.buttonEditImage = buttonEditImage;
    this.buttonEditText = buttonEditText;
    this.buttonMoveDown = buttonMoveDown;
    this.buttonMoveUp = buttonMoveUp;
    this.cv = cv;
    this.itemLayout = itemLayout;
    this.labelRecordNum = labelRecordNum;
    this.layoutRow1Col1 = layoutRow1Col1;
    this.layoutRow1Col2 = layoutRow1Col2;
    this.layoutRow1Col3 = layoutRow1Col3;
    this.layoutRow2Col1 = layoutRow2Col1;
    this.recordRecordNum = recordRecordNum;
    this.row1 = row1;
    this.row2 = row2;
    this.selectedImage = selectedImage;
  }

  /**
   * Returns the same LinearLayout that bind received and cast, typed as LinearLayout rather than
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root receives no layout params from a
   * container.
   */
  @NonNull
  public static SettingsAdminConnectionsCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true a parent must be supplied, because the true branch calls addView
   * on it directly.
   */
  @NonNull
  public static SettingsAdminConnectionsCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the layout's own root rather than the
    // parent, which is what bind needs; a non-null parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.settings_admin_connections_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing child id throws only once the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and returns a new binding; rootView must be this
   * layout's root and a LinearLayout, or the cast below fails.
   */
  @NonNull
  public static SettingsAdminConnectionsCardviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the exception, so checking stops at the first missing view.
    missingId: {
      id = R.id.buttonDelete;
      ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      ConstraintLayout buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.buttonEdit_image;
      ImageView buttonEditImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditImage == null) {
        break missingId;
      }

      id = R.id.buttonEdit_text;
      TextView buttonEditText = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditText == null) {
        break missingId;
      }

      id = R.id.buttonMoveDown;
      ImageButton buttonMoveDown = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoveDown == null) {
        break missingId;
      }

      id = R.id.buttonMoveUp;
      ImageButton buttonMoveUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoveUp == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.label_recordNum;
      TextView labelRecordNum = ViewBindings.findChildViewById(rootView, id);
      if (labelRecordNum == null) {
        break missingId;
      }

      id = R.id.layout_row1_col1;
      ConstraintLayout layoutRow1Col1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow1Col1 == null) {
        break missingId;
      }

      id = R.id.layout_row1_col2;
      ConstraintLayout layoutRow1Col2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow1Col2 == null) {
        break missingId;
      }

      id = R.id.layout_row1_col3;
      ConstraintLayout layoutRow1Col3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow1Col3 == null) {
        break missingId;
      }

      id = R.id.layout_row2_col1;
      ConstraintLayout layoutRow2Col1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow2Col1 == null) {
        break missingId;
      }

      id = R.id.record_recordNum;
      TextView recordRecordNum = ViewBindings.findChildViewById(rootView, id);
      if (recordRecordNum == null) {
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

      // Final lookup; reaching the return below means all seventeen ids resolved to non-null
      // views.
      id = R.id.selected_image;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is any view other than a LinearLayout, even when
      // every child was found.
      return new SettingsAdminConnectionsCardviewBinding((LinearLayout) rootView, buttonDelete,
          buttonEdit, buttonEditImage, buttonEditText, buttonMoveDown, buttonMoveUp, cv,
          itemLayout, labelRecordNum, layoutRow1Col1, layoutRow1Col2, layoutRow1Col3,
          layoutRow2Col1, recordRecordNum, row1, row2, selectedImage);
    }
    // id holds whichever lookup failed first; for example, if the first six views exist but cv
    // does not, id is R.id.cv and getResourceName yields a name ending in :id/cv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
