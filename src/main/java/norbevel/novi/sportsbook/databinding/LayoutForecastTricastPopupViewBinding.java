/*
 * Collects the views of the forecast/tricast popup layout into one object of final fields. The
 * layout is a CardView root with a cancel area, three rows of position and horse-name labels, a
 * guideline and a VelbetecOddViewBinders view. inflate creates the layout under an optional parent
 * and then calls bind, which finds each required child by id in a fixed order. Every field is set
 * once in the private constructor, so a binding can only come from bind and always holds all
 * thirteen child views.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders;

public final class LayoutForecastTricastPopupViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout cancelOddLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout firstHorseLayout;

  @NonNull
  public final TextView firstPosition;

  @NonNull
  public final TextView firstPositionHorseName;

  @NonNull
  public final Guideline guidLine;

  @NonNull
  public final VelbetecOddViewBinders horseBetOddView;

  @NonNull
  public final LinearLayout secondHorseLayout;

  @NonNull
  public final TextView secondPosition;

  @NonNull
  public final TextView secondPositionHorseName;

  @NonNull
  public final LinearLayout thirdHorseLayout;

  @NonNull
  public final TextView thirdPosition;

  @NonNull
  public final TextView thirdPositionHorseName;

  private LayoutForecastTricastPopupViewBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout cancelOddLayout, @NonNull TextView cancelText,
      @NonNull LinearLayout firstHorseLayout, @NonNull TextView firstPosition,
      @NonNull TextView firstPositionHorseName, @NonNull Guideline guidLine,
      @NonNull VelbetecOddViewBinders horseBetOddView, @NonNull LinearLayout secondHorseLayout,
      @NonNull TextView secondPosition, @NonNull TextView secondPositionHorseName,
      @NonNull LinearLayout thirdHorseLayout, @NonNull TextView thirdPosition,
      @NonNull TextView thirdPositionHorseName) {
    this.rootView = rootView;
    this.cancelOddLayout = cancelOddLayout;
    this.cancelText = cancelText;
    this.firstHorseLayout = firstHorseLayout;
    this.firstPosition = firstPosition;
    this.firstPositionHorseName = firstPositionHorseName;
    this.guidLine = guidLine;
    this.horseBetOddView = horseBetOddView;
    this.secondHorseLayout = secondHorseLayout;
    this.secondPosition = secondPosition;
    this.secondPositionHorseName = secondPositionHorseName;
    this.thirdHorseLayout = thirdHorseLayout;
    this.thirdPosition = thirdPosition;
    this.thirdPositionHorseName = thirdPositionHorseName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForecastTricastPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes are ignored until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForecastTricastPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from the root's layout_ attributes.
    // Attachment is done separately with addView because inflating with attach set would return
    // the parent instead of the card, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_forecast_tricast_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForecastTricastPopupViewBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when a lookup fails the break leaves it naming
    // that view for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below. Only the first
    // missing view in the order below is reported, even if several are absent.
    missingId: {
      id = R.id.cancelOddLayout;
      // findChildViewById searches below rootView and returns null when no child carries the id.
      // The typed local also requires that view to be a ConstraintLayout, or the assignment throws
      // ClassCastException.
      ConstraintLayout cancelOddLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelOddLayout == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.firstHorseLayout;
      LinearLayout firstHorseLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstHorseLayout == null) {
        break missingId;
      }

      id = R.id.firstPosition;
      TextView firstPosition = ViewBindings.findChildViewById(rootView, id);
      if (firstPosition == null) {
        break missingId;
      }

      id = R.id.firstPositionHorseName;
      TextView firstPositionHorseName = ViewBindings.findChildViewById(rootView, id);
      if (firstPositionHorseName == null) {
        break missingId;
      }

      id = R.id.guidLine;
      Guideline guidLine = ViewBindings.findChildViewById(rootView, id);
      if (guidLine == null) {
        break missingId;
      }

      id = R.id.horseBetOddView;
      // Looked up by id like the rest; the view must be a VelbetecOddViewBinders instance or this
      // line throws ClassCastException.
      VelbetecOddViewBinders horseBetOddView = ViewBindings.findChildViewById(rootView, id);
      if (horseBetOddView == null) {
        break missingId;
      }

      id = R.id.secondHorseLayout;
      LinearLayout secondHorseLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondHorseLayout == null) {
        break missingId;
      }

      id = R.id.secondPosition;
      TextView secondPosition = ViewBindings.findChildViewById(rootView, id);
      if (secondPosition == null) {
        break missingId;
      }

      id = R.id.secondPositionHorseName;
      TextView secondPositionHorseName = ViewBindings.findChildViewById(rootView, id);
      if (secondPositionHorseName == null) {
        break missingId;
      }

      id = R.id.thirdHorseLayout;
      LinearLayout thirdHorseLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdHorseLayout == null) {
        break missingId;
      }

      id = R.id.thirdPosition;
      TextView thirdPosition = ViewBindings.findChildViewById(rootView, id);
      if (thirdPosition == null) {
        break missingId;
      }

      id = R.id.thirdPositionHorseName;
      TextView thirdPositionHorseName = ViewBindings.findChildViewById(rootView, id);
      if (thirdPositionHorseName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast to CardView, so binding
      // a view whose root is another type fails here.
      return new LayoutForecastTricastPopupViewBinding((CardView) rootView, cancelOddLayout,
          cancelText, firstHorseLayout, firstPosition, firstPositionHorseName, guidLine,
          horseBetOddView, secondHorseLayout, secondPosition, secondPositionHorseName,
          thirdHorseLayout, thirdPosition, thirdPositionHorseName);
    }
    // getResourceName turns the id into its package:type/entry form, so the message names the
    // missing view, for example the cancelText entry when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
