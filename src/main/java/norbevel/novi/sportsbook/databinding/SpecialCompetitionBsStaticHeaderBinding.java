/*
 * Wraps the special_competition_bs_static_header layout in one object with non-null fields for its
 * root ConstraintLayout and five TextViews. Both inflate overloads end in bind, and bind can also
 * take a root that was inflated elsewhere. bind finds every child before the private constructor
 * runs, so a returned instance holds no null field, and a missing child stops binding with an
 * exception.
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

public final class SpecialCompetitionBsStaticHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerItem1;

  @NonNull
  public final TextView headerItem2;

  @NonNull
  public final TextView headerItem4;

  @NonNull
  public final TextView headerItem5;

  @NonNull
  public final TextView headerItemCards;

  private SpecialCompetitionBsStaticHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerItem1, @NonNull TextView headerItem2, @NonNull TextView headerItem4,
      @NonNull TextView headerItem5, @NonNull TextView headerItemCards) {
    this.rootView = rootView;
    this.headerItem1 = headerItem1;
    this.headerItem2 = headerItem2;
    this.headerItem4 = headerItem4;
    this.headerItem5 = headerItem5;
    this.headerItemCards = headerItemCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialCompetitionBsStaticHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialCompetitionBsStaticHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the inflater can build the root's
    // layout params from it while attaching stays a separate step. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.special_competition_bs_static_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialCompetitionBsStaticHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if headerItem1 and
    // headerItem2 are found but headerItem4 is not, id still holds R.id.headerItem4, headerItem5
    // and headerItemCards are never searched, and the message names headerItem4.
    missingId: {
      id = R.id.headerItem1;
      TextView headerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (headerItem1 == null) {
        break missingId;
      }

      id = R.id.headerItem2;
      TextView headerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (headerItem2 == null) {
        break missingId;
      }

      id = R.id.headerItem4;
      TextView headerItem4 = ViewBindings.findChildViewById(rootView, id);
      if (headerItem4 == null) {
        break missingId;
      }

      id = R.id.headerItem5;
      TextView headerItem5 = ViewBindings.findChildViewById(rootView, id);
      if (headerItem5 == null) {
        break missingId;
      }

      id = R.id.headerItemCards;
      TextView headerItemCards = ViewBindings.findChildViewById(rootView, id);
      if (headerItemCards == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and any other root type throws
      // ClassCastException here even though every child was found.
      return new SpecialCompetitionBsStaticHeaderBinding((ConstraintLayout) rootView, headerItem1,
          headerItem2, headerItem4, headerItem5, headerItemCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
