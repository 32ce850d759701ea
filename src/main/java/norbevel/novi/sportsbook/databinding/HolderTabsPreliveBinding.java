/*
 * Gives typed access to the four child views of the holder_tabs_prelive layout, whose root is a
 * ConstraintLayout. The inflate methods produce the view and then call bind. bind resolves
 * allGames, allGamesText, imgAllArrow and imgAllSport in that order and returns a binding only
 * when all four exist. A missing one raises a NullPointerException that carries its resource name.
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

/**
 * The private constructor makes bind the sole source of instances, so none of the four view fields
 * is null after creation.
 */
public final class HolderTabsPreliveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allGames;

  @NonNull
  public final TextView allGamesText;

  @NonNull
  public final ImageView imgAllArrow;

  @NonNull
  public final ImageView imgAllSport;

  private HolderTabsPreliveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allGames, @NonNull TextView allGamesText,
      @NonNull ImageView imgAllArrow, @NonNull ImageView imgAllSport) {
    this.rootView = rootView;
    this.allGames = allGames;
    this.allGamesText = allGamesText;
    this.imgAllArrow = imgAllArrow;
    this.imgAllSport = imgAllSport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTabsPreliveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout_ attributes on the root are dropped and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTabsPreliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching happens below so that bind always receives
    // the inflated root.
    View root = inflater.inflate(R.layout.holder_tabs_prelive, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTabsPreliveBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before each lookup, so after a break it holds the first id, in this order, whose
    // view was not found.
    missingId: {
      id = R.id.allGames;
      ConstraintLayout allGames = ViewBindings.findChildViewById(rootView, id);
      if (allGames == null) {
        break missingId;
      }

      id = R.id.allGamesText;
      TextView allGamesText = ViewBindings.findChildViewById(rootView, id);
      if (allGamesText == null) {
        break missingId;
      }

      id = R.id.imgAllArrow;
      ImageView imgAllArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgAllArrow == null) {
        break missingId;
      }

      id = R.id.imgAllSport;
      ImageView imgAllSport = ViewBindings.findChildViewById(rootView, id);
      if (imgAllSport == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root class throws ClassCastException
      // here.
      return new HolderTabsPreliveBinding((ConstraintLayout) rootView, allGames, allGamesText,
          imgAllArrow, imgAllSport);
    }
    // Only reached through a break, and getResourceName converts the numeric id into readable
    // package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
