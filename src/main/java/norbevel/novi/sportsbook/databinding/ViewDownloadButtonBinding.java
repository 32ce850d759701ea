/*
 * Binds the download button layout, a FrameLayout root that holds a card, a progress bar, a done
 * image and a text view, each kept as a final field. inflate creates the layout and passes its
 * root to bind. bind returns a binding only when all four children are found, and otherwise throws
 * with the resource name of the first absent one.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewDownloadButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView downloadViewImgDone;

  @NonNull
  public final ProgressBar downloadViewPrg;

  @NonNull
  public final CardView downloadViewRoot;

  @NonNull
  public final TextView downloadViewTxt;

  /**
   * Only bind calls this, after each child has been found, so no field here is null.
   */
  private ViewDownloadButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView downloadViewImgDone, @NonNull ProgressBar downloadViewPrg,
      @NonNull CardView downloadViewRoot, @NonNull TextView downloadViewTxt) {
    this.rootView = rootView;
    this.downloadViewImgDone = downloadViewImgDone;
    this.downloadViewPrg = downloadViewPrg;
    this.downloadViewRoot = downloadViewRoot;
    this.downloadViewTxt = downloadViewTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root. A given parent only shapes the
    // root's layout params until the addView below, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.view_download_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadButtonBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error after the block can name it.
    int id;
    missingId: {
      // Lookups run in field order, and a null result breaks out at once, so later ids are never
      // searched.
      id = R.id.downloadViewImgDone;
      ImageView downloadViewImgDone = ViewBindings.findChildViewById(rootView, id);
      if (downloadViewImgDone == null) {
        break missingId;
      }

      id = R.id.downloadViewPrg;
      ProgressBar downloadViewPrg = ViewBindings.findChildViewById(rootView, id);
      if (downloadViewPrg == null) {
        break missingId;
      }

      id = R.id.downloadViewRoot;
      CardView downloadViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (downloadViewRoot == null) {
        break missingId;
      }

      id = R.id.downloadViewTxt;
      TextView downloadViewTxt = ViewBindings.findChildViewById(rootView, id);
      if (downloadViewTxt == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewDownloadButtonBinding((FrameLayout) rootView, downloadViewImgDone,
          downloadViewPrg, downloadViewRoot, downloadViewTxt);
    }
    // Example: if downloadViewPrg is missing, the first lookup succeeds and the second breaks, so
    // the message names downloadViewPrg and not any later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
