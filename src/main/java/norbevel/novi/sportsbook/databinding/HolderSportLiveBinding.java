/*
 * Binds the holder_sport_live layout to typed references: four ImageViews, two TextViews and a
 * sportContainer field that points at the root itself. The inflate overloads create the tree and
 * call bind. bind looks up the children by id in order, fails with the resource name of the first
 * missing one, and otherwise hands all references to the private constructor. Because
 * sportContainer and getRoot return the same object, changes made through either one act on a
 * single view.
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

public final class HolderSportLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandCollapseAll;

  @NonNull
  public final ImageView imgSport;

  @NonNull
  public final ImageView imgSportArrow;

  @NonNull
  public final ImageView marketTuner;

  /**
   * The same object as rootView, not a separate child; bind assigns it from the root.
   */
  @NonNull
  public final ConstraintLayout sportContainer;

  @NonNull
  public final TextView txtSportCount;

  @NonNull
  public final TextView txtSportTitle;

  private HolderSportLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandCollapseAll, @NonNull ImageView imgSport,
      @NonNull ImageView imgSportArrow, @NonNull ImageView marketTuner,
      @NonNull ConstraintLayout sportContainer, @NonNull TextView txtSportCount,
      @NonNull TextView txtSportTitle) {
    this.rootView = rootView;
    this.expandCollapseAll = expandCollapseAll;
    this.imgSport = imgSport;
    this.imgSportArrow = imgSportArrow;
    this.marketTuner = marketTuner;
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
  public static HolderSportLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSportLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params fit it; the root is attached manually below
    // when asked.
    View root = inflater.inflate(R.layout.holder_sport_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSportLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expandCollapseAll;
      ImageView expandCollapseAll = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseAll == null) {
        break missingId;
      }

      id = R.id.img_sport;
      ImageView imgSport = ViewBindings.findChildViewById(rootView, id);
      if (imgSport == null) {
        break missingId;
      }

      id = R.id.img_sport_arrow;
      ImageView imgSportArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgSportArrow == null) {
        break missingId;
      }

      id = R.id.marketTuner;
      ImageView marketTuner = ViewBindings.findChildViewById(rootView, id);
      if (marketTuner == null) {
        break missingId;
      }

      // The root layout doubles as the sport container.
      ConstraintLayout sportContainer = (ConstraintLayout) rootView;

      // sportContainer gets no id check because findChildViewById looks only among the root's
      // descendants and so could never return the root; its cast above throws ClassCastException
      // first if the root is not a ConstraintLayout.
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

      return new HolderSportLiveBinding((ConstraintLayout) rootView, expandCollapseAll, imgSport,
          imgSportArrow, marketTuner, sportContainer, txtSportCount, txtSportTitle);
    }
    // Example: a layout lacking marketTuner stops after the three image lookups before it, and the
    // message ends with the resource name of R.id.marketTuner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
