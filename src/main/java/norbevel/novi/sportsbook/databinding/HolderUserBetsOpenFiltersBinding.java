/*
 * Gives typed access to the holder_user_bets_open_filters layout: a LinearLayoutCompat root
 * holding two SwitchCompat views. An inflate overload inflates the layout, attaching it to a
 * parent if asked, and then hands the root to bind. bind finds both switches by id, checks the
 * cash-out switch first, and returns a binding only when both exist. A missing switch ends in a
 * NullPointerException carrying that view's resource name.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/** The <code>LinearLayoutCompat</code> referenced by <code>getRoot</code> is the root
 * view for this binding.
 */
public final class HolderUserBetsOpenFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchCompat cashOutFilterSwitch;

  @NonNull
  public final SwitchCompat liveFilterSwitch;

  private HolderUserBetsOpenFiltersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchCompat cashOutFilterSwitch, @NonNull SwitchCompat liveFilterSwitch) {
    this.rootView = rootView;
    this.cashOutFilterSwitch = cashOutFilterSwitch;
    this.liveFilterSwitch = liveFilterSwitch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsOpenFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsOpenFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added with addView afterwards
    // instead. This needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.holder_user_bets_open_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsOpenFiltersBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress so that a break from the labeled block can report
    // it. If cashOutFilterSwitch is missing, the liveFilterSwitch lookup never runs, and the
    // message names R.id.cashOutFilterSwitch.
    int id;
    missingId: {
      id = R.id.cashOutFilterSwitch;
      SwitchCompat cashOutFilterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cashOutFilterSwitch == null) {
        break missingId;
      }

      id = R.id.liveFilterSwitch;
      SwitchCompat liveFilterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (liveFilterSwitch == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new HolderUserBetsOpenFiltersBinding((LinearLayoutCompat) rootView, cashOutFilterSwitch,
          liveFilterSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
