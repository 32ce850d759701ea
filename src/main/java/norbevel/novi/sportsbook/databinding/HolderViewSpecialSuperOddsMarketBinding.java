/*
 * Gives typed access to the nine required children of the holder_view_special_super_odds_market
 * layout under a ConstraintLayout root. The root is held privately and returned by getRoot().
 * Every path to an instance goes through bind: the inflate overloads inflate the layout detached,
 * optionally add it to a parent, and then call bind. bind looks up the children one by one in the
 * order of the fields and throws a NullPointerException naming the first id not found. Several
 * fields use project view types, so the layout must declare exactly those types under these ids.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextView;
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders;

public final class HolderViewSpecialSuperOddsMarketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView betType;

  @NonNull
  public final ConstraintLayout imageWrapper;

  /**
   * A ConstraintLayout here, not an image view, and distinct from imageWrapper. Any cast or setter
   * written for an image will not fit this field.
   */
  @NonNull
  public final ConstraintLayout leagueFlag;

  @NonNull
  public final TextView marketText;

  @NonNull
  public final VelbetecOddViewBinders oddsLayout;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView superOdds;

  @NonNull
  public final ImageView titleIcon;

  /**
   * Declared as a project text view subtype. Plain TextView methods work on it, but a layout
   * placing an ordinary TextView under this id fails the cast in bind.
   */
  @NonNull
  public final GameTimeTextView txtGameStatus;

  private HolderViewSpecialSuperOddsMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView betType, @NonNull ConstraintLayout imageWrapper,
      @NonNull ConstraintLayout leagueFlag, @NonNull TextView marketText,
      @NonNull VelbetecOddViewBinders oddsLayout, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView superOdds, @NonNull ImageView titleIcon,
      @NonNull GameTimeTextView txtGameStatus) {
    this.rootView = rootView;
    this.betType = betType;
    this.imageWrapper = imageWrapper;
    this.leagueFlag = leagueFlag;
    this.marketText = marketText;
    this.oddsLayout = oddsLayout;
    this.parentLayout = parentLayout;
    this.superOdds = superOdds;
    this.titleIcon = titleIcon;
    this.txtGameStatus = txtGameStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderViewSpecialSuperOddsMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means no parent layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderViewSpecialSuperOddsMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the value returned is the inflated root itself. A non-null
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.holder_view_special_super_odds_market, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderViewSpecialSuperOddsMarketBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to that lookup's id. Reaching the return means
    // all nine were found.
    missingId: {
      id = R.id.betType;
      // findChildViewById searches below rootView only. It cannot match the root even if the root
      // carries this id.
      TextView betType = ViewBindings.findChildViewById(rootView, id);
      if (betType == null) {
        break missingId;
      }

      id = R.id.imageWrapper;
      ConstraintLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.leagueFlag;
      ConstraintLayout leagueFlag = ViewBindings.findChildViewById(rootView, id);
      if (leagueFlag == null) {
        break missingId;
      }

      id = R.id.marketText;
      TextView marketText = ViewBindings.findChildViewById(rootView, id);
      if (marketText == null) {
        break missingId;
      }

      id = R.id.oddsLayout;
      // The found view must be a VelbetecOddViewBinders; a view of another type under this id fails
      // with a ClassCastException, not the missing-view error.
      VelbetecOddViewBinders oddsLayout = ViewBindings.findChildViewById(rootView, id);
      if (oddsLayout == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.superOdds;
      TextView superOdds = ViewBindings.findChildViewById(rootView, id);
      if (superOdds == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.txtGameStatus;
      GameTimeTextView txtGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtGameStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups, so a root of another type
      // fails here with a ClassCastException.
      return new HolderViewSpecialSuperOddsMarketBinding((ConstraintLayout) rootView, betType,
          imageWrapper, leagueFlag, marketText, oddsLayout, parentLayout, superOdds, titleIcon,
          txtGameStatus);
    }
    // Converts the failing numeric id to its package:type/entry resource name. For example, a
    // layout missing both superOdds and titleIcon reports superOdds, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
