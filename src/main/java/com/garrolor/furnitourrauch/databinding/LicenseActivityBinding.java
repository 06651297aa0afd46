/*
 * Holds typed references to the views of the license_activity layout and finds them all in one
 * pass. A caller either inflates the layout through one of the inflate overloads or hands an
 * already inflated root to bind. Both paths end in bind, which looks up each required view by its
 * resource id beneath the root. Only if every one is present does bind build an instance through
 * the private constructor. After that, views are read through the public final fields and the root
 * through getRoot, with no further lookup; if any required view is absent, bind throws instead of
 * returning a partly filled object.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

/**
 * Instances are created only by bind, so a caller never holds one with a missing view. Each field
 * refers to a view object inside the bound hierarchy, so text or listener changes made through a
 * field act on those views directly.
 */
public final class LicenseActivityBinding implements ViewBinding {
  /**
   * The layout root, kept private and handed out through getRoot; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout ids with underscores dropped and the next letter upper-cased.
   * For example, R.id.buttonSIP_0 becomes buttonSIP0 and R.id.frame_blankcover_desktop becomes
   * frameBlankcoverDesktop, so renaming an id in the layout renames the field and breaks code that
   * reads it.
   */
  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonDemo;

  @NonNull
  public final Button buttonOk;

  /**
   * The buttonSIP fields run from 0 to 9, then A to F, plus DEL. Each is looked up separately in
   * bind, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final Button buttonSIP0;

  @NonNull
  public final Button buttonSIP1;

  @NonNull
  public final Button buttonSIP2;

  @NonNull
  public final Button buttonSIP3;

  @NonNull
  public final Button buttonSIP4;

  @NonNull
  public final Button buttonSIP5;

  @NonNull
  public final Button buttonSIP6;

  @NonNull
  public final Button buttonSIP7;

  @NonNull
  public final Button buttonSIP8;

  @NonNull
  public final Button buttonSIP9;

  @NonNull
  public final Button buttonSIPA;

  @NonNull
  public final Button buttonSIPB;

  @NonNull
  public final Button buttonSIPC;

  @NonNull
  public final Button buttonSIPD;

  @NonNull
  public final Button buttonSIPDEL;

  @NonNull
  public final Button buttonSIPE;

  @NonNull
  public final Button buttonSIPF;

  @NonNull
  public final ConstraintLayout constraintLayoutTitle;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final TextView deviceIdLabel;

  @NonNull
  public final TextView deviceIdValue;

  @NonNull
  public final FrameLayout frameBlankcoverDesktop;

  @NonNull
  public final FrameLayout frameBlankcoverTitle;

  /**
   * Despite the frame prefix, this view is typed as ConstraintLayout, unlike the two blank-cover
   * views above, which are FrameLayouts. The layout must therefore use that class under this id,
   * or the assignment in bind fails.
   */
  @NonNull
  public final ConstraintLayout frameDesktop;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final FrameLayout layoutForMessages;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View layoutIdsLine;

  @NonNull
  public final ConstraintLayout layoutInputs;

  @NonNull
  public final ConstraintLayout layoutSip;

  @NonNull
  public final ConstraintLayout layoutSipHex;

  @NonNull
  public final ConstraintLayout layoutSipNumbers;

  /**
   * The numbered hex and row containers are bound one by one. Each must exist in the layout even
   * when hidden, since bind checks presence, not visibility.
   */
  @NonNull
  public final ConstraintLayout layoutSipNumbersHex1;

  @NonNull
  public final ConstraintLayout layoutSipNumbersHex2;

  @NonNull
  public final ConstraintLayout layoutSipNumbersHex3;

  @NonNull
  public final ConstraintLayout layoutSipNumbersRow1;

  @NonNull
  public final ConstraintLayout layoutSipNumbersRow2;

  @NonNull
  public final ConstraintLayout layoutSipNumbersRow3;

  /**
   * The only EditText in the binding; every other text-bearing field is a TextView or Button.
   */
  @NonNull
  public final EditText licensekeyInput;

  @NonNull
  public final ImageButton licensekeyKeyboard;

  @NonNull
  public final ImageButton licensekeyScan;

  @NonNull
  public final TextView licensekeyText;

  @NonNull
  public final TextView projectNrLabel;

  @NonNull
  public final TextView projectNrValue;

