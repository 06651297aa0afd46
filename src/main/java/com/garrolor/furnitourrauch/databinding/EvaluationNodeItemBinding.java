/*
 * Wraps the view tree of the evaluation_node_item layout so callers reach each child view as a
 * typed field instead of looking it up by id. Both inflate overloads turn the layout resource into
 * views and hand the root to bind. bind finds nineteen required children below that root, casts
 * the root itself to LinearLayout, and passes everything to the private constructor. If an id
 * cannot be found, bind stops at the first missing one and throws a NullPointerException naming
 * it, so a binding object exists only with every field filled. All fields are final and set once,
 * so a binding keeps pointing at the views it was built from.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class EvaluationNodeItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(). It is the same object as itemLinear, because both come from
   * casting the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout itemChoiceRadioConstraint;

  @NonNull
  public final TextView itemChoiceRadioNumber;

  @NonNull
  public final RadioButton itemChoiceRadioRadio;

  @NonNull
  public final ConstraintLayout itemChoiceSwitchConstraint;

  @NonNull
  public final TextView itemChoiceSwitchNumber;

  @NonNull
  public final SwitchCompat itemChoiceSwitchSwitch;

  @NonNull
  public final TextView itemChoiceSwitchSwitchText;

  @NonNull
  public final ConstraintLayout itemChoiceTristateButton;

  @NonNull
  public final ImageView itemChoiceTristateButtonNoImage;

  @NonNull
  public final TextView itemChoiceTristateButtonNoText;

  @NonNull
  public final ImageView itemChoiceTristateButtonYesImage;

  @NonNull
  public final TextView itemChoiceTristateButtonYesText;

  @NonNull
  public final ConstraintLayout itemChoiceTristateConstraint;

  @NonNull
  public final TextView itemChoiceTristateNumber;

  @NonNull
  public final TextView itemChoiceTristateText;

  @NonNull
  public final ConstraintLayout itemConstraintRoot;

  @NonNull
  public final ConstraintLayout itemGroupConstraint;

  @NonNull
  public final TextView itemGroupNumber;

  @NonNull
  public final TextView itemGroupText;

  /**
   * Not looked up by id: bind fills it by casting the root, so itemLinear == getRoot().
   */
  @NonNull
  public final LinearLayout itemLinear;

  /**
   * Private, so instances come only from bind, either directly or through inflate. It stores the
   * references without checking them and relies on bind having already rejected any null lookup.
   */
  private EvaluationNodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout itemChoiceRadioConstraint, @NonNull TextView itemChoiceRadioNumber,
      @NonNull RadioButton itemChoiceRadioRadio,
      @NonNull ConstraintLayout itemChoiceSwitchConstraint,
      @NonNull TextView itemChoiceSwitchNumber, @NonNull SwitchCompat itemChoiceSwitchSwitch,
      @NonNull TextView itemChoiceSwitchSwitchText,
      @NonNull ConstraintLayout itemChoiceTristateButton,
      @NonNull ImageView itemChoiceTristateButtonNoImage,
      @NonNull TextView itemChoiceTristateButtonNoText,
      @NonNull ImageView itemChoiceTristateButtonYesImage,
      @NonNull TextView itemChoiceTristateButtonYesText,
      @NonNull ConstraintLayout itemChoiceTristateConstraint,
      @NonNull TextView itemChoiceTristateNumber, @NonNull TextView itemChoiceTristateText,
      @NonNull ConstraintLayout itemConstraintRoot,
      @NonNull ConstraintLayout itemGroupConstraint, @NonNull TextView itemGroupNumber,
      @NonNull TextView itemGroupText, @NonNull LinearLayout itemLinear) {
    this.rootView = rootView;
    this.itemChoiceRadioConstraint = itemChoiceRadioConstraint;
    this.itemChoiceRadioNumber = itemChoiceRadioNumber;
    this.itemChoiceRadioRadio = itemChoiceRadioRadio;
    this.itemChoiceSwitchConstraint = itemChoiceSwitchConstraint;
    this.itemChoiceSwitchNumber = itemChoiceSwitchNumber;
    this.itemChoiceSwitchSwitch = itemChoiceSwitchSwitch;
    this.itemChoiceSwitchSwitchText = itemChoiceSwitchSwitchText;
    this.itemChoiceTristateButton = itemChoiceTristateButton;
    this.itemChoiceTristateButtonNoImage = itemChoiceTristateButtonNoImage;
    this.itemChoiceTristateButtonNoText = itemChoiceTristateButtonNoText;
    this.itemChoiceTristateButtonYesImage = itemChoiceTristateButtonYesImage;
    this.itemChoiceTristateButtonYesText = itemChoiceTristateButtonYesText;
    this.itemChoiceTristateConstraint = itemChoiceTristateConstraint;
    this.itemChoiceTristateNumber = itemChoiceTristateNumber;
    this.itemChoiceTristateText = itemChoiceTristateText;
    this.itemConstraintRoot = itemConstraintRoot;
    this.itemGroupConstraint = itemGroupConstraint;
    this.itemGroupNumber = itemGroupNumber;
    this.itemGroupText = itemGroupText;
    this.itemLinear = itemLinear;
  }

  /**
   * Returns the view that was passed to bind. For an inflated binding that is the layout's own
   * top-level LinearLayout, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container. The caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static EvaluationNodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationNodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below. The returned root is
    // therefore the layout's root rather than parent, while a non-null parent still lets the
    // inflater build matching layout params.
    View root = inflater.inflate(R.layout.evaluation_node_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids. The root must be a LinearLayout, or the
   * final cast throws ClassCastException.
   */
  @NonNull
  public static EvaluationNodeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step writes id before its lookup, so after a break id names exactly the view that was
    // not found, and the views found earlier are dropped. Example: if item_choice_switch_number is
    // absent, the first four lookups succeed. id is then set to R.id.item_choice_switch_number,
    // the lookup returns null, and the error names that id even if later ids are also missing.
    missingId: {
      id = R.id.item_choice_radio_constraint;
      // findChildViewById searches rootView's children and their subtrees, not rootView itself. It
      // returns null rather than throwing when nothing matches.
      ConstraintLayout itemChoiceRadioConstraint = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceRadioConstraint == null) {
        break missingId;
      }

      id = R.id.item_choice_radio_number;
      TextView itemChoiceRadioNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceRadioNumber == null) {
        break missingId;
      }

      id = R.id.item_choice_radio_radio;
      RadioButton itemChoiceRadioRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceRadioRadio == null) {
        break missingId;
      }

      id = R.id.item_choice_switch_constraint;
      ConstraintLayout itemChoiceSwitchConstraint = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceSwitchConstraint == null) {
        break missingId;
      }

      id = R.id.item_choice_switch_number;
      TextView itemChoiceSwitchNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceSwitchNumber == null) {
        break missingId;
      }

      id = R.id.item_choice_switch_switch;
      SwitchCompat itemChoiceSwitchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceSwitchSwitch == null) {
        break missingId;
      }

      id = R.id.item_choice_switch_switch_text;
      TextView itemChoiceSwitchSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceSwitchSwitchText == null) {
        break missingId;
      }

      id = R.id.item_choice_tristate_button;
      ConstraintLayout itemChoiceTristateButton = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceTristateButton == null) {
        break missingId;
      }

      id = R.id.item_choice_tristate_button_no_image;
      ImageView itemChoiceTristateButtonNoImage = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceTristateButtonNoImage == null) {
        break missingId;
      }

      id = R.id.item_choice_tristate_button_no_text;
      TextView itemChoiceTristateButtonNoText = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceTristateButtonNoText == null) {
        break missingId;
      }

      id = R.id.item_choice_tristate_button_yes_image;
      ImageView itemChoiceTristateButtonYesImage = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceTristateButtonYesImage == null) {
        break missingId;
      }

      id = R.id.item_choice_tristate_button_yes_text;
      TextView itemChoiceTristateButtonYesText = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceTristateButtonYesText == null) {
        break missingId;
      }

      id = R.id.item_choice_tristate_constraint;
      ConstraintLayout itemChoiceTristateConstraint = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceTristateConstraint == null) {
        break missingId;
      }

      id = R.id.item_choice_tristate_number;
      TextView itemChoiceTristateNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceTristateNumber == null) {
        break missingId;
      }

      id = R.id.item_choice_tristate_text;
      TextView itemChoiceTristateText = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceTristateText == null) {
        break missingId;
      }

      // This is a child lookup like the others. Because the root itself is never matched, this id
      // must sit below the top-level view.
      id = R.id.item_constraint_root;
      ConstraintLayout itemConstraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemConstraintRoot == null) {
        break missingId;
      }

      id = R.id.item_group_constraint;
      ConstraintLayout itemGroupConstraint = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupConstraint == null) {
        break missingId;
      }

      id = R.id.item_group_number;
      TextView itemGroupNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupNumber == null) {
        break missingId;
      }

      id = R.id.item_group_text;
      TextView itemGroupText = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupText == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast comes last, so a missing child
      // is reported before a root of the wrong type would throw.
      LinearLayout itemLinear = (LinearLayout) rootView;

      // rootView is cast a second time instead of reusing itemLinear. Both casts yield the same
      // object, so the private root and itemLinear alias one view.
      return new EvaluationNodeItemBinding((LinearLayout) rootView, itemChoiceRadioConstraint,
          itemChoiceRadioNumber, itemChoiceRadioRadio, itemChoiceSwitchConstraint,
          itemChoiceSwitchNumber, itemChoiceSwitchSwitch, itemChoiceSwitchSwitchText,
          itemChoiceTristateButton, itemChoiceTristateButtonNoImage, itemChoiceTristateButtonNoText,
          itemChoiceTristateButtonYesImage, itemChoiceTristateButtonYesText,
          itemChoiceTristateConstraint, itemChoiceTristateNumber, itemChoiceTristateText,
          itemConstraintRoot, itemGroupConstraint, itemGroupNumber, itemGroupText, itemLinear);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/item_group_text, so the message shows the id by name instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is constructed on this path, so a caller never receives one with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
