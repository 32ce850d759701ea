/*
 * Gives typed access to a switch and a text view inside a layout whose root is a ConstraintLayout.
 * The two inflate methods both end in bind, and bind can also be called on a view that is already
 * inflated. bind finds each child by id and builds the holder, so every field is set once and
 * never changes.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ToggleViewExactScoreMarketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat toggleScore;

  @NonNull
  public final TextView toggleViewMarketText;

  private ToggleViewExactScoreMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat toggleScore, @NonNull TextView toggleViewMarketText) {
    this.rootView = rootView;
    this.toggleScore = toggleScore;
    this.toggleViewMarketText = toggleViewMarketText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleViewExactScoreMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleViewExactScoreMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply only layout parameters, and the view is attached afterwards
    // by addView. If the flag is true and parent is null, the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.toggle_view_exact_score_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleViewExactScoreMarketBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block reports the first
    // missing view. Lookups run in order: toggleScore, then toggle_view_market_text.
    missingId: {
      id = R.id.toggleScore;
      SwitchCompat toggleScore = ViewBindings.findChildViewById(rootView, id);
      if (toggleScore == null) {
        break missingId;
      }

      id = R.id.toggle_view_market_text;
      TextView toggleViewMarketText = ViewBindings.findChildViewById(rootView, id);
      if (toggleViewMarketText == null) {
        break missingId;
      }

      return new ToggleViewExactScoreMarketBinding((ConstraintLayout) rootView, toggleScore,
          toggleViewMarketText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
