/*
 * Binds a bet-request event filter row whose ConstraintLayout root is also the category container.
 * The row holds a category title and a request Button. bind takes the container straight from the
 * root, then looks up the two children in order. It returns a binding only when both are found,
 * and otherwise throws with the missing ID. inflate creates the views and delegates to bind.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderBetRequestEventFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the private rootView refer to the same object, because bind fills both from the
   * root.
   */
  @NonNull
  public final ConstraintLayout betCategoryContainer;

  @NonNull
  public final TextView betCategoryTitle;

  @NonNull
  public final Button betRequestButton;

  private HolderBetRequestEventFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout betCategoryContainer, @NonNull TextView betCategoryTitle,
      @NonNull Button betRequestButton) {
    this.rootView = rootView;
    this.betCategoryContainer = betCategoryContainer;
    this.betCategoryTitle = betCategoryTitle;
    this.betRequestButton = betRequestButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBetRequestEventFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBetRequestEventFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.holder_bet_request_event_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBetRequestEventFilterBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its ID.
    final ConstraintLayout betCategoryContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // If the title is missing, id holds this value and the request button is never looked up.
      id = R.id.betCategoryTitle;
      TextView betCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (betCategoryTitle == null) {
        break missingId;
      }

      // Checked only after the title is found. A failure here names R.id.betRequestButton.
      id = R.id.betRequestButton;
      Button betRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (betRequestButton == null) {
        break missingId;
      }

      return new HolderBetRequestEventFilterBinding((ConstraintLayout) rootView,
          betCategoryContainer, betCategoryTitle, betRequestButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
