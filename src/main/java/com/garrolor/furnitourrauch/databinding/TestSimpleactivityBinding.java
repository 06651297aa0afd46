/*
 * Binds the test_simpleactivity layout to typed view references. inflate creates the tree from
 * R.layout.test_simpleactivity, may add it to a parent, and passes the root to bind, which finds
 * the required children by id and builds one holder. Fourteen of the fifteen child fields come
 * from id lookups beneath the root. frontLayout is the root view itself cast to ConstraintLayout,
 * so it and getRoot return the same object. A missing id makes bind throw before an instance
 * exists, so a holder never contains a null view.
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

/**
 * Fields are set only by the private constructor, which bind alone calls after every lookup has
 * succeeded.
 */
public final class TestSimpleactivityBinding implements ViewBinding {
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
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final FrameLayout frameDesktop;

  @NonNull
  public final ConstraintLayout frameTester;

  @NonNull
  public final ImageView frontBackground;

  @NonNull
  public final ImageView frontBackgroundItem1;

  @NonNull
  public final ImageView frontBackgroundItem2;

  @NonNull
  public final ImageView frontBackgroundItem3;

  /**
   * Same object as rootView, but reachable as a public field, while rootView itself is reachable
   * only through getRoot.
   */
  @NonNull
  public final ConstraintLayout frontLayout;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final TextView text;

  /**
   * Receives the root twice, once as rootView and once as frontLayout. Many parameters share a
   * type, so reordering them requires the same change at the call in bind.
   */
  private TestSimpleactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull ConstraintLayout centeredLayout,
      @NonNull ConstraintLayout constraintTitle, @NonNull FrameLayout frameDesktop,
      @NonNull ConstraintLayout frameTester, @NonNull ImageView frontBackground,
      @NonNull ImageView frontBackgroundItem1, @NonNull ImageView frontBackgroundItem2,
      @NonNull ImageView frontBackgroundItem3, @NonNull ConstraintLayout frontLayout,
      @NonNull TextView labelTitle, @NonNull FrameLayout layoutForMessages, @NonNull TextView text) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.centeredLayout = centeredLayout;
    this.constraintTitle = constraintTitle;
    this.frameDesktop = frameDesktop;
    this.frameTester = frameTester;
    this.frontBackground = frontBackground;
    this.frontBackgroundItem1 = frontBackgroundItem1;
    this.frontBackgroundItem2 = frontBackgroundItem2;
    this.frontBackgroundItem3 = frontBackgroundItem3;
    this.frontLayout = frontLayout;
    this.labelTitle = labelTitle;
    this.layoutForMessages = layoutForMessages;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestSimpleactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestSimpleactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself; the optional parent only
    // shapes that root's layout params.
    View root = inflater.inflate(R.layout.test_simpleactivity, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestSimpleactivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out; the last looked-up id is reported.
    int id;
    // Example: if every view up to frame_desktop is found but frame_tester is absent, id still
    // holds R.id.frame_tester when the block is left, and that name ends up in the message.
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

      id = R.id.centered_layout;
      ConstraintLayout centeredLayout = ViewBindings.findChildViewById(rootView, id);
      if (centeredLayout == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.frame_desktop;
      FrameLayout frameDesktop = ViewBindings.findChildViewById(rootView, id);
      if (frameDesktop == null) {
        break missingId;
      }

      id = R.id.frame_tester;
      ConstraintLayout frameTester = ViewBindings.findChildViewById(rootView, id);
      if (frameTester == null) {
        break missingId;
      }

      id = R.id.front_background;
      ImageView frontBackground = ViewBindings.findChildViewById(rootView, id);
      if (frontBackground == null) {
        break missingId;
      }

      id = R.id.front_backgroundItem1;
      ImageView frontBackgroundItem1 = ViewBindings.findChildViewById(rootView, id);
      if (frontBackgroundItem1 == null) {
        break missingId;
      }

      id = R.id.front_backgroundItem2;
      ImageView frontBackgroundItem2 = ViewBindings.findChildViewById(rootView, id);
      if (frontBackgroundItem2 == null) {
        break missingId;
      }

      id = R.id.front_backgroundItem3;
      ImageView frontBackgroundItem3 = ViewBindings.findChildViewById(rootView, id);
      if (frontBackgroundItem3 == null) {
        break missingId;
      }

      // The root serves as frontLayout directly; this cast sits between lookups, so a root that is
      // not a ConstraintLayout throws ClassCastException here, after the front_background checks
      // and before labelTitle is searched.
      ConstraintLayout frontLayout = (ConstraintLayout) rootView;

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only once every lookup matched; rootView is passed both as the root and as
      // frontLayout.
      return new TestSimpleactivityBinding((ConstraintLayout) rootView, backButton,
          backButtonImage, backButtonText, centeredLayout, constraintTitle, frameDesktop,
          frameTester, frontBackground, frontBackgroundItem1, frontBackgroundItem2,
          frontBackgroundItem3, frontLayout, labelTitle, layoutForMessages, text);
    }
    // Converts the id left by the break into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
