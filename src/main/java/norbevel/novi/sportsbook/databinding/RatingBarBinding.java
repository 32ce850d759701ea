/*
 * Binds the views of the rating_bar layout, which inflate adds straight into a caller-supplied
 * parent, so the parent itself serves as the binding's root. bind looks up eight required children
 * in turn and throws with the first id it cannot find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class RatingBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout ratebar;

  @NonNull
  public final ImageView starFive;

  @NonNull
  public final ImageView starFour;

  @NonNull
  public final ImageView starOne;

  @NonNull
  public final ImageView starThree;

  @NonNull
  public final ImageView starTwo;

  private RatingBarBinding(@NonNull View rootView, @NonNull TextView actionTitle,
      @NonNull View divider, @NonNull LinearLayout ratebar, @NonNull ImageView starFive,
      @NonNull ImageView starFour, @NonNull ImageView starOne, @NonNull ImageView starThree,
      @NonNull ImageView starTwo) {
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.divider = divider;
    this.ratebar = ratebar;
    this.starFive = starFive;
    this.starFour = starFour;
    this.starOne = starOne;
    this.starThree = starThree;
    this.starTwo = starTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check turns it into an immediate
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, this inflate overload adds the inflated views to
    // parent; its return value is discarded.
    inflater.inflate(R.layout.rating_bar, parent);
    // Binding starts from parent, so lookups search every descendant of parent, including views it
    // already held, and getRoot returns parent.
    return bind(parent);
  }

  @NonNull
  public static RatingBarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming that view, so later ids are
    // never searched.
    missingId: {
      id = R.id.action_title;
      // No cast is written because the result type is inferred from the variable, but a view of
      // the wrong type still fails at this assignment with ClassCastException.
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ratebar;
      LinearLayout ratebar = ViewBindings.findChildViewById(rootView, id);
      if (ratebar == null) {
        break missingId;
      }

      id = R.id.star_five;
      ImageView starFive = ViewBindings.findChildViewById(rootView, id);
      if (starFive == null) {
        break missingId;
      }

      id = R.id.star_four;
      ImageView starFour = ViewBindings.findChildViewById(rootView, id);
      if (starFour == null) {
        break missingId;
      }

      id = R.id.star_one;
      ImageView starOne = ViewBindings.findChildViewById(rootView, id);
      if (starOne == null) {
        break missingId;
      }

      id = R.id.star_three;
      ImageView starThree = ViewBindings.findChildViewById(rootView, id);
      if (starThree == null) {
        break missingId;
      }

      id = R.id.star_two;
      ImageView starTwo = ViewBindings.findChildViewById(rootView, id);
      if (starTwo == null) {
        break missingId;
      }

      return new RatingBarBinding(rootView, actionTitle, divider, ratebar, starFive, starFour,
          starOne, starThree, starTwo);
    }
    // Reached only through a break, so id names the first required view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
