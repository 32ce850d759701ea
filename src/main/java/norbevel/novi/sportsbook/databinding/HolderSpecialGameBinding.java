/*
 * Binds the holder_special_game layout, a ConstraintLayout root with seventeen required
 * descendants. These include nested ConstraintLayouts, home and away names and flags, a Guideline,
 * a RibbonView, a GameTimeTextView, a NoviRecyclerView, and several icons and labels. inflate
 * inflates the layout and passes the root to bind, which resolves every ID in a fixed order and
 * builds the instance only when all seventeen are present. Callers then set content through the
 * public final fields; the binding holds no other state and does not change the views itself.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextView;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;
import norbevel.novi.sportsbook.ui.views.RibbonView;

public final class HolderSpecialGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.clLive. Like every field below, it is searched for beneath rootView rather than
   * being the root.
   */
  @NonNull
  public final ConstraintLayout clLive;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout extraElements;

  @NonNull
  public final LinearLayoutCompat extraInfo;

  @NonNull
  public final ImageView flagAway;

  @NonNull
  public final ImageView flagHome;

  @NonNull
  public final RibbonView gameRibbon;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imgGameStream;

  @NonNull
  public final ImageView liveImg;

  /**
   * Declared as NoviRecyclerView, so the view under R.id.oddsRecycler must be that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final NoviRecyclerView oddsRecycler;

  /**
   * Found under rootView by R.id.parentLayout; it is a descendant, not the rootView returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView textViewGoLive;

  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameHome;

  /**
   * Declared as GameTimeTextView; a plain TextView under R.id.txt_game_status would fail the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final GameTimeTextView txtGameStatus;

  /**
   * Parameters follow the same order as the lookups in bind; the constructor only stores them.
   */
  private HolderSpecialGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLive, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout extraElements,
      @NonNull LinearLayoutCompat extraInfo, @NonNull ImageView flagAway,
      @NonNull ImageView flagHome, @NonNull RibbonView gameRibbon, @NonNull Guideline guideLine,
      @NonNull ImageView imgGameStream, @NonNull ImageView liveImg,
      @NonNull NoviRecyclerView oddsRecycler, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView textViewGoLive, @NonNull TextView txtGameAway,
      @NonNull TextView txtGameHome, @NonNull GameTimeTextView txtGameStatus) {
    this.rootView = rootView;
    this.clLive = clLive;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.extraElements = extraElements;
    this.extraInfo = extraInfo;
    this.flagAway = flagAway;
    this.flagHome = flagHome;
    this.gameRibbon = gameRibbon;
    this.guideLine = guideLine;
    this.imgGameStream = imgGameStream;
    this.liveImg = liveImg;
    this.oddsRecycler = oddsRecycler;
    this.parentLayout = parentLayout;
    this.textViewGoLive = textViewGoLive;
    this.txtGameAway = txtGameAway;
    this.txtGameHome = txtGameHome;
    this.txtGameStatus = txtGameStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are built for the root from a parent.
   */
  @NonNull
  public static HolderSpecialGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSpecialGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params while attachment is done by hand. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_special_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSpecialGameBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id first, so leaving the block early reports the view that
    // failed. For example, if flagHome is missing, the first six lookups (clLive through flagAway)
    // succeeded, gameRibbon through txtGameStatus are never searched, and the message names
    // flagHome.
    missingId: {
      id = R.id.clLive;
      ConstraintLayout clLive = ViewBindings.findChildViewById(rootView, id);
      if (clLive == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.extraElements;
      ConstraintLayout extraElements = ViewBindings.findChildViewById(rootView, id);
      if (extraElements == null) {
        break missingId;
      }

      id = R.id.extraInfo;
      LinearLayoutCompat extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.flagAway;
      ImageView flagAway = ViewBindings.findChildViewById(rootView, id);
      if (flagAway == null) {
        break missingId;
      }

      id = R.id.flagHome;
      ImageView flagHome = ViewBindings.findChildViewById(rootView, id);
      if (flagHome == null) {
        break missingId;
      }

      id = R.id.gameRibbon;
      // findChildViewById is generic, so the cast to RibbonView happens on assignment. A view of
      // another type with this ID throws ClassCastException instead of taking the missing-ID path.
      RibbonView gameRibbon = ViewBindings.findChildViewById(rootView, id);
      if (gameRibbon == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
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

      id = R.id.oddsRecycler;
      NoviRecyclerView oddsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (oddsRecycler == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.textViewGoLive;
      TextView textViewGoLive = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoLive == null) {
        break missingId;
      }

      id = R.id.txt_game_away;
      TextView txtGameAway = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAway == null) {
        break missingId;
      }

      id = R.id.txt_game_home;
      TextView txtGameHome = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHome == null) {
        break missingId;
      }

      id = R.id.txt_game_status;
      GameTimeTextView txtGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtGameStatus == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new HolderSpecialGameBinding((ConstraintLayout) rootView, clLive, constraintLayout4,
          constraintLayout5, extraElements, extraInfo, flagAway, flagHome, gameRibbon, guideLine,
          imgGameStream, liveImg, oddsRecycler, parentLayout, textViewGoLive, txtGameAway,
          txtGameHome, txtGameStatus);
    }
    // Converts the numeric ID to its resource name so the NullPointerException message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
