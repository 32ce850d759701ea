/*
 * Binds the holder_novileague_x_rank_item layout to typed fields. inflate creates the view tree
 * and passes its root to bind. bind resolves five children by id, and uses the root itself as
 * constraintLayoutView. A failed lookup ends in a NullPointerException naming the missing id.
 * Otherwise the private constructor stores the references, and they are not changed afterwards.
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

public final class HolderNovileagueXRankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView score;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView usernameNovileague;

  private HolderNovileagueXRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutView, @NonNull Guideline guideline4,
      @NonNull TextView number, @NonNull TextView score, @NonNull View separator,
      @NonNull TextView usernameNovileague) {
    this.rootView = rootView;
    this.constraintLayoutView = constraintLayoutView;
    this.guideline4 = guideline4;
    this.number = number;
    this.score = score;
    this.separator = separator;
    this.usernameNovileague = usernameNovileague;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNovileagueXRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNovileagueXRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_novileague_x_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNovileagueXRankItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // No lookup is done here: the root itself serves as constraintLayoutView, so no id is
      // recorded and this step can never cause a missing-id error. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout constraintLayoutView = (ConstraintLayout) rootView;

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.usernameNovileague;
      TextView usernameNovileague = ViewBindings.findChildViewById(rootView, id);
      if (usernameNovileague == null) {
        break missingId;
      }

      // rootView and constraintLayoutView receive the same object, so getRoot() and
      // constraintLayoutView refer to one view.
      return new HolderNovileagueXRankItemBinding((ConstraintLayout) rootView,
          constraintLayoutView, guideline4, number, score, separator, usernameNovileague);
    }
    // id names the child that broke the block: with number and separator both missing, number is
    // reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
