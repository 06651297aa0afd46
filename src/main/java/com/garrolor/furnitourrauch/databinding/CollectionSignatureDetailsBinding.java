/*
 * Wraps the collection_signature_details layout in an object with one final field per view that
 * has an id, so callers reach those views without repeated lookups. Both inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks up each id under the root
 * in a fixed order and hands the results to the private constructor. Because bind is the only
 * caller of that constructor, and it throws at the first failed lookup, every field of a returned
 * instance refers to a view. The root view and detailsLayout are the same object.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class CollectionSignatureDetailsBinding implements ViewBinding {
  /**
   * Kept private so the root is read only through getRoot(); it is the same ConstraintLayout
   * instance as detailsLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout anschriftRow;

  @NonNull
  public final TextView anschriftText;

  @NonNull
  public final TextView auftraegeNameText;

  @NonNull
  public final TextView auftraegeValueText;

  /**
   * Not looked up by id: bind sets it by casting the root itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ConstraintLayout namesColumn;

  /**
   * Typed as plain View, so only View methods are available on it without a cast;
   * unterzeichnerLine is typed the same way.
   */
  @NonNull
  public final View signatureSpace;

  @NonNull
  public final TextView tournummerNameText;

  @NonNull
  public final TextView tournummerValueText;

  @NonNull
  public final View unterzeichnerLine;

  @NonNull
  public final ConstraintLayout unterzeichnerRow;

  @NonNull
  public final TextView unterzeichnerText;

  @NonNull
  public final ConstraintLayout valuesColumn;

  @NonNull
  public final TextView vermerktNameText;

  @NonNull
  public final TextView vermerktValueText;

  @NonNull
  public final ConstraintLayout zeitstempelRow;

  @NonNull
  public final TextView zeitstempelText;

  /**
   * Stores references and checks nothing, so the non-null guarantee on the fields rests entirely
   * on bind.
   */
  private CollectionSignatureDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout anschriftRow, @NonNull TextView anschriftText,
      @NonNull TextView auftraegeNameText, @NonNull TextView auftraegeValueText,
      @NonNull ConstraintLayout detailsLayout, @NonNull ConstraintLayout namesColumn,
      @NonNull View signatureSpace, @NonNull TextView tournummerNameText,
      @NonNull TextView tournummerValueText, @NonNull View unterzeichnerLine,
      @NonNull ConstraintLayout unterzeichnerRow, @NonNull TextView unterzeichnerText,
      @NonNull ConstraintLayout valuesColumn, @NonNull TextView vermerktNameText,
      @NonNull TextView vermerktValueText, @NonNull ConstraintLayout zeitstempelRow,
      @NonNull TextView zeitstempelText) {
    this.rootView = rootView;
    this.anschriftRow = anschriftRow;
    this.anschriftText = anschriftText;
    this.auftraegeNameText = auftraegeNameText;
    this.auftraegeValueText = auftraegeValueText;
    this.detailsLayout = detailsLayout;
    this.namesColumn = namesColumn;
    this.signatureSpace = signatureSpace;
    this.tournummerNameText = tournummerNameText;
    this.tournummerValueText = tournummerValueText;
    this.unterzeichnerLine = unterzeichnerLine;
    this.unterzeichnerRow = unterzeichnerRow;
    this.unterzeichnerText = unterzeichnerText;
    this.valuesColumn = valuesColumn;
    this.vermerktNameText = vermerktNameText;
    this.vermerktValueText = vermerktValueText;
    this.zeitstempelRow = zeitstempelRow;
    this.zeitstempelText = zeitstempelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_ attributes on the root element are not turned into layout
   * params until the caller adds the root to a container.
   */
  @NonNull
  public static CollectionSignatureDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionSignatureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params.
    // Attaching, when asked, is done by addView afterwards, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.collection_signature_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static CollectionSignatureDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the code after the block can name it. Full success returns from inside the block
    // and never reaches the throw.
    missingId: {
      id = R.id.anschrift_row;
      // findChildViewById returns the type of the receiving variable, so a view with this id but
      // of another class fails with ClassCastException here, not with the missing-id error.
      ConstraintLayout anschriftRow = ViewBindings.findChildViewById(rootView, id);
      if (anschriftRow == null) {
        break missingId;
      }

      id = R.id.anschrift_text;
      TextView anschriftText = ViewBindings.findChildViewById(rootView, id);
      if (anschriftText == null) {
        break missingId;
      }

      id = R.id.auftraege_name_text;
      TextView auftraegeNameText = ViewBindings.findChildViewById(rootView, id);
      if (auftraegeNameText == null) {
        break missingId;
      }

      id = R.id.auftraege_value_text;
      TextView auftraegeValueText = ViewBindings.findChildViewById(rootView, id);
      if (auftraegeValueText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, and only after
      // the first four ids have been found.
      ConstraintLayout detailsLayout = (ConstraintLayout) rootView;

      id = R.id.names_column;
      ConstraintLayout namesColumn = ViewBindings.findChildViewById(rootView, id);
      if (namesColumn == null) {
        break missingId;
      }

      id = R.id.signature_space;
      View signatureSpace = ViewBindings.findChildViewById(rootView, id);
      if (signatureSpace == null) {
        break missingId;
      }

      id = R.id.tournummer_name_text;
      TextView tournummerNameText = ViewBindings.findChildViewById(rootView, id);
      if (tournummerNameText == null) {
        break missingId;
      }

      id = R.id.tournummer_value_text;
      TextView tournummerValueText = ViewBindings.findChildViewById(rootView, id);
      if (tournummerValueText == null) {
        break missingId;
      }

      id = R.id.unterzeichner_line;
      View unterzeichnerLine = ViewBindings.findChildViewById(rootView, id);
      if (unterzeichnerLine == null) {
        break missingId;
      }

      id = R.id.unterzeichner_row;
      ConstraintLayout unterzeichnerRow = ViewBindings.findChildViewById(rootView, id);
      if (unterzeichnerRow == null) {
        break missingId;
      }

      id = R.id.unterzeichner_text;
      TextView unterzeichnerText = ViewBindings.findChildViewById(rootView, id);
      if (unterzeichnerText == null) {
        break missingId;
      }

      id = R.id.values_column;
      ConstraintLayout valuesColumn = ViewBindings.findChildViewById(rootView, id);
      if (valuesColumn == null) {
        break missingId;
      }

      id = R.id.vermerkt_name_text;
      TextView vermerktNameText = ViewBindings.findChildViewById(rootView, id);
      if (vermerktNameText == null) {
        break missingId;
      }

      id = R.id.vermerkt_value_text;
      TextView vermerktValueText = ViewBindings.findChildViewById(rootView, id);
      if (vermerktValueText == null) {
        break missingId;
      }

      id = R.id.zeitstempel_row;
      ConstraintLayout zeitstempelRow = ViewBindings.findChildViewById(rootView, id);
      if (zeitstempelRow == null) {
        break missingId;
      }

      id = R.id.zeitstempel_text;
      TextView zeitstempelText = ViewBindings.findChildViewById(rootView, id);
      if (zeitstempelText == null) {
        break missingId;
      }

      return new CollectionSignatureDetailsBinding((ConstraintLayout) rootView, anschriftRow,
          anschriftText, auftraegeNameText, auftraegeValueText, detailsLayout, namesColumn,
          signatureSpace, tournummerNameText, tournummerValueText, unterzeichnerLine,
          unterzeichnerRow, unterzeichnerText, valuesColumn, vermerktNameText, vermerktValueText,
          zeitstempelRow, zeitstempelText);
    }
    // Reached only through a break. If several ids are absent, the one reported is the first in
    // the lookup order above: with both anschrift_row and zeitstempel_text missing, the message
    // names anschrift_row.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full package:type/entry name from getResourceName;
    // NullPointerException is unchecked, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
