/*
 * Binds the holder_novileague_x_super_match layout: inflate creates the view tree and bind
 * resolves its children into fields. One child, gameView, is wrapped in
 * LayoutNovileagueXHistorySuperMatchBinding, so its inner views are reached through that nested
 * binding. The other three fields are plain views. A missing child ends binding with a
 * NullPointerException naming its id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderNovileagueXSuperMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the child with id gameView, not a view itself.
   */
  @NonNull
  public final LayoutNovileagueXHistorySuperMatchBinding gameView;

  @NonNull
  public final ImageView multiplication;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleExtra;

  private HolderNovileagueXSuperMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNovileagueXHistorySuperMatchBinding gameView,
      @NonNull ImageView multiplication, @NonNull TextView title, @NonNull TextView titleExtra) {
    this.rootView = rootView;
    this.gameView = gameView;
    this.multiplication = multiplication;
    this.title = title;
    this.titleExtra = titleExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNovileagueXSuperMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNovileagueXSuperMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_novileague_x_super_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNovileagueXSuperMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.gameView;
      View gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }
      // The nested bind runs before multiplication, title and titleExtra are looked up, so any
      // failure inside it comes before those checks.
      LayoutNovileagueXHistorySuperMatchBinding binding_gameView = LayoutNovileagueXHistorySuperMatchBinding.bind(gameView);

      id = R.id.multiplication;
      ImageView multiplication = ViewBindings.findChildViewById(rootView, id);
      if (multiplication == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleExtra;
      TextView titleExtra = ViewBindings.findChildViewById(rootView, id);
      if (titleExtra == null) {
        break missingId;
      }

      // Casting the root means bind accepts only a ConstraintLayout root; any other type throws
      // ClassCastException.
      return new HolderNovileagueXSuperMatchBinding((ConstraintLayout) rootView, binding_gameView,
          multiplication, title, titleExtra);
    }
    // Reports only the first missing id in lookup order, for example title when title and
    // titleExtra are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
