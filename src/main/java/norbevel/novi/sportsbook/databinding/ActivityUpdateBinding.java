/*
 * Binds the update screen layout: three images, a guideline, a download button, a notes list and
 * two version text views. inflate builds the layout and forwards its root to bind. bind looks up
 * each child by id in declaration order; if any lookup returns null it stops and throws, naming
 * that id, so a returned instance always has every field set. The two version text views come from
 * two distinct ids, and both must be present.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.DownloadButton;

public final class ActivityUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ImageView imageViewUpdate;

  /**
   * Guideline is a layout helper rather than visible content, yet it is still required: bind fails
   * if the layout omits it.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final DownloadButton updateBtnDownload;

  @NonNull
  public final ListView updateTxtNotesListView;

  @NonNull
  public final TextView updateTxtVersion;

  /**
   * Bound from update_txt_version, an id distinct from the updateTxtVersion one above; the 1
   * suffix only keeps the two field names apart.
   */
  @NonNull
  public final TextView updateTxtVersion1;

  private ActivityUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView7,
      @NonNull ImageView imageViewLogo, @NonNull ImageView imageViewUpdate,
      @NonNull Guideline topGuideline, @NonNull DownloadButton updateBtnDownload,
      @NonNull ListView updateTxtNotesListView, @NonNull TextView updateTxtVersion,
      @NonNull TextView updateTxtVersion1) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.imageViewLogo = imageViewLogo;
    this.imageViewUpdate = imageViewUpdate;
    this.topGuideline = topGuideline;
    this.updateBtnDownload = updateBtnDownload;
    this.updateTxtNotesListView = updateTxtNotesListView;
    this.updateTxtVersion = updateTxtVersion;
    this.updateTxtVersion1 = updateTxtVersion1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly
   * after inflation.
   */
  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. For example, if updateBtnDownload is missing, the list view
    // and both version text views are never searched, and the error names updateBtnDownload.
    missingId: {
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.imageViewUpdate;
      ImageView imageViewUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUpdate == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.updateBtnDownload;
      DownloadButton updateBtnDownload = ViewBindings.findChildViewById(rootView, id);
      if (updateBtnDownload == null) {
        break missingId;
      }

      id = R.id.updateTxtNotesListView;
      ListView updateTxtNotesListView = ViewBindings.findChildViewById(rootView, id);
      if (updateTxtNotesListView == null) {
        break missingId;
      }

      id = R.id.updateTxtVersion;
      TextView updateTxtVersion = ViewBindings.findChildViewById(rootView, id);
      if (updateTxtVersion == null) {
        break missingId;
      }

      // This id differs from the camelCase updateTxtVersion looked up just before; the layout must
      // define both.
      id = R.id.update_txt_version;
      TextView updateTxtVersion1 = ViewBindings.findChildViewById(rootView, id);
      if (updateTxtVersion1 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ActivityUpdateBinding((ConstraintLayout) rootView, imageView7, imageViewLogo,
          imageViewUpdate, topGuideline, updateBtnDownload, updateTxtNotesListView, updateTxtVersion,
          updateTxtVersion1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
