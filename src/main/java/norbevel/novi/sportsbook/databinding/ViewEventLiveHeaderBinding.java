/*
 * Holds typed references to the views of the generic live event header layout, whose root is a
 * CardView. The inflate methods build the tree from R.layout.view_event_live_header and pass the
 * root to bind. bind checks each child ID in turn, wraps the included tooltip and top header
 * layouts in their own bindings, and constructs the instance. A missing child raises a
 * NullPointerException naming its ID.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * A view binding class for the view_event_live_header layout file.
 */
public final class ViewEventLiveHeaderBinding implements ViewBinding {
  /**
   * The same CardView as cardContainer; bind uses the root for both fields.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameHome;

  @NonNull
  public final TextView txtGameVersus;

  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  /**
   * Private; bind is the only caller, and each field is assigned once from its argument.
   */
  private ViewEventLiveHeaderBinding(@NonNull CardView rootView, @NonNull CardView cardContainer,
      @NonNull Guideline guideLine, @NonNull TooltipLayoutBinding tooltipLayout,
      @NonNull TextView txtGameAway, @NonNull TextView txtGameHome, @NonNull TextView txtGameVersus,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.guideLine = guideLine;
    this.tooltipLayout = tooltipLayout;
    this.txtGameAway = txtGameAway;
    this.txtGameHome = txtGameHome;
    this.txtGameVersus = txtGameVersus;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a true attachToParent then calls addView on parent, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.view_event_live_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and goes to the error code, with id holding the first ID that was
    // not found, checked in the order written.
    missingId: {
      // The root itself is the container, so no lookup is needed; the cast throws
      // ClassCastException if the root is not a CardView.
      CardView cardContainer = (CardView) rootView;

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.tooltipLayout;
      View tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }
      TooltipLayoutBinding binding_tooltipLayout = TooltipLayoutBinding.bind(tooltipLayout);

      // The layout uses the ID txt_game_away, while the field is named txtGameAway; the two home
      // and versus lookups below follow the same naming.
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

      id = R.id.txt_game_versus;
      TextView txtGameVersus = ViewBindings.findChildViewById(rootView, id);
      if (txtGameVersus == null) {
        break missingId;
      }

      id = R.id.viewEventLiveHeaderTop;
      View viewEventLiveHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewEventLiveHeaderTop == null) {
        break missingId;
      }
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      return new ViewEventLiveHeaderBinding((CardView) rootView, cardContainer, guideLine,
          binding_tooltipLayout, txtGameAway, txtGameHome, txtGameVersus,
          binding_viewEventLiveHeaderTop);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
