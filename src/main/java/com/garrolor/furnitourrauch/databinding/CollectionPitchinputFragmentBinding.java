/*
 * Binds a layout with a back button, a save button, a scrollable work area, a message container
 * and a text input with keyboard and scan buttons to typed fields. Both inflate overloads create
 * the tree from R.layout.collection_pitchinput_fragment and pass its root to bind. bind looks up
 * each child by ID and builds the instance only when all are found, otherwise it throws
 * NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

/**
 * Immutable after construction; the private constructor is reachable only from bind.
 */
public final class CollectionPitchinputFragmentBinding implements ViewBinding {
    /**
     * The ConstraintLayout root has no separate public field; it is reached only through
     * getRoot().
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
    public final ConstraintLayout buttons;

    @NonNull
    public final FrameLayout layoutForMessages;

    /**
     * The field for typed input is an EditText, while pitchText is a separate TextView; both must
     * exist in the layout.
     */
    @NonNull
    public final EditText pitchInput;

    @NonNull
    public final ImageButton pitchKeyboard;

    @NonNull
    public final ConstraintLayout pitchLayout;

    @NonNull
    public final ImageButton pitchScan;

    @NonNull
    public final TextView pitchText;

    @NonNull
    public final ConstraintLayout saveButton;

    @NonNull
    public final ImageView saveButtonImage;

    @NonNull
    public final TextView saveButtonText;

    @NonNull
    public final ConstraintLayout scrollViewChild;

    /**
     * The NestedScrollView and scrollViewChild are looked up independently by ID; the binding
     * requires both but does not check their nesting.
     */
    @NonNull
    public final NestedScrollView scrollViewWorkArea;

    /**
     * Stores the references unchecked, relying on bind having rejected any null lookup.
     */
    private CollectionPitchinputFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout backButton, @NonNull ImageView backButtonImage,
            @NonNull TextView backButtonText, @NonNull ConstraintLayout buttons,
            @NonNull FrameLayout layoutForMessages, @NonNull EditText pitchInput,
            @NonNull ImageButton pitchKeyboard, @NonNull ConstraintLayout pitchLayout,
            @NonNull ImageButton pitchScan, @NonNull TextView pitchText,
            @NonNull ConstraintLayout saveButton, @NonNull ImageView saveButtonImage,
            @NonNull TextView saveButtonText, @NonNull ConstraintLayout scrollViewChild,
            @NonNull NestedScrollView scrollViewWorkArea) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.backButtonImage = backButtonImage;
        this.backButtonText = backButtonText;
        this.buttons = buttons;
        this.layoutForMessages = layoutForMessages;
        this.pitchInput = pitchInput;
        this.pitchKeyboard = pitchKeyboard;
        this.pitchLayout = pitchLayout;
        this.pitchScan = pitchScan;
        this.pitchText = pitchText;
        this.saveButton = saveButton;
        this.saveButtonImage = saveButtonImage;
        this.saveButtonText = saveButtonText;
        this.scrollViewChild = scrollViewChild;
        this.scrollViewWorkArea = scrollViewWorkArea;
    }

    /**
     * Returns the root as a ConstraintLayout, the type bind casts it to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_* attributes are not applied until the view
     * is added somewhere.
     */
    @NonNull
    public static CollectionPitchinputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectionPitchinputFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so inflate returns the new root, which the next step may
        // then add to parent itself.
        View root = inflater.inflate(R.layout.collection_pitchinput_fragment, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree contains all required IDs and whose root is a
     * ConstraintLayout.
     */
    @NonNull
    public static CollectionPitchinputFragmentBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the failing ID survives the break.
        int id;
        missingId: {
            // Lookups run in this fixed order, and id is set before each one, so the first absent
            // view in this sequence is the one named in the error.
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

            id = R.id.buttons;
            ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
            if (buttons == null) {
                break missingId;
            }

            id = R.id.layoutForMessages;
            FrameLayout layoutForMessages = ViewBindings.findChildViewById(rootView, id);
            if (layoutForMessages == null) {
                break missingId;
            }

            id = R.id.pitch_input;
            EditText pitchInput = ViewBindings.findChildViewById(rootView, id);
            if (pitchInput == null) {
                break missingId;
            }

            id = R.id.pitch_keyboard;
            ImageButton pitchKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (pitchKeyboard == null) {
                break missingId;
            }

            id = R.id.pitch_layout;
            ConstraintLayout pitchLayout = ViewBindings.findChildViewById(rootView, id);
            if (pitchLayout == null) {
                break missingId;
            }

            id = R.id.pitch_scan;
            ImageButton pitchScan = ViewBindings.findChildViewById(rootView, id);
            if (pitchScan == null) {
                break missingId;
            }

            id = R.id.pitch_text;
            TextView pitchText = ViewBindings.findChildViewById(rootView, id);
            if (pitchText == null) {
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

            // A root that is not a ConstraintLayout fails with ClassCastException here, but only
            // after all lookups have succeeded.
            return new CollectionPitchinputFragmentBinding((ConstraintLayout) rootView, backButton, backButtonImage,
                    backButtonText, buttons, layoutForMessages, pitchInput, pitchKeyboard, pitchLayout, pitchScan,
                    pitchText, saveButton, saveButtonImage, saveButtonText, scrollViewChild, scrollViewWorkArea);
        }
        // Converts the failing numeric ID to its resource name for the message; for example, a
        // layout lacking save_button stops at that lookup and reports R.id.save_button by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
