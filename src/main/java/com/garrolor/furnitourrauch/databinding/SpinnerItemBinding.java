/*
 * Binds the spinner_item layout, whose LinearLayout root is exposed twice, as getRoot and as
 * llWrapper. bind casts the passed view for llWrapper before any lookup, then finds
 * tv_spinner_item below it. Both inflate overloads reach bind after inflating spinner_item with
 * attachToRoot false.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.furnitourrauch.R;

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWrapper;

  @NonNull
  public final TextView tvSpinnerItem;

  private SpinnerItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWrapper,
      @NonNull TextView tvSpinnerItem) {
    this.rootView = rootView;
    this.llWrapper = llWrapper;
    this.tvSpinnerItem = tvSpinnerItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // The root itself is the wrapper; a missing child breaks out and its id is reported.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before the TextView is searched; llWrapper and getRoot return the same object.
      LinearLayout llWrapper = (LinearLayout) rootView;

      id = R.id.tv_spinner_item;
      TextView tvSpinnerItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerItem == null) {
        break missingId;
      }

      return new SpinnerItemBinding((LinearLayout) rootView, llWrapper, tvSpinnerItem);
    }
    // Only tv_spinner_item can lead here, since llWrapper needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
