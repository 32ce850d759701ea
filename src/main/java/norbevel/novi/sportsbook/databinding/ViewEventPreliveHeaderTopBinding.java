/*
 * Wraps the inflated view_event_prelive_header_top layout and gives typed references to its child
 * views. Either inflate method builds the view tree, optionally adds it to a parent, and then
 * passes it to bind. bind looks up each required child by id in a fixed order and stores the
 * results in final fields. A missing child stops binding with an exception that names its id, so a
 * partly filled binding is never returned.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Instances are created only through bind, because the constructor is private; inflate also ends
 * in bind.
 */
public final class ViewEventPreliveHeaderTopBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind needs it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGameStream;

  @NonNull
  public final ImageView leagueFlag;

  @NonNull
  public final AppCompatImageView notificationsImage;

  @NonNull
  public final FrameLayout notificationsImageContainer;

  @NonNull
  public final ImageView preliveHeaderAnalyticsImg;

  @NonNull
  public final TextView preliveHeaderLeagueTxt;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout preliveHeaderLeagueTxtContainer;

  @NonNull
  public final ConstraintLayout preliveHeaderLeagueTxtWrapper;

  private ViewEventPreliveHeaderTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGameStream, @NonNull ImageView leagueFlag,
      @NonNull AppCompatImageView notificationsImage,
      @NonNull FrameLayout notificationsImageContainer,
      @NonNull ImageView preliveHeaderAnalyticsImg, @NonNull TextView preliveHeaderLeagueTxt,
      @NonNull ConstraintLayout preliveHeaderLeagueTxtContainer,
      @NonNull ConstraintLayout preliveHeaderLeagueTxtWrapper) {
    this.rootView = rootView;
    this.imgGameStream = imgGameStream;
    this.leagueFlag = leagueFlag;
    this.notificationsImage = notificationsImage;
    this.notificationsImageContainer = notificationsImageContainer;
    this.preliveHeaderAnalyticsImg = preliveHeaderAnalyticsImg;
    this.preliveHeaderLeagueTxt = preliveHeaderLeagueTxt;
    this.preliveHeaderLeagueTxtContainer = preliveHeaderLeagueTxtContainer;
    this.preliveHeaderLeagueTxtWrapper = preliveHeaderLeagueTxtWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventPreliveHeaderTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventPreliveHeaderTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand afterwards means the parent only supplies layout
    // params here; with attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_event_prelive_header_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventPreliveHeaderTopBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.img_game_stream;
      ImageView imgGameStream = ViewBindings.findChildViewById(rootView, id);
      if (imgGameStream == null) {
        break missingId;
      }

      // Example: if img_game_stream exists but league_flag does not, id holds R.id.league_flag
      // when the block is left, so the error names league_flag.
      id = R.id.league_flag;
      ImageView leagueFlag = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.preliveHeaderAnalyticsImg;
      ImageView preliveHeaderAnalyticsImg = ViewBindings.findChildViewById(rootView, id);
      if (preliveHeaderAnalyticsImg == null) {
        break missingId;
      }

      id = R.id.preliveHeaderLeagueTxt;
      TextView preliveHeaderLeagueTxt = ViewBindings.findChildViewById(rootView, id);
      if (preliveHeaderLeagueTxt == null) {
        break missingId;
      }

      // No id is set and no lookup is done here, so a root that is not a ConstraintLayout fails at
      // this cast with ClassCastException before the wrapper is checked.
      ConstraintLayout preliveHeaderLeagueTxtContainer = (ConstraintLayout) rootView;

      id = R.id.preliveHeaderLeagueTxtWrapper;
      ConstraintLayout preliveHeaderLeagueTxtWrapper = ViewBindings.findChildViewById(rootView, id);
      if (preliveHeaderLeagueTxtWrapper == null) {
        break missingId;
      }

      // Reached only after all seven lookups have found their views.
      return new ViewEventPreliveHeaderTopBinding((ConstraintLayout) rootView, imgGameStream,
          leagueFlag, notificationsImage, notificationsImageContainer, preliveHeaderAnalyticsImg,
          preliveHeaderLeagueTxt, preliveHeaderLeagueTxtContainer, preliveHeaderLeagueTxtWrapper);
    }
    // id still holds the id that came back null, and getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes an inconsistent layout fail at bind time rather than on a later field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
