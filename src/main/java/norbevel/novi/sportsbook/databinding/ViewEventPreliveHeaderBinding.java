/*
 * Binds the header shown for an event before it goes live: home and away names, badges,
 * special-stats icons, a date and time text, a caption, and an included league top row. inflate
 * produces the view_event_prelive_header root and hands it to bind. bind finds each child by id in
 * a fixed order, wraps the include in ViewEventPreliveHeaderTopBinding, and throws a
 * NullPointerException naming the first id that is missing. The root must be a LinearLayout, since
 * bind casts it for both rootView and matchInfo.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewEventPreliveHeaderBinding implements ViewBinding {
  /**
   * Root returned by getRoot; matchInfo holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView genericCaptionText;

  @NonNull
  public final ImageView imageBadgeAway;

  @NonNull
  public final ImageView imageBadgeHome;

  @NonNull
  public final ImageView imageSpecialStatsAway;

  @NonNull
  public final ImageView imageSpecialStatsHome;

  /**
   * Nested binding built from the include with id leagueHeaderTop, not the raw included view.
   */
  @NonNull
  public final ViewEventPreliveHeaderTopBinding leagueHeaderTop;

  /**
   * Assigned from the root cast in bind, not found by id, so matchInfo and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout matchInfo;

  @NonNull
  public final TextView preLiveHeaderDateTimeTxt;

  @NonNull
  public final TextView preliveHeaderAwayTxt;

  @NonNull
  public final TextView preliveHeaderHomeTxt;

  /**
   * Typed as LinearLayoutCompat, so the matching view in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final LinearLayoutCompat timeInfo;

  /**
   * Private, so only bind creates instances, and only once every view has been found.
   */
  private ViewEventPreliveHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView genericCaptionText, @NonNull ImageView imageBadgeAway,
      @NonNull ImageView imageBadgeHome, @NonNull ImageView imageSpecialStatsAway,
      @NonNull ImageView imageSpecialStatsHome,
      @NonNull ViewEventPreliveHeaderTopBinding leagueHeaderTop, @NonNull LinearLayout matchInfo,
      @NonNull TextView preLiveHeaderDateTimeTxt, @NonNull TextView preliveHeaderAwayTxt,
      @NonNull TextView preliveHeaderHomeTxt, @NonNull LinearLayoutCompat timeInfo) {
    this.rootView = rootView;
    this.genericCaptionText = genericCaptionText;
    this.imageBadgeAway = imageBadgeAway;
    this.imageBadgeHome = imageBadgeHome;
    this.imageSpecialStatsAway = imageSpecialStatsAway;
    this.imageSpecialStatsHome = imageSpecialStatsHome;
    this.leagueHeaderTop = leagueHeaderTop;
    this.matchInfo = matchInfo;
    this.preLiveHeaderDateTimeTxt = preLiveHeaderDateTimeTxt;
    this.preliveHeaderAwayTxt = preliveHeaderAwayTxt;
    this.preliveHeaderHomeTxt = preliveHeaderHomeTxt;
    this.timeInfo = timeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventPreliveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventPreliveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only so layout params match it; it is never asked to
    // attach.
    View root = inflater.inflate(R.layout.view_event_prelive_header, parent, false);
    // attachToParent true with a null parent throws at addView, so callers must pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment comes before bind, so when a child is missing the root is already in parent while
    // the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ViewEventPreliveHeaderBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.genericCaptionText;
      TextView genericCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (genericCaptionText == null) {
        break missingId;
      }

      id = R.id.imageBadgeAway;
      ImageView imageBadgeAway = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgeAway == null) {
        break missingId;
      }

      id = R.id.imageBadgeHome;
      ImageView imageBadgeHome = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgeHome == null) {
        break missingId;
      }

      id = R.id.imageSpecialStatsAway;
      ImageView imageSpecialStatsAway = ViewBindings.findChildViewById(rootView, id);
      if (imageSpecialStatsAway == null) {
        break missingId;
      }

      id = R.id.imageSpecialStatsHome;
      ImageView imageSpecialStatsHome = ViewBindings.findChildViewById(rootView, id);
      if (imageSpecialStatsHome == null) {
        break missingId;
      }

      id = R.id.leagueHeaderTop;
      // Found as a plain View because it is an include root; the next line turns it into the
      // nested binding.
      View leagueHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (leagueHeaderTop == null) {
        break missingId;
      }
      ViewEventPreliveHeaderTopBinding binding_leagueHeaderTop = ViewEventPreliveHeaderTopBinding.bind(leagueHeaderTop);

      // A root of any other type throws ClassCastException here, partway through the lookups and
      // not at the end.
      LinearLayout matchInfo = (LinearLayout) rootView;

      id = R.id.preLiveHeaderDateTimeTxt;
      TextView preLiveHeaderDateTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (preLiveHeaderDateTimeTxt == null) {
        break missingId;
      }

      id = R.id.preliveHeaderAwayTxt;
      TextView preliveHeaderAwayTxt = ViewBindings.findChildViewById(rootView, id);
      if (preliveHeaderAwayTxt == null) {
        break missingId;
      }

      id = R.id.preliveHeaderHomeTxt;
      TextView preliveHeaderHomeTxt = ViewBindings.findChildViewById(rootView, id);
      if (preliveHeaderHomeTxt == null) {
        break missingId;
      }

      id = R.id.timeInfo;
      // Looked up last, so a missing timeInfo is reported only when every earlier view exists.
      LinearLayoutCompat timeInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo == null) {
        break missingId;
      }

      return new ViewEventPreliveHeaderBinding((LinearLayout) rootView, genericCaptionText,
          imageBadgeAway, imageBadgeHome, imageSpecialStatsAway, imageSpecialStatsHome,
          binding_leagueHeaderTop, matchInfo, preLiveHeaderDateTimeTxt, preliveHeaderAwayTxt,
          preliveHeaderHomeTxt, timeInfo);
    }
    // Only the break path reaches here; id is the lookup that returned null, formatted by
    // getResourceName as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
