/*
 * Binds the test_item layout, whose root is itself the LinearLayout exposed as llWrapper, so
 * inflate and bind do no child lookups and both fields point at the same view.
 */
package com.garrolor.furnitourrauch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolor.furnitourrauch.R;

public final class TestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWrapper;

  private TestItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWrapper) {
    this.rootView = rootView;
    this.llWrapper = llWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.test_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id search is needed because the wrapper is the root itself; a root of another type fails
    // here with ClassCastException.
    LinearLayout llWrapper = (LinearLayout) rootView;

    return new TestItemBinding((LinearLayout) rootView, llWrapper);
  }
}
