/*
 * Gives typed access to the splash screen's image, loading flipper, progress bar and two text
 * views. inflate builds the layout and passes its root to bind. bind looks up each child by id in
 * order and either returns an instance with every field set or throws, naming the first id it
 * could not find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ViewFlipper splashFlipperLoading;

  @NonNull
  public final ProgressBar splashProgressbarLoading;

  @NonNull
  public final TextView splashTxtMessage;

  @NonNull
  public final TextView splashTxtRetry;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ViewFlipper splashFlipperLoading, @NonNull ProgressBar splashProgressbarLoading,
      @NonNull TextView splashTxtMessage, @NonNull TextView splashTxtRetry) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.splashFlipperLoading = splashFlipperLoading;
    this.splashProgressbarLoading = splashProgressbarLoading;
    this.splashTxtMessage = splashTxtMessage;
    this.splashTxtRetry = splashTxtRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it; otherwise
   * parent only informs the root's layout params.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be named in the exception.
    int id;
    // Suppose splash_txt_message is absent. The break leaves this block with id still set to it,
    // and the earlier image, flipper and progress bar results are discarded. The message names
    // splash_txt_message even if splash_txt_retry is missing too.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.splash_flipper_loading;
      ViewFlipper splashFlipperLoading = ViewBindings.findChildViewById(rootView, id);
      if (splashFlipperLoading == null) {
        break missingId;
      }

      id = R.id.splash_progressbar_loading;
      ProgressBar splashProgressbarLoading = ViewBindings.findChildViewById(rootView, id);
      if (splashProgressbarLoading == null) {
        break missingId;
      }

      id = R.id.splash_txt_message;
      TextView splashTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (splashTxtMessage == null) {
        break missingId;
      }

      id = R.id.splash_txt_retry;
      TextView splashTxtRetry = ViewBindings.findChildViewById(rootView, id);
      if (splashTxtRetry == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here instead of returning.
      return new ActivitySplashBinding((ConstraintLayout) rootView, imageView,
          splashFlipperLoading, splashProgressbarLoading, splashTxtMessage, splashTxtRetry);
    }
    // getResourceName yields a name of the form package:id/entry, which keeps the exception
    // readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
