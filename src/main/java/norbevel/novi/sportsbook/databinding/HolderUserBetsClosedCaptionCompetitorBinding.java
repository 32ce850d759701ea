/*
 * Binds the closed-bets caption row, a LinearLayout root holding two text views, to typed fields.
 * inflate always inflates unattached, attaches by hand when asked, and hands the root to bind.
 * bind looks up txtBetCaption and then txtCompetitorsCaption, and throws naming the first id it
 * cannot find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.openBet.UserBetsResultTextView;

public final class HolderUserBetsClosedCaptionCompetitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserBetsResultTextView txtBetCaption;

  @NonNull
  public final TextView txtCompetitorsCaption;

  private HolderUserBetsClosedCaptionCompetitorBinding(@NonNull LinearLayout rootView,
      @NonNull UserBetsResultTextView txtBetCaption, @NonNull TextView txtCompetitorsCaption) {
    this.rootView = rootView;
    this.txtBetCaption = txtBetCaption;
    this.txtCompetitorsCaption = txtCompetitorsCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no LayoutParams from a
   * container.
   */
  @NonNull
  public static HolderUserBetsClosedCaptionCompetitorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsClosedCaptionCompetitorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root, which bind needs, while parent
    // only supplies LayoutParams. With attachToParent true, a null parent makes addView fail.
    View root = inflater.inflate(R.layout.holder_user_bets_closed_caption_competitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsClosedCaptionCompetitorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.txtBetCaption;
      UserBetsResultTextView txtBetCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtBetCaption == null) {
        break missingId;
      }

      id = R.id.txtCompetitorsCaption;
      TextView txtCompetitorsCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorsCaption == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the return type of
      // getRoot.
      return new HolderUserBetsClosedCaptionCompetitorBinding((LinearLayout) rootView, txtBetCaption,
          txtCompetitorsCaption);
    }
    // id holds the last id tried, which is the missing one, since every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
