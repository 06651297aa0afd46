/*
 * Wraps the view tree of the collection packing screen and gives typed, final references to its
 * ConstraintLayout root and 30 child views. Callers get an instance from inflate, which builds the
 * tree from R.layout.collection_packing_fragment and hands it to bind, or from bind alone on a
 * tree that already exists. bind resolves every child id under the given root and builds the
 * object only after all 30 are found, so each public field stays non-null for the life of the
 * instance. If a child is missing, binding ends with a NullPointerException that names that id,
 * and no partial object is returned.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;
import com.garrolor.furnitourrauch.common.controls.customcontrols.DisplayValueTextView;

/**
 * Holds no state beyond the view references set once in the private constructor. These references
 * stay tied to the tree passed to bind, so a newly inflated tree needs a new binding.
 */
public final class CollectionPackingFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind fills it by
   * casting the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout has no text or icon of its own, so a new label or image for this button
   * goes through backButtonImage and backButtonText. The finish, options and take-photo buttons
   * are split the same way.
   */
  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final ConstraintLayout finishButton;

  @NonNull
  public final ImageView finishButtonImage;

  @NonNull
  public final TextView finishButtonText;

  /**
   * The six header fields all have the project's DisplayValueTextView type, and this class sets no
   * content on any of them.
   */
  @NonNull
  public final DisplayValueTextView headerFieldAb;

  @NonNull
  public final DisplayValueTextView headerFieldLetterabbreviation;

  @NonNull
  public final DisplayValueTextView headerFieldLoadingorder;

  @NonNull
  public final DisplayValueTextView headerFieldMachinetrolley;

  @NonNull
  public final DisplayValueTextView headerFieldNameunloadingpoint;

  @NonNull
  public final DisplayValueTextView headerFieldSumunitsperpoint;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final View headerLine;

  @NonNull
  public final ConstraintLayout headerRow1;

  @NonNull
  public final ConstraintLayout headerRow2;

  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final ImageView norecordsBackground;

  /**
   * norecordsLayout and its background and text are bound separately from recyclerLayout and rv.
   * Nothing here sets visibility on either group, so switching between them is left to the code
   * holding the binding.
   */
  @NonNull
  public final ConstraintLayout norecordsLayout;

  @NonNull
  public final TextView norecordsText;

  @NonNull
  public final ConstraintLayout optionsButton;

  @NonNull
  public final ImageView optionsButtonImage;

  @NonNull
  public final TextView optionsButtonText;

  /**
   * Unlike the other buttons, this one is a single ImageButton, with no separate image or text
   * field.
   */
  @NonNull
  public final ImageButton packingScan;

  @NonNull
  public final ConstraintLayout recyclerLayout;

  /**
   * rv is only looked up by id, and nothing in this class attaches an adapter to it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout takephotoButton;

  @NonNull
  public final ImageView takephotoButtonImage;

  @NonNull
  public final TextView takephotoButtonText;

  /**
   * Private, so every instance comes from bind. It stores each argument as given and checks
   * nothing itself, because bind has already rejected any null view.
   */
  private CollectionPackingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout buttons,
      @NonNull ConstraintLayout finishButton, @NonNull ImageView finishButtonImage,
      @NonNull TextView finishButtonText, @NonNull DisplayValueTextView headerFieldAb,
      @NonNull DisplayValueTextView headerFieldLetterabbreviation,
      @NonNull DisplayValueTextView headerFieldLoadingorder,
      @NonNull DisplayValueTextView headerFieldMachinetrolley,
      @NonNull DisplayValueTextView headerFieldNameunloadingpoint,
      @NonNull DisplayValueTextView headerFieldSumunitsperpoint,
      @NonNull ConstraintLayout headerLayout, @NonNull View headerLine,
      @NonNull ConstraintLayout headerRow1, @NonNull ConstraintLayout headerRow2,
      @NonNull FrameLayout layoutForMessages, @NonNull ImageView norecordsBackground,
      @NonNull ConstraintLayout norecordsLayout, @NonNull TextView norecordsText,
      @NonNull ConstraintLayout optionsButton, @NonNull ImageView optionsButtonImage,
      @NonNull TextView optionsButtonText, @NonNull ImageButton packingScan,
      @NonNull ConstraintLayout recyclerLayout, @NonNull RecyclerView rv,
      @NonNull ConstraintLayout takephotoButton, @NonNull ImageView takephotoButtonImage,
      @NonNull TextView takephotoButtonText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.buttons = buttons;
    this.finishButton = finishButton;
    this.finishButtonImage = finishButtonImage;
    this.finishButtonText = finishButtonText;
    this.headerFieldAb = headerFieldAb;
    this.headerFieldLetterabbreviation = headerFieldLetterabbreviation;
    this.headerFieldLoadingorder = headerFieldLoadingorder;
    this.headerFieldMachinetrolley = headerFieldMachinetrolley;
    this.headerFieldNameunloadingpoint = headerFieldNameunloadingpoint;
    this.headerFieldSumunitsperpoint = headerFieldSumunitsperpoint;
    this.headerLayout = headerLayout;
    this.headerLine = headerLine;
    this.headerRow1 = headerRow1;
    this.headerRow2 = headerRow2;
    this.layoutForMessages = layoutForMessages;
    this.norecordsBackground = norecordsBackground;
    this.norecordsLayout = norecordsLayout;
    this.norecordsText = norecordsText;
    this.optionsButton = optionsButton;
    this.optionsButtonImage = optionsButtonImage;
    this.optionsButtonText = optionsButtonText;
    this.packingScan = packingScan;
    this.recyclerLayout = recyclerLayout;
    this.rv = rv;
    this.takephotoButton = takephotoButton;
    this.takephotoButtonImage = takephotoButtonImage;
    this.takephotoButtonText = takephotoButtonText;
  }

  /**
   * Returns the same root on every call, typed as ConstraintLayout rather than the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is attached
   * nowhere; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static CollectionPackingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionPackingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while
    // still using parent, when present, to build the root's layout params. Attaching then happens
    // by hand below, only if requested.
    View root = inflater.inflate(R.layout.collection_packing_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the ids below, whether inflate built it or it came from
   * elsewhere. The root itself must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static CollectionPackingFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out of the labeled block and skips the constructor call, so control
    // falls to the error path with id still set to the id that failed.
    missingId: {
      // id is assigned before each lookup, so after a break it names exactly that lookup. For
      // example, if norecords_text is absent, the first 20 lookups succeed, id holds
      // R.id.norecords_text, and the message ends with that id's resource name.
      id = R.id.back_button;
      // findChildViewById returns null when the id is not found under rootView. The result is cast
      // to the declared type on assignment, so a view with the right id but the wrong class throws
      // a ClassCastException here instead of the missing-view error.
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

      id = R.id.finish_button;
      ConstraintLayout finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.finish_button_image;
      ImageView finishButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (finishButtonImage == null) {
        break missingId;
      }

      id = R.id.finish_button_text;
      TextView finishButtonText = ViewBindings.findChildViewById(rootView, id);
      if (finishButtonText == null) {
        break missingId;
      }

      id = R.id.header_field_ab;
      DisplayValueTextView headerFieldAb = ViewBindings.findChildViewById(rootView, id);
      if (headerFieldAb == null) {
        break missingId;
      }

      id = R.id.header_field_letterabbreviation;
      DisplayValueTextView headerFieldLetterabbreviation = ViewBindings.findChildViewById(rootView, id);
      if (headerFieldLetterabbreviation == null) {
        break missingId;
      }

      id = R.id.header_field_loadingorder;
      DisplayValueTextView headerFieldLoadingorder = ViewBindings.findChildViewById(rootView, id);
      if (headerFieldLoadingorder == null) {
        break missingId;
      }

      id = R.id.header_field_machinetrolley;
      DisplayValueTextView headerFieldMachinetrolley = ViewBindings.findChildViewById(rootView, id);
      if (headerFieldMachinetrolley == null) {
        break missingId;
      }

      id = R.id.header_field_nameunloadingpoint;
      DisplayValueTextView headerFieldNameunloadingpoint = ViewBindings.findChildViewById(rootView, id);
      if (headerFieldNameunloadingpoint == null) {
        break missingId;
      }

      id = R.id.header_field_sumunitsperpoint;
      DisplayValueTextView headerFieldSumunitsperpoint = ViewBindings.findChildViewById(rootView, id);
      if (headerFieldSumunitsperpoint == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.header_row1;
      ConstraintLayout headerRow1 = ViewBindings.findChildViewById(rootView, id);
      if (headerRow1 == null) {
        break missingId;
      }

      id = R.id.header_row2;
      ConstraintLayout headerRow2 = ViewBindings.findChildViewById(rootView, id);
      if (headerRow2 == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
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

      id = R.id.options_button;
      ConstraintLayout optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.options_button_image;
      ImageView optionsButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (optionsButtonImage == null) {
        break missingId;
      }

      id = R.id.options_button_text;
      TextView optionsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (optionsButtonText == null) {
        break missingId;
      }

      id = R.id.packing_scan;
      ImageButton packingScan = ViewBindings.findChildViewById(rootView, id);
      if (packingScan == null) {
        break missingId;
      }

      id = R.id.recycler_layout;
      ConstraintLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.takephoto_button;
      ConstraintLayout takephotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takephotoButton == null) {
        break missingId;
      }

      id = R.id.takephoto_button_image;
      ImageView takephotoButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (takephotoButtonImage == null) {
        break missingId;
      }

      id = R.id.takephoto_button_text;
      TextView takephotoButtonText = ViewBindings.findChildViewById(rootView, id);
      if (takephotoButtonText == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeed. The cast still throws a ClassCastException if
      // the root is not a ConstraintLayout, even when every child was found.
      return new CollectionPackingFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, buttons, finishButton, finishButtonImage,
          finishButtonText, headerFieldAb, headerFieldLetterabbreviation, headerFieldLoadingorder,
          headerFieldMachinetrolley, headerFieldNameunloadingpoint, headerFieldSumunitsperpoint,
          headerLayout, headerLine, headerRow1, headerRow2, layoutForMessages, norecordsBackground,
          norecordsLayout, norecordsText, optionsButton, optionsButtonImage, optionsButtonText,
          packingScan, recyclerLayout, rv, takephotoButton, takephotoButtonImage,
          takephotoButtonText);
    }
    // Runs only on the break path; getResourceName turns the numeric id into its
    // package:type/entry name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no binding at all, never one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
