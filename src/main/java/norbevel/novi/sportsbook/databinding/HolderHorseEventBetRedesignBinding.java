/*
 * Binds the holder_horse_event_bet_redesign layout to twelve typed views under a FrameLayout root.
 * Callers either inflate the layout through one of the inflate overloads or pass an existing root
 * straight to bind. Both paths end in bind, which resolves each id in turn and constructs the
 * binding only when all twelve views are present. A missing view stops the lookups at that point
 * and raises a NullPointerException that names its id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders;

/**
 * Binding for holder_horse_event_bet_redesign; same views as the forecast holder minus the
 * position binders, plus a single VelbetecOddViewBinders odd view.
 */
public final class HolderHorseEventBetRedesignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout commentsRelativeLayout;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final LinearLayout containerNumberCenter;

  @NonNull
  public final Guideline guidLine;

  @NonNull
  public final TextView horseBetHorseNameTxt;

  @NonNull
  public final TextView horseBetHorseNumberTxt;

  @NonNull
  public final ImageView horseBetImg;

  /**
   * The only field of an app view type in this binding. bind requires a view of this class under
   * horse_bet_odd_view.
   */
  @NonNull
  public final VelbetecOddViewBinders horseBetOddView;

  @NonNull
  public final TextView horseBetStallCard;

  @NonNull
  public final TextView horseFormFiguresTxt;

  @NonNull
  public final TextView horseInfo;

  @NonNull
  public final ImageView infoImage;

  private HolderHorseEventBetRedesignBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout commentsRelativeLayout, @NonNull TextView commentsText,
      @NonNull LinearLayout containerNumberCenter, @NonNull Guideline guidLine,
      @NonNull TextView horseBetHorseNameTxt, @NonNull TextView horseBetHorseNumberTxt,
      @NonNull ImageView horseBetImg, @NonNull VelbetecOddViewBinders horseBetOddView,
      @NonNull TextView horseBetStallCard, @NonNull TextView horseFormFiguresTxt,
      @NonNull TextView horseInfo, @NonNull ImageView infoImage) {
    this.rootView = rootView;
    this.commentsRelativeLayout = commentsRelativeLayout;
    this.commentsText = commentsText;
    this.containerNumberCenter = containerNumberCenter;
    this.guidLine = guidLine;
    this.horseBetHorseNameTxt = horseBetHorseNameTxt;
    this.horseBetHorseNumberTxt = horseBetHorseNumberTxt;
    this.horseBetImg = horseBetImg;
    this.horseBetOddView = horseBetOddView;
    this.horseBetStallCard = horseBetStallCard;
    this.horseFormFiguresTxt = horseFormFiguresTxt;
    this.horseInfo = horseInfo;
    this.infoImage = infoImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHorseEventBetRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHorseEventBetRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root for bind to search, and
    // parent, if given, only supplies layout params. addView below then requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.holder_horse_event_bet_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHorseEventBetRedesignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null check breaks out of this block before the constructor is reached, so id always
    // identifies the lookup that failed when the error path runs.
    missingId: {
      // Lookup order decides which view gets reported. If both commentsText and infoImage were
      // absent, commentsText is checked first, so the message names commentsText and infoImage is
      // never searched.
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

      id = R.id.container_number_center;
      LinearLayout containerNumberCenter = ViewBindings.findChildViewById(rootView, id);
      if (containerNumberCenter == null) {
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

      // The view under this id must be a VelbetecOddViewBinders; another type fails at this
      // assignment, not as a missing view.
      id = R.id.horse_bet_odd_view;
      VelbetecOddViewBinders horseBetOddView = ViewBindings.findChildViewById(rootView, id);
      if (horseBetOddView == null) {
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

      // Reached only when all twelve lookups succeed. The cast needs the layout root to be a
      // FrameLayout, or it throws ClassCastException instead of a missing-view error.
      return new HolderHorseEventBetRedesignBinding((FrameLayout) rootView, commentsRelativeLayout,
          commentsText, containerNumberCenter, guidLine, horseBetHorseNameTxt,
          horseBetHorseNumberTxt, horseBetImg, horseBetOddView, horseBetStallCard,
          horseFormFiguresTxt, horseInfo, infoImage);
    }
    // getResourceName maps the failed id to a name of the form package:id/name, which is appended
    // to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
