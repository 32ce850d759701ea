/*
 * Wraps the inflated search-results layout, whose root is a ConstraintLayout, and gives typed
 * access to five of its child views. Both inflate overloads build the view tree from the layout
 * resource and pass it to bind. bind looks up each child by id in a fixed order and calls the
 * private constructor only when all five are found, so every public field is set once and is never
 * null. If a child is missing, bind throws a NullPointerException that names the first id it could
 * not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class CasinoSearchFragmentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and never exposed otherwise. bind casts the view it receives to
   * ConstraintLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bgImgTextGames;

  @NonNull
  public final TextView count;

  @NonNull
  public final ConstraintLayout mainRecyclerTitle;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final TextView title;

  private CasinoSearchFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bgImgTextGames, @NonNull TextView count,
      @NonNull ConstraintLayout mainRecyclerTitle, @NonNull RecyclerView recyclerMain,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bgImgTextGames = bgImgTextGames;
    this.count = count;
    this.mainRecyclerTitle = mainRecyclerTitle;
    this.recyclerMain = recyclerMain;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoSearchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no layout params from a container and leaves it
    // detached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoSearchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so parent only supplies layout
    // params; the root is then added by hand below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.casino_search_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoSearchFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that was not found.
    // For example, if count is absent, id equals R.id.count when control reaches the throw, and
    // the already-found bgImgTextGames is discarded.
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

      id = R.id.mainRecyclerTitle;
      ConstraintLayout mainRecyclerTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerTitle == null) {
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

      return new CasinoSearchFragmentLayoutBinding((ConstraintLayout) rootView, bgImgTextGames,
          count, mainRecyclerTitle, recyclerMain, title);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
