/*
 * Gives typed references to the views of the sports live-header layout, whose content is inflated
 * straight into a caller-supplied parent. inflate requires that parent, adds the layout's views
 * under it, and then binds the parent itself. The binding's root is therefore the caller's view,
 * not one created by the inflater. bind searches that root for nine required IDs, throws a
 * NullPointerException naming the first missing one, and wraps the child under
 * R.id.viewEventLiveHeaderTop in its own nested binding.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

public final class ViewEventLiveHeaderSportsBinding implements ViewBinding {
  /**
   * Typed as a plain View and never cast, so bind accepts a root of any view class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ConstraintLayout constraintParent;

  @NonNull
  public final ImageView imgEventDropDown;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  @NonNull
  public final TextView txtAwayScoreGame;

  @NonNull
  public final TextView txtHomeScoreGame;

  @NonNull
  public final TextView txtTeamAway;

  @NonNull
  public final TextView txtTeamHome;

  /**
   * Nested binding built by ViewEventLiveHeaderTopBinding.bind from the child found under
   * R.id.viewEventLiveHeaderTop.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private ViewEventLiveHeaderSportsBinding(@NonNull View rootView,
      @NonNull CardView cardContainer, @NonNull ConstraintLayout constraintParent,
      @NonNull ImageView imgEventDropDown, @NonNull GameTimeTextViewBinders timeGame,
      @NonNull TextView txtAwayScoreGame, @NonNull TextView txtHomeScoreGame,
      @NonNull TextView txtTeamAway, @NonNull TextView txtTeamHome,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.constraintParent = constraintParent;
    this.imgEventDropDown = imgEventDropDown;
    this.timeGame = timeGame;
    this.txtAwayScoreGame = txtAwayScoreGame;
    this.txtHomeScoreGame = txtHomeScoreGame;
    this.txtTeamAway = txtTeamAway;
    this.txtTeamHome = txtTeamHome;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate variant; there is none without a parent, because the layout's views are added
   * directly into it.
   */
  @NonNull
  public static ViewEventLiveHeaderSportsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not block null at runtime, so this check fails early with the
    // message parent, before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views join parent's children at once;
    // its return value, which is parent, is not needed.
    inflater.inflate(R.layout.view_event_live_header_sports, parent);
    // Binds parent, so the lookups search all of parent's children, including any views that were
    // there before this inflate.
    return bind(parent);
  }

  @NonNull
  public static ViewEventLiveHeaderSportsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it naming the failing view. Example: if
    // every view through txtTeamAway is found but txtTeamHome is not, the block exits with id
    // equal to R.id.txtTeamHome.
    missingId: {
      id = R.id.card_container;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.constraintParent;
      ConstraintLayout constraintParent = ViewBindings.findChildViewById(rootView, id);
      if (constraintParent == null) {
        break missingId;
      }

      id = R.id.imgEventDropDown;
      ImageView imgEventDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgEventDropDown == null) {
        break missingId;
      }

      id = R.id.timeGame;
      GameTimeTextViewBinders timeGame = ViewBindings.findChildViewById(rootView, id);
      if (timeGame == null) {
        break missingId;
      }

      id = R.id.txtAwayScoreGame;
      TextView txtAwayScoreGame = ViewBindings.findChildViewById(rootView, id);
      if (txtAwayScoreGame == null) {
        break missingId;
      }

      id = R.id.txtHomeScoreGame;
      TextView txtHomeScoreGame = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeScoreGame == null) {
        break missingId;
      }

      id = R.id.txtTeamAway;
      TextView txtTeamAway = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamAway == null) {
        break missingId;
      }

      id = R.id.txtTeamHome;
      TextView txtTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamHome == null) {
        break missingId;
      }

      id = R.id.viewEventLiveHeaderTop;
      View viewEventLiveHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewEventLiveHeaderTop == null) {
        break missingId;
      }
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      // Reached only when all nine lookups returned non-null; rootView is passed without a cast.
      return new ViewEventLiveHeaderSportsBinding(rootView, cardContainer, constraintParent,
          imgEventDropDown, timeGame, txtAwayScoreGame, txtHomeScoreGame, txtTeamAway, txtTeamHome,
          binding_viewEventLiveHeaderTop);
    }
    // Runs only after a break; the numeric id becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
