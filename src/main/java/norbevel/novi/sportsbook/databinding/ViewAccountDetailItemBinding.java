/*
 * Exposes a caption, a value, an arrow image and a Guideline of an account detail row, all inside
 * a ConstraintLayout root. The inflate overloads produce the view hierarchy and call bind. bind
 * resolves the four children by id in order and constructs the holder, or throws a
 * NullPointerException naming the first id it could not find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewAccountDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailItemCaption;

  @NonNull
  public final TextView detailItemValue;

  @NonNull
  public final ImageView detailsArrow;

  /**
   * The guideline is bound like the visible views, so the layout must contain a view with id
   * guideline or bind fails.
   */
  @NonNull
  public final Guideline guideline;

  private ViewAccountDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailItemCaption, @NonNull TextView detailItemValue,
      @NonNull ImageView detailsArrow, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.detailItemCaption = detailItemCaption;
    this.detailItemValue = detailItemValue;
    this.detailsArrow = detailsArrow;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attachment.
   */
  @NonNull
  public static ViewAccountDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater returns the row itself; the explicit addView
    // below handles attaching.
    View root = inflater.inflate(R.layout.view_account_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail_item_caption;
      TextView detailItemCaption = ViewBindings.findChildViewById(rootView, id);
      if (detailItemCaption == null) {
        break missingId;
      }

      id = R.id.detail_item_value;
      TextView detailItemValue = ViewBindings.findChildViewById(rootView, id);
      if (detailItemValue == null) {
        break missingId;
      }

      id = R.id.details_arrow;
      ImageView detailsArrow = ViewBindings.findChildViewById(rootView, id);
      if (detailsArrow == null) {
        break missingId;
      }

      // Checked last: if the caption, value and arrow are all found but this id is absent, the
      // exception message carries the guideline resource name.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new ViewAccountDetailItemBinding((ConstraintLayout) rootView, detailItemCaption,
          detailItemValue, detailsArrow, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
