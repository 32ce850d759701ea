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

/**
 * The type Holder novileague x first scorer binding.
 */
public final class HolderNovileagueXFirstScorerBinding implements ViewBinding {
  /**
   * Root layout. gameView is a nested binding, not a plain view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for an included layout. Its own views are resolved by that class's bind.
   */
  @NonNull
  public final LayoutNovileagueXFirstScorerBinding gameView;

  @NonNull
  public final ImageView multiplication;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleExtra;

  private HolderNovileagueXFirstScorerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNovileagueXFirstScorerBinding gameView,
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

  /**
   * Inflate holder novileague x first scorer binding.
   *
   * @param inflater the inflater
   * @return the holder novileague x first scorer binding
   */
  @NonNull
  public static HolderNovileagueXFirstScorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate holder novileague x first scorer binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the holder novileague x first scorer binding
   */
  @NonNull
  public static HolderNovileagueXFirstScorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but attached only when the flag asks for it.
    View root = inflater.inflate(R.layout.holder_novileague_x_first_scorer, parent, false);
    // Passing true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind holder novileague x first scorer binding.
   *
   * @param rootView the root view
   * @return the holder novileague x first scorer binding
   */
  @NonNull
  public static HolderNovileagueXFirstScorerBinding bind(@NonNull View rootView) {
    // Tracks the current lookup id so the exception names the view that was missing.
    int id;
    missingId: {
      id = R.id.gameView;
      // Looked up as a plain View first so a missing include is reported with this layout's id.
      View gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }
      // Binding the included layout checks its own required views, and any it lacks fail there
      // with their own id.
      LayoutNovileagueXFirstScorerBinding binding_gameView = LayoutNovileagueXFirstScorerBinding.bind(gameView);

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

      // Requires a ConstraintLayout root. All four child views must have been found.
      return new HolderNovileagueXFirstScorerBinding((ConstraintLayout) rootView, binding_gameView,
          multiplication, title, titleExtra);
    }
    // Reached only after a break in this block. Failures inside the nested bind throw from that
    // call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
