/*
 * Binds the holder_top_favourite_action layout, exposing two images, two text views and the
 * container. bind resolves four children by id and throws on the first missing one. The container
 * is not looked up: it is the root view itself, so sportContainer and getRoot return the same
 * object. inflate builds the tree and then relies on bind.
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

public final class HolderTopFavouriteActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandCollapseAll;

  @NonNull
  public final ImageView imgSport;

  /**
   * Same object as rootView. bind sets it from the root, never from a child lookup.
   */
  @NonNull
  public final ConstraintLayout sportContainer;

  @NonNull
  public final TextView txtSportCount;

  @NonNull
  public final TextView txtSportTitle;

  private HolderTopFavouriteActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandCollapseAll, @NonNull ImageView imgSport,
      @NonNull ConstraintLayout sportContainer, @NonNull TextView txtSportCount,
      @NonNull TextView txtSportTitle) {
    this.rootView = rootView;
    this.expandCollapseAll = expandCollapseAll;
    this.imgSport = imgSport;
    this.sportContainer = sportContainer;
    this.txtSportCount = txtSportCount;
    this.txtSportTitle = txtSportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTopFavouriteActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTopFavouriteActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout parameters. A true flag attaches the view below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.holder_top_favourite_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTopFavouriteActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.expandCollapseAll;
      ImageView expandCollapseAll = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseAll == null) {
        break missingId;
      }

      // The resource ids here use underscores, e.g. img_sport, while the field is imgSport.
      id = R.id.img_sport;
      ImageView imgSport = ViewBindings.findChildViewById(rootView, id);
      if (imgSport == null) {
        break missingId;
      }

      // The root itself is the container, so there is no null check and id is not changed. A
      // ClassCastException is thrown here if the root is not a ConstraintLayout.
      ConstraintLayout sportContainer = (ConstraintLayout) rootView;

      // id is reassigned just above, so a failed lookup here names txt_sport_count rather than
      // img_sport.
      id = R.id.txt_sport_count;
      TextView txtSportCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSportCount == null) {
        break missingId;
      }

      id = R.id.txt_sport_title;
      TextView txtSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSportTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as sportContainer.
      return new HolderTopFavouriteActionBinding((ConstraintLayout) rootView, expandCollapseAll,
          imgSport, sportContainer, txtSportCount, txtSportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
