/*
 * Binds the holder_live_event_odds_full_screen_empty layout, giving typed access to two text views
 * and a nested ConstraintLayout under a ConstraintLayout root. inflate builds the tree, and bind
 * checks the three children in order. bind then returns the binding or throws NullPointerException
 * with the resource name of the first missing id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderLiveEventOddsFullScreenEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView betSlipCloseTxt;

  /**
   * A ConstraintLayout found by id below the root, distinct from rootView even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout closeSideWindow;

  @NonNull
  public final TextView titleText;

  private HolderLiveEventOddsFullScreenEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView betSlipCloseTxt, @NonNull ConstraintLayout closeSideWindow,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.betSlipCloseTxt = betSlipCloseTxt;
    this.closeSideWindow = closeSideWindow;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLiveEventOddsFullScreenEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLiveEventOddsFullScreenEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view manually, so the returned root is the layout's
    // own view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_live_event_odds_full_screen_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLiveEventOddsFullScreenEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the missing view. With
    // betSlipCloseTxt and titleText both absent, betSlipCloseTxt is reported.
    missingId: {
      id = R.id.betSlipCloseTxt;
      TextView betSlipCloseTxt = ViewBindings.findChildViewById(rootView, id);
      if (betSlipCloseTxt == null) {
        break missingId;
      }

      id = R.id.closeSideWindow;
      ConstraintLayout closeSideWindow = ViewBindings.findChildViewById(rootView, id);
      if (closeSideWindow == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new HolderLiveEventOddsFullScreenEmptyBinding((ConstraintLayout) rootView,
          betSlipCloseTxt, closeSideWindow, titleText);
    }
    // getResourceName maps the id to its package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
