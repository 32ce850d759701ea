/*
 * Holds typed references to the views of the horse_event_horse_details_header layout, so callers
 * reach them without repeated lookups. Instances come only from inflate or bind. inflate builds
 * the view tree and hands its root to bind. bind finds each required child by id and fails on the
 * first one that is absent. The private constructor only stores what bind found, so every public
 * field is non-null once an instance exists. HorseEventHorseInfoBottomSheetLayoutBinding reuses
 * this binding as its nested header.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders;

public final class HorseEventHorseDetailsHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as
   * horseEventHorseDetailsHeader, because bind casts the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidLine;

  @NonNull
  public final ImageView horseBetImg;

  @NonNull
  public final VelbetecOddViewBinders horseBetOddView;

  @NonNull
  public final ConstraintLayout horseEventHorseDetailsHeader;

  @NonNull
  public final TextView horseName;

  @NonNull
  public final RecyclerView infoRecyclerView;

  @NonNull
  public final TextView jokeyAndTrainerText;

  @NonNull
  public final View view22;

  private HorseEventHorseDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidLine, @NonNull ImageView horseBetImg,
      @NonNull VelbetecOddViewBinders horseBetOddView,
      @NonNull ConstraintLayout horseEventHorseDetailsHeader, @NonNull TextView horseName,
      @NonNull RecyclerView infoRecyclerView, @NonNull TextView jokeyAndTrainerText,
      @NonNull View view22) {
    this.rootView = rootView;
    this.guidLine = guidLine;
    this.horseBetImg = horseBetImg;
    this.horseBetOddView = horseBetOddView;
    this.horseEventHorseDetailsHeader = horseEventHorseDetailsHeader;
    this.horseName = horseName;
    this.infoRecyclerView = infoRecyclerView;
    this.jokeyAndTrainerText = jokeyAndTrainerText;
    this.view22 = view22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorseEventHorseDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorseEventHorseDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately in the next step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.horse_event_horse_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorseEventHorseDetailsHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, and the first null ends the block with id still set to that
    // view's id. For example, if horse_bet_img is absent, guidLine is found, id becomes
    // R.id.horse_bet_img, and control jumps to the throw.
    missingId: {
      id = R.id.guidLine;
      Guideline guidLine = ViewBindings.findChildViewById(rootView, id);
      if (guidLine == null) {
        break missingId;
      }

      id = R.id.horse_bet_img;
      ImageView horseBetImg = ViewBindings.findChildViewById(rootView, id);
      if (horseBetImg == null) {
        break missingId;
      }

      id = R.id.horse_bet_odd_view;
      VelbetecOddViewBinders horseBetOddView = ViewBindings.findChildViewById(rootView, id);
      if (horseBetOddView == null) {
        break missingId;
      }

      // Not looked up: the root itself is this view. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout, and that happens before the remaining lookups
      // run.
      ConstraintLayout horseEventHorseDetailsHeader = (ConstraintLayout) rootView;

      id = R.id.horseName;
      TextView horseName = ViewBindings.findChildViewById(rootView, id);
      if (horseName == null) {
        break missingId;
      }

      id = R.id.infoRecyclerView;
      RecyclerView infoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (infoRecyclerView == null) {
        break missingId;
      }

      id = R.id.jokeyAndTrainerText;
      TextView jokeyAndTrainerText = ViewBindings.findChildViewById(rootView, id);
      if (jokeyAndTrainerText == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      return new HorseEventHorseDetailsHeaderBinding((ConstraintLayout) rootView, guidLine,
          horseBetImg, horseBetOddView, horseEventHorseDetailsHeader, horseName, infoRecyclerView,
          jokeyAndTrainerText, view22);
    }
    // getResourceName gives the full package-qualified name of the missing id, so the message
    // names the exact view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
