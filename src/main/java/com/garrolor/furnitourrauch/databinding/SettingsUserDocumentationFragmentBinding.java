/*
 * Binds the settings_user_documentation_fragment layout to six typed fields, one of them a PDFView
 * from the barteksc pdfviewer library. inflate builds the tree and bind resolves each id under the
 * root. bind then either constructs the object with every field set, or throws an exception naming
 * the first id it could not find.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.garrolor.furnitourrauch.R;

public final class SettingsUserDocumentationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  @NonNull
  public final ConstraintLayout constraintWebView;

  @NonNull
  public final FrameLayout layoutForMessages;

  /**
   * bind only locates the PDFView and loads nothing into it, so no document is shown until a
   * caller supplies one.
   */
  @NonNull
  public final PDFView pdfView;

  /**
   * Private, so every instance comes from bind with all six views already confirmed non-null.
   */
  private SettingsUserDocumentationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout constraintWebView,
      @NonNull FrameLayout layoutForMessages, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.constraintWebView = constraintWebView;
    this.layoutForMessages = layoutForMessages;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsUserDocumentationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not placed in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsUserDocumentationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.settings_user_documentation_fragment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks back_button, back_button_image, back_button_text, constraint_webView, layoutForMessages
   * and pdfView in that order; the order decides which id the exception names when several are
   * absent.
   */
  @NonNull
  public static SettingsUserDocumentationFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.constraint_webView;
      // The generic lookup result is assigned to a ConstraintLayout, so a view with this id of
      // another type fails here with ClassCastException rather than returning null.
      ConstraintLayout constraintWebView = ViewBindings.findChildViewById(rootView, id);
      if (constraintWebView == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so bind also fails on a tree whose top view
      // is of another type.
      return new SettingsUserDocumentationFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, constraintWebView, layoutForMessages, pdfView);
    }
    // If only pdfView is missing, id equals R.id.pdfView at this point and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