  /**
   * Private, so the only way to build an instance is through bind, which ensures every argument is
   * non-null. The parameter order matches the argument order in bind's return statement and must
   * be kept in step with it.
   */
  private LicenseActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonBack,
      @NonNull Button buttonDemo, @NonNull Button buttonOk, @NonNull Button buttonSIP0,
      @NonNull Button buttonSIP1, @NonNull Button buttonSIP2, @NonNull Button buttonSIP3,
      @NonNull Button buttonSIP4, @NonNull Button buttonSIP5, @NonNull Button buttonSIP6,
      @NonNull Button buttonSIP7, @NonNull Button buttonSIP8, @NonNull Button buttonSIP9,
      @NonNull Button buttonSIPA, @NonNull Button buttonSIPB, @NonNull Button buttonSIPC,
      @NonNull Button buttonSIPD, @NonNull Button buttonSIPDEL, @NonNull Button buttonSIPE,
      @NonNull Button buttonSIPF, @NonNull ConstraintLayout constraintLayoutTitle,
      @NonNull ConstraintLayout constraintMain, @NonNull TextView deviceIdLabel,
      @NonNull TextView deviceIdValue, @NonNull FrameLayout frameBlankcoverDesktop,
      @NonNull FrameLayout frameBlankcoverTitle, @NonNull ConstraintLayout frameDesktop,
      @NonNull TextView labelTitle, @NonNull ConstraintLayout layoutButtons,
      @NonNull FrameLayout layoutForMessages, @NonNull View layoutIdsLine,
      @NonNull ConstraintLayout layoutInputs, @NonNull ConstraintLayout layoutSip,
      @NonNull ConstraintLayout layoutSipHex, @NonNull ConstraintLayout layoutSipNumbers,
      @NonNull ConstraintLayout layoutSipNumbersHex1,
      @NonNull ConstraintLayout layoutSipNumbersHex2,
      @NonNull ConstraintLayout layoutSipNumbersHex3,
      @NonNull ConstraintLayout layoutSipNumbersRow1,
      @NonNull ConstraintLayout layoutSipNumbersRow2,
      @NonNull ConstraintLayout layoutSipNumbersRow3, @NonNull EditText licensekeyInput,
      @NonNull ImageButton licensekeyKeyboard, @NonNull ImageButton licensekeyScan,
      @NonNull TextView licensekeyText, @NonNull TextView projectNrLabel,
      @NonNull TextView projectNrValue) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonDemo = buttonDemo;
    this.buttonOk = buttonOk;
    this.buttonSIP0 = buttonSIP0;
    this.buttonSIP1 = buttonSIP1;
    this.buttonSIP2 = buttonSIP2;
    this.buttonSIP3 = buttonSIP3;
    this.buttonSIP4 = buttonSIP4;
    this.buttonSIP5 = buttonSIP5;
    this.buttonSIP6 = buttonSIP6;
    this.buttonSIP7 = buttonSIP7;
    this.buttonSIP8 = buttonSIP8;
    this.buttonSIP9 = buttonSIP9;
    this.buttonSIPA = buttonSIPA;
    this.buttonSIPB = buttonSIPB;
    this.buttonSIPC = buttonSIPC;
    this.buttonSIPD = buttonSIPD;
    this.buttonSIPDEL = buttonSIPDEL;
    this.buttonSIPE = buttonSIPE;
    this.buttonSIPF = buttonSIPF;
    this.constraintLayoutTitle = constraintLayoutTitle;
    this.constraintMain = constraintMain;
    this.deviceIdLabel = deviceIdLabel;
    this.deviceIdValue = deviceIdValue;
    this.frameBlankcoverDesktop = frameBlankcoverDesktop;
    this.frameBlankcoverTitle = frameBlankcoverTitle;
    this.frameDesktop = frameDesktop;
    this.labelTitle = labelTitle;
    this.layoutButtons = layoutButtons;
    this.layoutForMessages = layoutForMessages;
    this.layoutIdsLine = layoutIdsLine;
    this.layoutInputs = layoutInputs;
    this.layoutSip = layoutSip;
    this.layoutSipHex = layoutSipHex;
    this.layoutSipNumbers = layoutSipNumbers;
    this.layoutSipNumbersHex1 = layoutSipNumbersHex1;
    this.layoutSipNumbersHex2 = layoutSipNumbersHex2;
    this.layoutSipNumbersHex3 = layoutSipNumbersHex3;
    this.layoutSipNumbersRow1 = layoutSipNumbersRow1;
    this.layoutSipNumbersRow2 = layoutSipNumbersRow2;
    this.layoutSipNumbersRow3 = layoutSipNumbersRow3;
    this.licensekeyInput = licensekeyInput;
    this.licensekeyKeyboard = licensekeyKeyboard;
    this.licensekeyScan = licensekeyScan;
    this.licensekeyText = licensekeyText;
    this.projectNrLabel = projectNrLabel;
    this.projectNrValue = projectNrValue;
  }

  /**
   * Returns the narrower ConstraintLayout type as a covariant override of ViewBinding.getRoot, so
   * callers get the root's real class without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent set to false, so the resulting root belongs to
   * no parent until the caller adds it somewhere.
   */
  @NonNull
  public static LicenseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the true branch calls
   * parent.addView on it.
   */
  @NonNull
  public static LicenseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, but the attach
    // flag is always false. Attaching happens by hand below, so the view returned here is the
    // layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.license_activity, parent, false);
    // addView appends root as the last child of parent, after the layout params were already
    // derived from that parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a view missing from freshly inflated layout surfaces as
    // the same exception a direct bind call would throw.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all required ids, whether it was inflated here or
   * elsewhere. The cast of rootView to ConstraintLayout happens only after every lookup succeeds,
   * so a root of another class fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public static LicenseActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup leaves this labeled block with break, skipping the return. Because id is
    // assigned before each lookup, it still holds the id that was not found when control falls
    // out. For example, if buttonDemo is missing, id equals R.id.buttonDemo at the break, and
    // buttonOk and every later lookup are never attempted.
    missingId: {
      id = R.id.buttonBack;
      // findChildViewById searches the views below rootView and returns null when nothing matches.
      // Its generic result takes its type from the variable, so a view of another class under this
      // id fails at this assignment with ClassCastException.
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonDemo;
      Button buttonDemo = ViewBindings.findChildViewById(rootView, id);
      if (buttonDemo == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // The variable is named buttonSIP0 but the lookup uses the resource id buttonSIP_0, so only
      // the layout id must match here.
      id = R.id.buttonSIP_0;
      Button buttonSIP0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSIP0 == null) {
        break missingId;
      }

      id = R.id.buttonSIP_1;
      Button buttonSIP1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSIP1 == null) {
        break missingId;
      }

      id = R.id.buttonSIP_2;
      Button buttonSIP2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSIP2 == null) {
        break missingId;
      }

      id = R.id.buttonSIP_3;
      Button buttonSIP3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSIP3 == null) {
        break missingId;
      }

      id = R.id.buttonSIP_4;
      Button buttonSIP4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSIP4 == null) {
        break missingId;
      }

      id = R.id.buttonSIP_5;
      Button buttonSIP5 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSIP5 == null) {
        break missingId;
      }

      id = R.id.buttonSIP_6;
      Button buttonSIP6 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSIP6 == null) {
        break missingId;
      }

      id = R.id.buttonSIP_7;
      Button buttonSIP7 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSIP7 == null) {
        break missingId;
      }

      id = R.id.buttonSIP_8;
      Button buttonSIP8 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSIP8 == null) {
        break missingId;
      }

      id = R.id.buttonSIP_9;
      Button buttonSIP9 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSIP9 == null) {
        break missingId;
      }

      id = R.id.buttonSIP_A;
      Button buttonSIPA = ViewBindings.findChildViewById(rootView, id);
      if (buttonSIPA == null) {
        break missingId;
      }

      id = R.id.buttonSIP_B;
      Button buttonSIPB = ViewBindings.findChildViewById(rootView, id);
      if (buttonSIPB == null) {
        break missingId;
      }

      id = R.id.buttonSIP_C;
      Button buttonSIPC = ViewBindings.findChildViewById(rootView, id);
      if (buttonSIPC == null) {
        break missingId;
      }

      id = R.id.buttonSIP_D;
      Button buttonSIPD = ViewBindings.findChildViewById(rootView, id);
      if (buttonSIPD == null) {
        break missingId;
      }

      // DEL sits between D and E here and in the constructor because the order is alphabetical,
      // not by key. Moving it in one list but not the other would shift arguments onto the wrong
      // fields, and since all are Buttons the compiler would not catch it.
      id = R.id.buttonSIP_DEL;
      Button buttonSIPDEL = ViewBindings.findChildViewById(rootView, id);
      if (buttonSIPDEL == null) {
        break missingId;
      }

      id = R.id.buttonSIP_E;
      Button buttonSIPE = ViewBindings.findChildViewById(rootView, id);
      if (buttonSIPE == null) {
        break missingId;
      }

      id = R.id.buttonSIP_F;
      Button buttonSIPF = ViewBindings.findChildViewById(rootView, id);
      if (buttonSIPF == null) {
        break missingId;
      }

      id = R.id.constraintLayout_title;
      ConstraintLayout constraintLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTitle == null) {
        break missingId;
      }

      id = R.id.constraintMain;
      ConstraintLayout constraintMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintMain == null) {
        break missingId;
      }

      id = R.id.deviceIdLabel;
      TextView deviceIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdLabel == null) {
        break missingId;
      }

      id = R.id.deviceIdValue;
      TextView deviceIdValue = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdValue == null) {
        break missingId;
      }

      id = R.id.frame_blankcover_desktop;
      FrameLayout frameBlankcoverDesktop = ViewBindings.findChildViewById(rootView, id);
      if (frameBlankcoverDesktop == null) {
        break missingId;
      }

      id = R.id.frame_blankcover_title;
      FrameLayout frameBlankcoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (frameBlankcoverTitle == null) {
        break missingId;
      }

      id = R.id.frame_desktop;
      ConstraintLayout frameDesktop = ViewBindings.findChildViewById(rootView, id);
      if (frameDesktop == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      // Looked up as View, so a view of any class carrying this id satisfies the check.
      id = R.id.layout_ids_line;
      View layoutIdsLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdsLine == null) {
        break missingId;
      }

      id = R.id.layout_inputs;
      ConstraintLayout layoutInputs = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputs == null) {
        break missingId;
      }

      id = R.id.layout_sip;
      ConstraintLayout layoutSip = ViewBindings.findChildViewById(rootView, id);
      if (layoutSip == null) {
        break missingId;
      }

      id = R.id.layout_sip_hex;
      ConstraintLayout layoutSipHex = ViewBindings.findChildViewById(rootView, id);
      if (layoutSipHex == null) {
        break missingId;
      }

      id = R.id.layout_sip_numbers;
      ConstraintLayout layoutSipNumbers = ViewBindings.findChildViewById(rootView, id);
      if (layoutSipNumbers == null) {
        break missingId;
      }

      id = R.id.layout_sip_numbers_hex1;
      ConstraintLayout layoutSipNumbersHex1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSipNumbersHex1 == null) {
        break missingId;
      }

      id = R.id.layout_sip_numbers_hex2;
      ConstraintLayout layoutSipNumbersHex2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSipNumbersHex2 == null) {
        break missingId;
      }

      id = R.id.layout_sip_numbers_hex3;
      ConstraintLayout layoutSipNumbersHex3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSipNumbersHex3 == null) {
        break missingId;
      }

      id = R.id.layout_sip_numbers_row1;
      ConstraintLayout layoutSipNumbersRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSipNumbersRow1 == null) {
        break missingId;
      }

      id = R.id.layout_sip_numbers_row2;
      ConstraintLayout layoutSipNumbersRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSipNumbersRow2 == null) {
        break missingId;
      }

      id = R.id.layout_sip_numbers_row3;
      ConstraintLayout layoutSipNumbersRow3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSipNumbersRow3 == null) {
        break missingId;
      }

      // The order of these checks decides which id the exception names when several views are
      // missing: it names the first absent one in this sequence.
      id = R.id.licensekey_input;
      EditText licensekeyInput = ViewBindings.findChildViewById(rootView, id);
      if (licensekeyInput == null) {
        break missingId;
      }

      id = R.id.licensekey_keyboard;
      ImageButton licensekeyKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (licensekeyKeyboard == null) {
        break missingId;
      }

      id = R.id.licensekey_scan;
      ImageButton licensekeyScan = ViewBindings.findChildViewById(rootView, id);
      if (licensekeyScan == null) {
        break missingId;
      }

      id = R.id.licensekey_text;
      TextView licensekeyText = ViewBindings.findChildViewById(rootView, id);
      if (licensekeyText == null) {
        break missingId;
      }

      id = R.id.projectNrLabel;
      TextView projectNrLabel = ViewBindings.findChildViewById(rootView, id);
      if (projectNrLabel == null) {
        break missingId;
      }

      id = R.id.projectNrValue;
      TextView projectNrValue = ViewBindings.findChildViewById(rootView, id);
      if (projectNrValue == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast of rootView here is the
      // only type check on the root itself.
      return new LicenseActivityBinding((ConstraintLayout) rootView, buttonBack, buttonDemo,
          buttonOk, buttonSIP0, buttonSIP1, buttonSIP2, buttonSIP3, buttonSIP4, buttonSIP5,
          buttonSIP6, buttonSIP7, buttonSIP8, buttonSIP9, buttonSIPA, buttonSIPB, buttonSIPC,
          buttonSIPD, buttonSIPDEL, buttonSIPE, buttonSIPF, constraintLayoutTitle, constraintMain,
          deviceIdLabel, deviceIdValue, frameBlankcoverDesktop, frameBlankcoverTitle, frameDesktop,
          labelTitle, layoutButtons, layoutForMessages, layoutIdsLine, layoutInputs, layoutSip,
          layoutSipHex, layoutSipNumbers, layoutSipNumbersHex1, layoutSipNumbersHex2,
          layoutSipNumbersHex3, layoutSipNumbersRow1, layoutSipNumbersRow2, layoutSipNumbersRow3,
          licensekeyInput, licensekeyKeyboard, licensekeyScan, licensekeyText, projectNrLabel,
          projectNrValue);
    }
    // getResourceName turns the numeric id into its full name, of the form package:type/entry, so
    // the message names the view rather than a raw integer. It throws Resources.NotFoundException
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so both inflate overloads and
    // direct callers fail at binding time rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
