/*
 * Holds typed references to the views of the holder_event_user_bets_open_bet_builder layout, whose
 * root is a MaterialCardView. inflate builds the layout and passes the new root to bind, or a
 * caller can call bind directly on a view it already has. bind looks up each required child by id,
 * in alphabetical field order. It throws a NullPointerException naming the first id it cannot
 * find, so every public field of a returned binding is non-null.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

public final class HolderEventUserBetsOpenBetBuilderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View betBuilderTouchView;

  @NonNull
  public final FlexboxLayout caption2Cnt;

  @NonNull
  public final TextView openBetScoreInfo;

  @NonNull
  public final MaterialCardView parentContainer;

  @NonNull
  public final RecyclerView rcvOpenBetsBetBuilder;

  @NonNull
  public final ImageView sportImageView;

  @NonNull
  public final GameTimeTextViewBinders time;

  @NonNull
  public final TextView txtOpenBetsDefCaption2;

  private HolderEventUserBetsOpenBetBuilderBinding(@NonNull MaterialCardView rootView,
      @NonNull View betBuilderTouchView, @NonNull FlexboxLayout caption2Cnt,
      @NonNull TextView openBetScoreInfo, @NonNull MaterialCardView parentContainer,
      @NonNull RecyclerView rcvOpenBetsBetBuilder, @NonNull ImageView sportImageView,
      @NonNull GameTimeTextViewBinders time, @NonNull TextView txtOpenBetsDefCaption2) {
    this.rootView = rootView;
    this.betBuilderTouchView = betBuilderTouchView;
    this.caption2Cnt = caption2Cnt;
    this.openBetScoreInfo = openBetScoreInfo;
    this.parentContainer = parentContainer;
    this.rcvOpenBetsBetBuilder = rcvOpenBetsBetBuilder;
    this.sportImageView = sportImageView;
    this.time = time;
    this.txtOpenBetsDefCaption2 = txtOpenBetsDefCaption2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEventUserBetsOpenBetBuilderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEventUserBetsOpenBetBuilderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root's layout
    // params are built for it, and the addView below does the attaching. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.holder_event_user_bets_open_bet_builder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEventUserBetsOpenBetBuilderBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id whose lookup returned null, and the error path reports
    // that id.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. The return is reached
    // only when every lookup found a view.
    missingId: {
      id = R.id.betBuilderTouchView;
      View betBuilderTouchView = ViewBindings.findChildViewById(rootView, id);
      if (betBuilderTouchView == null) {
        break missingId;
      }

      id = R.id.caption2Cnt;
      FlexboxLayout caption2Cnt = ViewBindings.findChildViewById(rootView, id);
      if (caption2Cnt == null) {
        break missingId;
      }

      id = R.id.openBetScoreInfo;
      TextView openBetScoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (openBetScoreInfo == null) {
        break missingId;
      }

      // parentContainer is not looked up: it is the root itself cast to MaterialCardView, so it is
      // the same object that getRoot returns. A root of another type fails here with
      // ClassCastException, not with the missing-id message.
      MaterialCardView parentContainer = (MaterialCardView) rootView;

      id = R.id.rcvOpenBetsBetBuilder;
      RecyclerView rcvOpenBetsBetBuilder = ViewBindings.findChildViewById(rootView, id);
      if (rcvOpenBetsBetBuilder == null) {
        break missingId;
      }

      id = R.id.sportImageView;
      ImageView sportImageView = ViewBindings.findChildViewById(rootView, id);
      if (sportImageView == null) {
        break missingId;
      }

      id = R.id.time;
      GameTimeTextViewBinders time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txtOpenBetsDefCaption2;
      TextView txtOpenBetsDefCaption2 = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenBetsDefCaption2 == null) {
        break missingId;
      }

      return new HolderEventUserBetsOpenBetBuilderBinding((MaterialCardView) rootView,
          betBuilderTouchView, caption2Cnt, openBetScoreInfo, parentContainer, rcvOpenBetsBetBuilder,
          sportImageView, time, txtOpenBetsDefCaption2);
    }
    // Example: if the layout lacks sportImageView, the first four lookups pass and id is
    // R.id.sportImageView here. The message then ends with its full resource name, in the form
    // package:id/sportImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
