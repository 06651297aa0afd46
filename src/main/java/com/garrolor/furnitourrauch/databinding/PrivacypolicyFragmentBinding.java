/*
 * Gives typed, non-null references to the views of the privacy policy fragment layout. Both
 * inflate overloads inflate R.layout.privacypolicy_fragment and hand the root to bind, which can
 * also be called on a view inflated elsewhere. bind looks up nine child views by ID in a fixed
 * order and calls the private constructor only after every one was found, so no instance exists
 * with a null field. The first missing ID ends the lookup with a NullPointerException that names
 * it, and the root ConstraintLayout stays private behind getRoot.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class PrivacypolicyFragmentBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout only after all child lookups have passed,
   * so a layout whose top element has another type fails there with ClassCastException, not with
   * the missing-view exception.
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
  public final WebView contentWebviewOffline;

  @NonNull
  public final WebView contentWebviewOnline;

  @NonNull
  public final LinearLayout layoutFields;

  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  @NonNull
  public final ConstraintLayout scrollViewWorkAreaContainer;

  private PrivacypolicyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull WebView contentWebviewOffline,
      @NonNull WebView contentWebviewOnline, @NonNull LinearLayout layoutFields,
      @NonNull FrameLayout layoutForMessages, @NonNull NestedScrollView scrollViewWorkArea,
      @NonNull ConstraintLayout scrollViewWorkAreaContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.contentWebviewOffline = contentWebviewOffline;
    this.contentWebviewOnline = contentWebviewOnline;
    this.layoutFields = layoutFields;
    this.layoutForMessages = layoutForMessages;
    this.scrollViewWorkArea = scrollViewWorkArea;
    this.scrollViewWorkAreaContainer = scrollViewWorkAreaContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacypolicyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build LayoutParams for, so the root's
    // layout_ attributes from the XML are dropped until the view gets params from wherever it is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacypolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create LayoutParams that match the
    // parent's type while still returning the layout's own root; inflating with attach true would
    // return the parent, so attaching is done separately below.
    View root = inflater.inflate(R.layout.privacypolicy_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacypolicyFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the view that was not found.
    int id;
    // Each step writes the ID into id before searching, and the first null result breaks out of
    // this block past the constructor, so when several views are absent only the earliest in this
    // order is reported.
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

      id = R.id.content_webview_offline;
      WebView contentWebviewOffline = ViewBindings.findChildViewById(rootView, id);
      if (contentWebviewOffline == null) {
        break missingId;
      }

      id = R.id.content_webview_online;
      WebView contentWebviewOnline = ViewBindings.findChildViewById(rootView, id);
      if (contentWebviewOnline == null) {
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

      id = R.id.scrollView_workArea;
      NestedScrollView scrollViewWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewWorkArea == null) {
        break missingId;
      }

      id = R.id.scrollView_workAreaContainer;
      ConstraintLayout scrollViewWorkAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewWorkAreaContainer == null) {
        break missingId;
      }

      return new PrivacypolicyFragmentBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, contentWebviewOffline, contentWebviewOnline,
          layoutFields, layoutForMessages, scrollViewWorkArea, scrollViewWorkAreaContainer);
    }
    // Example: if content_webview_online is absent, the first four lookups succeed and id is left
    // at R.id.content_webview_online; the message then ends with its full resource name in
    // package:id/content_webview_online form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
