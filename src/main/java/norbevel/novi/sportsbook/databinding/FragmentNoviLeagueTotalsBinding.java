/*
 * Binds the fragment_novi_league_totals layout to typed references for four child views plus a
 * nested binding for an included title section. Inflation leads into bind, which resolves ids in
 * order. The title view is wrapped by HolderTotalsInfoBinding.bind before this holder is built,
 * and a missing id throws with its resource name.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class FragmentNoviLeagueTotalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button goToQuestions;

  @NonNull
  public final ProgressBar loadingPrgBar;

  @NonNull
  public final NoviRecyclerView recyclerTotals;

  /**
   * Holds a nested binding object rather than a View, so the title section's children are reached
   * through this field's own members.
   */
  @NonNull
  public final HolderTotalsInfoBinding titleLayout;

  /**
   * Only bind calls this, passing the already-built nested binding as its last argument.
   */
  private FragmentNoviLeagueTotalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Button goToQuestions,
      @NonNull ProgressBar loadingPrgBar, @NonNull NoviRecyclerView recyclerTotals,
      @NonNull HolderTotalsInfoBinding titleLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.goToQuestions = goToQuestions;
    this.loadingPrgBar = loadingPrgBar;
    this.recyclerTotals = recyclerTotals;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoviLeagueTotalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoviLeagueTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that the root itself is returned; it is added to
    // the parent only on request below.
    View root = inflater.inflate(R.layout.fragment_novi_league_totals, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoviLeagueTotalsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // The ids are checked in this order, and id names the failing one after a break. If
    // contentLayout exists but goToQuestions does not, only goToQuestions is reported.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.goToQuestions;
      Button goToQuestions = ViewBindings.findChildViewById(rootView, id);
      if (goToQuestions == null) {
        break missingId;
      }

      id = R.id.loadingPrgBar;
      ProgressBar loadingPrgBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingPrgBar == null) {
        break missingId;
      }

      id = R.id.recyclerTotals;
      NoviRecyclerView recyclerTotals = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTotals == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Looked up as a plain View because it is handed to the nested binding instead of being
      // stored directly.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Called only after the null check above, so the nested bind never receives null. Nothing
      // here catches what it throws.
      HolderTotalsInfoBinding binding_titleLayout = HolderTotalsInfoBinding.bind(titleLayout);

      // The cast requires the layout root to be a ConstraintLayout and is reached only when all
      // five lookups succeed.
      return new FragmentNoviLeagueTotalsBinding((ConstraintLayout) rootView, contentLayout,
          goToQuestions, loadingPrgBar, recyclerTotals, binding_titleLayout);
    }
    // Turns the int id left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
