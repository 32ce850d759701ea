/*
 * Binds the pre_live_page_virtuals layout, exposing its ConstraintLayout root and its one
 * NoviVirtualSportsView child. inflate builds the tree and delegates to bind, which looks up that
 * child and throws if it is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviVirtualSportsView;

public final class PreLivePageVirtualsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoviVirtualSportsView noviVirtualSportsView;

  private PreLivePageVirtualsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoviVirtualSportsView noviVirtualSportsView) {
    this.rootView = rootView;
    this.noviVirtualSportsView = noviVirtualSportsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreLivePageVirtualsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreLivePageVirtualsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to parent only on request; with attachToParent
    // true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.pre_live_page_virtuals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreLivePageVirtualsBinding bind(@NonNull View rootView) {
    // With a single required child, a plain null check replaces the labeled block used elsewhere,
    // and the same id feeds the error message.
    NoviVirtualSportsView noviVirtualSportsView = ViewBindings.findChildViewById(rootView, R.id.noviVirtualSportsView);
    if (noviVirtualSportsView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.noviVirtualSportsView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a ConstraintLayout; any other root type raises
    // ClassCastException here.
    return new PreLivePageVirtualsBinding((ConstraintLayout) rootView, noviVirtualSportsView);
  }
}
