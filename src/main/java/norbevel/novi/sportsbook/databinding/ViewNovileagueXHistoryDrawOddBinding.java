/*
 * Binds the draw odd cell layout to typed fields: both inflate overloads create the view tree and
 * end in bind, which resolves the button and image by id and throws a NullPointerException naming
 * the first absent child. mainOddView is the root cast to RelativeLayout, so it and getRoot refer
 * to one view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewNovileagueXHistoryDrawOddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainOddView;

  @NonNull
  public final Button oddBtnText;

  @NonNull
  public final ImageView oddImg;

  private ViewNovileagueXHistoryDrawOddBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainOddView, @NonNull Button oddBtnText, @NonNull ImageView oddImg) {
    this.rootView = rootView;
    this.mainOddView = mainOddView;
    this.oddBtnText = oddBtnText;
    this.oddImg = oddImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNovileagueXHistoryDrawOddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNovileagueXHistoryDrawOddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater; when it is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.view_novileague_x_history_draw_odd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static ViewNovileagueXHistoryDrawOddBinding bind(@NonNull View rootView) {
    // Cast of the root; a root of another type fails here with ClassCastException.
    RelativeLayout mainOddView = (RelativeLayout) rootView;

    int id;
    // Lookups run button first, then image; whichever is missing first decides the id named in the
    // exception.
    missingId: {
      id = R.id.oddBtnText;
      Button oddBtnText = ViewBindings.findChildViewById(rootView, id);
      if (oddBtnText == null) {
        break missingId;
      }

      id = R.id.oddImg;
      ImageView oddImg = ViewBindings.findChildViewById(rootView, id);
      if (oddImg == null) {
        break missingId;
      }

      return new ViewNovileagueXHistoryDrawOddBinding((RelativeLayout) rootView, mainOddView,
          oddBtnText, oddImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
