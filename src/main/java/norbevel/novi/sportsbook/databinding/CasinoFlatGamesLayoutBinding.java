/*
 * Binds the flat games screen layout. Its root is a CoordinatorLayout holding an app bar, a title
 * row with a count, and two lists, one for chips and one for games. The inflate methods create the
 * layout and delegate to bind. bind resolves seven children in order and stops at the first
 * missing one, reporting its resource name; otherwise it casts the root and builds the instance.
 * Callers reach every view through the final fields and the root through getRoot.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.appbar.AppBarLayout;

public final class CasinoFlatGamesLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat bgImgTextGames;

  @NonNull
  public final TextView count;

  /**
   * Bound from R.id.id_appbar, the only id in this file whose resource name differs in form from
   * its field name; a rename on either side must be matched on the other.
   */
  @NonNull
  public final AppBarLayout idAppbar;

  @NonNull
  public final ConstraintLayout mainRecyclerTitle;

  /**
   * recyclerChips and recyclerGames are separate lists, each found by its own id, so each can be
   * configured independently.
   */
  @NonNull
  public final RecyclerView recyclerChips;

  @NonNull
  public final RecyclerView recyclerGames;

  @NonNull
  public final TextView title;

  private CasinoFlatGamesLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat bgImgTextGames, @NonNull TextView count,
      @NonNull AppBarLayout idAppbar, @NonNull ConstraintLayout mainRecyclerTitle,
      @NonNull RecyclerView recyclerChips, @NonNull RecyclerView recyclerGames,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bgImgTextGames = bgImgTextGames;
    this.count = count;
    this.idAppbar = idAppbar;
    this.mainRecyclerTitle = mainRecyclerTitle;
    this.recyclerChips = recyclerChips;
    this.recyclerGames = recyclerGames;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoFlatGamesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoFlatGamesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for it. Attaching stays
    // false here, so bind receives the CoordinatorLayout itself and not the parent.
    View root = inflater.inflate(R.layout.casino_flat_games_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoFlatGamesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the view that failed, and
    // control skips to the exception at the end of the method.
    missingId: {
      id = R.id.bgImgTextGames;
      LinearLayoutCompat bgImgTextGames = ViewBindings.findChildViewById(rootView, id);
      if (bgImgTextGames == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // From here on, a failure names id_appbar, the resource name, not the field name idAppbar.
      id = R.id.id_appbar;
      AppBarLayout idAppbar = ViewBindings.findChildViewById(rootView, id);
      if (idAppbar == null) {
        break missingId;
      }

      id = R.id.mainRecyclerTitle;
      ConstraintLayout mainRecyclerTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerTitle == null) {
        break missingId;
      }

      id = R.id.recyclerChips;
      RecyclerView recyclerChips = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChips == null) {
        break missingId;
      }

      id = R.id.recyclerGames;
      RecyclerView recyclerGames = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGames == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all seven children are found, so a root of the
      // wrong type surfaces as ClassCastException, not as a missing-id message.
      return new CasinoFlatGamesLayoutBinding((CoordinatorLayout) rootView, bgImgTextGames, count,
          idAppbar, mainRecyclerTitle, recyclerChips, recyclerGames, title);
    }
    // Converts the failing integer id into its resource name so the message is readable. For
    // example, a missing title view gives a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
