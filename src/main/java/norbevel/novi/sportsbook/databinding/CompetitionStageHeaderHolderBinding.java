/*
 * Holds typed references to the thirteen child views of competition_stage_header_holder, beneath a
 * ConstraintLayout root. These include three header text views, wins, tie and loss text views, and
 * a toggle made of a card, an icon and a text. The inflate overloads inflate the layout and pass
 * its root to bind. bind resolves the IDs one by one in a fixed order, returning a binding if all
 * are present and otherwise throwing with the resource name of the first one missing. All
 * references are final and set once at bind time.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Provide static access to views.
 */
public final class CompetitionStageHeaderHolderBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is held as ConstraintLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that is itself a View, so it is found by ID and held
   * like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final android.view.View border;

  @NonNull
  public final TextView headerItem1;

  @NonNull
  public final TextView headerItem2;

  @NonNull
  public final TextView headerItem3;

  @NonNull
  public final TextView lossText;

  /**
   * Typed as plain View, so any view type carrying this ID satisfies bind.
   */
  @NonNull
  public final android.view.View rankingDummyView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView statisticsToggle;

  /**
   * Found by ID like the other children, and typed as ConstraintLayout, so the layout must declare
   * it as one.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout statisticsWrapper;

  @NonNull
  public final TextView tieText;

  @NonNull
  public final ImageView toggleIcon;

  @NonNull
  public final TextView toggleText;

  @NonNull
  public final TextView winsText;

  /**
   * Private, so the only way to get an instance is through bind. Arguments are stored unchanged.
   */
  private CompetitionStageHeaderHolderBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull android.view.View border, @NonNull TextView headerItem1, @NonNull TextView headerItem2,
      @NonNull TextView headerItem3, @NonNull TextView lossText,
      @NonNull android.view.View rankingDummyView,
      @NonNull com.google.android.material.card.MaterialCardView statisticsToggle,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout statisticsWrapper,
      @NonNull TextView tieText, @NonNull ImageView toggleIcon, @NonNull TextView toggleText,
      @NonNull TextView winsText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.border = border;
    this.headerItem1 = headerItem1;
    this.headerItem2 = headerItem2;
    this.headerItem3 = headerItem3;
    this.lossText = lossText;
    this.rankingDummyView = rankingDummyView;
    this.statisticsToggle = statisticsToggle;
    this.statisticsWrapper = statisticsWrapper;
    this.tieText = tieText;
    this.toggleIcon = toggleIcon;
    this.toggleText = toggleText;
    this.winsText = winsText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the outermost view, the same object passed to bind.
    return rootView;
  }

  @NonNull
  public static CompetitionStageHeaderHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompetitionStageHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is done by the
    // addView below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.competition_stage_header_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws with the root already added to parent.
    return bind(root);
  }

  /**
   * The final cast needs rootView to be a ConstraintLayout, or a ClassCastException is thrown
   * instead of the missing-ID error.
   */
  @NonNull
  public static CompetitionStageHeaderHolderBinding bind(@NonNull View rootView) {
    // id is written before every lookup, so after a break it holds the ID that failed.
    int id;
    // A break skips the return at the end of this block and falls through to the throw below.
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing: barrier
      // is checked first and winsText last. For example, if lossText and tieText are both absent,
      // lossText is named.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.headerItem1;
      TextView headerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (headerItem1 == null) {
        break missingId;
      }

      id = R.id.headerItem2;
      TextView headerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (headerItem2 == null) {
        break missingId;
      }

      id = R.id.headerItem3;
      TextView headerItem3 = ViewBindings.findChildViewById(rootView, id);
      if (headerItem3 == null) {
        break missingId;
      }

      id = R.id.lossText;
      TextView lossText = ViewBindings.findChildViewById(rootView, id);
      if (lossText == null) {
        break missingId;
      }

      id = R.id.rankingDummyView;
      View rankingDummyView = ViewBindings.findChildViewById(rootView, id);
      if (rankingDummyView == null) {
        break missingId;
      }

      id = R.id.statisticsToggle;
      MaterialCardView statisticsToggle = ViewBindings.findChildViewById(rootView, id);
      if (statisticsToggle == null) {
        break missingId;
      }

      id = R.id.statisticsWrapper;
      ConstraintLayout statisticsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (statisticsWrapper == null) {
        break missingId;
      }

      id = R.id.tieText;
      TextView tieText = ViewBindings.findChildViewById(rootView, id);
      if (tieText == null) {
        break missingId;
      }

      id = R.id.toggleIcon;
      ImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      id = R.id.toggleText;
      TextView toggleText = ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }

      id = R.id.winsText;
      TextView winsText = ViewBindings.findChildViewById(rootView, id);
      if (winsText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new CompetitionStageHeaderHolderBinding((ConstraintLayout) rootView, barrier, border,
          headerItem1, headerItem2, headerItem3, lossText, rankingDummyView, statisticsToggle,
          statisticsWrapper, tieText, toggleIcon, toggleText, winsText);
    }
    // The integer ID is resolved to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
