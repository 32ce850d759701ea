/*
 * Binds the holder_totals_info layout, keeping seven child views alongside the root: two
 * ConstraintLayout containers, a Guideline, two TextViews and two WebViews. bind looks each one up
 * by id in field order and throws on the first missing one, so a returned instance has all seven
 * set. inflate creates the tree and then calls bind. The subTotalsTxt and titleTotalsTxt fields
 * carry Txt names but are WebView instances, not TextView.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderTotalsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView dayTotalsTxt;

  /**
   * A constraint guideline from the layout. It is held like any other child and must exist for
   * bind to succeed.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final TextView montTotalsTxt;

  @NonNull
  public final WebView subTotalsTxt;

  @NonNull
  public final WebView titleTotalsTxt;

  private HolderTotalsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull TextView dayTotalsTxt, @NonNull Guideline guideline5, @NonNull TextView montTotalsTxt,
      @NonNull WebView subTotalsTxt, @NonNull WebView titleTotalsTxt) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.dayTotalsTxt = dayTotalsTxt;
    this.guideline5 = guideline5;
    this.montTotalsTxt = montTotalsTxt;
    this.subTotalsTxt = subTotalsTxt;
    this.titleTotalsTxt = titleTotalsTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTotalsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTotalsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. A true flag attaches the view below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.holder_totals_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTotalsInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is constraintLayout2, constraintLayout3, dayTotalsTxt, guideline5,
    // montTotalsTxt, subTotalsTxt, titleTotalsTxt. For example, if only the two WebViews are
    // missing, id is R.id.subTotalsTxt at the break and the message names it.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.dayTotalsTxt;
      TextView dayTotalsTxt = ViewBindings.findChildViewById(rootView, id);
      if (dayTotalsTxt == null) {
        break missingId;
      }

      id = R.id.guideline5;
      // findChildViewById is generic, so the cast to Guideline happens at this assignment. A view
      // of another class under this id would throw ClassCastException rather than return null.
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.montTotalsTxt;
      TextView montTotalsTxt = ViewBindings.findChildViewById(rootView, id);
      if (montTotalsTxt == null) {
        break missingId;
      }

      id = R.id.subTotalsTxt;
      WebView subTotalsTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTotalsTxt == null) {
        break missingId;
      }

      id = R.id.titleTotalsTxt;
      WebView titleTotalsTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalsTxt == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root.
      return new HolderTotalsInfoBinding((ConstraintLayout) rootView, constraintLayout2,
          constraintLayout3, dayTotalsTxt, guideline5, montTotalsTxt, subTotalsTxt, titleTotalsTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
