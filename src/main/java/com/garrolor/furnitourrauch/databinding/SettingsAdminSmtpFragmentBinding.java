/*
 * Holds a typed, final reference to each view of the settings_admin_smtp_fragment layout, so
 * callers reach those views as fields instead of looking each one up by id. Control runs from
 * either inflate overload into bind, which looks up every required id under the root in one fixed
 * order and passes the results, in that same order, to the private constructor. The first id that
 * is not found stops the lookups and raises a NullPointerException naming that id, so an instance
 * exists only when every view was found. No state is shared beyond the final fields, and none of
 * them changes after construction.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

/**
 * Implements ViewBinding, whose only required method is getRoot; every other view is reached
 * through the public final fields, which are assigned once in the constructor and never
 * reassigned.
 */
public final class SettingsAdminSmtpFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object that was passed to bind, cast
   * there to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authenticatorText;

  /**
   * Six fields are SwitchCompat widgets: this one, enabledSwitch, expertModeSwitch,
   * starttlsSwitch, testmodeSwitch and useSSLSwitch. Their on or off state is read and set through
   * the inherited CompoundButton methods isChecked and setChecked.
   */
  @NonNull
  public final SwitchCompat authentifizierungSwitch;

  /**
   * backButton and saveButton are ConstraintLayout containers, not Button widgets. Each is paired
   * with an ImageView field and a TextView field that share its prefix, so any click handling for
   * them is attached to a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final TextView backButtonText;

  /**
   * benutzername is the first of nine prefixes; the others are emailAn, emailBCC, emailCC,
   * emailVon, host, passwort, port and testemailNach. Each prefix comes as the same five fields:
   * an EditText Input, two ImageButton fields named Keyboard and Scan, a ConstraintLayout Layout
   * and a TextView Text.
   */
  @NonNull
  public final EditText benutzernameInput;

  @NonNull
  public final ImageButton benutzernameKeyboard;

  @NonNull
  public final ConstraintLayout benutzernameLayout;

  @NonNull
  public final ImageButton benutzernameScan;

  @NonNull
  public final TextView benutzernameText;

  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final ConstraintLayout constraintProviderdatenButtons;

  @NonNull
  public final ConstraintLayout constraintProviderdatenHeader;

  @NonNull
  public final TextView contentFromText;

  @NonNull
  public final EditText emailAnInput;

  @NonNull
  public final ImageButton emailAnKeyboard;

  @NonNull
  public final ConstraintLayout emailAnLayout;

  /**
   * Typed as plain View, the only member of the emailAn group outside the five-field pattern, so
   * only View methods can be called on it without a cast.
   */
  @NonNull
  public final View emailAnLine;

  @NonNull
  public final ImageButton emailAnScan;

  @NonNull
  public final TextView emailAnText;

  @NonNull
  public final EditText emailBCCInput;

  @NonNull
  public final ImageButton emailBCCKeyboard;

  @NonNull
  public final ConstraintLayout emailBCCLayout;

  @NonNull
  public final ImageButton emailBCCScan;

  @NonNull
  public final TextView emailBCCText;

  @NonNull
  public final EditText emailCCInput;

  @NonNull
  public final ImageButton emailCCKeyboard;

  @NonNull
  public final ConstraintLayout emailCCLayout;

  @NonNull
  public final ImageButton emailCCScan;

  @NonNull
  public final TextView emailCCText;

  @NonNull
  public final EditText emailVonInput;

  @NonNull
  public final ImageButton emailVonKeyboard;

  @NonNull
  public final ConstraintLayout emailVonLayout;

  @NonNull
  public final ImageButton emailVonScan;

  @NonNull
  public final TextView emailVonText;

  /**
   * Also typed as plain View, like emailAnLine. It is only a View reference, unlike the
   * SwitchCompat that follows it.
   */
  @NonNull
  public final View enabledLine;

  @NonNull
  public final SwitchCompat enabledSwitch;

  @NonNull
  public final SwitchCompat expertModeSwitch;

  @NonNull
  public final EditText hostInput;

  @NonNull
  public final ImageButton hostKeyboard;

  @NonNull
  public final ConstraintLayout hostLayout;

  @NonNull
  public final ImageButton hostScan;

  @NonNull
  public final TextView hostText;

  /**
   * layoutFields, layoutProviderItems and testmodusLayout are LinearLayout references, so
   * LinearLayout and ViewGroup methods can be called on them without a cast.
   */
  @NonNull
  public final LinearLayout layoutFields;

  /**
   * The only FrameLayout in the binding; bind checks it like every other view and finds it by the
   * id layoutForMessages.
   */
  @NonNull
  public final FrameLayout layoutForMessages;

  @NonNull
  public final LinearLayout layoutProviderItems;

  @NonNull
  public final EditText passwortInput;

  @NonNull
  public final ImageButton passwortKeyboard;

  @NonNull
  public final ConstraintLayout passwortLayout;

  @NonNull
  public final ImageButton passwortScan;

  @NonNull
  public final TextView passwortText;

  @NonNull
  public final EditText portInput;

  @NonNull
  public final ImageButton portKeyboard;

  @NonNull
  public final ConstraintLayout portLayout;

  @NonNull
  public final ImageButton portScan;

  @NonNull
  public final TextView portText;

  /**
   * providerdatenGMXButton and providerdatenGMailButton are the only true Button widgets among the
   * fields.
   */
  @NonNull
  public final Button providerdatenGMXButton;

  @NonNull
  public final Button providerdatenGMailButton;

  @NonNull
  public final TextView providerdatenKeyText;

  @NonNull
  public final TextView providerdatenText;

  @NonNull
  public final TextView providerdatenValueText;

  @NonNull
  public final ConstraintLayout saveButton;

  @NonNull
  public final ImageView saveButtonImage;

  @NonNull
  public final TextView saveButtonText;

  /**
   * The NestedScrollView and its companion ConstraintLayout scrollViewWorkAreaContainer are held
   * as two separate fields, each found by its own id in bind.
   */
  @NonNull
  public final NestedScrollView scrollViewWorkArea;

  @NonNull
  public final ConstraintLayout scrollViewWorkAreaContainer;

  @NonNull
  public final SwitchCompat starttlsSwitch;

  @NonNull
  public final EditText testemailNachInput;

  @NonNull
  public final ImageButton testemailNachKeyboard;

  @NonNull
  public final ConstraintLayout testemailNachLayout;

  @NonNull
  public final ImageButton testemailNachScan;

  @NonNull
  public final TextView testemailNachText;

  @NonNull
  public final SwitchCompat testmodeSwitch;

  @NonNull
  public final LinearLayout testmodusLayout;

  @NonNull
  public final TextView testmodusText;

  @NonNull
  public final SwitchCompat useSSLSwitch;

  private SettingsAdminSmtpFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authenticatorText, @NonNull SwitchCompat authentifizierungSwitch,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
      @NonNull TextView backButtonText, @NonNull EditText benutzernameInput,
      @NonNull ImageButton benutzernameKeyboard, @NonNull ConstraintLayout benutzernameLayout,
      @NonNull ImageButton benutzernameScan, @NonNull TextView benutzernameText,
      @NonNull ConstraintLayout buttons, @NonNull ConstraintLayout constraintProviderdatenButtons,
      @NonNull ConstraintLayout constraintProviderdatenHeader, @NonNull TextView contentFromText,
      @NonNull EditText emailAnInput, @NonNull ImageButton emailAnKeyboard,
      @NonNull ConstraintLayout emailAnLayout, @NonNull View emailAnLine,
      @NonNull ImageButton emailAnScan, @NonNull TextView emailAnText,
      @NonNull EditText emailBCCInput, @NonNull ImageButton emailBCCKeyboard,
      @NonNull ConstraintLayout emailBCCLayout, @NonNull ImageButton emailBCCScan,
      @NonNull TextView emailBCCText, @NonNull EditText emailCCInput,
      @NonNull ImageButton emailCCKeyboard, @NonNull ConstraintLayout emailCCLayout,
      @NonNull ImageButton emailCCScan, @NonNull TextView emailCCText,
      @NonNull EditText emailVonInput, @NonNull ImageButton emailVonKeyboard,
      @NonNull ConstraintLayout emailVonLayout, @NonNull ImageButton emailVonScan,
      @NonNull TextView emailVonText, @NonNull View enabledLine, @NonNull SwitchCompat enabledSwitch,
      @NonNull SwitchCompat expertModeSwitch, @NonNull EditText hostInput,
      @NonNull ImageButton hostKeyboard, @NonNull ConstraintLayout hostLayout,
      @NonNull ImageButton hostScan, @NonNull TextView hostText,
      @NonNull LinearLayout layoutFields, @NonNull FrameLayout layoutForMessages,
      @NonNull LinearLayout layoutProviderItems, @NonNull EditText passwortInput,
      @NonNull ImageButton passwortKeyboard, @NonNull ConstraintLayout passwortLayout,
      @NonNull ImageButton passwortScan, @NonNull TextView passwortText,
      @NonNull EditText portInput, @NonNull ImageButton portKeyboard,
      @NonNull ConstraintLayout portLayout, @NonNull ImageButton portScan,
      @NonNull TextView portText, @NonNull Button providerdatenGMXButton,
      @NonNull Button providerdatenGMailButton, @NonNull TextView providerdatenKeyText,
      @NonNull TextView providerdatenText, @NonNull TextView providerdatenValueText,
      @NonNull ConstraintLayout saveButton, @NonNull ImageView saveButtonImage,
      @NonNull TextView saveButtonText, @NonNull NestedScrollView scrollViewWorkArea,
      @NonNull ConstraintLayout scrollViewWorkAreaContainer, @NonNull SwitchCompat starttlsSwitch,
      @NonNull EditText testemailNachInput, @NonNull ImageButton testemailNachKeyboard,
      @NonNull ConstraintLayout testemailNachLayout, @NonNull ImageButton testemailNachScan,
      @NonNull TextView testemailNachText, @NonNull SwitchCompat testmodeSwitch,
      @NonNull LinearLayout testmodusLayout, @NonNull TextView testmodusText,
      @NonNull SwitchCompat useSSLSwitch) {
    // Plain assignments in parameter order. No argument is checked here, so the non-null guarantee
    // rests entirely on bind.
    this.rootView = rootView;
    this.authenticatorText = authenticatorText;
    this.authentifizierungSwitch = authentifizierungSwitch;
    this.backButton = backButton;
    this.backButtonImage = backButtonImage;
    this.backButtonText = backButtonText;
    this.benutzernameInput = benutzernameInput;
    this.benutzernameKeyboard = benutzernameKeyboard;
    this.benutzernameLayout = benutzernameLayout;
    this.benutzernameScan = benutzernameScan;
    this.benutzernameText = benutzernameText;
    this.buttons = buttons;
    this.constraintProviderdatenButtons = constraintProviderdatenButtons;
    this.constraintProviderdatenHeader = constraintProviderdatenHeader;
    this.contentFromText = contentFromText;
    this.emailAnInput = emailAnInput;
    this.emailAnKeyboard = emailAnKeyboard;
    this.emailAnLayout = emailAnLayout;
    this.emailAnLine = emailAnLine;
    this.emailAnScan = emailAnScan;
    this.emailAnText = emailAnText;
    this.emailBCCInput = emailBCCInput;
    this.emailBCCKeyboard = emailBCCKeyboard;
    this.emailBCCLayout = emailBCCLayout;
    this.emailBCCScan = emailBCCScan;
    this.emailBCCText = emailBCCText;
    this.emailCCInput = emailCCInput;
    this.emailCCKeyboard = emailCCKeyboard;
    this.emailCCLayout = emailCCLayout;
    this.emailCCScan = emailCCScan;
    this.emailCCText = emailCCText;
    this.emailVonInput = emailVonInput;
    this.emailVonKeyboard = emailVonKeyboard;
    this.emailVonLayout = emailVonLayout;
    this.emailVonScan = emailVonScan;
    this.emailVonText = emailVonText;
    this.enabledLine = enabledLine;
    this.enabledSwitch = enabledSwitch;
    this.expertModeSwitch = expertModeSwitch;
    this.hostInput = hostInput;
    this.hostKeyboard = hostKeyboard;
    this.hostLayout = hostLayout;
    this.hostScan = hostScan;
    this.hostText = hostText;
    this.layoutFields = layoutFields;
    this.layoutForMessages = layoutForMessages;
    this.layoutProviderItems = layoutProviderItems;
    this.passwortInput = passwortInput;
    this.passwortKeyboard = passwortKeyboard;
    this.passwortLayout = passwortLayout;
    this.passwortScan = passwortScan;
    this.passwortText = passwortText;
    this.portInput = portInput;
    this.portKeyboard = portKeyboard;
    this.portLayout = portLayout;
    this.portScan = portScan;
    this.portText = portText;
    this.providerdatenGMXButton = providerdatenGMXButton;
    this.providerdatenGMailButton = providerdatenGMailButton;
    this.providerdatenKeyText = providerdatenKeyText;
    this.providerdatenText = providerdatenText;
    this.providerdatenValueText = providerdatenValueText;
    this.saveButton = saveButton;
    this.saveButtonImage = saveButtonImage;
    this.saveButtonText = saveButtonText;
    this.scrollViewWorkArea = scrollViewWorkArea;
    this.scrollViewWorkAreaContainer = scrollViewWorkAreaContainer;
    this.starttlsSwitch = starttlsSwitch;
    this.testemailNachInput = testemailNachInput;
    this.testemailNachKeyboard = testemailNachKeyboard;
    this.testemailNachLayout = testemailNachLayout;
    this.testemailNachScan = testemailNachScan;
    this.testemailNachText = testemailNachText;
    this.testmodeSwitch = testmodeSwitch;
    this.testmodusLayout = testmodusLayout;
    this.testmodusText = testmodusText;
    // A new view needs five matching edits: a field, a constructor parameter, an assignment here,
    // a lookup block in bind, and an argument in the constructor call at the end of bind, all in
    // the same relative position.
    this.useSSLSwitch = useSSLSwitch;
  }

  /**
   * Satisfies ViewBinding and returns the layout's root as a ConstraintLayout rather than a plain
   * View, so callers can use ConstraintLayout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received, not a copy or a wrapper.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater has no
   * parent to build LayoutParams from, so the root's layout_ attributes are not applied until some
   * later addView supplies params.
   */
  @NonNull
  public static SettingsAdminSmtpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with parent null and attachToParent false, so both
    // paths share the same bind step.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and parent
   * null, the addView call below dereferences null and throws before bind runs.
   */
  @NonNull
  public static SettingsAdminSmtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when the caller asked to attach.
    // LayoutInflater.inflate with attach true returns the parent, not the inflated root, and bind
    // needs the root. The parent is still passed so the inflater can build the root's LayoutParams
    // from it.
    View root = inflater.inflate(R.layout.settings_admin_smtp_fragment, parent, false);
    // Attaching is done here by hand after inflation, which gives the same visible result as
    // letting the inflater attach while keeping root pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws while the root is already a child of
    // parent. That partially set up state is left for the caller to handle.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate, as long as it is a
   * ConstraintLayout containing every required id. ViewBindings.findChildViewById searches the
   * children of rootView and their descendants, not rootView itself, so an id that sits only on
   * the root would not be found.
   */
  @NonNull
  public static SettingsAdminSmtpFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id still set for the error message.
    int id;
    // Labeled block. Normal completion never reaches its closing brace, because the last statement
    // inside returns. The only way out to the code after the block is a break, so the throw below
    // runs only when a lookup failed.
    missingId: {
      // The lookups follow the same order as the fields and constructor parameters, and id is
      // overwritten before each one. After a break it therefore holds exactly the id that failed.
      // If both host_input and port_input were absent, host_input comes first in this order and is
      // the one reported.
      id = R.id.authenticator_text;
      // findChildViewById is generic and returns whatever type the assignment asks for. If the
      // view with this id exists but is not a TextView, the implicit cast throws
      // ClassCastException here, not the NullPointerException at the end. Only an absent id takes
      // the break path.
      TextView authenticatorText = ViewBindings.findChildViewById(rootView, id);
      if (authenticatorText == null) {
        break missingId;
      }

      id = R.id.authentifizierung_switch;
      SwitchCompat authentifizierungSwitch = ViewBindings.findChildViewById(rootView, id);
      if (authentifizierungSwitch == null) {
        break missingId;
      }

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

      id = R.id.benutzername_input;
      EditText benutzernameInput = ViewBindings.findChildViewById(rootView, id);
      if (benutzernameInput == null) {
        break missingId;
      }

      id = R.id.benutzername_keyboard;
      ImageButton benutzernameKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (benutzernameKeyboard == null) {
        break missingId;
      }

      id = R.id.benutzername_layout;
      ConstraintLayout benutzernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (benutzernameLayout == null) {
        break missingId;
      }

      id = R.id.benutzername_scan;
      ImageButton benutzernameScan = ViewBindings.findChildViewById(rootView, id);
      if (benutzernameScan == null) {
        break missingId;
      }

      id = R.id.benutzername_text;
      TextView benutzernameText = ViewBindings.findChildViewById(rootView, id);
      if (benutzernameText == null) {
        break missingId;
      }

      id = R.id.buttons;
      ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // Field names follow the ids with underscores removed and camel case applied, for example
      // emailAn_input becomes emailAnInput and layout_providerItems becomes layoutProviderItems.
      // Ids that are already camel case, like this one, keep their spelling.
      id = R.id.constraintProviderdatenButtons;
      ConstraintLayout constraintProviderdatenButtons = ViewBindings.findChildViewById(rootView, id);
      if (constraintProviderdatenButtons == null) {
        break missingId;
      }

      id = R.id.constraintProviderdatenHeader;
      ConstraintLayout constraintProviderdatenHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintProviderdatenHeader == null) {
        break missingId;
      }

      // From here through emailVon_text the lookups come in groups of five per prefix. An id that
      // matches but has a different view type fails with a cast error, as noted for the first
      // lookup.
      id = R.id.contentFrom_text;
      TextView contentFromText = ViewBindings.findChildViewById(rootView, id);
      if (contentFromText == null) {
        break missingId;
      }

      id = R.id.emailAn_input;
      EditText emailAnInput = ViewBindings.findChildViewById(rootView, id);
      if (emailAnInput == null) {
        break missingId;
      }

      id = R.id.emailAn_keyboard;
      ImageButton emailAnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (emailAnKeyboard == null) {
        break missingId;
      }

      id = R.id.emailAn_layout;
      ConstraintLayout emailAnLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailAnLayout == null) {
        break missingId;
      }

      // Requested as plain View, so any view type with this id passes. This lookup and
      // enabled_line cannot fail with a ClassCastException.
      id = R.id.emailAn_line;
      View emailAnLine = ViewBindings.findChildViewById(rootView, id);
      if (emailAnLine == null) {
        break missingId;
      }

      id = R.id.emailAn_scan;
      ImageButton emailAnScan = ViewBindings.findChildViewById(rootView, id);
      if (emailAnScan == null) {
        break missingId;
      }

      id = R.id.emailAn_text;
      TextView emailAnText = ViewBindings.findChildViewById(rootView, id);
      if (emailAnText == null) {
        break missingId;
      }

      id = R.id.emailBCC_input;
      EditText emailBCCInput = ViewBindings.findChildViewById(rootView, id);
      if (emailBCCInput == null) {
        break missingId;
      }

      id = R.id.emailBCC_keyboard;
      ImageButton emailBCCKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (emailBCCKeyboard == null) {
        break missingId;
      }

      id = R.id.emailBCC_layout;
      ConstraintLayout emailBCCLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailBCCLayout == null) {
        break missingId;
      }

      id = R.id.emailBCC_scan;
      ImageButton emailBCCScan = ViewBindings.findChildViewById(rootView, id);
      if (emailBCCScan == null) {
        break missingId;
      }

      id = R.id.emailBCC_text;
      TextView emailBCCText = ViewBindings.findChildViewById(rootView, id);
      if (emailBCCText == null) {
        break missingId;
      }

      id = R.id.emailCC_input;
      EditText emailCCInput = ViewBindings.findChildViewById(rootView, id);
      if (emailCCInput == null) {
        break missingId;
      }

      id = R.id.emailCC_keyboard;
      ImageButton emailCCKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (emailCCKeyboard == null) {
        break missingId;
      }

      id = R.id.emailCC_layout;
      ConstraintLayout emailCCLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailCCLayout == null) {
        break missingId;
      }

      id = R.id.emailCC_scan;
      ImageButton emailCCScan = ViewBindings.findChildViewById(rootView, id);
      if (emailCCScan == null) {
        break missingId;
      }

      id = R.id.emailCC_text;
      TextView emailCCText = ViewBindings.findChildViewById(rootView, id);
      if (emailCCText == null) {
        break missingId;
      }

      id = R.id.emailVon_input;
      EditText emailVonInput = ViewBindings.findChildViewById(rootView, id);
      if (emailVonInput == null) {
        break missingId;
      }

      id = R.id.emailVon_keyboard;
      ImageButton emailVonKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (emailVonKeyboard == null) {
        break missingId;
      }

      id = R.id.emailVon_layout;
      ConstraintLayout emailVonLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailVonLayout == null) {
        break missingId;
      }

      id = R.id.emailVon_scan;
      ImageButton emailVonScan = ViewBindings.findChildViewById(rootView, id);
      if (emailVonScan == null) {
        break missingId;
      }

      id = R.id.emailVon_text;
      TextView emailVonText = ViewBindings.findChildViewById(rootView, id);
      if (emailVonText == null) {
        break missingId;
      }

      // enabled_line is the second plain View lookup; like emailAn_line, only its absence can stop
      // the bind.
      id = R.id.enabled_line;
      View enabledLine = ViewBindings.findChildViewById(rootView, id);
      if (enabledLine == null) {
        break missingId;
      }

      id = R.id.enabled_switch;
      SwitchCompat enabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enabledSwitch == null) {
        break missingId;
      }

      id = R.id.expertMode_switch;
      SwitchCompat expertModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (expertModeSwitch == null) {
        break missingId;
      }

      id = R.id.host_input;
      EditText hostInput = ViewBindings.findChildViewById(rootView, id);
      if (hostInput == null) {
        break missingId;
      }

      id = R.id.host_keyboard;
      ImageButton hostKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (hostKeyboard == null) {
        break missingId;
      }

      id = R.id.host_layout;
      ConstraintLayout hostLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostLayout == null) {
        break missingId;
      }

      id = R.id.host_scan;
      ImageButton hostScan = ViewBindings.findChildViewById(rootView, id);
      if (hostScan == null) {
        break missingId;
      }

      id = R.id.host_text;
      TextView hostText = ViewBindings.findChildViewById(rootView, id);
      if (hostText == null) {
        break missingId;
      }

      // layout_fields must be a LinearLayout or one of its subclasses; a ConstraintLayout at this
      // id would fail the cast rather than break.
      id = R.id.layout_fields;
      LinearLayout layoutFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutFields == null) {
        break missingId;
      }

      // Lookups continue in field order regardless of nesting in the layout, so a view inside
      // layoutForMessages is found here just as one at the top level.
      id = R.id.layoutForMessages;
      FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutForMessages == null) {
        break missingId;
      }

      id = R.id.layout_providerItems;
      LinearLayout layoutProviderItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutProviderItems == null) {
        break missingId;
      }

      id = R.id.passwort_input;
      EditText passwortInput = ViewBindings.findChildViewById(rootView, id);
      if (passwortInput == null) {
        break missingId;
      }

      id = R.id.passwort_keyboard;
      ImageButton passwortKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (passwortKeyboard == null) {
        break missingId;
      }

      id = R.id.passwort_layout;
      ConstraintLayout passwortLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwortLayout == null) {
        break missingId;
      }

      id = R.id.passwort_scan;
      ImageButton passwortScan = ViewBindings.findChildViewById(rootView, id);
      if (passwortScan == null) {
        break missingId;
      }

      id = R.id.passwort_text;
      TextView passwortText = ViewBindings.findChildViewById(rootView, id);
      if (passwortText == null) {
        break missingId;
      }

      id = R.id.port_input;
      EditText portInput = ViewBindings.findChildViewById(rootView, id);
      if (portInput == null) {
        break missingId;
      }

      id = R.id.port_keyboard;
      ImageButton portKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (portKeyboard == null) {
        break missingId;
      }

      id = R.id.port_layout;
      ConstraintLayout portLayout = ViewBindings.findChildViewById(rootView, id);
      if (portLayout == null) {
        break missingId;
      }

      id = R.id.port_scan;
      ImageButton portScan = ViewBindings.findChildViewById(rootView, id);
      if (portScan == null) {
        break missingId;
      }

      id = R.id.port_text;
      TextView portText = ViewBindings.findChildViewById(rootView, id);
      if (portText == null) {
        break missingId;
      }

      // Both provider Button lookups must succeed. A layout without either one makes bind throw,
      // even though nothing else in bind depends on them.
      id = R.id.providerdatenGMX_button;
      Button providerdatenGMXButton = ViewBindings.findChildViewById(rootView, id);
      if (providerdatenGMXButton == null) {
        break missingId;
      }

      id = R.id.providerdatenGMail_button;
      Button providerdatenGMailButton = ViewBindings.findChildViewById(rootView, id);
      if (providerdatenGMailButton == null) {
        break missingId;
      }

      id = R.id.providerdatenKey_text;
      TextView providerdatenKeyText = ViewBindings.findChildViewById(rootView, id);
      if (providerdatenKeyText == null) {
        break missingId;
      }

      id = R.id.providerdaten_text;
      TextView providerdatenText = ViewBindings.findChildViewById(rootView, id);
      if (providerdatenText == null) {
        break missingId;
      }

      id = R.id.providerdatenValue_text;
      TextView providerdatenValueText = ViewBindings.findChildViewById(rootView, id);
      if (providerdatenValueText == null) {
        break missingId;
      }

      id = R.id.save_button;
      ConstraintLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.save_button_image;
      ImageView saveButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonImage == null) {
        break missingId;
      }

      id = R.id.save_button_text;
      TextView saveButtonText = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonText == null) {
        break missingId;
      }

      // scrollView_workArea must be a NestedScrollView, and scrollView_workAreaContainer must be a
      // ConstraintLayout. Each is looked up from rootView independently rather than one inside the
      // other.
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

      id = R.id.starttls_switch;
      SwitchCompat starttlsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (starttlsSwitch == null) {
        break missingId;
      }

      id = R.id.testemailNach_input;
      EditText testemailNachInput = ViewBindings.findChildViewById(rootView, id);
      if (testemailNachInput == null) {
        break missingId;
      }

      id = R.id.testemailNach_keyboard;
      ImageButton testemailNachKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (testemailNachKeyboard == null) {
        break missingId;
      }

      id = R.id.testemailNach_layout;
      ConstraintLayout testemailNachLayout = ViewBindings.findChildViewById(rootView, id);
      if (testemailNachLayout == null) {
        break missingId;
      }

      id = R.id.testemailNach_scan;
      ImageButton testemailNachScan = ViewBindings.findChildViewById(rootView, id);
      if (testemailNachScan == null) {
        break missingId;
      }

      id = R.id.testemailNach_text;
      TextView testemailNachText = ViewBindings.findChildViewById(rootView, id);
      if (testemailNachText == null) {
        break missingId;
      }

      id = R.id.testmode_switch;
      SwitchCompat testmodeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (testmodeSwitch == null) {
        break missingId;
      }

      id = R.id.testmodus_layout;
      LinearLayout testmodusLayout = ViewBindings.findChildViewById(rootView, id);
      if (testmodusLayout == null) {
        break missingId;
      }

      id = R.id.testmodus_text;
      TextView testmodusText = ViewBindings.findChildViewById(rootView, id);
      if (testmodusText == null) {
        break missingId;
      }

      // The last check. Reaching the return below means every earlier lookup returned non-null.
      id = R.id.useSSL_switch;
      SwitchCompat useSSLSwitch = ViewBindings.findChildViewById(rootView, id);
      if (useSSLSwitch == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout only after all lookups passed. A root of another type
      // throws ClassCastException here, which is different from the missing-view error. Arguments
      // are positional and must match the constructor's order exactly.
      return new SettingsAdminSmtpFragmentBinding((ConstraintLayout) rootView, authenticatorText,
          authentifizierungSwitch, backButton, backButtonImage, backButtonText, benutzernameInput,
          benutzernameKeyboard, benutzernameLayout, benutzernameScan, benutzernameText, buttons,
          constraintProviderdatenButtons, constraintProviderdatenHeader, contentFromText,
          emailAnInput, emailAnKeyboard, emailAnLayout, emailAnLine, emailAnScan, emailAnText,
          emailBCCInput, emailBCCKeyboard, emailBCCLayout, emailBCCScan, emailBCCText, emailCCInput,
          emailCCKeyboard, emailCCLayout, emailCCScan, emailCCText, emailVonInput, emailVonKeyboard,
          emailVonLayout, emailVonScan, emailVonText, enabledLine, enabledSwitch, expertModeSwitch,
          hostInput, hostKeyboard, hostLayout, hostScan, hostText, layoutFields, layoutForMessages,
          layoutProviderItems, passwortInput, passwortKeyboard, passwortLayout, passwortScan,
          passwortText, portInput, portKeyboard, portLayout, portScan, portText,
          providerdatenGMXButton, providerdatenGMailButton, providerdatenKeyText, providerdatenText,
          providerdatenValueText, saveButton, saveButtonImage, saveButtonText, scrollViewWorkArea,
          scrollViewWorkAreaContainer, starttlsSwitch, testemailNachInput, testemailNachKeyboard,
          testemailNachLayout, testemailNachScan, testemailNachText, testmodeSwitch, testmodusLayout,
          testmodusText, useSSLSwitch);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName gives the
    // full name in the form package:type/entry, so a missing host_input is reported as
    // <package>:id/host_input.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever gets a binding with some fields
    // left null. The message joins the fixed text and the resource name, for example "Missing
    // required view with ID: <package>:id/host_input".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
