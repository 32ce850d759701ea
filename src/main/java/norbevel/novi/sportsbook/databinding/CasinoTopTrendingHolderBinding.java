/*
 * Binds a list-holder layout built around a ConstraintLayout root: an image, a card container,
 * three text views, a guideline and an included sub-layout. inflate creates the tree and always
 * hands it to bind. bind finds each child by id in a fixed order. The included sub-layout is found
 * as a plain View and wrapped at once in its own CasinoExclusiveLayoutBinding, so callers reach
 * its views through that nested object instead of a raw View. When all seven lookups succeed, the
 * private constructor stores them; the first missing id ends bind with a NullPointerException
 * naming it.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class CasinoTopTrendingHolderBinding implements ViewBinding {
  /**
   * Root of the holder, returned by getRoot. bind casts the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgGameImage;

  @NonNull
  public final MaterialCardView containerGame;

  @NonNull
  public final TextView countView;

  /**
   * A nested binding object rather than a View. Its own fields give the views of the included
   * layout, and its getRoot gives the included root.
   */
  @NonNull
  public final CasinoExclusiveLayoutBinding exclusiveLayoutView;

  @NonNull
  public final TextView gameCaption;

  @NonNull
  public final TextView providerGameCaption;

  /**
   * Guideline is a ConstraintLayout positioning helper; it is bound like any other child and must
   * be present in the layout.
   */
  @NonNull
  public final Guideline vertivalGuideLine;

  private CasinoTopTrendingHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgGameImage, @NonNull MaterialCardView containerGame,
      @NonNull TextView countView, @NonNull CasinoExclusiveLayoutBinding exclusiveLayoutView,
      @NonNull TextView gameCaption, @NonNull TextView providerGameCaption,
      @NonNull Guideline vertivalGuideLine) {
    this.rootView = rootView;
    this.bgGameImage = bgGameImage;
    this.containerGame = containerGame;
    this.countView = countView;
    this.exclusiveLayoutView = exclusiveLayoutView;
    this.gameCaption = gameCaption;
    this.providerGameCaption = providerGameCaption;
    this.vertivalGuideLine = vertivalGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoTopTrendingHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoTopTrendingHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so parent only provides layout params. The manual addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.casino_top_trending_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoTopTrendingHolderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the id of the failed lookup survives the break. For example, a missing
    // gameCaption leaves id at R.id.gameCaption after four successful lookups and the nested bind.
    missingId: {
      id = R.id.bgGameImage;
      ImageView bgGameImage = ViewBindings.findChildViewById(rootView, id);
      if (bgGameImage == null) {
        break missingId;
      }

      id = R.id.containerGame;
      MaterialCardView containerGame = ViewBindings.findChildViewById(rootView, id);
      if (containerGame == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.exclusiveLayoutView;
      // Typed as plain View because only the wrapper below is kept. Its null check still runs
      // first, so a missing include is reported under exclusiveLayoutView.
      View exclusiveLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveLayoutView == null) {
        break missingId;
      }
      // Runs before the gameCaption, providerGameCaption and vertivalGuideLine lookups, so it is
      // called even when one of those later fails. Anything it throws propagates directly out of
      // this method.
      CasinoExclusiveLayoutBinding binding_exclusiveLayoutView = CasinoExclusiveLayoutBinding.bind(exclusiveLayoutView);

      id = R.id.gameCaption;
      TextView gameCaption = ViewBindings.findChildViewById(rootView, id);
      if (gameCaption == null) {
        break missingId;
      }

      id = R.id.providerGameCaption;
      TextView providerGameCaption = ViewBindings.findChildViewById(rootView, id);
      if (providerGameCaption == null) {
        break missingId;
      }

      id = R.id.vertivalGuideLine;
      Guideline vertivalGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vertivalGuideLine == null) {
        break missingId;
      }

      // Receives the nested binding, not the raw included view found above.
      return new CasinoTopTrendingHolderBinding((ConstraintLayout) rootView, bgGameImage,
          containerGame, countView, binding_exclusiveLayoutView, gameCaption, providerGameCaption,
          vertivalGuideLine);
    }
    // Resource name of the id still held from the failed lookup, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
