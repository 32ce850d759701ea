/*
 * Gives typed access to the four child views of closed_bets_result_image_view, whose root is a
 * MaterialCardView. inflate inflates the layout, optionally adds it to a parent, and then calls
 * bind. bind looks up tickImage, userBetResultLayout, userBetResultTextView and userBetVoid in
 * that order. It builds the binding only when every one is found, and otherwise throws with the
 * name of the first one missing.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Provide static access to views.
 */
public final class ClosedBetsResultImageViewBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView tickImage;

  @NonNull
  public final LinearLayout userBetResultLayout;

  @NonNull
  public final TextView userBetResultTextView;

  @NonNull
  public final TextView userBetVoid;

  /**
   * Private, so bind is the only path that creates an instance. Fields are assigned in the same
   * order bind passes the views.
   */
  private ClosedBetsResultImageViewBinding(@NonNull MaterialCardView rootView,
                                           @NonNull ImageView tickImage,
                                           @NonNull LinearLayout userBetResultLayout,
                                           @NonNull TextView userBetResultTextView,
                                           @NonNull TextView userBetVoid) {
    this.rootView = rootView;
    this.tickImage = tickImage;
    this.userBetResultLayout = userBetResultLayout;
    this.userBetResultTextView = userBetResultTextView;
    this.userBetVoid = userBetVoid;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosedBetsResultImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a parent and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosedBetsResultImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, which makes it return the inflated root itself. A
    // non-null parent is required when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.closed_bets_result_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view may already have been added to parent, so a failure here leaves the
    // view attached.
    return bind(root);
  }

  @NonNull
  public static ClosedBetsResultImageViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. On break it therefore names the failing view; for
    // example, with only userBetVoid absent, the message names userBetVoid.
    missingId: {
      id = R.id.tickImage;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      id = R.id.userBetResultLayout;
      LinearLayout userBetResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (userBetResultLayout == null) {
        break missingId;
      }

      id = R.id.userBetResultTextView;
      TextView userBetResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (userBetResultTextView == null) {
        break missingId;
      }

      id = R.id.userBetVoid;
      TextView userBetVoid = ViewBindings.findChildViewById(rootView, id);
      if (userBetVoid == null) {
        break missingId;
      }

      // Reached only when all four views are found. The cast fails if the root is not a
      // MaterialCardView.
      return new ClosedBetsResultImageViewBinding((MaterialCardView) rootView, tickImage,
          userBetResultLayout, userBetResultTextView, userBetVoid);
    }
    // The numeric ID is turned into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
