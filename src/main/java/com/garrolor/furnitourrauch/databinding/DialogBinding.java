/*
 * Binds the views of the dialog layout to typed public fields: the five buttons, the button area,
 * the scrolling work area with its scroll bar and up and down buttons, the text view and the
 * containers around them. The inflate methods inflate the layout and pass the root to bind, and
 * bind may also be called on a root inflated elsewhere. bind looks up thirteen views by ID in a
 * fixed order and throws on the first one it cannot find, so every field of a returned binding is
 * set. The root itself is not looked up; it is cast to LinearLayout and stored twice, as rootView
 * and as customToastContainer.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final Button buttonPrivacyNote;

  @NonNull
  public final Button buttonYes;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  /**
   * Taken from the root by a cast, not by an ID lookup, so it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout customToastContainer;

  @NonNull
  public final ConstraintLayout customToastContainerInner;

  @NonNull
  public final LinearLayout linearLayoutGroupFields;

  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  /**
   * Typed as plain View, so any kind of view carrying this ID satisfies bind; code that needs a
   * particular subclass must cast it itself.
   */
  @NonNull
  public final View scrollViewWorkAreaScrollerBar;

  @NonNull
  public final ImageButton scrollViewWorkAreaScrollerDown;

  @NonNull
  public final ImageButton scrollViewWorkAreaScrollerUp;

  @NonNull
  public final TextView text;

  private DialogBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonNo, @NonNull Button buttonOk, @NonNull Button buttonPrivacyNote,
      @NonNull Button buttonYes, @NonNull ConstraintLayout buttonsLayout,
      @NonNull LinearLayout customToastContainer,
      @NonNull ConstraintLayout customToastContainerInner,
      @NonNull LinearLayout linearLayoutGroupFields, @NonNull NestedScrollView scrollViewWorkArea,
      @NonNull View scrollViewWorkAreaScrollerBar,
      @NonNull ImageButton scrollViewWorkAreaScrollerDown,
      @NonNull ImageButton scrollViewWorkAreaScrollerUp, @NonNull TextView text) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonNo = buttonNo;
    this.buttonOk = buttonOk;
    this.buttonPrivacyNote = buttonPrivacyNote;
    this.buttonYes = buttonYes;
    this.buttonsLayout = buttonsLayout;
    this.customToastContainer = customToastContainer;
    this.customToastContainerInner = customToastContainerInner;
    this.linearLayoutGroupFields = linearLayoutGroupFields;
    this.scrollViewWorkArea = scrollViewWorkArea;
    this.scrollViewWorkAreaScrollerBar = scrollViewWorkAreaScrollerBar;
    this.scrollViewWorkAreaScrollerDown = scrollViewWorkAreaScrollerDown;
    this.scrollViewWorkAreaScrollerUp = scrollViewWorkAreaScrollerUp;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters come from a container and the caller
    // attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated detached; when attachToParent is true the explicit addView
    // below attaches it, and a null parent in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a null result breaks out of this labelled block
    // it still holds the ID that failed; with buttonCancel and buttonNo present but buttonOk
    // absent, the error names buttonOk.
    missingId: {
      id = R.id.buttonCancel;
      // findChildViewById only searches the root's descendants, so the lookups order is the only
      // order in which absences are reported.
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonNo;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.button_privacy_note;
      Button buttonPrivacyNote = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacyNote == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException after the first six
      // lookups have passed.
      LinearLayout customToastContainer = (LinearLayout) rootView;

      id = R.id.custom_toast_container_inner;
      ConstraintLayout customToastContainerInner = ViewBindings.findChildViewById(rootView, id);
      if (customToastContainerInner == null) {
        break missingId;
      }

      id = R.id.linearLayout_groupFields;
      LinearLayout linearLayoutGroupFields = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGroupFields == null) {
        break missingId;
      }

      id = R.id.scrollView_workArea;
      NestedScrollView scrollViewWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewWorkArea == null) {
        break missingId;
      }

      // The scroll bar and the two scroller buttons are all required; a layout variant that drops
      // any of them makes bind throw.
      id = R.id.scrollView_workArea_scroller_bar;
      View scrollViewWorkAreaScrollerBar = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewWorkAreaScrollerBar == null) {
        break missingId;
      }

      id = R.id.scrollView_workArea_scroller_down;
      ImageButton scrollViewWorkAreaScrollerDown = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewWorkAreaScrollerDown == null) {
        break missingId;
      }

      id = R.id.scrollView_workArea_scroller_up;
      ImageButton scrollViewWorkAreaScrollerUp = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewWorkAreaScrollerUp == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast again here for the rootView parameter; it is the same object already
      // stored in customToastContainer.
      return new DialogBinding((LinearLayout) rootView, buttonCancel, buttonNo, buttonOk,
          buttonPrivacyNote, buttonYes, buttonsLayout, customToastContainer,
          customToastContainerInner, linearLayoutGroupFields, scrollViewWorkArea,
          scrollViewWorkAreaScrollerBar, scrollViewWorkAreaScrollerDown, scrollViewWorkAreaScrollerUp,
          text);
    }
    // getResourceName converts the numeric ID into its package:type/entry name so the exception
    // text says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a binding with gaps, which is what
    // lets all fields carry NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
