/*
 * Gives typed access to an inflated odd cell: inflate builds the tree from the layout resource and
 * passes it to bind, which finds each required child by id and throws if one is absent. The
 * RelativeLayout root is also exposed as mainOddView, so that field and getRoot return the same
 * object.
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

public final class ViewNovileagueXHistoryDoubleOddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainOddView;

  @NonNull
  public final Button oddBtnText;

  @NonNull
  public final ImageView oddImg;

  private ViewNovileagueXHistoryDoubleOddBinding(@NonNull RelativeLayout rootView,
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
  public static ViewNovileagueXHistoryDoubleOddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNovileagueXHistoryDoubleOddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params; attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_novileague_x_history_double_odd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static ViewNovileagueXHistoryDoubleOddBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout throws ClassCastException here, before any child lookup.
    RelativeLayout mainOddView = (RelativeLayout) rootView;

    int id;
    // The id is set before each search, so a break reports the first missing child; a layout
    // lacking only oddImg fails naming oddImg.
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

      return new ViewNovileagueXHistoryDoubleOddBinding((RelativeLayout) rootView, mainOddView,
          oddBtnText, oddImg);
    }
    // Converts the failed numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
