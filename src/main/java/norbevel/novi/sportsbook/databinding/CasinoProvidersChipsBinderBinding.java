/*
 * Wraps the casino_providers_chips_binder layout, a ConstraintLayout root around a single
 * RecyclerView. Here the RecyclerView is a child found by id, not the root, so bind fails when
 * that child is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class CasinoProvidersChipsBinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerData;

  private CasinoProvidersChipsBinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerData) {
    this.rootView = rootView;
    this.recyclerData = recyclerData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoProvidersChipsBinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoProvidersChipsBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-suited layout params without
    // adding it; the add happens next, and only on request.
    View root = inflater.inflate(R.layout.casino_providers_chips_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoProvidersChipsBinderBinding bind(@NonNull View rootView) {
    int id;
    // With one child there is one exit: a null RecyclerView breaks out, and the error message then
    // names R.id.recyclerData.
    missingId: {
      id = R.id.recyclerData;
      RecyclerView recyclerData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerData == null) {
        break missingId;
      }

      return new CasinoProvidersChipsBinderBinding((ConstraintLayout) rootView, recyclerData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
