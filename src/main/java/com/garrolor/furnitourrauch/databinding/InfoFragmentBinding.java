/*
 * Binds the info_fragment layout, rooted at a ConstraintLayout, to eighteen typed fields covering
 * a back button group, a logo, a message container, three spacers and a set of text views. Both
 * inflate overloads funnel into bind, which looks each view up by its identifier in a fixed order
 * and either builds the object with all of them or throws naming the first one absent. After
 * construction the references never change, so a caller may hold the binding for as long as the
 * view hierarchy lives.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class InfoFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the inspected view to ConstraintLayout before storing it
   * here.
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
  public final ConstraintLayout centeredLayout;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final FrameLayout layoutForMessages;

  /**
   * The three spacers are typed as plain View, so only the base View API is available on them
   * without a cast.
   */
  @NonNull
  public final View spacerAddress;

  @NonNull
  public final View spacerContact;

  @NonNull
  public final View spacerProduct;

  @NonNull
  public final TextView textCompany;

  @NonNull
  public final TextView textContact1;

  @NonNull
  public final TextView textContact2;

  @NonNull
  public final TextView textLicenseOption;

  @NonNull
  public final TextView textProductDeviceID;

  @NonNull
  public final TextView textProductName;

  @NonNull
  public final TextView textProductVersion;

  @NonNull
  public final TextView textStreet;

  @NonNull
  public final TextView textZipAndCity;

  /**
   * Private; bind is the only caller and passes arguments in the same order as the lookups.
   */
  private InfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout centeredLayout,
      @NonNull ImageView imageLogo, @NonNull FrameLayout layoutForMessages,
      @NonNull View spacerAddress, @NonNull View spacerContact, @NonNull View spacerProduct,
      @NonNull TextView textCompany, @NonNull TextView textContact1, @NonNull TextView textContact2,
      @NonNull TextView textLicenseOption, @NonNull TextView textProductDeviceID,
      @NonNull TextView textProductName, @NonNull TextView textProductVersion,
      @NonNull TextView textStreet, @NonNull TextView textZipAndCity) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.centeredLayout = centeredLayout;
    this.imageLogo = imageLogo;
    this.layoutForMessages = layoutForMessages;
    this.spacerAddress = spacerAddress;
    this.spacerContact = spacerContact;
    this.spacerProduct = spacerProduct;
    this.textCompany = textCompany;
    this.textContact1 = textContact1;
    this.textContact2 = textContact2;
    this.textLicenseOption = textLicenseOption;
    this.textProductDeviceID = textProductDeviceID;
    this.textProductName = textProductName;
    this.textProductVersion = textProductVersion;
    this.textStreet = textStreet;
    this.textZipAndCity = textZipAndCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so inflate returns the layout root; the parent, if given, only
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.info_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoFragmentBinding bind(@NonNull View rootView) {
    // Holds the identifier currently being looked up, so the code after the labeled block can name
    // whichever one was missing.
    int id;
    missingId: {
      id = R.id.back_button;
      // Each lookup stops the whole bind on null; later views are never searched once one is
      // missing.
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

      id = R.id.centered_layout;
      ConstraintLayout centeredLayout = ViewBindings.findChildViewById(rootView, id);
      if (centeredLayout == null) {
        break missingId;
      }

      // Identifiers here mix camelCase and snake_case; each constant must match the id written in
      // the layout, and renaming one there changes the R.id constant this code refers to.
      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      // R.id.layoutForMessages is also looked up by InitActivityBinding; the shared constant
      // causes no clash because each search is confined to its own root view.
      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.spacer_address;
      View spacerAddress = ViewBindings.findChildViewById(rootView, id);
      if (spacerAddress == null) {
        break missingId;
      }

      id = R.id.spacer_contact;
      View spacerContact = ViewBindings.findChildViewById(rootView, id);
      if (spacerContact == null) {
        break missingId;
      }

      id = R.id.spacer_product;
      View spacerProduct = ViewBindings.findChildViewById(rootView, id);
      if (spacerProduct == null) {
        break missingId;
      }

      id = R.id.textCompany;
      TextView textCompany = ViewBindings.findChildViewById(rootView, id);
      if (textCompany == null) {
        break missingId;
      }

      id = R.id.textContact1;
      TextView textContact1 = ViewBindings.findChildViewById(rootView, id);
      if (textContact1 == null) {
        break missingId;
      }

      id = R.id.textContact2;
      TextView textContact2 = ViewBindings.findChildViewById(rootView, id);
      if (textContact2 == null) {
        break missingId;
      }

      id = R.id.textLicenseOption;
      TextView textLicenseOption = ViewBindings.findChildViewById(rootView, id);
      if (textLicenseOption == null) {
        break missingId;
      }

      id = R.id.textProductDeviceID;
      TextView textProductDeviceID = ViewBindings.findChildViewById(rootView, id);
      if (textProductDeviceID == null) {
        break missingId;
      }

      id = R.id.textProductName;
      TextView textProductName = ViewBindings.findChildViewById(rootView, id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.textProductVersion;
      TextView textProductVersion = ViewBindings.findChildViewById(rootView, id);
      if (textProductVersion == null) {
        break missingId;
      }

      id = R.id.textStreet;
      TextView textStreet = ViewBindings.findChildViewById(rootView, id);
      if (textStreet == null) {
        break missingId;
      }

      id = R.id.textZipAndCity;
      TextView textZipAndCity = ViewBindings.findChildViewById(rootView, id);
      if (textZipAndCity == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all eighteen
      // children were found.
      return new InfoFragmentBinding((ConstraintLayout) rootView, backButton, backButtonImage,
          backButtonText, centeredLayout, imageLogo, layoutForMessages, spacerAddress, spacerContact,
          spacerProduct, textCompany, textContact1, textContact2, textLicenseOption,
          textProductDeviceID, textProductName, textProductVersion, textStreet, textZipAndCity);
    }
    // Only a break reaches this. If textContact2 is absent, eleven lookups succeed first, id holds
    // R.id.textContact2, and the message ends with a name like
    // com.garrolor.furnitourrauch:id/textContact2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
