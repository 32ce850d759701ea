/*
 * Binds the view_user_bets_filter_item layout: a CardView root holding two TextViews,
 * txtUserBetsFilterCaption and txtUserBetsFilterCount. Both inflate overloads inflate the layout
 * and hand the root to bind. bind resolves the two texts by id, caption first, and returns a
 * holder whose final fields never change. If a text is missing, it throws and names the first id
 * that is missing.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewUserBetsFilterItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtUserBetsFilterCaption;

  @NonNull
  public final TextView txtUserBetsFilterCount;

  private ViewUserBetsFilterItemBinding(@NonNull CardView rootView,
      @NonNull TextView txtUserBetsFilterCaption, @NonNull TextView txtUserBetsFilterCount) {
    this.rootView = rootView;
    this.txtUserBetsFilterCaption = txtUserBetsFilterCaption;
    this.txtUserBetsFilterCount = txtUserBetsFilterCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserBetsFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserBetsFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation. When attachToParent is true, it
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_user_bets_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserBetsFilterItemBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.txtUserBetsFilterCaption;
      // Looked up first. If the caption and count are both missing, the error reports
      // R.id.txtUserBetsFilterCaption.
      TextView txtUserBetsFilterCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtUserBetsFilterCaption == null) {
        break missingId;
      }

      id = R.id.txtUserBetsFilterCount;
      TextView txtUserBetsFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (txtUserBetsFilterCount == null) {
        break missingId;
      }

      // The CardView cast happens after both lookups, so a root of another type fails with
      // ClassCastException rather than with the missing-view message.
      return new ViewUserBetsFilterItemBinding((CardView) rootView, txtUserBetsFilterCaption,
          txtUserBetsFilterCount);
    }
    // id holds whichever of the two ids was assigned just before the break, and getResourceName
    // turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
