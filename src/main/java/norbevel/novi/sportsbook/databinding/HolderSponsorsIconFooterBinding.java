/*
 * Binds the holder_sponsors_icon_footer layout to an ImageView and a TextView found under a
 * ConstraintLayout root. inflate builds the tree and defers to bind. bind checks both ids in
 * order, reports the first missing one by resource name, and only then constructs the binding.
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

public final class HolderSponsorsIconFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView teamName;

  private HolderSponsorsIconFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView teamLogo, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSponsorsIconFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSponsorsIconFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_sponsors_icon_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSponsorsIconFooterBinding bind(@NonNull View rootView) {
    int id;
    // teamLogo is checked first, so if both views are missing the message names teamLogo.
    missingId: {
      id = R.id.teamLogo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout; a root of any other class throws
      // ClassCastException.
      return new HolderSponsorsIconFooterBinding((ConstraintLayout) rootView, teamLogo, teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
