/*
 * Inflates the holder_horse_filter_event layout, or wraps an inflated one, and exposes its single
 * Material TabLayout as a final field. inflate delegates to bind, which builds the binding only
 * once the tab layout is found; getRoot returns the outer ConstraintLayout.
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

import com.google.android.material.tabs.TabLayout;

public final class HolderHorseFilterEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null once constructed, because bind checks it before calling the constructor.
   */
  @NonNull
  public final TabLayout horseFilterEvenTabLayout;

  private HolderHorseFilterEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout horseFilterEvenTabLayout) {
    this.rootView = rootView;
    this.horseFilterEvenTabLayout = horseFilterEvenTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHorseFilterEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHorseFilterEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attachment, if requested,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_horse_filter_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHorseFilterEventBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.horseFilterEvenTabLayout;
      TabLayout horseFilterEvenTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (horseFilterEvenTabLayout == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout, or ClassCastException is thrown.
      return new HolderHorseFilterEventBinding((ConstraintLayout) rootView,
          horseFilterEvenTabLayout);
    }
    // Reached only when the tab layout id had no match below rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
