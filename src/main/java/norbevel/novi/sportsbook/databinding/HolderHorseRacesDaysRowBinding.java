/*
 * Binds the holder_horse_races_days_row layout, exposing its ConstraintLayout root and a Material
 * TabLayout found by id horseRaceDayTabLayout. The inflate overloads inflate the layout and call
 * bind. bind looks the TabLayout up once and returns a binding, or throws NullPointerException
 * carrying the id's resource name when the view is absent.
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

public final class HolderHorseRacesDaysRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout horseRaceDayTabLayout;

  private HolderHorseRacesDaysRowBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TabLayout horseRaceDayTabLayout) {
    this.rootView = rootView;
    this.horseRaceDayTabLayout = horseRaceDayTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHorseRacesDaysRowBinding inflate(@NonNull LayoutInflater inflater) {
    // For use when no container is known yet; it never attaches, so the caller must add getRoot to
    // a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHorseRacesDaysRowBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_horse_races_days_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHorseRacesDaysRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.horseRaceDayTabLayout;
      // The result is assigned to TabLayout, so a view with this id of another class fails here
      // with ClassCastException rather than returning null.
      TabLayout horseRaceDayTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (horseRaceDayTabLayout == null) {
        break missingId;
      }

      return new HolderHorseRacesDaysRowBinding((ConstraintLayout) rootView, horseRaceDayTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
