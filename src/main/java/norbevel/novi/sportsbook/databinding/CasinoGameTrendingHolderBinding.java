/*
 * Holds final references to the nine required views of the casino_game_trending_holder layout.
 * Both inflate methods end in bind, which also accepts a root inflated elsewhere. bind checks the
 * views by id in field order, wraps the exclusive-layout view in its own binding, and builds the
 * instance only when none is missing; otherwise it throws, naming the first absent id. Several
 * fields share a type, such as the two card containers and the three text views, so the
 * constructor's argument order is what ties each view to its field.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

/**
 * The private constructor means instances are created only by bind, after every lookup has
 * succeeded.
 */
public final class CasinoGameTrendingHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgGameImage;

  @NonNull
  public final ImageView bgImageIcon;

  /**
   * A MaterialCardView like containerGame; the two differ only by the id bind finds them under.
   */
  @NonNull
  public final MaterialCardView bgImageIconContainer;

  @NonNull
  public final MaterialCardView containerGame;

  /**
   * A nested binding created from the exclusiveLayoutView view, not a view itself; the included
   * layout's children are reached through it.
   */
  @NonNull
  public final CasinoExclusiveLayoutBinding exclusiveLayoutView;

  @NonNull
  public final TextView gameCaption;

  @NonNull
  public final Button playButton;

  @NonNull
  public final TextView providerGameCaption;

  @NonNull
  public final TextView trendingNowTitle;

  private CasinoGameTrendingHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgGameImage, @NonNull ImageView bgImageIcon,
      @NonNull MaterialCardView bgImageIconContainer, @NonNull MaterialCardView containerGame,
      @NonNull CasinoExclusiveLayoutBinding exclusiveLayoutView, @NonNull TextView gameCaption,
      @NonNull Button playButton, @NonNull TextView providerGameCaption,
      @NonNull TextView trendingNowTitle) {
    this.rootView = rootView;
    this.bgGameImage = bgGameImage;
    this.bgImageIcon = bgImageIcon;
    this.bgImageIconContainer = bgImageIconContainer;
    this.containerGame = containerGame;
    this.exclusiveLayoutView = exclusiveLayoutView;
    this.gameCaption = gameCaption;
    this.playButton = playButton;
    this.providerGameCaption = providerGameCaption;
    this.trendingNowTitle = trendingNowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static CasinoGameTrendingHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoGameTrendingHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.casino_game_trending_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoGameTrendingHolderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bgGameImage;
      ImageView bgGameImage = ViewBindings.findChildViewById(rootView, id);
      if (bgGameImage == null) {
        break missingId;
      }

      id = R.id.bgImageIcon;
      ImageView bgImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (bgImageIcon == null) {
        break missingId;
      }

      id = R.id.bgImageIconContainer;
      MaterialCardView bgImageIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgImageIconContainer == null) {
        break missingId;
      }

      id = R.id.containerGame;
      MaterialCardView containerGame = ViewBindings.findChildViewById(rootView, id);
      if (containerGame == null) {
        break missingId;
      }

      id = R.id.exclusiveLayoutView;
      // Found as a plain View and turned into a nested binding before gameCaption is looked up.
      View exclusiveLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveLayoutView == null) {
        break missingId;
      }
      CasinoExclusiveLayoutBinding binding_exclusiveLayoutView = CasinoExclusiveLayoutBinding.bind(exclusiveLayoutView);

      id = R.id.gameCaption;
      TextView gameCaption = ViewBindings.findChildViewById(rootView, id);
      if (gameCaption == null) {
        break missingId;
      }

      id = R.id.playButton;
      Button playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.providerGameCaption;
      TextView providerGameCaption = ViewBindings.findChildViewById(rootView, id);
      if (providerGameCaption == null) {
        break missingId;
      }

      id = R.id.trendingNowTitle;
      TextView trendingNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (trendingNowTitle == null) {
        break missingId;
      }

      // Order must match the constructor's parameters. gameCaption, providerGameCaption and
      // trendingNowTitle are all TextView, and bgImageIconContainer and containerGame are both
      // MaterialCardView, so a swap among them would compile and silently mix up fields.
      return new CasinoGameTrendingHolderBinding((ConstraintLayout) rootView, bgGameImage,
          bgImageIcon, bgImageIconContainer, containerGame, binding_exclusiveLayoutView, gameCaption,
          playButton, providerGameCaption, trendingNowTitle);
    }
    // Reached only by a break. For example, if trendingNowTitle is absent, the eight earlier
    // lookups have passed and the message gives that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
