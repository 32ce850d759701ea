/*
 * Wraps the holder_loading_transaction layout, whose root is a CardView, and exposes only that
 * root; no child views are looked up. inflate builds the tree, optionally attaches it to parent,
 * and passes it to bind.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import norbevel.novi.sportsbook.R;

public final class HolderLoadingTransactionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private HolderLoadingTransactionBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLoadingTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLoadingTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the CardView root itself; parent, if any, supplies layout params.
    View root = inflater.inflate(R.layout.holder_loading_transaction, parent, false);
    // When attachToParent is true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadingTransactionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CardView.
    return new HolderLoadingTransactionBinding((CardView) rootView);
  }
}
