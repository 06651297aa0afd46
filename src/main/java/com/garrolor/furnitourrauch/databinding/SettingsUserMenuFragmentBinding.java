/*
 * Wraps the settings_user_menu_fragment layout so callers reach its views through typed final
 * fields instead of repeated id lookups. Both inflate overloads lead to bind. bind finds 24 views
 * by id below the root and passes them, with the root cast to ConstraintLayout, to the private
 * constructor. Since bind is the only caller of that constructor, an instance exists only when
 * every listed view was found. Otherwise bind throws a NullPointerException naming the first
 * missing id. The binding holds view references only and keeps no other state.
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

public final class SettingsUserMenuFragmentBinding implements ViewBinding {
  /**
   * The view handed to bind; it must be a ConstraintLayout, because bind casts it to that type
   * once all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each *Button field is a ConstraintLayout container paired with *ButtonImage and *ButtonText
   * fields; the three are looked up independently, so removing any one of them from the layout
   * makes bind fail.
   */
  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  @NonNull
  public final ConstraintLayout commonButton;

  @NonNull
  public final ImageView commonButtonImage;

  @NonNull
  public final TextView commonButtonText;

  @NonNull
  public final ConstraintLayout connectionButton;

  @NonNull
  public final ImageView connectionButtonImage;

  @NonNull
  public final TextView connectionButtonText;

  @NonNull
  public final ConstraintLayout documentationButton;

  @NonNull
  public final ImageView documentationButtonImage;

  @NonNull
  public final TextView documentationButtonText;

  @NonNull
  public final ConstraintLayout evaluationButton;

  @NonNull
  public final ImageView evaluationButtonImage;

  @NonNull
  public final TextView evaluationButtonText;

  @NonNull
  public final FrameLayout layoutForMessages;

  /**
   * row1 to row3 are bound only as ConstraintLayouts; their relation to the button views comes
   * from the layout file, not from this class.
   */
  @NonNull
  public final ConstraintLayout row1;

  @NonNull
  public final ConstraintLayout row2;

  @NonNull
  public final ConstraintLayout row3;

  @NonNull
  public final ConstraintLayout scanconfigButton;

  @NonNull
  public final ImageView scanconfigButtonImage;

  @NonNull
  public final TextView scanconfigButtonText;

  /**
   * scrollViewChild and scrollViewWorkArea are found by id rather than by position, so moving them
   * within the hierarchy does not affect binding as long as they stay below the root.
   */
  @NonNull
  public final ConstraintLayout scrollViewChild;

  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  /**
   * Private, so instances come only from bind, which passes no null argument; the argument order
   * must match the call in bind exactly, because many parameters share a type and a swap would
   * still compile.
   */
  private SettingsUserMenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout commonButton,
      @NonNull ImageView commonButtonImage, @NonNull TextView commonButtonText,
      @NonNull ConstraintLayout connectionButton, @NonNull ImageView connectionButtonImage,
      @NonNull TextView connectionButtonText, @NonNull ConstraintLayout documentationButton,
      @NonNull ImageView documentationButtonImage, @NonNull TextView documentationButtonText,
      @NonNull ConstraintLayout evaluationButton, @NonNull ImageView evaluationButtonImage,
      @NonNull TextView evaluationButtonText, @NonNull FrameLayout layoutForMessages,
      @NonNull ConstraintLayout row1, @NonNull ConstraintLayout row2, @NonNull ConstraintLayout row3,
      @NonNull ConstraintLayout scanconfigButton, @NonNull ImageView scanconfigButtonImage,
      @NonNull TextView scanconfigButtonText, @NonNull ConstraintLayout scrollViewChild,
      @NonNull NestedScrollView scrollViewWorkArea) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.commonButton = commonButton;
    this.commonButtonImage = commonButtonImage;
    this.commonButtonText = commonButtonText;
    this.connectionButton = connectionButton;
    this.connectionButtonImage = connectionButtonImage;
    this.connectionButtonText = connectionButtonText;
    this.documentationButton = documentationButton;
    this.documentationButtonImage = documentationButtonImage;
    this.documentationButtonText = documentationButtonText;
    this.evaluationButton = evaluationButton;
    this.evaluationButtonImage = evaluationButtonImage;
    this.evaluationButtonText = evaluationButtonText;
    this.layoutForMessages = layoutForMessages;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.scanconfigButton = scanconfigButton;
    this.scanconfigButtonImage = scanconfigButtonImage;
    this.scanconfigButtonText = scanconfigButtonText;
    this.scrollViewChild = scrollViewChild;
    this.scrollViewWorkArea = scrollViewWorkArea;
  }

  /**
   * Returns the view given to bind, narrowed to ConstraintLayout so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater ignores the layout_* attributes on the layout's root
   * element, and nothing is attached anywhere.
   */
  @NonNull
  public static SettingsUserMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static SettingsUserMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout root itself rather than parent,
    // which is the view bind must search and cast; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.settings_user_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so when a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts a view from any source, not only from inflate; it must be a ConstraintLayout with all
   * 24 ids below it, or a NullPointerException (missing id) or ClassCastException (wrong root
   * type) follows.
   */
  @NonNull
  public static SettingsUserMenuFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // The labeled block lets each failed check jump to the shared error code after it; id is set
    // before every lookup, so at a break it holds the id that was just tried.
    missingId: {
      // Lookups run in this fixed order, which decides the reported id: with back_button and row1
      // both absent, only back_button is named.
      id = R.id.back_button;
      // ViewBindings.findChildViewById searches the descendants of rootView, so the root itself is
      // never matched here.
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

      id = R.id.common_button;
      ConstraintLayout commonButton = ViewBindings.findChildViewById(rootView, id);
      if (commonButton == null) {
        break missingId;
      }

      id = R.id.common_button_image;
      ImageView commonButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (commonButtonImage == null) {
        break missingId;
      }

      id = R.id.common_button_text;
      TextView commonButtonText = ViewBindings.findChildViewById(rootView, id);
      if (commonButtonText == null) {
        break missingId;
      }

      id = R.id.connection_button;
      ConstraintLayout connectionButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionButton == null) {
        break missingId;
      }

      id = R.id.connection_button_image;
      ImageView connectionButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (connectionButtonImage == null) {
        break missingId;
      }

      id = R.id.connection_button_text;
      TextView connectionButtonText = ViewBindings.findChildViewById(rootView, id);
      if (connectionButtonText == null) {
        break missingId;
      }

      id = R.id.documentation_button;
      ConstraintLayout documentationButton = ViewBindings.findChildViewById(rootView, id);
      if (documentationButton == null) {
        break missingId;
      }

      id = R.id.documentation_button_image;
      ImageView documentationButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (documentationButtonImage == null) {
        break missingId;
      }

      id = R.id.documentation_button_text;
      TextView documentationButtonText = ViewBindings.findChildViewById(rootView, id);
      if (documentationButtonText == null) {
        break missingId;
      }

      id = R.id.evaluation_button;
      ConstraintLayout evaluationButton = ViewBindings.findChildViewById(rootView, id);
      if (evaluationButton == null) {
        break missingId;
      }

      id = R.id.evaluation_button_image;
      ImageView evaluationButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (evaluationButtonImage == null) {
        break missingId;
      }

      id = R.id.evaluation_button_text;
      TextView evaluationButtonText = ViewBindings.findChildViewById(rootView, id);
      if (evaluationButtonText == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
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

      id = R.id.scanconfig_button;
      ConstraintLayout scanconfigButton = ViewBindings.findChildViewById(rootView, id);
      if (scanconfigButton == null) {
        break missingId;
      }

      id = R.id.scanconfig_button_image;
      ImageView scanconfigButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (scanconfigButtonImage == null) {
        break missingId;
      }

      id = R.id.scanconfig_button_text;
      TextView scanconfigButtonText = ViewBindings.findChildViewById(rootView, id);
      if (scanconfigButtonText == null) {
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

      // Reached only when every lookup succeeded; the cast comes last, so a root of another type
      // fails here with ClassCastException.
      return new SettingsUserMenuFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, commonButton, commonButtonImage, commonButtonText,
          connectionButton, connectionButtonImage, connectionButtonText, documentationButton,
          documentationButtonImage, documentationButtonText, evaluationButton, evaluationButtonImage,
          evaluationButtonText, layoutForMessages, row1, row2, row3, scanconfigButton,
          scanconfigButtonImage, scanconfigButtonText, scrollViewChild, scrollViewWorkArea);
    }
    // getResourceName turns the numeric id into its full name, so a missing back_button yields a
    // name ending in id/back_button instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
