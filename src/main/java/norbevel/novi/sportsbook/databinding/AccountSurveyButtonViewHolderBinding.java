/*
 * Wraps the account_survey_button_view_holder layout, giving typed access to a button label, an
 * outer card, a container, and a suffix card with its own text view. The inflate overloads create
 * or attach the tree and then call bind. bind resolves the five children in declaration order and
 * builds the holder only if every one is found; if one is absent, it reports that view's resource
 * name instead.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class AccountSurveyButtonViewHolderBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, so the layout root must be that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * This is one of two MaterialCardView fields; each is matched by its own id, not by type, so the
   * two cannot be swapped.
   */
  @NonNull
  public final MaterialCardView suffixTextContainer;

  @NonNull
  public final TextView suffixTextView;

  private AccountSurveyButtonViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonText, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout container, @NonNull MaterialCardView suffixTextContainer,
      @NonNull TextView suffixTextView) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.cardView = cardView;
    this.container = container;
    this.suffixTextContainer = suffixTextContainer;
    this.suffixTextView = suffixTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSurveyButtonViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSurveyButtonViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens in the next step, so the return
    // value is always the inflated root.
    View root = inflater.inflate(R.layout.account_survey_button_view_holder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSurveyButtonViewHolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in `id` for the error message.
    int id;
    missingId: {
      // Lookup order decides which id the error reports. If buttonText and cardView are both
      // absent, the message names buttonText, because the block is left at the first null.
      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.suffixTextContainer;
      MaterialCardView suffixTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (suffixTextContainer == null) {
        break missingId;
      }

      id = R.id.suffixTextView;
      // If this is the only view missing, the four earlier lookups succeed, `id` is last set to
      // R.id.suffixTextView, and the message names that entry.
      TextView suffixTextView = ViewBindings.findChildViewById(rootView, id);
      if (suffixTextView == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found, so a root of the wrong class
      // is detected here and not earlier.
      return new AccountSurveyButtonViewHolderBinding((ConstraintLayout) rootView, buttonText,
          cardView, container, suffixTextContainer, suffixTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
