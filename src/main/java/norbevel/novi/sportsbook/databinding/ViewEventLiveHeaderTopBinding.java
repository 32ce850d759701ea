/*
 * Binds the top row shared by the live headers, with a league flag, a league title and a
 * notifications icon, each inside its own container. inflate produces a root from
 * view_event_live_header_top and passes it to bind. The live header bindings call bind directly on
 * their included view. bind looks up five children in order and either returns the binding or
 * throws a NullPointerException naming the first missing id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewEventLiveHeaderTopBinding implements ViewBinding {
  /**
   * Root of the row; bind casts the given view to ConstraintLayout to fill this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id league_flag; the field name is the camel-case form of that id.
   */
  @NonNull
  public final AppCompatImageView leagueFlag;

  @NonNull
  public final AppCompatImageView notificationsImage;

  @NonNull
  public final FrameLayout notificationsImageContainer;

  @NonNull
  public final TextView txtLeagueTitle;

  /**
   * Bound from txt_league_title_container. It is looked up separately from txtLeagueTitle, so both
   * must exist in the layout.
   */
  @NonNull
  public final FrameLayout txtLeagueTitleContainer;

  private ViewEventLiveHeaderTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leagueFlag, @NonNull AppCompatImageView notificationsImage,
      @NonNull FrameLayout notificationsImageContainer, @NonNull TextView txtLeagueTitle,
      @NonNull FrameLayout txtLeagueTitleContainer) {
    this.rootView = rootView;
    this.leagueFlag = leagueFlag;
    this.notificationsImage = notificationsImage;
    this.notificationsImageContainer = notificationsImageContainer;
    this.txtLeagueTitle = txtLeagueTitle;
    this.txtLeagueTitleContainer = txtLeagueTitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLiveHeaderTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout params are left unset until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, and the root is attached manually below.
    View root = inflater.inflate(R.layout.view_event_live_header_top, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderTopBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      // The first lookup. If league_flag is absent, id stays R.id.league_flag and no other child
      // is searched.
      id = R.id.league_flag;
      AppCompatImageView leagueFlag = ViewBindings.findChildViewById(rootView, id);
      if (leagueFlag == null) {
        break missingId;
      }

      id = R.id.notificationsImage;
      AppCompatImageView notificationsImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationsImage == null) {
        break missingId;
      }

      id = R.id.notificationsImageContainer;
      FrameLayout notificationsImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsImageContainer == null) {
        break missingId;
      }

      id = R.id.txt_league_title;
      TextView txtLeagueTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLeagueTitle == null) {
        break missingId;
      }

      id = R.id.txt_league_title_container;
      FrameLayout txtLeagueTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (txtLeagueTitleContainer == null) {
        break missingId;
      }

      // The cast happens only after all five lookups succeed, so a wrong root type shows up as
      // ClassCastException only when no child is missing.
      return new ViewEventLiveHeaderTopBinding((ConstraintLayout) rootView, leagueFlag,
          notificationsImage, notificationsImageContainer, txtLeagueTitle, txtLeagueTitleContainer);
    }
    // id still holds the failed lookup's id; getResourceName gives a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
