/*
 * Binds the transfer_fragment layout to sixteen typed view fields plus its ConstraintLayout root.
 * Callers go through inflate, which builds the tree and calls bind, or call bind directly on an
 * existing root. bind looks up each child by id in a fixed order and only reaches the private
 * constructor when all of them are found. The first id that cannot be found is turned into its
 * resource name and thrown as a NullPointerException, so a partly bound instance never exists. All
 * fields are final and set once.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class TransferFragmentBinding implements ViewBinding {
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
  public final ConstraintLayout constraintLayoutMain;

  @NonNull
  public final ImageView imageExport;

  @NonNull
  public final ImageView imageImport;

  @NonNull
  public final ConstraintLayout images;

  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  /**
   * scrollViewStatus and statusScroller are two separate NestedScrollView fields, found under
   * different ids.
   */
  @NonNull
  public final NestedScrollView scrollViewStatus;

  @NonNull
  public final NestedScrollView statusScroller;

  @NonNull
  public final LinearLayout statusScrollerFields;

  @NonNull
  public final TextView statusScrollerText;

  @NonNull
  public final TextView statusText;

  private TransferFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull TextView connectionText,
      @NonNull ConstraintLayout constraintLayoutMain, @NonNull ImageView imageExport,
      @NonNull ImageView imageImport, @NonNull ConstraintLayout images,
      @NonNull FrameLayout layoutForMessages, @NonNull ProgressBar progressBar,
      @NonNull TextView progressText, @NonNull NestedScrollView scrollViewStatus,
      @NonNull NestedScrollView statusScroller, @NonNull LinearLayout statusScrollerFields,
      @NonNull TextView statusScrollerText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.connectionText = connectionText;
    this.constraintLayoutMain = constraintLayoutMain;
    this.imageExport = imageExport;
    this.imageImport = imageImport;
    this.images = images;
    this.layoutForMessages = layoutForMessages;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.scrollViewStatus = scrollViewStatus;
    this.statusScroller = statusScroller;
    this.statusScrollerFields = statusScrollerFields;
    this.statusScrollerText = statusScrollerText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind; when it comes from inflate, this is the freshly inflated
    // transfer_fragment root, attached to parent only when attachToParent was true.
    return rootView;
  }

  @NonNull
  public static TransferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root stays detached until the
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root rather than
    // parent, while parent is still passed so the root gets layout params suited to it. Attaching
    // by hand afterwards keeps root pointing at the layout root either way. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.transfer_fragment, parent, false);
    if (attachToParent) {
      // addView keeps the layout params built during inflate, because the root was inflated
      // against this same parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the
      // earliest one, starting with back_button.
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

      id = R.id.constraintLayout_main;
      ConstraintLayout constraintLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMain == null) {
        break missingId;
      }

      id = R.id.imageExport;
      ImageView imageExport = ViewBindings.findChildViewById(rootView, id);
      if (imageExport == null) {
        break missingId;
      }

      id = R.id.imageImport;
      ImageView imageImport = ViewBindings.findChildViewById(rootView, id);
      if (imageImport == null) {
        break missingId;
      }

      id = R.id.images;
      ConstraintLayout images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.scrollView_status;
      NestedScrollView scrollViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewStatus == null) {
        break missingId;
      }

      id = R.id.statusScroller;
      NestedScrollView statusScroller = ViewBindings.findChildViewById(rootView, id);
      if (statusScroller == null) {
        break missingId;
      }

      id = R.id.statusScroller_fields;
      LinearLayout statusScrollerFields = ViewBindings.findChildViewById(rootView, id);
      if (statusScrollerFields == null) {
        break missingId;
      }

      id = R.id.statusScroller_text;
      TextView statusScrollerText = ViewBindings.findChildViewById(rootView, id);
      if (statusScrollerText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a ConstraintLayout passes every
      // lookup and then fails with a ClassCastException.
      return new TransferFragmentBinding((ConstraintLayout) rootView, backButton, backButtonImage,
          backButtonText, connectionText, constraintLayoutMain, imageExport, imageImport, images,
          layoutForMessages, progressBar, progressText, scrollViewStatus, statusScroller,
          statusScrollerFields, statusScrollerText, statusText);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the
    // missing layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
