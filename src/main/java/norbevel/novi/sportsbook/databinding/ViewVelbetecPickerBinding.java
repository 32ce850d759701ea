/*
 * Binds view_velbetec_picker. inflate builds the layout, and bind finds a FrameLayout, two
 * included recycler layouts and a TextView under a ConstraintLayout root. Each included layout is
 * found as a plain View by id and then handed to ViewCommonRecyclerBinding.bind, so the picker
 * binding holds two nested bindings instead of raw views. Lookups run in a fixed order, and a
 * missing id ends binding with a NullPointerException naming it.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Binds view_velbetec_picker. The two picker lists are included layouts, each wrapped in its own
 * ViewCommonRecyclerBinding.
 */
public final class ViewVelbetecPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout oddsDisabledLayout;

  /**
   * A nested binding, built by passing the view found under picker_recycler_left to
   * ViewCommonRecyclerBinding.bind.
   */
  @NonNull
  public final ViewCommonRecyclerBinding pickerRecyclerLeft;

  /**
   * Built the same way as the left one, from the view with id picker_recycler_right.
   */
  @NonNull
  public final ViewCommonRecyclerBinding pickerRecyclerRight;

  @NonNull
  public final TextView text;

  private ViewVelbetecPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout oddsDisabledLayout, @NonNull ViewCommonRecyclerBinding pickerRecyclerLeft,
      @NonNull ViewCommonRecyclerBinding pickerRecyclerRight, @NonNull TextView text) {
    this.rootView = rootView;
    this.oddsDisabledLayout = oddsDisabledLayout;
    this.pickerRecyclerLeft = pickerRecyclerLeft;
    this.pickerRecyclerRight = pickerRecyclerRight;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVelbetecPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVelbetecPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves adding to the attachToParent check below, which needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.view_velbetec_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVelbetecPickerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.oddsDisabledLayout;
      FrameLayout oddsDisabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (oddsDisabledLayout == null) {
        break missingId;
      }

      id = R.id.picker_recycler_left;
      // Looked up as plain View because only the nested binding needs its concrete type.
      View pickerRecyclerLeft = ViewBindings.findChildViewById(rootView, id);
      if (pickerRecyclerLeft == null) {
        break missingId;
      }
      // Runs before the right include is looked up, so a failure inside this nested bind surfaces
      // from there rather than through the missingId exit below.
      ViewCommonRecyclerBinding binding_pickerRecyclerLeft = ViewCommonRecyclerBinding.bind(pickerRecyclerLeft);

      id = R.id.picker_recycler_right;
      View pickerRecyclerRight = ViewBindings.findChildViewById(rootView, id);
      if (pickerRecyclerRight == null) {
        break missingId;
      }
      ViewCommonRecyclerBinding binding_pickerRecyclerRight = ViewCommonRecyclerBinding.bind(pickerRecyclerRight);

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw include views, to the constructor.
      return new ViewVelbetecPickerBinding((ConstraintLayout) rootView, oddsDisabledLayout,
          binding_pickerRecyclerLeft, binding_pickerRecyclerRight, text);
    }
    // id here can only be one of this layout's four ids; a failure thrown inside a nested bind
    // never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
