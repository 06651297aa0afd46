/*
 * Gives typed access to the views of the mainmenu_fragment layout, so callers use fields instead
 * of repeated ID lookups. Control enters through inflate, which builds the view tree from
 * R.layout.mainmenu_fragment and hands its root to bind, or through bind directly when a tree
 * already exists. bind looks up 35 view IDs in a fixed order and constructs the object only once
 * every one is found. The first missing ID ends the search with a NullPointerException that names
 * it. After construction nothing changes: every field is final and assigned exactly once by the
 * private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class MainmenuFragmentBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and exposed only through getRoot; bind casts the
   * passed view to ConstraintLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The back, collect, handover, info, receive, send, settings and takeover entries each come as
   * three fields: a ConstraintLayout container plus an ImageView and a TextView found by separate
   * IDs, so each can be changed on its own.
   */
  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  /**
   * Typed as plain View, so only View methods are reachable here without a cast.
   */
  @NonNull
  public final View clientinfoShadow;

  @NonNull
  public final TextView clientinfoText;

  @NonNull
  public final ConstraintLayout collectButton;

  @NonNull
  public final ImageView collectButtonImage;

  @NonNull
  public final TextView collectButtonText;

  @NonNull
  public final ConstraintLayout handoverButton;

  @NonNull
  public final ImageView handoverButtonImage;

  @NonNull
  public final TextView handoverButtonText;

  @NonNull
  public final ConstraintLayout infoButton;

  @NonNull
  public final ImageView infoButtonImage;

  @NonNull
  public final TextView infoButtonText;

  /**
   * A FrameLayout found by the same ID string, layoutForMessages, that the order preview and
   * password bindings also look up.
   */
  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final TextView previewinfo;

  @NonNull
  public final ConstraintLayout receiveButton;

  @NonNull
  public final ImageView receiveButtonImage;

  @NonNull
  public final TextView receiveButtonText;

  /**
   * Four separate ConstraintLayout containers, each bound by its own ID and each required to be
   * present.
   */
  @NonNull
  public final ConstraintLayout row1;

  @NonNull
  public final ConstraintLayout row2;

  @NonNull
  public final ConstraintLayout row3;

  @NonNull
  public final ConstraintLayout row4;

  @NonNull
  public final ConstraintLayout scrollViewChild;

  /**
   * The NestedScrollView and its ConstraintLayout child are bound separately, so code can scroll
   * the outer view or change the inner one's content without walking the hierarchy.
   */
  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  @NonNull
  public final ConstraintLayout sendButton;

  @NonNull
  public final ImageView sendButtonImage;

  @NonNull
  public final TextView sendButtonText;

  @NonNull
  public final ConstraintLayout settingsButton;

  @NonNull
  public final ImageView settingsButtonImage;

  @NonNull
  public final TextView settingsButtonText;

  @NonNull
  public final ConstraintLayout takeoverButton;

  @NonNull
  public final ImageView takeoverButtonImage;

  @NonNull
  public final TextView takeoverButtonText;

  @NonNull
  public final TextView textDebugmode;

  private MainmenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull View clientinfoShadow,
      @NonNull TextView clientinfoText, @NonNull ConstraintLayout collectButton,
      @NonNull ImageView collectButtonImage, @NonNull TextView collectButtonText,
      @NonNull ConstraintLayout handoverButton, @NonNull ImageView handoverButtonImage,
      @NonNull TextView handoverButtonText, @NonNull ConstraintLayout infoButton,
      @NonNull ImageView infoButtonImage, @NonNull TextView infoButtonText,
      @NonNull FrameLayout layoutForMessages, @NonNull TextView previewinfo,
      @NonNull ConstraintLayout receiveButton, @NonNull ImageView receiveButtonImage,
      @NonNull TextView receiveButtonText, @NonNull ConstraintLayout row1,
      @NonNull ConstraintLayout row2, @NonNull ConstraintLayout row3,
      @NonNull ConstraintLayout row4, @NonNull ConstraintLayout scrollViewChild,
      @NonNull NestedScrollView scrollViewWorkArea, @NonNull ConstraintLayout sendButton,
      @NonNull ImageView sendButtonImage, @NonNull TextView sendButtonText,
      @NonNull ConstraintLayout settingsButton, @NonNull ImageView settingsButtonImage,
      @NonNull TextView settingsButtonText, @NonNull ConstraintLayout takeoverButton,
      @NonNull ImageView takeoverButtonImage, @NonNull TextView takeoverButtonText,
      @NonNull TextView textDebugmode) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.clientinfoShadow = clientinfoShadow;
    this.clientinfoText = clientinfoText;
    this.collectButton = collectButton;
    this.collectButtonImage = collectButtonImage;
    this.collectButtonText = collectButtonText;
    this.handoverButton = handoverButton;
    this.handoverButtonImage = handoverButtonImage;
    this.handoverButtonText = handoverButtonText;
    this.infoButton = infoButton;
    this.infoButtonImage = infoButtonImage;
    this.infoButtonText = infoButtonText;
    this.layoutForMessages = layoutForMessages;
    this.previewinfo = previewinfo;
    this.receiveButton = receiveButton;
    this.receiveButtonImage = receiveButtonImage;
    this.receiveButtonText = receiveButtonText;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.scrollViewChild = scrollViewChild;
    this.scrollViewWorkArea = scrollViewWorkArea;
    this.sendButton = sendButton;
    this.sendButtonImage = sendButtonImage;
    this.sendButtonText = sendButtonText;
    this.settingsButton = settingsButton;
    this.settingsButtonImage = settingsButtonImage;
    this.settingsButtonText = settingsButtonText;
    this.takeoverButton = takeoverButton;
    this.takeoverButtonImage = takeoverButtonImage;
    this.takeoverButtonText = takeoverButtonText;
    this.textDebugmode = textDebugmode;
  }

  /**
   * Returns the same root every call; this is the view placed in or returned to a parent when the
   * layout is shown.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with no parent and no attaching; the root then gets no
   * layout parameters from a parent until something adds it to one.
   */
  @NonNull
  public static MainmenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the code calls
   * parent.addView on it directly.
   */
  @NonNull
  public static MainmenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, so LayoutInflater returns the layout's own root
    // rather than parent. When parent is non-null it is still used to build matching layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.mainmenu_fragment, parent, false);
    // Attaching by hand after inflating keeps root pointing at the layout's own view, which bind
    // needs to cast to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes this throw even when the tree was already added to parent above.
    return bind(root);
  }

  /**
   * Checks a tree built elsewhere against the layout's IDs. rootView must be a ConstraintLayout,
   * and each required view must sit below it in the hierarchy.
   */
  @NonNull
  public static MainmenuFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // just failed, for the error message.
    int id;
    // A labeled block stands in for a chain of nested ifs. Any break skips the return below and
    // falls through to the exception. Example: if back_button is found but back_button_image is
    // not, the second break fires while id equals R.id.back_button_image, and the message names
    // that resource.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches the views below rootView and returns null when the ID is
      // absent. The result is typed from the target variable, so a view of another class under
      // this ID throws ClassCastException here.
      ConstraintLayout backButton = ViewBindings.findChildViewById(rootView, id);
      // Order matters only for which failure is reported: with several IDs missing, the first one
      // in this sequence is named.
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

      id = R.id.clientinfo_shadow;
      View clientinfoShadow = ViewBindings.findChildViewById(rootView, id);
      if (clientinfoShadow == null) {
        break missingId;
      }

      id = R.id.clientinfo_text;
      TextView clientinfoText = ViewBindings.findChildViewById(rootView, id);
      if (clientinfoText == null) {
        break missingId;
      }

      id = R.id.collect_button;
      ConstraintLayout collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.collect_button_image;
      ImageView collectButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (collectButtonImage == null) {
        break missingId;
      }

      id = R.id.collect_button_text;
      TextView collectButtonText = ViewBindings.findChildViewById(rootView, id);
      if (collectButtonText == null) {
        break missingId;
      }

      id = R.id.handover_button;
      ConstraintLayout handoverButton = ViewBindings.findChildViewById(rootView, id);
      if (handoverButton == null) {
        break missingId;
      }

      id = R.id.handover_button_image;
      ImageView handoverButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (handoverButtonImage == null) {
        break missingId;
      }

      id = R.id.handover_button_text;
      TextView handoverButtonText = ViewBindings.findChildViewById(rootView, id);
      if (handoverButtonText == null) {
        break missingId;
      }

      id = R.id.info_button;
      ConstraintLayout infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.info_button_image;
      ImageView infoButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonImage == null) {
        break missingId;
      }

      id = R.id.info_button_text;
      TextView infoButtonText = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonText == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.previewinfo;
      TextView previewinfo = ViewBindings.findChildViewById(rootView, id);
      if (previewinfo == null) {
        break missingId;
      }

      id = R.id.receive_button;
      ConstraintLayout receiveButton = ViewBindings.findChildViewById(rootView, id);
      if (receiveButton == null) {
        break missingId;
      }

      id = R.id.receive_button_image;
      ImageView receiveButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (receiveButtonImage == null) {
        break missingId;
      }

      id = R.id.receive_button_text;
      TextView receiveButtonText = ViewBindings.findChildViewById(rootView, id);
      if (receiveButtonText == null) {
        break missingId;
      }

      // The four row containers are checked one after another, so their lookup order decides which
      // of them is reported when more than one is missing.
      id = R.id.row1;
      ConstraintLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      ConstraintLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      ConstraintLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      ConstraintLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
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

      id = R.id.send_button;
      ConstraintLayout sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.send_button_image;
      ImageView sendButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (sendButtonImage == null) {
        break missingId;
      }

      id = R.id.send_button_text;
      TextView sendButtonText = ViewBindings.findChildViewById(rootView, id);
      if (sendButtonText == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ConstraintLayout settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.settings_button_image;
      ImageView settingsButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsButtonImage == null) {
        break missingId;
      }

      id = R.id.settings_button_text;
      TextView settingsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (settingsButtonText == null) {
        break missingId;
      }

      id = R.id.takeover_button;
      ConstraintLayout takeoverButton = ViewBindings.findChildViewById(rootView, id);
      if (takeoverButton == null) {
        break missingId;
      }

      id = R.id.takeover_button_image;
      ImageView takeoverButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (takeoverButtonImage == null) {
        break missingId;
      }

      id = R.id.takeover_button_text;
      TextView takeoverButtonText = ViewBindings.findChildViewById(rootView, id);
      if (takeoverButtonText == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means all 35 IDs resolved.
      id = R.id.textDebugmode;
      TextView textDebugmode = ViewBindings.findChildViewById(rootView, id);
      if (textDebugmode == null) {
        break missingId;
      }

      // The cast is unchecked until here, so a non-ConstraintLayout root only fails after every
      // child lookup has succeeded.
      return new MainmenuFragmentBinding((ConstraintLayout) rootView, backButton, backButtonImage,
          backButtonText, clientinfoShadow, clientinfoText, collectButton, collectButtonImage,
          collectButtonText, handoverButton, handoverButtonImage, handoverButtonText, infoButton,
          infoButtonImage, infoButtonText, layoutForMessages, previewinfo, receiveButton,
          receiveButtonImage, receiveButtonText, row1, row2, row3, row4, scrollViewChild,
          scrollViewWorkArea, sendButton, sendButtonImage, sendButtonText, settingsButton,
          settingsButtonImage, settingsButtonText, takeoverButton, takeoverButtonImage,
          takeoverButtonText, textDebugmode);
    }
    // getResourceName turns the numeric ID back into its full package:type/entry name, so the
    // message says which layout entry is absent instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a nullable result, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
