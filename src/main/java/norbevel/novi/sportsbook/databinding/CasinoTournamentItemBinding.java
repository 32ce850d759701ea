/*
 * Holds typed references to the views of the casino_tournament_item layout, so callers can reach
 * each child without looking it up themselves. Instances come only from bind, either called
 * directly on an already inflated view or reached through the inflate overloads, which inflate the
 * layout and then pass its root to bind. bind resolves fourteen child IDs in a fixed order. It
 * then either returns a binding that wraps them together with the ConstraintLayout root, or
 * throws, naming the first ID it could not find. All references are final and set once, at bind
 * time.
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
import norbevel.novi.sportsbook.ui.views.casino.CasinoCountDownTimerView;

import com.google.android.material.button.MaterialButton;

/**
 * Provide static access to views.
 */
public final class CasinoTournamentItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
   * the root view to that type.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.view.View bottomLine;

  @NonNull
  public final androidx.cardview.widget.CardView cardViewContainer;

  /**
   * This is the app's own timer view type. The view carrying this ID in the layout must be a
   * CasinoCountDownTimerView, or the typed assignment in bind fails.
   */
  @NonNull
  public final norbevel.novi.sportsbook.ui.views.casino.CasinoCountDownTimerView casinoCountDownTimer;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateTournament;

  @NonNull
  public final TextView hourTournament;

  @NonNull
  public final androidx.cardview.widget.CardView imageFirstInput;

  @NonNull
  public final ImageView imageHeadline;

  @NonNull
  public final ImageView imageHeadlineGradient;

  @NonNull
  public final ImageView imageProvider;

  @NonNull
  public final com.google.android.material.button.MaterialButton moreInfoButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton playNowButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout timerLayout;

  @NonNull
  public final TextView titleTournament;

  /**
   * Private, so a binding can only be obtained through bind. Each argument is stored as given, one
   * field per looked-up child.
   */
  private CasinoTournamentItemBinding(@NonNull 
                                      androidx.constraintlayout.widget.ConstraintLayout rootView,
                                      @NonNull 
                                      android.view.View bottomLine,
                                      @NonNull 
                                      androidx.cardview.widget.CardView cardViewContainer,
                                      @NonNull 
                                      norbevel.novi.sportsbook.ui.views.casino.CasinoCountDownTimerView casinoCountDownTimer,
                                      @NonNull 
                                      TextView date,
                                      @NonNull 
                                      TextView dateTournament,
                                      @NonNull 
                                      TextView hourTournament,
                                      @NonNull 
                                      androidx.cardview.widget.CardView imageFirstInput,
                                      @NonNull 
                                      ImageView imageHeadline,
                                      @NonNull 
                                      ImageView imageHeadlineGradient,
                                      @NonNull 
                                      ImageView imageProvider,
                                      @NonNull 
                                      com.google.android.material.button.MaterialButton moreInfoButton,
                                      @NonNull 
                                      com.google.android.material.button.MaterialButton playNowButton,
                                      @NonNull 
                                      androidx.constraintlayout.widget.ConstraintLayout timerLayout,
                                      @NonNull 
                                      TextView titleTournament) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cardViewContainer = cardViewContainer;
    this.casinoCountDownTimer = casinoCountDownTimer;
    this.date = date;
    this.dateTournament = dateTournament;
    this.hourTournament = hourTournament;
    this.imageFirstInput = imageFirstInput;
    this.imageHeadline = imageHeadline;
    this.imageHeadlineGradient = imageHeadlineGradient;
    this.imageProvider = imageProvider;
    this.moreInfoButton = moreInfoButton;
    this.playNowButton = playNowButton;
    this.timerLayout = timerLayout;
    this.titleTournament = titleTournament;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the outermost view of the layout, which is the same object that was passed to bind.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout params from a
   * parent, and the caller must add the view to a hierarchy itself.
   */
  @NonNull
  public static CasinoTournamentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can build layout params for the root.
   * Attaching is done separately below, so when attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static CasinoTournamentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false here. This ensures the call returns
    // the inflated root itself rather than the parent, which keeps bind working on the right view.
    View root = inflater.inflate(R.layout.casino_tournament_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Each required child is looked up by ID under rootView. The final cast requires rootView to be
   * a ConstraintLayout, otherwise a ClassCastException is thrown instead of the missing-ID error.
   */
  @NonNull
  public static CasinoTournamentItemBinding bind(@NonNull View rootView) {
    // id is written before every lookup, so after a break it still holds the ID that failed. For
    // example, if date and every later view are absent, id holds R.id.date and only that one is
    // reported.
    int id;
    // Leaving this labelled block by break skips the return and falls through to the throw below.
    // Running to the end of the block returns the binding.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cardViewContainer;
      CardView cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.casinoCountDownTimer;
      CasinoCountDownTimerView casinoCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (casinoCountDownTimer == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateTournament;
      TextView dateTournament = ViewBindings.findChildViewById(rootView, id);
      if (dateTournament == null) {
        break missingId;
      }

      id = R.id.hourTournament;
      TextView hourTournament = ViewBindings.findChildViewById(rootView, id);
      if (hourTournament == null) {
        break missingId;
      }

      id = R.id.imageFirstInput;
      CardView imageFirstInput = ViewBindings.findChildViewById(rootView, id);
      if (imageFirstInput == null) {
        break missingId;
      }

      id = R.id.imageHeadline;
      ImageView imageHeadline = ViewBindings.findChildViewById(rootView, id);
      if (imageHeadline == null) {
        break missingId;
      }

      id = R.id.imageHeadlineGradient;
      ImageView imageHeadlineGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageHeadlineGradient == null) {
        break missingId;
      }

      id = R.id.imageProvider;
      ImageView imageProvider = ViewBindings.findChildViewById(rootView, id);
      if (imageProvider == null) {
        break missingId;
      }

      id = R.id.moreInfoButton;
      MaterialButton moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.id.playNowButton;
      MaterialButton playNowButton = ViewBindings.findChildViewById(rootView, id);
      if (playNowButton == null) {
        break missingId;
      }

      id = R.id.timerLayout;
      ConstraintLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.titleTournament;
      TextView titleTournament = ViewBindings.findChildViewById(rootView, id);
      if (titleTournament == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new CasinoTournamentItemBinding((ConstraintLayout) rootView, bottomLine,
          cardViewContainer, casinoCountDownTimer, date, dateTournament, hourTournament,
          imageFirstInput, imageHeadline, imageHeadlineGradient, imageProvider, moreInfoButton,
          playNowButton, timerLayout, titleTournament);
    }
    // Converts the numeric ID into its full resource name, so the message names the view rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
