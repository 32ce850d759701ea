/*
 * Binds the special_competition_bs_static_title layout: a ConstraintLayout root holding an
 * ImageView, a LinearLayoutCompat and two TextViews, each exposed as a non-null field. The inflate
 * overloads build the view tree and delegate to bind. bind resolves all four children by id before
 * it constructs the object, so a binding is either complete or never returned.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class SpecialCompetitionBsStaticTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayoutCompat mainView;

  @NonNull
  public final TextView secondaryTitle;

  @NonNull
  public final TextView title;

  private SpecialCompetitionBsStaticTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayoutCompat mainView,
      @NonNull TextView secondaryTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.mainView = mainView;
    this.secondaryTitle = secondaryTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialCompetitionBsStaticTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialCompetitionBsStaticTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.special_competition_bs_static_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialCompetitionBsStaticTitleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id.
    int id;
    // Children are checked in the order icon, mainView, secondaryTitle, title. If icon and
    // mainView exist but secondaryTitle does not, the block breaks with id set to
    // R.id.secondaryTitle, title is never searched, and the exception text names secondaryTitle.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayoutCompat mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.secondaryTitle;
      TextView secondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, or the cast throws ClassCastException after
      // all lookups have succeeded.
      return new SpecialCompetitionBsStaticTitleBinding((ConstraintLayout) rootView, icon, mainView,
          secondaryTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
