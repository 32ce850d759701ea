/*
 * Binds the holder_competition_single layout, whose ConstraintLayout root must contain a CardView
 * and a TextView, to typed fields. inflate passes the new root to bind, which finds both children
 * by id and throws on the first one absent, before the private constructor ever runs.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderCompetitionSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the resource id bet_section_container rather than a name matching the field,
   * so layout edits and error messages use that snake_case name.
   */
  @NonNull
  public final CardView betSectionContainer;

  @NonNull
  public final TextView titleBold;

  private HolderCompetitionSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView betSectionContainer, @NonNull TextView titleBold) {
    this.rootView = rootView;
    this.betSectionContainer = betSectionContainer;
    this.titleBold = titleBold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCompetitionSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCompetitionSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent, when given, only supplies layout params;
    // attachment follows only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_competition_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCompetitionSingleBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bet_section_container;
      CardView betSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (betSectionContainer == null) {
        break missingId;
      }

      id = R.id.titleBold;
      TextView titleBold = ViewBindings.findChildViewById(rootView, id);
      if (titleBold == null) {
        break missingId;
      }

      // The cast comes only after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new HolderCompetitionSingleBinding((ConstraintLayout) rootView, betSectionContainer,
          titleBold);
    }
    // If bet_section_container is absent, the message ends in id/bet_section_container and
    // titleBold is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
