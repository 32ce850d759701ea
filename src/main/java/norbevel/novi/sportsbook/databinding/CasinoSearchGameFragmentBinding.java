/*
 * Holds typed references to the views of the game-search layout: a back button, a text field, a
 * count and title, a title container and the result list. The inflate overloads build the tree
 * from the layout resource and always finish in bind. bind resolves all six children in a fixed
 * order before it calls the private constructor, so no field is ever null. The first child that
 * cannot be found ends bind with a NullPointerException that carries that child's resource name.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class CasinoSearchGameFragmentBinding implements ViewBinding {
  /**
   * Root of the tree, reachable only through getRoot. bind casts its argument to this type, so the
   * layout must have a ConstraintLayout at its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView count;

  @NonNull
  public final ConstraintLayout mainRecyclerTitle;

  @NonNull
  public final RecyclerView recyclerMain;

  /**
   * Text input of the layout. bind fills it only after backBtn, count, mainRecyclerTitle and
   * recyclerMain have all been found.
   */
  @NonNull
  public final EditText searchEditext;

  @NonNull
  public final TextView title;

  private CasinoSearchGameFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView count,
      @NonNull ConstraintLayout mainRecyclerTitle, @NonNull RecyclerView recyclerMain,
      @NonNull EditText searchEditext, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.count = count;
    this.mainRecyclerTitle = mainRecyclerTitle;
    this.recyclerMain = recyclerMain;
    this.searchEditext = searchEditext;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoSearchGameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoSearchGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent is used only for layout params. The
    // view is added afterwards, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.casino_search_game_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoSearchGameFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the missing
    // view. For example, if searchEditext is absent, the four views found before it are dropped
    // and the message names searchEditext.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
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

      id = R.id.searchEditext;
      EditText searchEditext = ViewBindings.findChildViewById(rootView, id);
      if (searchEditext == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null views; this is the sole place the
      // private constructor is called.
      return new CasinoSearchGameFragmentBinding((ConstraintLayout) rootView, backBtn, count,
          mainRecyclerTitle, recyclerMain, searchEditext, title);
    }
    // Resolves the id of the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
