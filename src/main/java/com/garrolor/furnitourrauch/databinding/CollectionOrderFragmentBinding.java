/*
 * Holds typed references to the views of the collection_order_fragment layout so callers can reach
 * each one without their own lookups. Either inflate overload builds the view tree and passes it
 * to bind, or a caller hands an already-inflated tree straight to bind. bind resolves every child
 * by ID in a fixed order and only then calls the private constructor, so every public field of a
 * returned instance is set. The first child that cannot be found stops construction with a
 * NullPointerException naming its ID, and a root that is not a ConstraintLayout fails the cast.
 * getRoot returns the same root view that bind received.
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
import com.garrolor.furnitourrauch.common.controls.customcontrols.MenuLayout;

/**
 * Instances come only from bind, since the constructor is private, and all fields are final, so a
 * binding always points at the views of the one tree it was built from.
 */
public final class CollectionOrderFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields follow the same order as the lookups in bind and the constructor parameters; that
   * ordering is what keeps the positional constructor call readable.
   */
  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  /**
   * Typed as MenuLayout here, while the options binding types its view with the same ID as a
   * ConstraintLayout; if the view found under this ID is not a MenuLayout, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final MenuLayout buttons;

  @NonNull
  public final ConstraintLayout finishButton;

  @NonNull
  public final ImageView finishButtonImage;

  @NonNull
  public final TextView finishButtonText;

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
  public final ImageView norecordsavailableBackground;

  @NonNull
  public final ConstraintLayout norecordsavailableLayout;

  @NonNull
  public final TextView norecordsavailableText;

  @NonNull
  public final ConstraintLayout novisiblerecordsLayout;

  @NonNull
  public final ConstraintLayout optionsButton;

  @NonNull
  public final ImageView optionsButtonImage;

  @NonNull
  public final TextView optionsButtonText;

  @NonNull
  public final ImageButton packingScan;

  @NonNull
  public final ConstraintLayout recyclerLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout takephotoButton;

  @NonNull
  public final ImageView takephotoButtonImage;

  @NonNull
  public final TextView takephotoButtonText;

  /**
   * Called only from bind after every lookup succeeded, so no null reaches these final fields.
   * Arguments are positional and many share a type (ten ConstraintLayout parameters after the
   * root), so a swapped argument would compile and silently wire the wrong view to a field.
   */
  private CollectionOrderFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull MenuLayout buttons,
      @NonNull ConstraintLayout finishButton, @NonNull ImageView finishButtonImage,
      @NonNull TextView finishButtonText, @NonNull DisplayValueTextView headerFieldLoadingorder,
      @NonNull DisplayValueTextView headerFieldMachinetrolley,
      @NonNull DisplayValueTextView headerFieldNameunloadingpoint,
      @NonNull DisplayValueTextView headerFieldSumunitsperpoint,
      @NonNull ConstraintLayout headerLayout, @NonNull View headerLine,
      @NonNull ConstraintLayout headerRow1, @NonNull ConstraintLayout headerRow2,
      @NonNull FrameLayout layoutForMessages, @NonNull ImageView norecordsavailableBackground,
      @NonNull ConstraintLayout norecordsavailableLayout, @NonNull TextView norecordsavailableText,
      @NonNull ConstraintLayout novisiblerecordsLayout, @NonNull ConstraintLayout optionsButton,
      @NonNull ImageView optionsButtonImage, @NonNull TextView optionsButtonText,
      @NonNull ImageButton packingScan, @NonNull ConstraintLayout recyclerLayout,
      @NonNull RecyclerView rv, @NonNull ConstraintLayout takephotoButton,
      @NonNull ImageView takephotoButtonImage, @NonNull TextView takephotoButtonText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.buttons = buttons;
    this.finishButton = finishButton;
    this.finishButtonImage = finishButtonImage;
    this.finishButtonText = finishButtonText;
    this.headerFieldLoadingorder = headerFieldLoadingorder;
    this.headerFieldMachinetrolley = headerFieldMachinetrolley;
    this.headerFieldNameunloadingpoint = headerFieldNameunloadingpoint;
    this.headerFieldSumunitsperpoint = headerFieldSumunitsperpoint;
    this.headerLayout = headerLayout;
    this.headerLine = headerLine;
    this.headerRow1 = headerRow1;
    this.headerRow2 = headerRow2;
    this.layoutForMessages = layoutForMessages;
    this.norecordsavailableBackground = norecordsavailableBackground;
    this.norecordsavailableLayout = norecordsavailableLayout;
    this.norecordsavailableText = norecordsavailableText;
    this.novisiblerecordsLayout = novisiblerecordsLayout;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no parent
   * to produce layout parameters; use the three-argument form when they must take effect.
   */
  @NonNull
  public static CollectionOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below; passing parent still lets
    // the inflater build layout parameters that fit that parent. Attaching happens before bind, so
    // if bind throws, the new view has already been added to parent.
    View root = inflater.inflate(R.layout.collection_order_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionOrderFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; leaves the block at the first one that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found. For
    // example, if back_button is found but back_button_image is not, the exception names
    // back_button_image and no later view is checked.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches the root's descendants, not the root itself; the result is cast
      // to the declared type on assignment, so a view with the right ID but another class throws
      // ClassCastException instead of breaking out.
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
      MenuLayout buttons = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.norecordsavailable_background;
      ImageView norecordsavailableBackground = ViewBindings.findChildViewById(rootView, id);
      if (norecordsavailableBackground == null) {
        break missingId;
      }

      id = R.id.norecordsavailable_layout;
      ConstraintLayout norecordsavailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (norecordsavailableLayout == null) {
        break missingId;
      }

      id = R.id.norecordsavailable_text;
      TextView norecordsavailableText = ViewBindings.findChildViewById(rootView, id);
      if (norecordsavailableText == null) {
        break missingId;
      }

      id = R.id.novisiblerecords_layout;
      ConstraintLayout novisiblerecordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (novisiblerecordsLayout == null) {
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

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the given
      // root is not a ConstraintLayout, so the layout's top element must stay one.
      return new CollectionOrderFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, buttons, finishButton, finishButtonImage,
          finishButtonText, headerFieldLoadingorder, headerFieldMachinetrolley,
          headerFieldNameunloadingpoint, headerFieldSumunitsperpoint, headerLayout, headerLine,
          headerRow1, headerRow2, layoutForMessages, norecordsavailableBackground,
          norecordsavailableLayout, norecordsavailableText, novisiblerecordsLayout, optionsButton,
          optionsButtonImage, optionsButtonText, packingScan, recyclerLayout, rv, takephotoButton,
          takephotoButtonImage, takephotoButtonText);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null keeps the @NonNull promise made by bind
    // and both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
