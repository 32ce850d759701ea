/*
 * Binds the user rank layout to typed fields: a MaterialCardView root around a ConstraintLayout
 * with a guideline and number, score and username labels. inflate creates the card and passes it
 * to bind, which looks up each child by id and throws on the first one missing. The card itself
 * also appears as the userRankCnt field.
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

public final class LayoutNovileagueUserRankBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView score;

  @NonNull
  public final MaterialCardView userRankCnt;

  @NonNull
  public final TextView usernameNovileague;

  private LayoutNovileagueUserRankBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraintLayoutView, @NonNull Guideline guideline4,
      @NonNull TextView number, @NonNull TextView score, @NonNull MaterialCardView userRankCnt,
      @NonNull TextView usernameNovileague) {
    this.rootView = rootView;
    this.constraintLayoutView = constraintLayoutView;
    this.guideline4 = guideline4;
    this.number = number;
    this.score = score;
    this.userRankCnt = userRankCnt;
    this.usernameNovileague = usernameNovileague;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovileagueUserRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNovileagueUserRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Building with parent gives the card layout params from the parent. Calling addView
    // separately keeps the return value the card rather than the parent.
    View root = inflater.inflate(R.layout.layout_novileague_user_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovileagueUserRankBinding bind(@NonNull View rootView) {
    // Records which id is being resolved so the exception after the block can name it.
    int id;
    missingId: {
      id = R.id.constraintLayoutView;
      // Null when no descendant of rootView has this id, which sends control to the throw.
      ConstraintLayout constraintLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutView == null) {
        break missingId;
      }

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

      // userRankCnt needs no lookup: it is rootView itself, the same object getRoot() returns. The
      // cast fails with ClassCastException if the root is not a MaterialCardView.
      MaterialCardView userRankCnt = (MaterialCardView) rootView;

      id = R.id.usernameNovileague;
      TextView usernameNovileague = ViewBindings.findChildViewById(rootView, id);
      if (usernameNovileague == null) {
        break missingId;
      }

      return new LayoutNovileagueUserRankBinding((MaterialCardView) rootView, constraintLayoutView,
          guideline4, number, score, userRankCnt, usernameNovileague);
    }
    // For example, a layout without the score TextView stops at that check, leaves id as
    // R.id.score, and produces a message ending with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
