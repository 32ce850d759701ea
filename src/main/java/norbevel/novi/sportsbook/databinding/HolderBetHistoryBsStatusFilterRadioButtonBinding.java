/*
 * Binds the status-filter radio button row of the bet-history bottom sheet. The layout has a
 * ConstraintLayout root and one RadioButton child, exposed as a final field. inflate creates the
 * view tree and hands it to bind, which validates the child. A binding therefore only exists with
 * both views present.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderBetHistoryBsStatusFilterRadioButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButtonFilter;

  private HolderBetHistoryBsStatusFilterRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButtonFilter) {
    this.rootView = rootView;
    this.radioButtonFilter = radioButtonFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBetHistoryBsStatusFilterRadioButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBetHistoryBsStatusFilterRadioButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps attaching under this method's control.
    // attachToParent true with a null parent throws NullPointerException on the addView call.
    View root = inflater.inflate(R.layout.holder_bet_history_bs_status_filter_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBetHistoryBsStatusFilterRadioButtonBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its ID.
    int id;
    missingId: {
      // If the radio button is absent, the block is exited with id still set to this value, and
      // the exception reports it.
      id = R.id.radioButtonFilter;
      RadioButton radioButtonFilter = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFilter == null) {
        break missingId;
      }

      // The root is cast unchecked, so only a ConstraintLayout root is accepted.
      return new HolderBetHistoryBsStatusFilterRadioButtonBinding((ConstraintLayout) rootView,
          radioButtonFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
