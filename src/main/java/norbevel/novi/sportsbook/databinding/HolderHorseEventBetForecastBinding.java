/*
 * Binds the holder_horse_event_bet_forecast layout to fourteen typed view fields under a
 * FrameLayout root, including the two HorseRacePositionBinder views and the containers around
 * them. Both inflate overloads load the layout and defer to bind. bind looks up every view by id
 * in a fixed order and builds the instance only if all of them are found. The fields are final and
 * set once in the private constructor, so a binding keeps pointing at the view tree it was bound
 * against.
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

public final class HolderHorseEventBetForecastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout commentsRelativeLayout;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final LinearLayout containerNumberCenter;

  /**
   * An app view type, so the view inflated under the firstPosition id must be a
   * HorseRacePositionBinder or a subclass for bind to succeed.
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

  @NonNull
  public final ConstraintLayout positionsLinearLayout;

  @NonNull
  public final HorseRacePositionBinder secondPosition;

  private HolderHorseEventBetForecastBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout commentsRelativeLayout, @NonNull TextView commentsText,
      @NonNull LinearLayout containerNumberCenter, @NonNull HorseRacePositionBinder firstPosition,
      @NonNull Guideline guidLine, @NonNull TextView horseBetHorseNameTxt,
      @NonNull TextView horseBetHorseNumberTxt, @NonNull ImageView horseBetImg,
      @NonNull TextView horseBetStallCard, @NonNull TextView horseFormFiguresTxt,
      @NonNull TextView horseInfo, @NonNull ImageView infoImage,
      @NonNull ConstraintLayout positionsLinearLayout,
      @NonNull HorseRacePositionBinder secondPosition) {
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
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHorseEventBetForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHorseEventBetForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent, because attachToRoot is always false. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_horse_event_bet_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHorseEventBetForecastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Worked case: if horse_bet_img is absent, the seven earlier lookups succeed, id is set to
    // R.id.horse_bet_img, its null check breaks out, and the exception below names horse_bet_img.
    missingId: {
      id = R.id.commentsRelativeLayout;
      RelativeLayout commentsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.commentsText;
      TextView commentsText = ViewBindings.findChildViewById(rootView, id);
      if (commentsText == null) {
        break missingId;
      }

      // Layout ids keep their snake_case names as written, while the matching fields use
      // camelCase, for example container_number_center and containerNumberCenter.
      id = R.id.container_number_center;
      LinearLayout containerNumberCenter = ViewBindings.findChildViewById(rootView, id);
      if (containerNumberCenter == null) {
        break missingId;
      }

      id = R.id.firstPosition;
      // The assignment casts to HorseRacePositionBinder. A different view type here throws
      // ClassCastException rather than taking the missing-view path, and the same holds for
      // secondPosition.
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
      // The view under this id is cast to ConstraintLayout, the declared type of the field.
      ConstraintLayout positionsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionsLinearLayout == null) {
        break missingId;
      }

      id = R.id.secondPosition;
      HorseRacePositionBinder secondPosition = ViewBindings.findChildViewById(rootView, id);
      if (secondPosition == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups return non-null. The cast requires the layout root to
      // be a FrameLayout, or it throws ClassCastException.
      return new HolderHorseEventBetForecastBinding((FrameLayout) rootView, commentsRelativeLayout,
          commentsText, containerNumberCenter, firstPosition, guidLine, horseBetHorseNameTxt,
          horseBetHorseNumberTxt, horseBetImg, horseBetStallCard, horseFormFiguresTxt, horseInfo,
          infoImage, positionsLinearLayout, secondPosition);
    }
    // Turns the id of the first failed lookup into its full resource name, of the form
    // package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
