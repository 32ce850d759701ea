/*
 * Gives typed access to the holder_racing_cell_item layout, whose header is wrapped in a nested
 * HolderHorseHeaderRedesignBinding. The inflate overloads build the tree and pass the root to
 * bind. Bind finds the header view, binds it, finds racesRecyclerView, and constructs the binding.
 * Any child missing by id ends in a NullPointerException naming it.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("ALL")
public final class HolderRacingCellItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding made from the header view, not the header view itself.
   */
  @NonNull
  public final HolderHorseHeaderRedesignBinding headerLayout;

  @NonNull
  public final RecyclerView racesRecyclerView;

  private HolderRacingCellItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HolderHorseHeaderRedesignBinding headerLayout,
      @NonNull RecyclerView racesRecyclerView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.racesRecyclerView = racesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this view hierarchy from the given LayoutInflater.
   */
  @NonNull
  public static HolderRacingCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this view hierarchy from the given LayoutInflater and, if
   * attachToParent is set, attach it to the given view parent.
   */
  @NonNull
  public static HolderRacingCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attachment happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_racing_cell_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRacingCellItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, before racesRecyclerView is looked up. The
      // nested bind therefore runs even when the recycler view turns out to be missing.
      HolderHorseHeaderRedesignBinding binding_headerLayout = HolderHorseHeaderRedesignBinding.bind(headerLayout);

      id = R.id.racesRecyclerView;
      RecyclerView racesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (racesRecyclerView == null) {
        break missingId;
      }

      return new HolderRacingCellItemBinding((ConstraintLayout) rootView, binding_headerLayout,
          racesRecyclerView);
    }
    // id holds the last id tried, R.id.headerLayout or R.id.racesRecyclerView, so the text names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
