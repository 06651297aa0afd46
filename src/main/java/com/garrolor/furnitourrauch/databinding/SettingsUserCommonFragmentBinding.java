/*
 * Binds the settings_user_common_fragment layout, which holds two SeekBar controls with their
 * texts and containers, save and back buttons, a field list, a message area and a scroll area.
 * inflate creates the views from the layout and passes the root to bind. bind looks up each child
 * by id and constructs the instance only if every view exists. Unlike the menu layouts, this one
 * has no scrollView_child and binds a LinearLayout and two SeekBars.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

/**
 * Instances are created only by bind, because the constructor is private.
 */
public final class SettingsUserCommonFragmentBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public view fields are non-null once constructed, because bind throws on the first missing
   * view.
   */
  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  @NonNull
  public final ConstraintLayout buttons;

  /**
   * A LinearLayout, the only one bound here. Its lookup casts to this type, so the tag in the
   * layout must match.
   */
  @NonNull
  public final LinearLayout layoutFields;

  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final ConstraintLayout saveButton;

  @NonNull
  public final ImageView saveButtonImage;

  @NonNull
  public final TextView saveButtonText;

  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  @NonNull
  public final ConstraintLayout volumeAppLayout;

  /**
   * The two SeekBar fields give direct access to their progress and listeners. The binding itself
   * only holds the references and sets no listener.
   */
  @NonNull
  public final SeekBar volumeAppSeekBar;

  @NonNull
  public final TextView volumeAppText;

  @NonNull
  public final ConstraintLayout volumeDeviceLayout;

  @NonNull
  public final SeekBar volumeDeviceSeekBar;

  @NonNull
  public final TextView volumeDeviceText;

  /**
   * Copies the references without checking them, relying on bind. Several parameters share a type,
   * such as the two SeekBars and the TextViews, so a swapped argument in bind would still compile.
   */
  private SettingsUserCommonFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout buttons,
      @NonNull LinearLayout layoutFields, @NonNull FrameLayout layoutForMessages,
      @NonNull ConstraintLayout saveButton, @NonNull ImageView saveButtonImage,
      @NonNull TextView saveButtonText, @NonNull NestedScrollView scrollViewWorkArea,
      @NonNull ConstraintLayout volumeAppLayout, @NonNull SeekBar volumeAppSeekBar,
      @NonNull TextView volumeAppText, @NonNull ConstraintLayout volumeDeviceLayout,
      @NonNull SeekBar volumeDeviceSeekBar, @NonNull TextView volumeDeviceText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.buttons = buttons;
    this.layoutFields = layoutFields;
    this.layoutForMessages = layoutForMessages;
    this.saveButton = saveButton;
    this.saveButtonImage = saveButtonImage;
    this.saveButtonText = saveButtonText;
    this.scrollViewWorkArea = scrollViewWorkArea;
    this.volumeAppLayout = volumeAppLayout;
    this.volumeAppSeekBar = volumeAppSeekBar;
    this.volumeAppText = volumeAppText;
    this.volumeDeviceLayout = volumeDeviceLayout;
    this.volumeDeviceSeekBar = volumeDeviceSeekBar;
    this.volumeDeviceText = volumeDeviceText;
  }

  /**
   * Returns the root captured at construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent; the caller must add the root to a hierarchy.
   */
  @NonNull
  public static SettingsUserCommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and then adds the root to parent only on request, so the
   * binding always wraps the layout root. When attachToParent is true, parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static SettingsUserCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_user_common_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, or the cast at construction throws.
   * Checks 16 ids in the order written. For example, if both volumeApp_seekBar and
   * volumeDevice_seekBar are missing, only volumeApp_seekBar is named in the message.
   */
  @NonNull
  public static SettingsUserCommonFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block with its id.
    int id;
    // id is assigned before every lookup, so after a break it identifies the failing view.
    missingId: {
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

      id = R.id.buttons;
      ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.layout_fields;
      LinearLayout layoutFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutFields == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.save_button;
      ConstraintLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.save_button_image;
      ImageView saveButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonImage == null) {
        break missingId;
      }

      id = R.id.save_button_text;
      TextView saveButtonText = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonText == null) {
        break missingId;
      }

      id = R.id.scrollView_workArea;
      NestedScrollView scrollViewWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewWorkArea == null) {
        break missingId;
      }

      id = R.id.volumeApp_layout;
      ConstraintLayout volumeAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeAppLayout == null) {
        break missingId;
      }

      id = R.id.volumeApp_seekBar;
      // Returns null if no view with this id is found under rootView. If the id belongs to a view
      // that is not a SeekBar, the implicit cast throws ClassCastException instead.
      SeekBar volumeAppSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeAppSeekBar == null) {
        break missingId;
      }

      id = R.id.volumeApp_text;
      TextView volumeAppText = ViewBindings.findChildViewById(rootView, id);
      if (volumeAppText == null) {
        break missingId;
      }

      id = R.id.volumeDevice_layout;
      ConstraintLayout volumeDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeDeviceLayout == null) {
        break missingId;
      }

      id = R.id.volumeDevice_seekBar;
      SeekBar volumeDeviceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeDeviceSeekBar == null) {
        break missingId;
      }

      id = R.id.volumeDevice_text;
      TextView volumeDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (volumeDeviceText == null) {
        break missingId;
      }

      // Reached only after all 16 lookups returned non-null views.
      return new SettingsUserCommonFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, buttons, layoutFields, layoutForMessages, saveButton,
          saveButtonImage, saveButtonText, scrollViewWorkArea, volumeAppLayout, volumeAppSeekBar,
          volumeAppText, volumeDeviceLayout, volumeDeviceSeekBar, volumeDeviceText);
    }
    // Only reached by a break. getResourceName maps the integer id to its package, type and entry
    // name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
