/*
 * Binds the holder_loading_casino_game layout, whose root is a ConstraintLayout, to typed fields:
 * a background ImageView, a MaterialCardView container and two TextView captions. inflate builds
 * the tree and passes it to bind. bind finds the four children by id and stops at the first one
 * missing to report it. Otherwise it wraps the root and children in a binding whose fields never
 * change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class HolderLoadingCasinoGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgGameImage;

  @NonNull
  public final MaterialCardView containerGame;

  @NonNull
  public final TextView gameCaption;

  @NonNull
  public final TextView providerGameCaption;

  /**
   * Private, and bind is the only caller, so each field is non-null once an instance exists.
   */
  private HolderLoadingCasinoGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgGameImage, @NonNull MaterialCardView containerGame,
      @NonNull TextView gameCaption, @NonNull TextView providerGameCaption) {
    this.rootView = rootView;
    this.bgGameImage = bgGameImage;
    this.containerGame = containerGame;
    this.gameCaption = gameCaption;
    this.providerGameCaption = providerGameCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLoadingCasinoGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLoadingCasinoGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root rather than the parent, while
    // parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.holder_loading_casino_game, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadingCasinoGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Lookups run in field order: bgGameImage, containerGame, gameCaption, providerGameCaption. A
    // view found under an id but of another type fails at its assignment with ClassCastException,
    // not through the break.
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

      return new HolderLoadingCasinoGameBinding((ConstraintLayout) rootView, bgGameImage,
          containerGame, gameCaption, providerGameCaption);
    }
    // Reached only through a break, so id holds the first missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
