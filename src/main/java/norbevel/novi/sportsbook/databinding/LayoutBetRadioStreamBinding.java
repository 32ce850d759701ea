/*
 * Binds layout_bet_radio_stream, whose ConstraintLayout root holds two TextViews and two
 * ImageViews. inflate creates the view tree, optionally adds it to a parent, and calls bind. bind
 * resolves subtitleTextView, titleTextView, toggleImageView and toggleStreamUpImageView in that
 * order. The first view not found stops the lookups and produces a NullPointerException naming its
 * id, so a binding is returned only when all four exist.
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

public final class LayoutBetRadioStreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView toggleImageView;

  /**
   * Has its own id, separate from toggleImageView, and both are required, so removing either from
   * the layout makes bind throw.
   */
  @NonNull
  public final ImageView toggleStreamUpImageView;

  private LayoutBetRadioStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull ImageView toggleImageView, @NonNull ImageView toggleStreamUpImageView) {
    this.rootView = rootView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.toggleImageView = toggleImageView;
    this.toggleStreamUpImageView = toggleStreamUpImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBetRadioStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the inflater builds layout params from it even though attaching waits for the
   * addView below. Setting attachToParent to true with a null parent fails at that addView.
   */
  @NonNull
  public static LayoutBetRadioStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bet_radio_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBetRadioStreamBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // For example, if titleTextView is absent, subtitleTextView is found first, then id becomes
    // R.id.titleTextView, the check breaks out, and the message names titleTextView.
    missingId: {
      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toggleImageView;
      ImageView toggleImageView = ViewBindings.findChildViewById(rootView, id);
      if (toggleImageView == null) {
        break missingId;
      }

      id = R.id.toggleStreamUpImageView;
      ImageView toggleStreamUpImageView = ViewBindings.findChildViewById(rootView, id);
      if (toggleStreamUpImageView == null) {
        break missingId;
      }

      return new LayoutBetRadioStreamBinding((ConstraintLayout) rootView, subtitleTextView,
          titleTextView, toggleImageView, toggleStreamUpImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
