/*
 * Gives typed, non-null references to the twenty-one child views of the receivetour_fragment
 * layout, among them two RecyclerViews, an EditText, two ImageButtons and several text views and
 * layout containers. Both inflate overloads inflate R.layout.receivetour_fragment and pass the
 * root to bind, and bind can also wrap a view inflated by other code. bind finds each view by ID
 * in the alphabetical order of the ID names and builds the instance only when none is missing.
 * Otherwise it throws a NullPointerException naming the first absent ID. The root ConstraintLayout
 * is private and returned by getRoot.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class ReceivetourFragmentBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout after every child lookup has passed, so a
   * root of any other type surfaces as ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  @NonNull
  public final TextView connectionText;

  @NonNull
  public final TextView downloadedText;

  /**
   * The ID names back_button, layoutForMessages and scrollView_workArea also appear in the privacy
   * policy binding; bind searches only below the root it is given, so each binding's fields point
   * at views of its own layout.
   */
  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final ConstraintLayout loadtourButton;

  @NonNull
  public final ImageView loadtourButtonImage;

  @NonNull
  public final TextView loadtourButtonText;

  @NonNull
  public final ImageView norecordsBackground;

  @NonNull
  public final ConstraintLayout norecordsLayout;

  @NonNull
  public final TextView norecordsText;

  @NonNull
  public final ConstraintLayout recyclerLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * rv and rvHeader are looked up separately under their own IDs, and bind sets no adapter or
   * layout manager on either, so both show nothing until the caller configures them.
   */
  @NonNull
  public final RecyclerView rvHeader;

  @NonNull
  public final ConstraintLayout scrollViewChild;

  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  @NonNull
  public final EditText tourInput;

  @NonNull
  public final ImageButton tourKeyboard;

  @NonNull
  public final ImageButton tourScan;

  @NonNull
  public final TextView tourText;

  /**
   * Private; the only caller is bind, which passes views already checked for null in the same
   * order as these parameters. Many parameters share a type, such as the TextViews, so a change in
   * argument order would swap fields without a compile error.
   */
  private ReceivetourFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull TextView connectionText,
      @NonNull TextView downloadedText, @NonNull FrameLayout layoutForMessages,
      @NonNull ConstraintLayout loadtourButton, @NonNull ImageView loadtourButtonImage,
      @NonNull TextView loadtourButtonText, @NonNull ImageView norecordsBackground,
      @NonNull ConstraintLayout norecordsLayout, @NonNull TextView norecordsText,
      @NonNull ConstraintLayout recyclerLayout, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvHeader, @NonNull ConstraintLayout scrollViewChild,
      @NonNull NestedScrollView scrollViewWorkArea, @NonNull EditText tourInput,
      @NonNull ImageButton tourKeyboard, @NonNull ImageButton tourScan,
      @NonNull TextView tourText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.connectionText = connectionText;
    this.downloadedText = downloadedText;
    this.layoutForMessages = layoutForMessages;
    this.loadtourButton = loadtourButton;
    this.loadtourButtonImage = loadtourButtonImage;
    this.loadtourButtonText = loadtourButtonText;
    this.norecordsBackground = norecordsBackground;
    this.norecordsLayout = norecordsLayout;
    this.norecordsText = norecordsText;
    this.recyclerLayout = recyclerLayout;
    this.rv = rv;
    this.rvHeader = rvHeader;
    this.scrollViewChild = scrollViewChild;
    this.scrollViewWorkArea = scrollViewWorkArea;
    this.tourInput = tourInput;
    this.tourKeyboard = tourKeyboard;
    this.tourScan = tourScan;
    this.tourText = tourText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivetourFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from the XML are not turned into
    // LayoutParams; the three-argument form keeps them when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivetourFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build LayoutParams of the
    // parent's type while returning the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.receivetour_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivetourFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the view that was not found.
    int id;
    // id is set before each search so that, when a search returns null, the break leaves it naming
    // that view; the remaining lookups and the constructor are skipped.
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

      id = R.id.connection_text;
      TextView connectionText = ViewBindings.findChildViewById(rootView, id);
      if (connectionText == null) {
        break missingId;
      }

      id = R.id.downloaded_text;
      TextView downloadedText = ViewBindings.findChildViewById(rootView, id);
      if (downloadedText == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.loadtour_button;
      ConstraintLayout loadtourButton = ViewBindings.findChildViewById(rootView, id);
      if (loadtourButton == null) {
        break missingId;
      }

      id = R.id.loadtour_button_image;
      ImageView loadtourButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (loadtourButtonImage == null) {
        break missingId;
      }

      id = R.id.loadtour_button_text;
      TextView loadtourButtonText = ViewBindings.findChildViewById(rootView, id);
      if (loadtourButtonText == null) {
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

      id = R.id.rvHeader;
      RecyclerView rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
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

      id = R.id.tour_input;
      EditText tourInput = ViewBindings.findChildViewById(rootView, id);
      if (tourInput == null) {
        break missingId;
      }

      id = R.id.tour_keyboard;
      ImageButton tourKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tourKeyboard == null) {
        break missingId;
      }

      id = R.id.tour_scan;
      ImageButton tourScan = ViewBindings.findChildViewById(rootView, id);
      if (tourScan == null) {
        break missingId;
      }

      id = R.id.tour_text;
      TextView tourText = ViewBindings.findChildViewById(rootView, id);
      if (tourText == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null views; the cast happens last,
      // so a wrong root type is reported only once every child exists.
      return new ReceivetourFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, connectionText, downloadedText, layoutForMessages,
          loadtourButton, loadtourButtonImage, loadtourButtonText, norecordsBackground,
          norecordsLayout, norecordsText, recyclerLayout, rv, rvHeader, scrollViewChild,
          scrollViewWorkArea, tourInput, tourKeyboard, tourScan, tourText);
    }
    // Example: with tour_input absent but everything before it present, seventeen lookups succeed,
    // id stays R.id.tour_input, and getResourceName turns it into package:id/tour_input for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
