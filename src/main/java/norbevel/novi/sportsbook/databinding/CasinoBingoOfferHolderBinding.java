/*
 * Binds the five child views of the casino_bingo_offer_holder layout to typed fields. Inflation
 * creates the root and passes it to bind. bind checks each id in turn and either throws naming the
 * first missing one or builds the holder through the private constructor.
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

public final class CasinoBingoOfferHolderBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, the view that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgGameImage;

  @NonNull
  public final MaterialCardView containerGame;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Used only by bind, after all five lookups returned non-null views.
   */
  private CasinoBingoOfferHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgGameImage, @NonNull MaterialCardView containerGame,
      @NonNull ImageView imageRight, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgGameImage = bgGameImage;
    this.containerGame = containerGame;
    this.imageRight = imageRight;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoBingoOfferHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoBingoOfferHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root, not the parent; the parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.casino_bingo_offer_holder, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoBingoOfferHolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Checks stop at the first absent id, so only that one is reported.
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

      id = R.id.imageRight;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new CasinoBingoOfferHolderBinding((ConstraintLayout) rootView, bgGameImage,
          containerGame, imageRight, subtitle, title);
    }
    // Example: if bgGameImage and containerGame are found but imageRight is not, the message ends
    // with "package:id/imageRight".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
