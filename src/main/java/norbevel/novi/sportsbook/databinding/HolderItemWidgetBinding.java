/*
 * Binds the holder_item_widget layout: a LinearLayout root holding three label layouts, a ribbon
 * frame, four images and ten text views for names, status, league and three odd label and price
 * pairs. inflate creates the tree and forwards it to bind. bind resolves sixteen children by id in
 * a fixed order and, if all exist, wraps them with the root in one object. Otherwise it throws
 * naming the first absent id. widgetItemLayout is not a separate view but the root itself, so it
 * and getRoot refer to one object.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderItemWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout awayScoreLabelLayout;

  @NonNull
  public final LinearLayout evenScoreLabelLayout;

  @NonNull
  public final FrameLayout gameRibbon;

  @NonNull
  public final LinearLayout homeScoreLabelLayout;

  @NonNull
  public final ImageView imgGameGoLive;

  @NonNull
  public final ImageView imgGameStream;

  @NonNull
  public final ImageView imgTopGameLeague;

  @NonNull
  public final TextView oddLabelAway;

  @NonNull
  public final TextView oddLabelHome;

  @NonNull
  public final TextView oddLabelX;

  @NonNull
  public final TextView oddPriceAway;

  @NonNull
  public final TextView oddPriceHome;

  @NonNull
  public final TextView oddPriceX;

  @NonNull
  public final ImageView ribbonSchema;

  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameHome;

  @NonNull
  public final TextView txtGameStatus;

  @NonNull
  public final TextView txtTopGameLeague;

  /**
   * Holds the same object as rootView; bind assigns the root here instead of looking it up,
   * because the child search does not consider the root view.
   */
  @NonNull
  public final LinearLayout widgetItemLayout;

  /**
   * Twenty arguments, many of the same type, are matched by position only. Ten TextViews in a row
   * mean a swap between, say, oddPriceHome and oddPriceAway compiles silently. The call in bind
   * must list them in exactly this order.
   */
  private HolderItemWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout awayScoreLabelLayout, @NonNull LinearLayout evenScoreLabelLayout,
      @NonNull FrameLayout gameRibbon, @NonNull LinearLayout homeScoreLabelLayout,
      @NonNull ImageView imgGameGoLive, @NonNull ImageView imgGameStream,
      @NonNull ImageView imgTopGameLeague, @NonNull TextView oddLabelAway,
      @NonNull TextView oddLabelHome, @NonNull TextView oddLabelX, @NonNull TextView oddPriceAway,
      @NonNull TextView oddPriceHome, @NonNull TextView oddPriceX, @NonNull ImageView ribbonSchema,
      @NonNull TextView txtGameAway, @NonNull TextView txtGameHome, @NonNull TextView txtGameStatus,
      @NonNull TextView txtTopGameLeague, @NonNull LinearLayout widgetItemLayout) {
    this.rootView = rootView;
    this.awayScoreLabelLayout = awayScoreLabelLayout;
    this.evenScoreLabelLayout = evenScoreLabelLayout;
    this.gameRibbon = gameRibbon;
    this.homeScoreLabelLayout = homeScoreLabelLayout;
    this.imgGameGoLive = imgGameGoLive;
    this.imgGameStream = imgGameStream;
    this.imgTopGameLeague = imgTopGameLeague;
    this.oddLabelAway = oddLabelAway;
    this.oddLabelHome = oddLabelHome;
    this.oddLabelX = oddLabelX;
    this.oddPriceAway = oddPriceAway;
    this.oddPriceHome = oddPriceHome;
    this.oddPriceX = oddPriceX;
    this.ribbonSchema = ribbonSchema;
    this.txtGameAway = txtGameAway;
    this.txtGameHome = txtGameHome;
    this.txtGameStatus = txtGameStatus;
    this.txtTopGameLeague = txtTopGameLeague;
    this.widgetItemLayout = widgetItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderItemWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false lets the parent provide layout params without attaching. A true
    // attachToParent then needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.holder_item_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderItemWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Sixteen lookups run in the order listed and the first null ends the block. For example, if
    // img_game_stream and txt_game_status are both absent, the four layouts and img_game_go_live
    // resolve, id becomes R.id.img_game_stream, and the exception names that id. txt_game_status
    // is never checked.
    missingId: {
      id = R.id.awayScoreLabelLayout;
      LinearLayout awayScoreLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (awayScoreLabelLayout == null) {
        break missingId;
      }

      id = R.id.evenScoreLabelLayout;
      LinearLayout evenScoreLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (evenScoreLabelLayout == null) {
        break missingId;
      }

      id = R.id.gameRibbon;
      FrameLayout gameRibbon = ViewBindings.findChildViewById(rootView, id);
      if (gameRibbon == null) {
        break missingId;
      }

      id = R.id.homeScoreLabelLayout;
      LinearLayout homeScoreLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreLabelLayout == null) {
        break missingId;
      }

      // Resource ids from here on use snake_case names, while the fields use camelCase; the
      // mapping is only by the order of the calls below.
      id = R.id.img_game_go_live;
      ImageView imgGameGoLive = ViewBindings.findChildViewById(rootView, id);
      if (imgGameGoLive == null) {
        break missingId;
      }

      id = R.id.img_game_stream;
      ImageView imgGameStream = ViewBindings.findChildViewById(rootView, id);
      if (imgGameStream == null) {
        break missingId;
      }

      id = R.id.img_top_game_league;
      ImageView imgTopGameLeague = ViewBindings.findChildViewById(rootView, id);
      if (imgTopGameLeague == null) {
        break missingId;
      }

      // Six text views in three label and price pairs for away, home and x. Each is required, so a
      // layout variant that drops any one of them makes bind throw.
      id = R.id.odd_label_away;
      TextView oddLabelAway = ViewBindings.findChildViewById(rootView, id);
      if (oddLabelAway == null) {
        break missingId;
      }

      id = R.id.odd_label_home;
      TextView oddLabelHome = ViewBindings.findChildViewById(rootView, id);
      if (oddLabelHome == null) {
        break missingId;
      }

      id = R.id.odd_label_x;
      TextView oddLabelX = ViewBindings.findChildViewById(rootView, id);
      if (oddLabelX == null) {
        break missingId;
      }

      id = R.id.odd_price_away;
      TextView oddPriceAway = ViewBindings.findChildViewById(rootView, id);
      if (oddPriceAway == null) {
        break missingId;
      }

      id = R.id.odd_price_home;
      TextView oddPriceHome = ViewBindings.findChildViewById(rootView, id);
      if (oddPriceHome == null) {
        break missingId;
      }

      id = R.id.odd_price_x;
      TextView oddPriceX = ViewBindings.findChildViewById(rootView, id);
      if (oddPriceX == null) {
        break missingId;
      }

      id = R.id.ribbon_schema;
      ImageView ribbonSchema = ViewBindings.findChildViewById(rootView, id);
      if (ribbonSchema == null) {
        break missingId;
      }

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

      id = R.id.txt_game_status;
      TextView txtGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtGameStatus == null) {
        break missingId;
      }

      id = R.id.txt_top_game_league;
      TextView txtTopGameLeague = ViewBindings.findChildViewById(rootView, id);
      if (txtTopGameLeague == null) {
        break missingId;
      }

      // No id check is needed, since the root is always present. The cast requires the root to be
      // a LinearLayout.
      LinearLayout widgetItemLayout = (LinearLayout) rootView;

      // rootView is cast twice, once for the private root and once through widgetItemLayout above.
      // Both casts succeed or fail together on the same object.
      return new HolderItemWidgetBinding((LinearLayout) rootView, awayScoreLabelLayout,
          evenScoreLabelLayout, gameRibbon, homeScoreLabelLayout, imgGameGoLive, imgGameStream,
          imgTopGameLeague, oddLabelAway, oddLabelHome, oddLabelX, oddPriceAway, oddPriceHome,
          oddPriceX, ribbonSchema, txtGameAway, txtGameHome, txtGameStatus, txtTopGameLeague,
          widgetItemLayout);
    }
    // Reached only through a break, so id holds the resource id of the first missing child, turned
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
