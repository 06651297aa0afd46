/*
 * Binds the settings_admin_logfile_fragment layout to typed fields. inflate builds the view tree
 * from the layout resource and hands its root to bind, which looks up each required child by id
 * and passes the results to the private constructor. The object then holds final references to
 * those thirty-four views plus the root, which getRoot returns for display. Instances are created
 * only inside bind, so one exists only when every lookup succeeded; otherwise bind throws and
 * nothing is built.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;
import com.garrolor.furnitourrauch.common.controls.customcontrols.MenuLayout;

/**
 * The private constructor leaves the static inflate and bind methods as the only way to obtain an
 * instance, so every instance has passed bind's checks.
 */
public final class SettingsAdminLogfileFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The button fields are ConstraintLayout containers rather than Button widgets. Their icons are
   * the separate ...Image fields, and autofill, read and test also have a ...BackgroundImage, so
   * changing what a button shows goes through those fields, not the container.
   */
  @NonNull
  public final ConstraintLayout autofillButton;

  @NonNull
  public final ImageView autofillButtonBackgroundImage;

  @NonNull
  public final ImageView autofillButtonImage;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  @NonNull
  public final ConstraintLayout clearButton;

  @NonNull
  public final ImageView clearButtonImage;

  /**
   * Typed as the project's MenuLayout, so the view under this id must be that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MenuLayout layoutButtons;

  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final ConstraintLayout mailButton;

  @NonNull
  public final ImageView mailButtonImage;

  /**
   * No adapter is attached here; the owner of this binding has to supply the spinner's entries.
   */
  @NonNull
  public final Spinner maxrowsSpinner;

  /**
   * The norecords background, layout and text are grouped only by name; this class never changes
   * their visibility or text.
   */
  @NonNull
  public final ImageView norecordsBackground;

  @NonNull
  public final ConstraintLayout norecordsLayout;

  @NonNull
  public final TextView norecordsText;

  @NonNull
  public final ConstraintLayout readButton;

  @NonNull
  public final ImageView readButtonBackgroundImage;

  @NonNull
  public final ImageView readButtonImage;

  @NonNull
  public final ConstraintLayout recyclerLayout;

  /**
   * This class assigns no adapter or layout manager, and a RecyclerView shows no items until its
   * owner sets both.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Two ImageButtons placed beside rv; nothing here wires them to scroll it, so any scrolling
   * comes from listeners the owner sets.
   */
  @NonNull
  public final ImageButton rvScrollerDown;

  @NonNull
  public final ImageButton rvScrollerUp;

  /**
   * The search group has the EditText plus two ImageButtons beside it, and only the EditText
   * receives text input.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageButton searchKeyboard;

  @NonNull
  public final ImageButton searchScan;

  @NonNull
  public final ConstraintLayout shareButton;

  @NonNull
  public final ImageView shareButtonImage;

  @NonNull
  public final ConstraintLayout testButton;

  @NonNull
  public final ImageView testButtonBackgroundImage;

  @NonNull
  public final ImageView testButtonImage;

  @NonNull
  public final ConstraintLayout viewmodeButton;

  @NonNull
  public final ImageView viewmodeButtonImage;

  /**
   * Parameters are positional and mostly share types, for example many ImageViews in a row.
   * Swapping two arguments in bind still compiles but binds views to the wrong fields, so the
   * order here and in bind's call must stay matched.
   */
  private SettingsAdminLogfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout autofillButton, @NonNull ImageView autofillButtonBackgroundImage,
      @NonNull ImageView autofillButtonImage, @NonNull ConstraintLayout backButton,
      @NonNull ImageView backButtonImage, @NonNull TextView backButtonText,
      @NonNull ConstraintLayout clearButton, @NonNull ImageView clearButtonImage,
      @NonNull MenuLayout layoutButtons, @NonNull FrameLayout layoutForMessages,
      @NonNull ConstraintLayout layoutSearch, @NonNull ConstraintLayout mailButton,
      @NonNull ImageView mailButtonImage, @NonNull Spinner maxrowsSpinner,
      @NonNull ImageView norecordsBackground, @NonNull ConstraintLayout norecordsLayout,
      @NonNull TextView norecordsText, @NonNull ConstraintLayout readButton,
      @NonNull ImageView readButtonBackgroundImage, @NonNull ImageView readButtonImage,
      @NonNull ConstraintLayout recyclerLayout, @NonNull RecyclerView rv,
      @NonNull ImageButton rvScrollerDown, @NonNull ImageButton rvScrollerUp,
      @NonNull EditText searchInput, @NonNull ImageButton searchKeyboard,
      @NonNull ImageButton searchScan, @NonNull ConstraintLayout shareButton,
      @NonNull ImageView shareButtonImage, @NonNull ConstraintLayout testButton,
      @NonNull ImageView testButtonBackgroundImage, @NonNull ImageView testButtonImage,
      @NonNull ConstraintLayout viewmodeButton, @NonNull ImageView viewmodeButtonImage) {
    this.rootView = rootView;
    this.autofillButton = autofillButton;
    this.autofillButtonBackgroundImage = autofillButtonBackgroundImage;
    this.autofillButtonImage = autofillButtonImage;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.clearButton = clearButton;
    this.clearButtonImage = clearButtonImage;
    this.layoutButtons = layoutButtons;
    this.layoutForMessages = layoutForMessages;
    this.layoutSearch = layoutSearch;
    this.mailButton = mailButton;
    this.mailButtonImage = mailButtonImage;
    this.maxrowsSpinner = maxrowsSpinner;
    this.norecordsBackground = norecordsBackground;
    this.norecordsLayout = norecordsLayout;
    this.norecordsText = norecordsText;
    this.readButton = readButton;
    this.readButtonBackgroundImage = readButtonBackgroundImage;
    this.readButtonImage = readButtonImage;
    this.recyclerLayout = recyclerLayout;
    this.rv = rv;
    this.rvScrollerDown = rvScrollerDown;
    this.rvScrollerUp = rvScrollerUp;
    this.searchInput = searchInput;
    this.searchKeyboard = searchKeyboard;
    this.searchScan = searchScan;
    this.shareButton = shareButton;
    this.shareButtonImage = shareButtonImage;
    this.testButton = testButton;
    this.testButtonBackgroundImage = testButtonBackgroundImage;
    this.testButtonImage = testButtonImage;
    this.viewmodeButton = viewmodeButton;
    this.viewmodeButtonImage = viewmodeButtonImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind received, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static SettingsAdminLogfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the layout_
    // attributes on the XML root are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAdminLogfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root instead of
    // parent, which bind needs. parent is still passed so the root's layout_ attributes are turned
    // into LayoutParams.
    View root = inflater.inflate(R.layout.settings_admin_logfile_fragment, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or addView throws.
    if (attachToParent) {
      // Adding happens before bind, so a missing child still throws after the root is already in
      // parent's hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout. Each child is found under it by id, and the root itself is
   * cast to ConstraintLayout, so a root of another type fails with ClassCastException after all
   * lookups pass.
   */
  @NonNull
  public static SettingsAdminLogfileFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; id then names the view that was not found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, and only the first missing view is
      // reported. If both mail_button and rv are absent, the exception names mail_button because
      // it is checked earlier, and rv only shows up after that is fixed.
      id = R.id.autofill_button;
      // The result type is inferred from the variable, so a view that exists under this id but has
      // a different class gives ClassCastException here, not the NullPointerException below.
      ConstraintLayout autofillButton = ViewBindings.findChildViewById(rootView, id);
      if (autofillButton == null) {
        break missingId;
      }

      id = R.id.autofill_button_background_image;
      ImageView autofillButtonBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (autofillButtonBackgroundImage == null) {
        break missingId;
      }

      id = R.id.autofill_button_image;
      ImageView autofillButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (autofillButtonImage == null) {
        break missingId;
      }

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

      id = R.id.clear_button;
      ConstraintLayout clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.clear_button_image;
      ImageView clearButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (clearButtonImage == null) {
        break missingId;
      }

      // Ids from here to layoutSearch use camel case, unlike the snake_case ids around them, and
      // must match the XML exactly.
      id = R.id.layoutButtons;
      MenuLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.mail_button;
      ConstraintLayout mailButton = ViewBindings.findChildViewById(rootView, id);
      if (mailButton == null) {
        break missingId;
      }

      id = R.id.mail_button_image;
      ImageView mailButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (mailButtonImage == null) {
        break missingId;
      }

      id = R.id.maxrows_spinner;
      Spinner maxrowsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (maxrowsSpinner == null) {
        break missingId;
      }

      id = R.id.norecords_background;
      ImageView norecordsBackground = ViewBindings.findChildViewById(rootView, id);
      if (norecordsBackground == null) {
        break missingId;
      }

      id = R.id.norecords_layout;
      ConstraintLayout norecordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (norecordsLayout == null) {
        break missingId;
      }

      id = R.id.norecords_text;
      TextView norecordsText = ViewBindings.findChildViewById(rootView, id);
      if (norecordsText == null) {
        break missingId;
      }

      id = R.id.read_button;
      ConstraintLayout readButton = ViewBindings.findChildViewById(rootView, id);
      if (readButton == null) {
        break missingId;
      }

      id = R.id.read_button_background_image;
      ImageView readButtonBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (readButtonBackgroundImage == null) {
        break missingId;
      }

      id = R.id.read_button_image;
      ImageView readButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (readButtonImage == null) {
        break missingId;
      }

      id = R.id.recycler_layout;
      ConstraintLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      // The lookup for rv only checks that a RecyclerView exists; whether it already has children
      // or an adapter does not matter here.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_scroller_down;
      ImageButton rvScrollerDown = ViewBindings.findChildViewById(rootView, id);
      if (rvScrollerDown == null) {
        break missingId;
      }

      id = R.id.rv_scroller_up;
      ImageButton rvScrollerUp = ViewBindings.findChildViewById(rootView, id);
      if (rvScrollerUp == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_keyboard;
      ImageButton searchKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyboard == null) {
        break missingId;
      }

      id = R.id.search_scan;
      ImageButton searchScan = ViewBindings.findChildViewById(rootView, id);
      if (searchScan == null) {
        break missingId;
      }

      id = R.id.share_button;
      ConstraintLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_button_image;
      ImageView shareButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonImage == null) {
        break missingId;
      }

      id = R.id.test_button;
      ConstraintLayout testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      id = R.id.test_button_background_image;
      ImageView testButtonBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (testButtonBackgroundImage == null) {
        break missingId;
      }

      id = R.id.test_button_image;
      ImageView testButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (testButtonImage == null) {
        break missingId;
      }

      id = R.id.viewmode_button;
      ConstraintLayout viewmodeButton = ViewBindings.findChildViewById(rootView, id);
      if (viewmodeButton == null) {
        break missingId;
      }

      id = R.id.viewmode_button_image;
      ImageView viewmodeButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (viewmodeButtonImage == null) {
        break missingId;
      }

      // Reached only when none of the thirty-four checks broke out of the block, so every argument
      // is non-null, matching the @NonNull fields.
      return new SettingsAdminLogfileFragmentBinding((ConstraintLayout) rootView, autofillButton,
          autofillButtonBackgroundImage, autofillButtonImage, backButton, backButtonImage,
          backButtonText, clearButton, clearButtonImage, layoutButtons, layoutForMessages,
          layoutSearch, mailButton, mailButtonImage, maxrowsSpinner, norecordsBackground,
          norecordsLayout, norecordsText, readButton, readButtonBackgroundImage, readButtonImage,
          recyclerLayout, rv, rvScrollerDown, rvScrollerUp, searchInput, searchKeyboard, searchScan,
          shareButton, shareButtonImage, testButton, testButtonBackgroundImage, testButtonImage,
          viewmodeButton, viewmodeButtonImage);
    }
    // Turns the int id back into its full resource name for the message, in the form
    // package:id/entry; for the rv lookup that gives com.garrolor.furnitourrauch:id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of these views fails here, when the binding is created, not later at
    // the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
