/*
 * Binds the view_horse_details_group layout, whose ConstraintLayout root holds a Flow helper and
 * five TextViews. inflate creates the tree and delegates to bind, which resolves each child by id
 * in a fixed order and fails on the first absent one with a NullPointerException naming it. A
 * constructed binding therefore always carries all six references.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewHorseDetailsGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper and is bound like any other child. If the view under flow1
   * is not a Flow, bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final Flow flow1;

  @NonNull
  public final TextView txtAge;

  @NonNull
  public final TextView txtBreed;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtFormFigure;

  @NonNull
  public final TextView txtWeight;

  private ViewHorseDetailsGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flow1,
      @NonNull TextView txtAge, @NonNull TextView txtBreed, @NonNull TextView txtCountry,
      @NonNull TextView txtFormFigure, @NonNull TextView txtWeight) {
    this.rootView = rootView;
    this.flow1 = flow1;
    this.txtAge = txtAge;
    this.txtBreed = txtBreed;
    this.txtCountry = txtCountry;
    this.txtFormFigure = txtFormFigure;
    this.txtWeight = txtWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorseDetailsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent and does not attach, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorseDetailsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so inflate returns the layout's own root, which bind casts to
    // ConstraintLayout. The parent, when given, only shapes layout params here.
    View root = inflater.inflate(R.layout.view_horse_details_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorseDetailsGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first null breaks out with id still set to that
    // view's id, so later views are not searched.
    missingId: {
      id = R.id.flow1;
      Flow flow1 = ViewBindings.findChildViewById(rootView, id);
      if (flow1 == null) {
        break missingId;
      }

      id = R.id.txtAge;
      TextView txtAge = ViewBindings.findChildViewById(rootView, id);
      if (txtAge == null) {
        break missingId;
      }

      id = R.id.txtBreed;
      TextView txtBreed = ViewBindings.findChildViewById(rootView, id);
      if (txtBreed == null) {
        break missingId;
      }

      id = R.id.txtCountry;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txtFormFigure;
      TextView txtFormFigure = ViewBindings.findChildViewById(rootView, id);
      if (txtFormFigure == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      return new ViewHorseDetailsGroupBinding((ConstraintLayout) rootView, flow1, txtAge, txtBreed,
          txtCountry, txtFormFigure, txtWeight);
    }
    // Runs only after a break, so id holds the failing lookup. For example, it is txtWeight when
    // only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
