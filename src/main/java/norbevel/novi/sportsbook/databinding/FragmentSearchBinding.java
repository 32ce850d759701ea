/*
 * Binds the fragment_search layout, whose root is a CoordinatorLayout, to nine typed child
 * references: containers, buttons and images, text views, a flipper, a pulse layout, a recycler
 * and a search view. inflate creates the tree and delegates to bind. bind resolves the children in
 * a fixed order and either constructs the binding or throws for the first id it cannot find.
 * Because the fields are final and set only in the private constructor, bind is the only way to
 * obtain an instance, and each instance stays tied to the tree it was bound to.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;
import norbevel.novi.sportsbook.ui.views.NoviSearchView;
import norbevel.novi.sportsbook.ui.views.animationable.PulseLayout;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * This is the same object that inflate created or that a caller passed to bind, cast to
   * CoordinatorLayout; getRoot hands it out unchanged.
   */
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final ConstraintLayout searchAppBarCnt;

  @NonNull public final ImageButton searchBtnSpeech;

  @NonNull public final TextView searchEmptyTxt;

  @NonNull public final ViewFlipper searchFlipper;

  @NonNull public final ImageView searchImgClose;

  @NonNull public final TextView searchMessageTxt;

  @NonNull public final PulseLayout searchPulseLayout;

  @NonNull public final NoviRecyclerView searchRcv;

  @NonNull public final NoviSearchView searchView;

  private FragmentSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout searchAppBarCnt, @NonNull ImageButton searchBtnSpeech,
      @NonNull TextView searchEmptyTxt, @NonNull ViewFlipper searchFlipper,
      @NonNull ImageView searchImgClose, @NonNull TextView searchMessageTxt,
      @NonNull PulseLayout searchPulseLayout, @NonNull NoviRecyclerView searchRcv,
      @NonNull NoviSearchView searchView) {
    this.rootView = rootView;
    this.searchAppBarCnt = searchAppBarCnt;
    this.searchBtnSpeech = searchBtnSpeech;
    this.searchEmptyTxt = searchEmptyTxt;
    this.searchFlipper = searchFlipper;
    this.searchImgClose = searchImgClose;
    this.searchMessageTxt = searchMessageTxt;
    this.searchPulseLayout = searchPulseLayout;
    this.searchRcv = searchRcv;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the resulting root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater returns the layout's own root rather than
    // the parent. The parent is still used to generate layout params for that root.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // Attaching manually after inflation keeps the return value the layout root in both cases. A
    // null parent combined with true fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with its id to report it.
    int id;
    // Each lookup first stores its id, so breaking out leaves id pointing at the failing view and
    // skips all later lookups. For example, if searchFlipper is absent, the first three lookups
    // succeed, id stays at R.id.searchFlipper, and searchImgClose through searchView are never
    // searched.
    missingId: {
      id = R.id.searchAppBarCnt;
      ConstraintLayout searchAppBarCnt = ViewBindings.findChildViewById(rootView, id);
      if (searchAppBarCnt == null) {
        break missingId;
      }

      id = R.id.searchBtnSpeech;
      ImageButton searchBtnSpeech = ViewBindings.findChildViewById(rootView, id);
      if (searchBtnSpeech == null) {
        break missingId;
      }

      id = R.id.searchEmptyTxt;
      TextView searchEmptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyTxt == null) {
        break missingId;
      }

      id = R.id.searchFlipper;
      ViewFlipper searchFlipper = ViewBindings.findChildViewById(rootView, id);
      if (searchFlipper == null) {
        break missingId;
      }

      id = R.id.searchImgClose;
      ImageView searchImgClose = ViewBindings.findChildViewById(rootView, id);
      if (searchImgClose == null) {
        break missingId;
      }

      id = R.id.searchMessageTxt;
      TextView searchMessageTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchMessageTxt == null) {
        break missingId;
      }

      id = R.id.searchPulseLayout;
      PulseLayout searchPulseLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchPulseLayout == null) {
        break missingId;
      }

      id = R.id.searchRcv;
      NoviRecyclerView searchRcv = ViewBindings.findChildViewById(rootView, id);
      if (searchRcv == null) {
        break missingId;
      }

      id = R.id.searchView;
      NoviSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a CoordinatorLayout,
      // even when every child was found.
      return new FragmentSearchBinding((CoordinatorLayout) rootView, searchAppBarCnt,
          searchBtnSpeech, searchEmptyTxt, searchFlipper, searchImgClose,
          searchMessageTxt, searchPulseLayout, searchRcv, searchView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like id/searchFlipper. The NullPointerException below is thrown explicitly
    // rather than from a dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
