/*
 * Binds the holder_sport_pre_live layout to typed references: a constraint Barrier, four
 * ImageViews, a TextView and a sportContainer field that is the root itself. The inflate overloads
 * build the tree and defer to bind. bind checks each id in order and throws a NullPointerException
 * naming the first missing one. Otherwise it builds the binding through the private constructor,
 * and sportContainer and getRoot then return the same object.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderSportPreLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views and draws nothing itself; it
   * still must carry this id, or bind fails.
   */
  @NonNull
  public final Barrier barrierColapse;

  @NonNull
  public final ImageView expandCollapseAll;

  @NonNull
  public final ImageView imgSport;

  @NonNull
  public final ImageView imgSportArrow;

  @NonNull
  public final ImageView marketTuner;

  /**
   * Refers to the root layout, so this field and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout sportContainer;

  @NonNull
  public final TextView txtSportTitle;

  private HolderSportPreLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierColapse, @NonNull ImageView expandCollapseAll,
      @NonNull ImageView imgSport, @NonNull ImageView imgSportArrow,
      @NonNull ImageView marketTuner, @NonNull ConstraintLayout sportContainer,
      @NonNull TextView txtSportTitle) {
    this.rootView = rootView;
    this.barrierColapse = barrierColapse;
    this.expandCollapseAll = expandCollapseAll;
    this.imgSport = imgSport;
    this.imgSportArrow = imgSportArrow;
    this.marketTuner = marketTuner;
    this.sportContainer = sportContainer;
    this.txtSportTitle = txtSportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSportPreLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSportPreLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the return value is the new root rather than parent.
    View root = inflater.inflate(R.layout.holder_sport_pre_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSportPreLiveBinding bind(@NonNull View rootView) {
    int id;
    // The Barrier is looked up first, so a layout missing both it and later views reports
    // barrierColapse.
    missingId: {
      id = R.id.barrierColapse;
      Barrier barrierColapse = ViewBindings.findChildViewById(rootView, id);
      if (barrierColapse == null) {
        break missingId;
      }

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

      // This is the last required child; once it is found the block returns and the error path
      // below is skipped.
      id = R.id.txt_sport_title;
      TextView txtSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSportTitle == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so both it and sportContainer name the same
      // ConstraintLayout.
      return new HolderSportPreLiveBinding((ConstraintLayout) rootView, barrierColapse,
          expandCollapseAll, imgSport, imgSportArrow, marketTuner, sportContainer, txtSportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
