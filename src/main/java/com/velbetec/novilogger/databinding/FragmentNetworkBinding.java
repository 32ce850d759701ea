/*
 * View binding for the fragment_network layout. It exposes the root ConstraintLayout and the
 * RecyclerView with id networkRcv. Both inflate overloads funnel into bind, which looks the
 * recycler up among the root's children and fails fast if it is absent.
 */
package com.velbetec.novilogger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetec.novilogger.R;

public final class FragmentNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView networkRcv;

  private FragmentNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView networkRcv) {
    this.rootView = rootView;
    this.networkRcv = networkRcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so bind receives the layout's own root rather than
    // parent. Parent still supplies layout parameters when given.
    View root = inflater.inflate(R.layout.fragment_network, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block to the throw below, instead of constructing a
    // binding with a null field.
    missingId: {
      id = R.id.networkRcv;
      RecyclerView networkRcv = ViewBindings.findChildViewById(rootView, id);
      if (networkRcv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentNetworkBinding((ConstraintLayout) rootView, networkRcv);
    }
    // Turns the numeric id into its resource name so the exception names the view that could not
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
