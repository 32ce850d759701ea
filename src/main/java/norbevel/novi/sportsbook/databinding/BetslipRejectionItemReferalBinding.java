/*
 * Binds the betslip_rejection_item_referal layout, a LinearLayout root with one button, a title
 * and a subtitle. inflate creates the view tree and passes the root to bind. bind looks up the
 * three ids in order and either builds the binding or throws naming the first id it could not
 * find. The fields are final and set once by the private constructor.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetslipRejectionItemReferalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button betSlipRejectionButton;

  @NonNull
  public final TextView betSlipRejectionSubTitle;

  @NonNull
  public final TextView betSlipRejectionTitle;

  private BetslipRejectionItemReferalBinding(@NonNull LinearLayout rootView,
      @NonNull Button betSlipRejectionButton, @NonNull TextView betSlipRejectionSubTitle,
      @NonNull TextView betSlipRejectionTitle) {
    this.rootView = rootView;
    this.betSlipRejectionButton = betSlipRejectionButton;
    this.betSlipRejectionSubTitle = betSlipRejectionSubTitle;
    this.betSlipRejectionTitle = betSlipRejectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipRejectionItemReferalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipRejectionItemReferalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach; the add below happens
    // only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.betslip_rejection_item_referal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipRejectionItemReferalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so after a break id names the first absent view. For
    // example, if the subtitle and title are missing but the button is found, the message names
    // betSlipRejectionSubTitle.
    missingId: {
      id = R.id.betSlipRejectionButton;
      Button betSlipRejectionButton = ViewBindings.findChildViewById(rootView, id);
      if (betSlipRejectionButton == null) {
        break missingId;
      }

      id = R.id.betSlipRejectionSubTitle;
      TextView betSlipRejectionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (betSlipRejectionSubTitle == null) {
        break missingId;
      }

      id = R.id.betSlipRejectionTitle;
      TextView betSlipRejectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (betSlipRejectionTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup has succeeded, so a root of another type
      // is reported as ClassCastException, not as a missing id.
      return new BetslipRejectionItemReferalBinding((LinearLayout) rootView,
          betSlipRejectionButton, betSlipRejectionSubTitle, betSlipRejectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
