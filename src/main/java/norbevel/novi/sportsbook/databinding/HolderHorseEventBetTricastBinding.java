/*
 * Inflates the holder_horse_event_bet_tricast layout, or wraps an already inflated one, and
 * exposes fifteen of its descendant views as final fields so callers can reach them without
 * repeated id lookups. Both inflate overloads end in bind. bind finds each view by id and passes
 * them all to the private constructor, so a binding exists only when every view was found. The
 * outermost view is kept separately and returned by getRoot.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.horses.HorseRacePositionBinder;

public final class HolderHorseEventBetTricastBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to FrameLayout, so binding a root of any other class fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout commentsRelativeLayout;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final LinearLayout containerNumberCenter;

  /**
   * firstPosition, secondPosition and thirdPosition are HorseRacePositionBinder views, so the
   * layout must declare that class at those ids.
   */
  @NonNull
  public final HorseRacePositionBinder firstPosition;

  @NonNull
  public final Guideline guidLine;

  @NonNull
  public final TextView horseBetHorseNameTxt;

  @NonNull
  public final TextView horseBetHorseNumberTxt;

  @NonNull
  public final ImageView horseBetImg;

  @NonNull
  public final TextView horseBetStallCard;

  @NonNull
  public final TextView horseFormFiguresTxt;

  @NonNull
  public final TextView horseInfo;

  @NonNull
  public final ImageView infoImage;

  /**
   * Declared as ConstraintLayout, so the view at this id must be of that class or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout positionsLinearLayout;

  @NonNull
  public final HorseRacePositionBinder secondPosition;

  @NonNull
  public final HorseRacePositionBinder thirdPosition;

  /**
   * Private, so instances come only from bind, which checks every reference for null first; the
   * public fields therefore never hold null.
   */
  private HolderHorseEventBetTricastBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout commentsRelativeLayout, @NonNull TextView commentsText,
      @NonNull LinearLayout containerNumberCenter, @NonNull HorseRacePositionBinder firstPosition,
      @NonNull Guideline guidLine, @NonNull TextView horseBetHorseNameTxt,
      @NonNull TextView horseBetHorseNumberTxt, @NonNull ImageView horseBetImg,
      @NonNull TextView horseBetStallCard, @NonNull TextView horseFormFiguresTxt,
      @NonNull TextView horseInfo, @NonNull ImageView infoImage,
      @NonNull ConstraintLayout positionsLinearLayout,
      @NonNull HorseRacePositionBinder secondPosition,
      @NonNull HorseRacePositionBinder thirdPosition) {
    this.rootView = rootView;
    this.commentsRelativeLayout = commentsRelativeLayout;
    this.commentsText = commentsText;
    this.containerNumberCenter = containerNumberCenter;
    this.firstPosition = firstPosition;
    this.guidLine = guidLine;
    this.horseBetHorseNameTxt = horseBetHorseNameTxt;
    this.horseBetHorseNumberTxt = horseBetHorseNumberTxt;
    this.horseBetImg = horseBetImg;
    this.horseBetStallCard = horseBetStallCard;
    this.horseFormFiguresTxt = horseFormFiguresTxt;
    this.horseInfo = horseInfo;
    this.infoImage = infoImage;
    this.positionsLinearLayout = positionsLinearLayout;
    this.secondPosition = secondPosition;
    this.thirdPosition = thirdPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not turn the root's layout_ attributes into layout
   * params, and nothing is attached.
   */
  @NonNull
  public static HolderHorseEventBetTricastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHorseEventBetTricastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.holder_horse_event_bet_tricast, parent, false);
    // Attaching happens by hand after inflation, so a true attachToParent needs a non-null parent
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and reports only the first one missing, e.g. with both
   * commentsText and horseInfo absent, the message names commentsText because it is checked
   * second.
   */
  @NonNull
  public static HolderHorseEventBetTricastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.commentsRelativeLayout;
      // findChildViewById returns null when no descendant of rootView has this id, and its result
      // is assigned as the declared type, so a view of another class here throws
      // ClassCastException.
      RelativeLayout commentsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.commentsText;
      TextView commentsText = ViewBindings.findChildViewById(rootView, id);
      if (commentsText == null) {
        break missingId;
      }

      id = R.id.container_number_center;
      LinearLayout containerNumberCenter = ViewBindings.findChildViewById(rootView, id);
      if (containerNumberCenter == null) {
        break missingId;
      }

      id = R.id.firstPosition;
      HorseRacePositionBinder firstPosition = ViewBindings.findChildViewById(rootView, id);
      if (firstPosition == null) {
        break missingId;
      }

      id = R.id.guidLine;
      Guideline guidLine = ViewBindings.findChildViewById(rootView, id);
      if (guidLine == null) {
        break missingId;
      }

      id = R.id.horse_bet_horse_name_txt;
      TextView horseBetHorseNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (horseBetHorseNameTxt == null) {
        break missingId;
      }

      id = R.id.horse_bet_horse_number_txt;
      TextView horseBetHorseNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (horseBetHorseNumberTxt == null) {
        break missingId;
      }

      id = R.id.horse_bet_img;
      ImageView horseBetImg = ViewBindings.findChildViewById(rootView, id);
      if (horseBetImg == null) {
        break missingId;
      }

      id = R.id.horse_bet_stall_card;
      TextView horseBetStallCard = ViewBindings.findChildViewById(rootView, id);
      if (horseBetStallCard == null) {
        break missingId;
      }

      id = R.id.horse_form_figures_txt;
      TextView horseFormFiguresTxt = ViewBindings.findChildViewById(rootView, id);
      if (horseFormFiguresTxt == null) {
        break missingId;
      }

      id = R.id.horseInfo;
      TextView horseInfo = ViewBindings.findChildViewById(rootView, id);
      if (horseInfo == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.positionsLinearLayout;
      ConstraintLayout positionsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionsLinearLayout == null) {
        break missingId;
      }

      id = R.id.secondPosition;
      HorseRacePositionBinder secondPosition = ViewBindings.findChildViewById(rootView, id);
      if (secondPosition == null) {
        break missingId;
      }

      id = R.id.thirdPosition;
      HorseRacePositionBinder thirdPosition = ViewBindings.findChildViewById(rootView, id);
      if (thirdPosition == null) {
        break missingId;
      }

      return new HolderHorseEventBetTricastBinding((FrameLayout) rootView, commentsRelativeLayout,
          commentsText, containerNumberCenter, firstPosition, guidLine, horseBetHorseNameTxt,
          horseBetHorseNumberTxt, horseBetImg, horseBetStallCard, horseFormFiguresTxt, horseInfo,
          infoImage, positionsLinearLayout, secondPosition, thirdPosition);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
