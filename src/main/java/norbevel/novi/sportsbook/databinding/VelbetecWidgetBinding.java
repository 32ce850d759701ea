/*
 * Holds typed references to the velbetec_widget layout. Both inflate overloads end in bind, which
 * reuses the LinearLayout root as cardViewOpenBet and finds latestBets and widgetListView by id.
 * If either of those is absent, bind throws with the resource name of the first missing id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Binding for velbetec_widget, with a LinearLayout root that holds a title and a ListView.
 */
public final class VelbetecWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardViewOpenBet;

  @NonNull
  public final TextView latestBets;

  @NonNull
  public final ListView widgetListView;

  private VelbetecWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardViewOpenBet, @NonNull TextView latestBets,
      @NonNull ListView widgetListView) {
    this.rootView = rootView;
    this.cardViewOpenBet = cardViewOpenBet;
    this.latestBets = latestBets;
    this.widgetListView = widgetListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VelbetecWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VelbetecWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout itself comes back for bind; attaching is done
    // afterwards with addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.velbetec_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VelbetecWidgetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast comes before id is first set, so a root that is not a LinearLayout throws
      // ClassCastException and never reaches the missing-id path. cardViewOpenBet and getRoot
      // return the same view.
      LinearLayout cardViewOpenBet = (LinearLayout) rootView;

      id = R.id.latestBets;
      TextView latestBets = ViewBindings.findChildViewById(rootView, id);
      if (latestBets == null) {
        break missingId;
      }

      id = R.id.widgetListView;
      ListView widgetListView = ViewBindings.findChildViewById(rootView, id);
      if (widgetListView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast of rootView cannot fail here because
      // the same cast already passed above.
      return new VelbetecWidgetBinding((LinearLayout) rootView, cardViewOpenBet, latestBets,
          widgetListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
