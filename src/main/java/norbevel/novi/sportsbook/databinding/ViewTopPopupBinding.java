/*
 * Binds the view_top_popup layout: a ConstraintLayout root holding two ImageViews, two TextViews
 * and a plain View named dividerImageView. The inflate overloads inflate the layout and hand its
 * root to bind. bind looks up each child by id in a fixed order, then builds the holder through
 * the private constructor. If a child is missing, it throws and names the first id it could not
 * find. Every field is final and set once, so a binding never changes after bind returns.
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

public final class ViewTopPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final View dividerImageView;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoTextView;

  /**
   * Holds the same object that getRoot returns, since bind fills both from the one rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ViewTopPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImageView,
      @NonNull View dividerImageView, @NonNull ImageView infoImageView,
      @NonNull TextView infoText, @NonNull TextView infoTextView,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.dividerImageView = dividerImageView;
    this.infoImageView = infoImageView;
    this.infoText = infoText;
    this.infoTextView = infoTextView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout parameters here; attachToParent set to true with a null parent
    // makes the addView below throw.
    View root = inflater.inflate(R.layout.view_top_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopPopupBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run in declaration order. If arrowImageView and infoText are both absent, the
      // error names arrowImageView, because it is checked first.
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.dividerImageView;
      // Declared as a plain View rather than ImageView, so a view of any type carrying this id
      // passes.
      View dividerImageView = ViewBindings.findChildViewById(rootView, id);
      if (dividerImageView == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      // Runs only after all five children are found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ViewTopPopupBinding((ConstraintLayout) rootView, arrowImageView, dividerImageView,
          infoImageView, infoText, infoTextView, rootLayout);
    }
    // id keeps the value from the step that broke out, so the message names exactly the child that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
