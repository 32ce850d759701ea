/*
 * Wraps the team-header holder layout: four directly typed child views and one included headline
 * section, which is bound through NovileagueHeadlineBinding. inflate creates the tree from the
 * layout resource and passes the root to bind. bind checks each child in turn and returns a single
 * object with final fields, or throws naming the first missing id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class NovileagueTeamHeaderHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awayTeamName;

  /**
   * Field names must match the layout ids exactly, including contailerTeamNames. Renaming the id
   * without updating this lookup makes bind throw.
   */
  @NonNull
  public final MaterialCardView contailerTeamNames;

  @NonNull
  public final Guideline guideLineTeamNames;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final NovileagueHeadlineBinding layoutHeadlineNovileague;

  private NovileagueTeamHeaderHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awayTeamName, @NonNull MaterialCardView contailerTeamNames,
      @NonNull Guideline guideLineTeamNames, @NonNull TextView homeTeamName,
      @NonNull NovileagueHeadlineBinding layoutHeadlineNovileague) {
    this.rootView = rootView;
    this.awayTeamName = awayTeamName;
    this.contailerTeamNames = contailerTeamNames;
    this.guideLineTeamNames = guideLineTeamNames;
    this.homeTeamName = homeTeamName;
    this.layoutHeadlineNovileague = layoutHeadlineNovileague;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovileagueTeamHeaderHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and unattached. The caller adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovileagueTeamHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and addView below does
    // the attaching. A true attachToParent requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.novileague_team_header_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovileagueTeamHeaderHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.awayTeamName;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.contailerTeamNames;
      MaterialCardView contailerTeamNames = ViewBindings.findChildViewById(rootView, id);
      if (contailerTeamNames == null) {
        break missingId;
      }

      id = R.id.guideLineTeamNames;
      Guideline guideLineTeamNames = ViewBindings.findChildViewById(rootView, id);
      if (guideLineTeamNames == null) {
        break missingId;
      }

      id = R.id.homeTeamName;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.layoutHeadlineNovileague;
      // Found as a plain View, since only the included section's root is needed here; its inner
      // views are checked by the nested bind below.
      View layoutHeadlineNovileague = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadlineNovileague == null) {
        break missingId;
      }
      // Called outside the break chain, so a failure inside the nested bind propagates straight to
      // the caller instead of reaching the missing-id handler below.
      NovileagueHeadlineBinding binding_layoutHeadlineNovileague = NovileagueHeadlineBinding.bind(layoutHeadlineNovileague);

      // The root cast happens only after all five lookups succeed; a layout whose top element is
      // not a ConstraintLayout fails here with ClassCastException.
      return new NovileagueTeamHeaderHolderBinding((ConstraintLayout) rootView, awayTeamName,
          contailerTeamNames, guideLineTeamNames, homeTeamName, binding_layoutHeadlineNovileague);
    }
    // Reached only by a break, with id holding the failed lookup. For example, if
    // guideLineTeamNames and homeTeamName are both missing, guideLineTeamNames is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
