/*
 * Exposes a card, an image and a text view from a layout whose root is a FrameLayout. Callers
 * either use the inflate overloads, which attach to a parent only when asked and then call bind,
 * or pass an existing view straight to bind. bind finds each child by id and builds a holder whose
 * fields never change, throwing if any child is missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class TopGameViewBinderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView gameLightCnt;

  @NonNull
  public final ImageView imgTopGameLeague;

  @NonNull
  public final TextView txtTopGameLeague;

  private TopGameViewBinderBinding(@NonNull FrameLayout rootView, @NonNull CardView gameLightCnt,
      @NonNull ImageView imgTopGameLeague, @NonNull TextView txtTopGameLeague) {
    this.rootView = rootView;
    this.gameLightCnt = gameLightCnt;
    this.imgTopGameLeague = imgTopGameLeague;
    this.txtTopGameLeague = txtTopGameLeague;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopGameViewBinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopGameViewBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachment on, LayoutInflater returns the parent
    // rather than the inflated root, so attaching later through addView ensures bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.top_game_view_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopGameViewBinderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: game_light_cnt, img_top_game_league, txt_top_game_league. The first
    // one that returns null breaks out with id still set to it, so the exception names that view.
    missingId: {
      id = R.id.game_light_cnt;
      CardView gameLightCnt = ViewBindings.findChildViewById(rootView, id);
      if (gameLightCnt == null) {
        break missingId;
      }

      id = R.id.img_top_game_league;
      ImageView imgTopGameLeague = ViewBindings.findChildViewById(rootView, id);
      if (imgTopGameLeague == null) {
        break missingId;
      }

      id = R.id.txt_top_game_league;
      TextView txtTopGameLeague = ViewBindings.findChildViewById(rootView, id);
      if (txtTopGameLeague == null) {
        break missingId;
      }

      return new TopGameViewBinderBinding((FrameLayout) rootView, gameLightCnt, imgTopGameLeague,
          txtTopGameLeague);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
