/*
 * Binds the rating success screen's views to typed fields. Its ConstraintLayout root is also
 * exposed as activityLayout. inflate loads the layout and passes the root to bind. bind casts the
 * root, then checks five children in order. It returns the holder only when all five exist, and
 * otherwise throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ActivityRateSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout activityLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final ConstraintLayout successMsg;

  @NonNull
  public final TextView successTxt;

  @NonNull
  public final ImageView sucessImg;

  @NonNull
  public final TextView tapTocContinue;

  private ActivityRateSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityLayout, @NonNull View divider2,
      @NonNull ConstraintLayout successMsg, @NonNull TextView successTxt,
      @NonNull ImageView sucessImg, @NonNull TextView tapTocContinue) {
    this.rootView = rootView;
    this.activityLayout = activityLayout;
    this.divider2 = divider2;
    this.successMsg = successMsg;
    this.successTxt = successTxt;
    this.sucessImg = sucessImg;
    this.tapTocContinue = tapTocContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root; attaching, if asked for, follows.
    View root = inflater.inflate(R.layout.activity_rate_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root needs no lookup. A non-ConstraintLayout root throws ClassCastException
      // here, before any id is set.
      ConstraintLayout activityLayout = (ConstraintLayout) rootView;

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.successMsg;
      // A nested ConstraintLayout found among the root's descendants, separate from the root
      // layout.
      ConstraintLayout successMsg = ViewBindings.findChildViewById(rootView, id);
      if (successMsg == null) {
        break missingId;
      }

      id = R.id.successTxt;
      TextView successTxt = ViewBindings.findChildViewById(rootView, id);
      if (successTxt == null) {
        break missingId;
      }

      id = R.id.sucessImg;
      ImageView sucessImg = ViewBindings.findChildViewById(rootView, id);
      if (sucessImg == null) {
        break missingId;
      }

      id = R.id.tapTocContinue;
      TextView tapTocContinue = ViewBindings.findChildViewById(rootView, id);
      if (tapTocContinue == null) {
        break missingId;
      }

      // rootView appears twice in effect, as the private root and as activityLayout.
      return new ActivityRateSuccessBinding((ConstraintLayout) rootView, activityLayout, divider2,
          successMsg, successTxt, sucessImg, tapTocContinue);
    }
    // id names whichever of the five lookups failed first. For example, a missing divider2 gives a
    // name ending in id/divider2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
