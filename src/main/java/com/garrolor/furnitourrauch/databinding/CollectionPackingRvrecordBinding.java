/*
 * Binds one list-record layout (a LinearLayout root holding buttons, value fields, gridlines, a
 * progress view and state images) to typed Java references. Either inflate overload creates the
 * view tree from R.layout.collection_packing_rvrecord and hands its root to bind. bind resolves
 * every child by resource ID and builds an immutable instance through the private constructor. The
 * result is all or nothing: if any required child is absent, bind throws NullPointerException
 * naming the first missing ID, so a binding object never holds a null view.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;
import com.garrolor.furnitourrauch.common.controls.customcontrols.DisplayValueTextView;
import com.garrolor.furnitourrauch.common.controls.customcontrols.IdentifierView;
import com.garrolor.furnitourrauch.common.controls.customcontrols.ProgressView;

/**
 * Instances can only be obtained through bind, directly or via inflate, because the constructor is
 * private; once built, every reference is final and points into one inflated view tree.
 */
public final class CollectionPackingRvrecordBinding implements ViewBinding {
    /**
     * Holds the same object as recordLayout, because bind passes the root view both here and as
     * the cast recordLayout argument.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public view field here, this is guaranteed non-null, because bind refuses to
     * construct the binding when the lookup fails.
     */
    @NonNull
    public final IdentifierView adapterId;

    /**
     * The button container, its image and its text are looked up independently by three IDs, and
     * all three must be present; nothing in this class links the container to its children beyond
     * that.
     */
    @NonNull
    public final ConstraintLayout buttonDetails;

    @NonNull
    public final ImageButton buttonDetailsImage;

    @NonNull
    public final TextView buttonDetailsText;

    @NonNull
    public final ConstraintLayout buttonOrderDelete;

    @NonNull
    public final ImageButton buttonOrderDeleteImage;

    @NonNull
    public final TextView buttonOrderDeleteText;

    @NonNull
    public final ConstraintLayout buttonPackageDelete;

    @NonNull
    public final ImageButton buttonPackageDeleteImage;

    @NonNull
    public final TextView buttonPackageDeleteText;

    @NonNull
    public final ConstraintLayout buttonUnload;

    @NonNull
    public final ImageButton buttonUnloadImage;

    @NonNull
    public final TextView buttonUnloadText;

    /**
     * The DisplayValueTextView fields are typed as that custom class, so a layout that declares a
     * different view type under the same ID would fail at the assignment in bind rather than
     * return null.
     */
    @NonNull
    public final DisplayValueTextView fieldArticlenumber;

    @NonNull
    public final DisplayValueTextView fieldCollinumbers;

    @NonNull
    public final DisplayValueTextView fieldLabel;

    @NonNull
    public final DisplayValueTextView fieldSerialnumberloadinglist;

    /**
     * Typed as plain View, so callers get only View methods on the gridlines without casting.
     */
    @NonNull
    public final View gridlineBottom;

    @NonNull
    public final View gridlineTop;

    @NonNull
    public final ImageButton orderrelationImage;

    @NonNull
    public final ImageButton orderrelationImagePreviewForbad;

    @NonNull
    public final ConstraintLayout orderrelationLayout;

    @NonNull
    public final ProgressView percentage;

    /**
     * This is not found by ID; it is the root view cast to LinearLayout, so it is identical to
     * getRoot().
     */
    @NonNull
    public final LinearLayout recordLayout;

    /**
     * row1, row2 and rowButtons are ConstraintLayouts below the root and must each carry their own
     * ID in the layout.
     */
    @NonNull
    public final ConstraintLayout row1;

    @NonNull
    public final ConstraintLayout row2;

    @NonNull
    public final ConstraintLayout rowButtons;

    @NonNull
    public final LinearLayout selectorLayout;

    @NonNull
    public final ImageButton stateImage;

    @NonNull
    public final ConstraintLayout stateLayout;

