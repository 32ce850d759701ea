/*
 * Binds the score container layout, a MaterialCardView root with a lockedImage image and a score
 * label, to typed fields; the root is also exposed as squareCardView. It is used on its own
 * through inflate. It is also the nested binding that LayoutNovileagueXHistorySuperMatchBinding
 * builds for each team's score box by calling bind on the included view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class LayoutNovileagueXHistorySuperMatchScoreContainerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView lockedImage;

  @NonNull
  public final TextView score;

  @NonNull
  public final MaterialCardView squareCardView;

  private LayoutNovileagueXHistorySuperMatchScoreContainerBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView lockedImage, @NonNull TextView score,
      @NonNull MaterialCardView squareCardView) {
    this.rootView = rootView;
    this.lockedImage = lockedImage;
    this.score = score;
    this.squareCardView = squareCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovileagueXHistorySuperMatchScoreContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNovileagueXHistorySuperMatchScoreContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later with addView lets the container pick up layout params
    // without inflate returning the parent.
    View root = inflater.inflate(R.layout.layout_novileague_x_history_super_match_score_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovileagueXHistorySuperMatchScoreContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lockedImage;
      // Searches only under this card, so an included copy is bound to its own children, not to
      // views with the same id in a sibling container.
      ImageView lockedImage = ViewBindings.findChildViewById(rootView, id);
      if (lockedImage == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // No lookup: squareCardView is the root itself, and the cast throws ClassCastException when
      // bind is handed a view of another type.
      MaterialCardView squareCardView = (MaterialCardView) rootView;

      return new LayoutNovileagueXHistorySuperMatchScoreContainerBinding((MaterialCardView) rootView,
          lockedImage, score, squareCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
