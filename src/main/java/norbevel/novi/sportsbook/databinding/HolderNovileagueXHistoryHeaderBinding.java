/*
 * Gives typed access to the views of the holder_novileague_x_history_header layout. inflate turns
 * the layout resource into a view tree and hands the root to bind. bind finds nine required
 * children by id, in a fixed order, and passes them with the cast root to the private constructor.
 * Unlike the game holder, it has no nested bindings: every field is a plain view, a CardView,
 * ImageView or TextView. A missing child stops binding with a NullPointerException carrying that
 * child's resource name.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * The fields are final and set once in bind, so they keep pointing at the views found in the root
 * passed there.
 */
public final class HolderNovileagueXHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView categoryArrow;

  @NonNull
  public final TextView correctPredictions;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView multiplication;

  @NonNull
  public final ImageView multiplicationSecond;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final ImageView plusSecond;

  @NonNull
  public final TextView totalPredictions;

  private HolderNovileagueXHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView categoryArrow,
      @NonNull TextView correctPredictions, @NonNull TextView date,
      @NonNull ImageView multiplication, @NonNull ImageView multiplicationSecond,
      @NonNull ImageView plus, @NonNull ImageView plusSecond, @NonNull TextView totalPredictions) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.categoryArrow = categoryArrow;
    this.correctPredictions = correctPredictions;
    this.date = date;
    this.multiplication = multiplication;
    this.multiplicationSecond = multiplicationSecond;
    this.plus = plus;
    this.plusSecond = plusSecond;
    this.totalPredictions = totalPredictions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNovileagueXHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNovileagueXHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root, which bind expects. Attaching
    // is done by hand only when asked, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.holder_novileague_x_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNovileagueXHistoryHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Breaking out of this block skips the constructor and lands on the error path with id set to
    // the child that was not found.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.categoryArrow;
      ImageView categoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (categoryArrow == null) {
        break missingId;
      }

      id = R.id.correctPredictions;
      TextView correctPredictions = ViewBindings.findChildViewById(rootView, id);
      if (correctPredictions == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.multiplication;
      ImageView multiplication = ViewBindings.findChildViewById(rootView, id);
      if (multiplication == null) {
        break missingId;
      }

      id = R.id.multiplicationSecond;
      ImageView multiplicationSecond = ViewBindings.findChildViewById(rootView, id);
      if (multiplicationSecond == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.plusSecond;
      ImageView plusSecond = ViewBindings.findChildViewById(rootView, id);
      if (plusSecond == null) {
        break missingId;
      }

      id = R.id.totalPredictions;
      TextView totalPredictions = ViewBindings.findChildViewById(rootView, id);
      if (totalPredictions == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when all nine children exist.
      return new HolderNovileagueXHistoryHeaderBinding((ConstraintLayout) rootView, cardView,
          categoryArrow, correctPredictions, date, multiplication, multiplicationSecond, plus,
          plusSecond, totalPredictions);
    }
    // Only the first missing child is named: if date and plusSecond are both absent, date is
    // reported because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