    /**
     * Performs no checks of its own, because bind calls it only after every lookup has returned
     * non-null; adding a view means updating the field, this parameter list and the bind lookup
     * together.
     */
    private CollectionPackingRvrecordBinding(@NonNull LinearLayout rootView, @NonNull IdentifierView adapterId,
            @NonNull ConstraintLayout buttonDetails, @NonNull ImageButton buttonDetailsImage,
            @NonNull TextView buttonDetailsText, @NonNull ConstraintLayout buttonOrderDelete,
            @NonNull ImageButton buttonOrderDeleteImage, @NonNull TextView buttonOrderDeleteText,
            @NonNull ConstraintLayout buttonPackageDelete, @NonNull ImageButton buttonPackageDeleteImage,
            @NonNull TextView buttonPackageDeleteText, @NonNull ConstraintLayout buttonUnload,
            @NonNull ImageButton buttonUnloadImage, @NonNull TextView buttonUnloadText,
            @NonNull DisplayValueTextView fieldArticlenumber, @NonNull DisplayValueTextView fieldCollinumbers,
            @NonNull DisplayValueTextView fieldLabel, @NonNull DisplayValueTextView fieldSerialnumberloadinglist,
            @NonNull View gridlineBottom, @NonNull View gridlineTop, @NonNull ImageButton orderrelationImage,
            @NonNull ImageButton orderrelationImagePreviewForbad, @NonNull ConstraintLayout orderrelationLayout,
            @NonNull ProgressView percentage, @NonNull LinearLayout recordLayout, @NonNull ConstraintLayout row1,
            @NonNull ConstraintLayout row2, @NonNull ConstraintLayout rowButtons,
            @NonNull LinearLayout selectorLayout, @NonNull ImageButton stateImage,
            @NonNull ConstraintLayout stateLayout) {
        this.rootView = rootView;
        this.adapterId = adapterId;
        this.buttonDetails = buttonDetails;
        this.buttonDetailsImage = buttonDetailsImage;
        this.buttonDetailsText = buttonDetailsText;
        this.buttonOrderDelete = buttonOrderDelete;
        this.buttonOrderDeleteImage = buttonOrderDeleteImage;
        this.buttonOrderDeleteText = buttonOrderDeleteText;
        this.buttonPackageDelete = buttonPackageDelete;
        this.buttonPackageDeleteImage = buttonPackageDeleteImage;
        this.buttonPackageDeleteText = buttonPackageDeleteText;
        this.buttonUnload = buttonUnload;
        this.buttonUnloadImage = buttonUnloadImage;
        this.buttonUnloadText = buttonUnloadText;
        this.fieldArticlenumber = fieldArticlenumber;
        this.fieldCollinumbers = fieldCollinumbers;
        this.fieldLabel = fieldLabel;
        this.fieldSerialnumberloadinglist = fieldSerialnumberloadinglist;
        this.gridlineBottom = gridlineBottom;
        this.gridlineTop = gridlineTop;
        this.orderrelationImage = orderrelationImage;
        this.orderrelationImagePreviewForbad = orderrelationImagePreviewForbad;
        this.orderrelationLayout = orderrelationLayout;
        this.percentage = percentage;
        this.recordLayout = recordLayout;
        this.row1 = row1;
        this.row2 = row2;
        this.rowButtons = rowButtons;
        this.selectorLayout = selectorLayout;
        this.stateImage = stateImage;
        this.stateLayout = stateLayout;
    }

    /**
     * Narrows ViewBinding.getRoot to LinearLayout, the type bind cast the root to, so callers can
     * use LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so layout_* attributes on the XML root are not resolved
     * against any parent; use the three-argument form when the row's parent is known.
     */
    @NonNull
    public static CollectionPackingRvrecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectionPackingRvrecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent so the parent can generate matching LayoutParams, but with
        // attach set to false, so the method always gets back the inflated root rather than the
        // parent.
        View root = inflater.inflate(R.layout.collection_packing_rvrecord, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view tree is built before bind validates it, so a missing view is reported only
        // after inflation has completed.
        return bind(root);
    }

