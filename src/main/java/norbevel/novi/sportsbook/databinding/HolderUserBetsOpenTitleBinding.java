/*
 * Binds the holder_user_bets_open_title layout, whose ConstraintLayout root holds a SwitchCompat,
 * an ImageView, an OpenBetsFilterView, a SpinnerWithReselectedListener, a TextView and a nested
 * counter layout. inflate creates the layout, optionally attaches it to a parent, and calls bind.
 * bind looks up the six children by id in order, stopping at the first missing one. The view found
 * at userBetsBetsCountTitle is then bound with BetsOpenClosedCounterBinding, and this binding
 * stores that nested binding instead of the raw view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView;
import norbevel.novi.sportsbook.ui.views.SpinnerWithReselectedListener;

/** The <code>ConstraintLayout</code> referenced by <code>getRoot</code> is the root
 * view for this binding.
 */
public final class HolderUserBetsOpenTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat compareSwitch;

  @NonNull
  public final ImageView expandCollapseIcon;

  @NonNull
  public final OpenBetsFilterView openBetsFilters;

  @NonNull
  public final SpinnerWithReselectedListener spinner;

  @NonNull
  public final TextView switchCompatText;

  /**
   * Holds a nested binding for the view at R.id.userBetsBetsCountTitle; its root is reached
   * through getRoot on this object.
   */
  @NonNull
  public final BetsOpenClosedCounterBinding userBetsBetsCountTitle;

  /**
   * Private; bind supplies every argument, including the already-built nested counter binding.
   */
  private HolderUserBetsOpenTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat compareSwitch, @NonNull ImageView expandCollapseIcon,
      @NonNull OpenBetsFilterView openBetsFilters, @NonNull SpinnerWithReselectedListener spinner,
      @NonNull TextView switchCompatText,
      @NonNull BetsOpenClosedCounterBinding userBetsBetsCountTitle) {
    this.rootView = rootView;
    this.compareSwitch = compareSwitch;
    this.expandCollapseIcon = expandCollapseIcon;
    this.openBetsFilters = openBetsFilters;
    this.spinner = spinner;
    this.switchCompatText = switchCompatText;
    this.userBetsBetsCountTitle = userBetsBetsCountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsOpenTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsOpenTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to the parent afterwards, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_user_bets_open_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsOpenTitleBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so a break out of the labeled block reports
    // exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.compareSwitch;
      SwitchCompat compareSwitch = ViewBindings.findChildViewById(rootView, id);
      if (compareSwitch == null) {
        break missingId;
      }

      id = R.id.expandCollapseIcon;
      ImageView expandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.openBetsFilters;
      OpenBetsFilterView openBetsFilters = ViewBindings.findChildViewById(rootView, id);
      if (openBetsFilters == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinnerWithReselectedListener spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.switchCompatText;
      TextView switchCompatText = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatText == null) {
        break missingId;
      }

      id = R.id.userBetsBetsCountTitle;
      // Kept as a plain View, because this binding wraps it in BetsOpenClosedCounterBinding
      // instead of storing it directly.
      View userBetsBetsCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (userBetsBetsCountTitle == null) {
        break missingId;
      }
      // Runs only after all six lookups succeed. Any exception thrown by the nested bind passes
      // straight out of this method and skips the missing-id message below.
      BetsOpenClosedCounterBinding binding_userBetsBetsCountTitle = BetsOpenClosedCounterBinding.bind(userBetsBetsCountTitle);

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // and the nested bind have already run.
      return new HolderUserBetsOpenTitleBinding((ConstraintLayout) rootView, compareSwitch,
          expandCollapseIcon, openBetsFilters, spinner, switchCompatText,
          binding_userBetsBetsCountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
