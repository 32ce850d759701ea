/*
 * Binds pre_live_extra_elements, a ConstraintLayout root holding eight children that are looked up
 * by id. The root itself is published twice: as the private rootView behind getRoot and as the
 * public extraElements. inflate builds the tree unattached and passes it to bind, which confirms
 * that every id is present before calling the private constructor and otherwise throws. As a
 * result, a constructed binding never has a null field.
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
import norbevel.novi.sportsbook.ui.views.GameTimeTextView;
import norbevel.novi.sportsbook.ui.views.RibbonView;

public final class PreLiveExtraElementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLive;

  /**
   * Not found by id: bind assigns the root here, so extraElements and getRoot() are the same view.
   */
  @NonNull
  public final ConstraintLayout extraElements;

  @NonNull
  public final ConstraintLayout extraInfo;

  @NonNull
  public final RibbonView gameRibbon;

  @NonNull
  public final ImageView imgGameStream;

  @NonNull
  public final ImageView liveImg;

  @NonNull
  public final CardView llViewGoLive;

  @NonNull
  public final TextView textViewGoLive;

  @NonNull
  public final GameTimeTextView txtGameStatus;

  /**
   * Arguments map onto fields by position; the root appears as both the first and the third
   * argument.
   */
  private PreLiveExtraElementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLive, @NonNull ConstraintLayout extraElements,
      @NonNull ConstraintLayout extraInfo, @NonNull RibbonView gameRibbon,
      @NonNull ImageView imgGameStream, @NonNull ImageView liveImg, @NonNull CardView llViewGoLive,
      @NonNull TextView textViewGoLive, @NonNull GameTimeTextView txtGameStatus) {
    this.rootView = rootView;
    this.clLive = clLive;
    this.extraElements = extraElements;
    this.extraInfo = extraInfo;
    this.gameRibbon = gameRibbon;
    this.imgGameStream = imgGameStream;
    this.liveImg = liveImg;
    this.llViewGoLive = llViewGoLive;
    this.textViewGoLive = textViewGoLive;
    this.txtGameStatus = txtGameStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreLiveExtraElementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreLiveExtraElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding the root is handled by hand so that the
    // returned root is the inflated layout.
    View root = inflater.inflate(R.layout.pre_live_extra_elements, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported, with clLive checked first and txt_game_status last.
   * A tree lacking only llViewGoLive passes five checks and fails at the sixth, throwing with that
   * view's resource name.
   */
  @NonNull
  public static PreLiveExtraElementsBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.clLive;
      ConstraintLayout clLive = ViewBindings.findChildViewById(rootView, id);
      if (clLive == null) {
        break missingId;
      }

      // The cast follows the clLive check, so a missing clLive is reported even when the root is
      // not a ConstraintLayout.
      ConstraintLayout extraElements = (ConstraintLayout) rootView;

      id = R.id.extraInfo;
      ConstraintLayout extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.gameRibbon;
      RibbonView gameRibbon = ViewBindings.findChildViewById(rootView, id);
      if (gameRibbon == null) {
        break missingId;
      }

      id = R.id.img_game_stream;
      ImageView imgGameStream = ViewBindings.findChildViewById(rootView, id);
      if (imgGameStream == null) {
        break missingId;
      }

      id = R.id.liveImg;
      ImageView liveImg = ViewBindings.findChildViewById(rootView, id);
      if (liveImg == null) {
        break missingId;
      }

      id = R.id.llViewGoLive;
      CardView llViewGoLive = ViewBindings.findChildViewById(rootView, id);
      if (llViewGoLive == null) {
        break missingId;
      }

      id = R.id.textViewGoLive;
      TextView textViewGoLive = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoLive == null) {
        break missingId;
      }

      id = R.id.txt_game_status;
      GameTimeTextView txtGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtGameStatus == null) {
        break missingId;
      }

      return new PreLiveExtraElementsBinding((ConstraintLayout) rootView, clLive, extraElements,
          extraInfo, gameRibbon, imgGameStream, liveImg, llViewGoLive, textViewGoLive,
          txtGameStatus);
    }
    // id holds the constant of the view whose lookup failed, and it is converted here to a
    // readable name such as package:id/liveImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