    /**
     * Works on any already inflated view, such as one recycled by a list adapter, not only on
     * views produced by inflate.
     */
    @NonNull
    public static CollectionPackingRvrecordBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup failed, which the error path reads.
        int id;
        // Each failed lookup breaks out of this block straight to the error path; only the
        // successful path returns from inside it.
        missingId: {
            // The ID is stored before each lookup, so the order of these steps decides which ID is
            // reported when several are missing: the first one checked wins.
            id = R.id.adapter_id;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself, which is why the root is taken by cast further
            // down instead of by lookup.
            IdentifierView adapterId = ViewBindings.findChildViewById(rootView, id);
            if (adapterId == null) {
                break missingId;
            }

            id = R.id.button_details;
            ConstraintLayout buttonDetails = ViewBindings.findChildViewById(rootView, id);
            if (buttonDetails == null) {
                break missingId;
            }

            id = R.id.button_details_image;
            ImageButton buttonDetailsImage = ViewBindings.findChildViewById(rootView, id);
            if (buttonDetailsImage == null) {
                break missingId;
            }

            id = R.id.button_details_text;
            TextView buttonDetailsText = ViewBindings.findChildViewById(rootView, id);
            if (buttonDetailsText == null) {
                break missingId;
            }

            id = R.id.button_order_delete;
            ConstraintLayout buttonOrderDelete = ViewBindings.findChildViewById(rootView, id);
            if (buttonOrderDelete == null) {
                break missingId;
            }

            id = R.id.button_order_delete_image;
            ImageButton buttonOrderDeleteImage = ViewBindings.findChildViewById(rootView, id);
            if (buttonOrderDeleteImage == null) {
                break missingId;
            }

            id = R.id.button_order_delete_text;
            TextView buttonOrderDeleteText = ViewBindings.findChildViewById(rootView, id);
            if (buttonOrderDeleteText == null) {
                break missingId;
            }

            id = R.id.button_package_delete;
            ConstraintLayout buttonPackageDelete = ViewBindings.findChildViewById(rootView, id);
            if (buttonPackageDelete == null) {
                break missingId;
            }

            id = R.id.button_package_delete_image;
            ImageButton buttonPackageDeleteImage = ViewBindings.findChildViewById(rootView, id);
            if (buttonPackageDeleteImage == null) {
                break missingId;
            }

            id = R.id.button_package_delete_text;
            TextView buttonPackageDeleteText = ViewBindings.findChildViewById(rootView, id);
            if (buttonPackageDeleteText == null) {
                break missingId;
            }

            id = R.id.button_unload;
            ConstraintLayout buttonUnload = ViewBindings.findChildViewById(rootView, id);
            if (buttonUnload == null) {
                break missingId;
            }

            id = R.id.button_unload_image;
            ImageButton buttonUnloadImage = ViewBindings.findChildViewById(rootView, id);
            if (buttonUnloadImage == null) {
                break missingId;
            }

            id = R.id.button_unload_text;
            TextView buttonUnloadText = ViewBindings.findChildViewById(rootView, id);
            if (buttonUnloadText == null) {
                break missingId;
            }

            id = R.id.field_articlenumber;
            DisplayValueTextView fieldArticlenumber = ViewBindings.findChildViewById(rootView, id);
            if (fieldArticlenumber == null) {
                break missingId;
            }

            id = R.id.field_collinumbers;
            DisplayValueTextView fieldCollinumbers = ViewBindings.findChildViewById(rootView, id);
            if (fieldCollinumbers == null) {
                break missingId;
            }

            id = R.id.field_label;
            DisplayValueTextView fieldLabel = ViewBindings.findChildViewById(rootView, id);
            if (fieldLabel == null) {
                break missingId;
            }

            id = R.id.field_serialnumberloadinglist;
            DisplayValueTextView fieldSerialnumberloadinglist = ViewBindings.findChildViewById(rootView, id);
            if (fieldSerialnumberloadinglist == null) {
                break missingId;
            }

            id = R.id.gridlineBottom;
            View gridlineBottom = ViewBindings.findChildViewById(rootView, id);
            if (gridlineBottom == null) {
                break missingId;
            }

            id = R.id.gridlineTop;
            View gridlineTop = ViewBindings.findChildViewById(rootView, id);
            if (gridlineTop == null) {
                break missingId;
            }

            id = R.id.orderrelation_image;
            ImageButton orderrelationImage = ViewBindings.findChildViewById(rootView, id);
            if (orderrelationImage == null) {
                break missingId;
            }

            id = R.id.orderrelation_image_preview_forbad;
            ImageButton orderrelationImagePreviewForbad = ViewBindings.findChildViewById(rootView, id);
            if (orderrelationImagePreviewForbad == null) {
                break missingId;
            }

            id = R.id.orderrelation_layout;
            ConstraintLayout orderrelationLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderrelationLayout == null) {
                break missingId;
            }

            id = R.id.percentage;
            ProgressView percentage = ViewBindings.findChildViewById(rootView, id);
            if (percentage == null) {
                break missingId;
            }

            // The cast runs partway through the lookups, so a root that is not a LinearLayout
            // throws ClassCastException here, unless an earlier view was already missing, in which
            // case the missing-ID exception comes first.
            LinearLayout recordLayout = (LinearLayout) rootView;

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

            id = R.id.row_buttons;
            ConstraintLayout rowButtons = ViewBindings.findChildViewById(rootView, id);
            if (rowButtons == null) {
                break missingId;
            }

            id = R.id.selector_layout;
            LinearLayout selectorLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectorLayout == null) {
                break missingId;
            }

            id = R.id.state_image;
            ImageButton stateImage = ViewBindings.findChildViewById(rootView, id);
            if (stateImage == null) {
                break missingId;
            }

            id = R.id.state_layout;
            ConstraintLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is cast again for the rootView
            // parameter and also passed as recordLayout, making both fields the same object.
            return new CollectionPackingRvrecordBinding((LinearLayout) rootView, adapterId, buttonDetails,
                    buttonDetailsImage, buttonDetailsText, buttonOrderDelete, buttonOrderDeleteImage,
                    buttonOrderDeleteText, buttonPackageDelete, buttonPackageDeleteImage, buttonPackageDeleteText,
                    buttonUnload, buttonUnloadImage, buttonUnloadText, fieldArticlenumber, fieldCollinumbers,
                    fieldLabel, fieldSerialnumberloadinglist, gridlineBottom, gridlineTop, orderrelationImage,
                    orderrelationImagePreviewForbad, orderrelationLayout, percentage, recordLayout, row1, row2,
                    rowButtons, selectorLayout, stateImage, stateLayout);
        }
        // Turns the numeric ID left in id into its resource name; for example, if row2 is the
        // first view absent, id equals R.id.row2 and the message ends with that ID's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is what callers of bind or inflate see for a layout that lacks a
        // required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
