/*
 * Binds a closed accumulator bet definition with a FrameLayout root. The root holds banker,
 * prediction and price text views and an included competitor caption, which gets its own binding.
 * bind resolves the children in order. For the caption, it finds the container view and hands it
 * to HolderUserBetsClosedCaptionCompetitorBinding.bind, so a failure inside the caption surfaces
 * from that nested call.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderUserBetsClosedAccumulatorBetDefinitionBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView betsDefBanker;

  /**
   * A nested binding rather than a view; its own fields give access to the caption's children.
   */
  @NonNull public final HolderUserBetsClosedCaptionCompetitorBinding captionCompetitor;

  @NonNull public final TextView txtBetPrediction;

  @NonNull public final TextView txtBetPredictionPrice;

  private HolderUserBetsClosedAccumulatorBetDefinitionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView betsDefBanker,
      @NonNull HolderUserBetsClosedCaptionCompetitorBinding captionCompetitor,
      @NonNull TextView txtBetPrediction, @NonNull TextView txtBetPredictionPrice) {
    this.rootView = rootView;
    this.betsDefBanker = betsDefBanker;
    this.captionCompetitor = captionCompetitor;
    this.txtBetPrediction = txtBetPrediction;
    this.txtBetPredictionPrice = txtBetPredictionPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsClosedAccumulatorBetDefinitionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsClosedAccumulatorBetDefinitionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the unattached root, then attaches it only when asked, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.holder_user_bets_closed_accumulator_bet_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsClosedAccumulatorBetDefinitionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.betsDefBanker;
      TextView betsDefBanker = ViewBindings.findChildViewById(rootView, id);
      if (betsDefBanker == null) {
        break missingId;
      }

      // The included caption is first found as a plain View, because only its presence is checked
      // at this level.
      id = R.id.captionCompetitor;
      View captionCompetitor = ViewBindings.findChildViewById(rootView, id);
      if (captionCompetitor == null) {
        break missingId;
      }
      // The nested bind runs before txtBetPrediction is looked up. If the caption lacks one of its
      // own children, the exception comes from the nested bind and names that inner id, and the
      // prediction views are never checked.
      HolderUserBetsClosedCaptionCompetitorBinding binding_captionCompetitor = HolderUserBetsClosedCaptionCompetitorBinding.bind(captionCompetitor);

      id = R.id.txtBetPrediction;
      TextView txtBetPrediction = ViewBindings.findChildViewById(rootView, id);
      if (txtBetPrediction == null) {
        break missingId;
      }

      id = R.id.txtBetPredictionPrice;
      TextView txtBetPredictionPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtBetPredictionPrice == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the nested caption binding is stored in place of the raw
      // caption view.
      return new HolderUserBetsClosedAccumulatorBetDefinitionBinding((FrameLayout) rootView,
          betsDefBanker, binding_captionCompetitor, txtBetPrediction, txtBetPredictionPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
