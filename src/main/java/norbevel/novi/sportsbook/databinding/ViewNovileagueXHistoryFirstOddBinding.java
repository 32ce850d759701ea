/*
 * Holds the first odd cell's views once they are looked up: callers inflate the layout or bind an
 * existing tree, and bind checks that the oddBtnText button and oddImg image exist before
 * constructing the object. The root is also published as mainOddView, the same RelativeLayout
 * instance getRoot returns.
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

public final class ViewNovileagueXHistoryFirstOddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainOddView;

  @NonNull
  public final Button oddBtnText;

  @NonNull
  public final ImageView oddImg;

  private ViewNovileagueXHistoryFirstOddBinding(@NonNull RelativeLayout rootView,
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
  public static ViewNovileagueXHistoryFirstOddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNovileagueXHistoryFirstOddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the view is added to it just below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_novileague_x_history_first_odd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static ViewNovileagueXHistoryFirstOddBinding bind(@NonNull View rootView) {
    // This cast requires the layout root to be a RelativeLayout; otherwise ClassCastException is
    // thrown before either child is searched.
    RelativeLayout mainOddView = (RelativeLayout) rootView;

    int id;
    // A null result breaks out of the block with id still holding the id just searched, so the
    // code after the block knows which child was absent.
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

      return new ViewNovileagueXHistoryFirstOddBinding((RelativeLayout) rootView, mainOddView,
          oddBtnText, oddImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
