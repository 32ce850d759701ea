/*
 * Maps the fragment_casino_providers layout, rooted at a CoordinatorLayout, onto final fields: an
 * AppBarLayout, two TextViews, a LinearLayoutCompat, a ConstraintLayout and two RecyclerViews.
 * Callers inflate through one of two overloads, both ending in bind. bind resolves the seven
 * children by id in field order and constructs the binding only when all are present. The first
 * missing child stops binding with a NullPointerException carrying its resource name.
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

public final class FragmentCasinoProvidersBinding implements ViewBinding {
  /**
   * The CoordinatorLayout returned by getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat bgImgTextGames;

  @NonNull
  public final TextView count;

  @NonNull
  public final AppBarLayout idAppbar;

  @NonNull
  public final ConstraintLayout mainRecyclerTitle;

  @NonNull
  public final RecyclerView recyclerChips;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final TextView title;

  private FragmentCasinoProvidersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat bgImgTextGames, @NonNull TextView count,
      @NonNull AppBarLayout idAppbar, @NonNull ConstraintLayout mainRecyclerTitle,
      @NonNull RecyclerView recyclerChips, @NonNull RecyclerView recyclerMain,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bgImgTextGames = bgImgTextGames;
    this.count = count;
    this.idAppbar = idAppbar;
    this.mainRecyclerTitle = mainRecyclerTitle;
    this.recyclerChips = recyclerChips;
    this.recyclerMain = recyclerMain;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCasinoProvidersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCasinoProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the call returns the inflated root, not the parent, so bind gets
    // the layout's root; the parent only shapes its layout params. Attaching then uses addView,
    // which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_casino_providers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCasinoProvidersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    // For example, if recyclerChips is missing, id becomes R.id.recyclerChips and the lookup
    // returns null. The break then skips recyclerMain and title, and that id's name goes into the
    // message.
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

      // The layout id uses an underscore, unlike the other ids here, while the field is named
      // idAppbar.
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

      id = R.id.recyclerMain;
      RecyclerView recyclerMain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMain == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached with all seven views non-null; the root cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new FragmentCasinoProvidersBinding((CoordinatorLayout) rootView, bgImgTextGames, count,
          idAppbar, mainRecyclerTitle, recyclerChips, recyclerMain, title);
    }
    // A break from the block lands here; getResourceName converts id to a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
