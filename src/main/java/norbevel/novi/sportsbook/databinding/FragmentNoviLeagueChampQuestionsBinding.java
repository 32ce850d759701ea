/*
 * Binds the league questions screen: the same included info-and-prizes layout and a recycler list
 * of matches under a ConstraintLayout root. Inflate creates the view tree and bind resolves both
 * children. The include is wrapped in a nested NovileagueInfoPrizesViewBinding. Bind throws if
 * either id is absent, so a returned binding always has both fields set.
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
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class FragmentNoviLeagueChampQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included layout, whose own fields give access to the views inside it.
   */
  @NonNull
  public final NovileagueInfoPrizesViewBinding initLayout;

  @NonNull
  public final NoviRecyclerView novileagueMatchesRecycler;

  private FragmentNoviLeagueChampQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NovileagueInfoPrizesViewBinding initLayout,
      @NonNull NoviRecyclerView novileagueMatchesRecycler) {
    this.rootView = rootView;
    this.initLayout = initLayout;
    this.novileagueMatchesRecycler = novileagueMatchesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoviLeagueChampQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoviLeagueChampQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards if requested; parent must then be non-null. This
    // way bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_novi_league_champ_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoviLeagueChampQuestionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, a break leaves it at the first missing view:
    // initLayout, then novileagueMatchesRecycler.
    missingId: {
      id = R.id.initLayout;
      View initLayout = ViewBindings.findChildViewById(rootView, id);
      if (initLayout == null) {
        break missingId;
      }
      // Resolves the include through its own binding class before the recycler is checked.
      NovileagueInfoPrizesViewBinding binding_initLayout = NovileagueInfoPrizesViewBinding.bind(initLayout);

      id = R.id.novileagueMatchesRecycler;
      NoviRecyclerView novileagueMatchesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (novileagueMatchesRecycler == null) {
        break missingId;
      }

      // Assumes the layout's top element is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new FragmentNoviLeagueChampQuestionsBinding((ConstraintLayout) rootView,
          binding_initLayout, novileagueMatchesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
