/*
 * Gives typed access to the views of team_statistics_holder: a header title, a MaterialCardView
 * container, a ConstraintLayout around a list, and three parallel statistic blocks, each with a
 * LinearLayout, an image, a title, a subtitle and a value. The inflate overloads build the layout
 * and pass its ConstraintLayout root to bind. bind finds eighteen children by id in a fixed order
 * and hands them to the private constructor. A missing child aborts the whole bind with a
 * NullPointerException naming it, so callers get either every field or nothing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class TeamStatisticsHolderBinding implements ViewBinding {
  /**
   * The top ConstraintLayout of the layout; getRoot returns it as the one handle on the whole
   * tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields come in groups by prefix: first, second and third each have a title, a subtitle, a
   * value, a LinearLayout and an image. Each statistic block is therefore reached through five
   * fields that share a prefix.
   */
  @NonNull
  public final TextView firstStatisticSubtitle;

  @NonNull
  public final TextView firstStatisticTitle;

  @NonNull
  public final TextView firstStatisticValue;

  @NonNull
  public final LinearLayout firstStatisticView;

  @NonNull
  public final ImageView firstViewImage;

  /**
   * Although it has the same type as the root, it is a separate child found by its own id.
   */
  @NonNull
  public final ConstraintLayout recyclerViewContainer;

  @NonNull
  public final TextView secondStatisticSubtitle;

  @NonNull
  public final TextView secondStatisticTitle;

  @NonNull
  public final TextView secondStatisticValue;

  @NonNull
  public final LinearLayout secondStatisticView;

  @NonNull
  public final ImageView secondViewImage;

  @NonNull
  public final MaterialCardView statisticsContainer;

  @NonNull
  public final TextView statisticsHeaderTitle;

  @NonNull
  public final TextView thirdStatisticSubtitle;

  @NonNull
  public final TextView thirdStatisticTitle;

  @NonNull
  public final TextView thirdStatisticValue;

  @NonNull
  public final LinearLayout thirdStatisticView;

  @NonNull
  public final ImageView thirdViewImage;

  /**
   * Called only from bind, once all eighteen lookups have returned non-null views. It stores them
   * without further checks.
   */
  private TeamStatisticsHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstStatisticSubtitle, @NonNull TextView firstStatisticTitle,
      @NonNull TextView firstStatisticValue, @NonNull LinearLayout firstStatisticView,
      @NonNull ImageView firstViewImage, @NonNull ConstraintLayout recyclerViewContainer,
      @NonNull TextView secondStatisticSubtitle, @NonNull TextView secondStatisticTitle,
      @NonNull TextView secondStatisticValue, @NonNull LinearLayout secondStatisticView,
      @NonNull ImageView secondViewImage, @NonNull MaterialCardView statisticsContainer,
      @NonNull TextView statisticsHeaderTitle, @NonNull TextView thirdStatisticSubtitle,
      @NonNull TextView thirdStatisticTitle, @NonNull TextView thirdStatisticValue,
      @NonNull LinearLayout thirdStatisticView, @NonNull ImageView thirdViewImage) {
    this.rootView = rootView;
    this.firstStatisticSubtitle = firstStatisticSubtitle;
    this.firstStatisticTitle = firstStatisticTitle;
    this.firstStatisticValue = firstStatisticValue;
    this.firstStatisticView = firstStatisticView;
    this.firstViewImage = firstViewImage;
    this.recyclerViewContainer = recyclerViewContainer;
    this.secondStatisticSubtitle = secondStatisticSubtitle;
    this.secondStatisticTitle = secondStatisticTitle;
    this.secondStatisticValue = secondStatisticValue;
    this.secondStatisticView = secondStatisticView;
    this.secondViewImage = secondViewImage;
    this.statisticsContainer = statisticsContainer;
    this.statisticsHeaderTitle = statisticsHeaderTitle;
    this.thirdStatisticSubtitle = thirdStatisticSubtitle;
    this.thirdStatisticTitle = thirdStatisticTitle;
    this.thirdStatisticValue = thirdStatisticValue;
    this.thirdStatisticView = thirdStatisticView;
    this.thirdViewImage = thirdViewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root stays detached and gets no parent-based layout
   * params.
   */
  @NonNull
  public static TeamStatisticsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches here, so LayoutInflater returns the layout's own root for bind to
   * cast. Attachment, if asked for, happens afterwards through addView, which needs a non-null
   * parent.
   */
  @NonNull
  public static TeamStatisticsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.team_statistics_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in declaration order: the first block, recyclerViewContainer, the second
   * block, statisticsContainer, the header title, then the third block. The first null ends the
   * search. For instance, if only thirdViewImage is absent, seventeen lookups succeed, id ends as
   * R.id.thirdViewImage, and the exception names it. The ConstraintLayout cast of rootView is done
   * last, so a wrongly typed root that holds all eighteen children fails with ClassCastException.
   */
  @NonNull
  public static TeamStatisticsHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed check breaks here to the shared error path. The only normal exit is the return
    // at the end of the block.
    missingId: {
      id = R.id.firstStatisticSubtitle;
      TextView firstStatisticSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (firstStatisticSubtitle == null) {
        break missingId;
      }

      id = R.id.firstStatisticTitle;
      TextView firstStatisticTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstStatisticTitle == null) {
        break missingId;
      }

      id = R.id.firstStatisticValue;
      TextView firstStatisticValue = ViewBindings.findChildViewById(rootView, id);
      if (firstStatisticValue == null) {
        break missingId;
      }

      id = R.id.firstStatisticView;
      LinearLayout firstStatisticView = ViewBindings.findChildViewById(rootView, id);
      if (firstStatisticView == null) {
        break missingId;
      }

      id = R.id.firstViewImage;
      ImageView firstViewImage = ViewBindings.findChildViewById(rootView, id);
      if (firstViewImage == null) {
        break missingId;
      }

      id = R.id.recyclerViewContainer;
      ConstraintLayout recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.secondStatisticSubtitle;
      TextView secondStatisticSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (secondStatisticSubtitle == null) {
        break missingId;
      }

      id = R.id.secondStatisticTitle;
      TextView secondStatisticTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondStatisticTitle == null) {
        break missingId;
      }

      id = R.id.secondStatisticValue;
      TextView secondStatisticValue = ViewBindings.findChildViewById(rootView, id);
      if (secondStatisticValue == null) {
        break missingId;
      }

      id = R.id.secondStatisticView;
      LinearLayout secondStatisticView = ViewBindings.findChildViewById(rootView, id);
      if (secondStatisticView == null) {
        break missingId;
      }

      id = R.id.secondViewImage;
      ImageView secondViewImage = ViewBindings.findChildViewById(rootView, id);
      if (secondViewImage == null) {
        break missingId;
      }

      id = R.id.statisticsContainer;
      MaterialCardView statisticsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statisticsContainer == null) {
        break missingId;
      }

      id = R.id.statisticsHeaderTitle;
      TextView statisticsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (statisticsHeaderTitle == null) {
        break missingId;
      }

      id = R.id.thirdStatisticSubtitle;
      TextView thirdStatisticSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdStatisticSubtitle == null) {
        break missingId;
      }

      id = R.id.thirdStatisticTitle;
      TextView thirdStatisticTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdStatisticTitle == null) {
        break missingId;
      }

      id = R.id.thirdStatisticValue;
      TextView thirdStatisticValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdStatisticValue == null) {
        break missingId;
      }

      id = R.id.thirdStatisticView;
      LinearLayout thirdStatisticView = ViewBindings.findChildViewById(rootView, id);
      if (thirdStatisticView == null) {
        break missingId;
      }

      id = R.id.thirdViewImage;
      ImageView thirdViewImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdViewImage == null) {
        break missingId;
      }

      // All eighteen locals are non-null here. Their order must match the constructor parameters
      // exactly, because several neighbours share the TextView type and a swap would still
      // compile.
      return new TeamStatisticsHolderBinding((ConstraintLayout) rootView, firstStatisticSubtitle,
          firstStatisticTitle, firstStatisticValue, firstStatisticView, firstViewImage,
          recyclerViewContainer, secondStatisticSubtitle, secondStatisticTitle, secondStatisticValue,
          secondStatisticView, secondViewImage, statisticsContainer, statisticsHeaderTitle,
          thirdStatisticSubtitle, thirdStatisticTitle, thirdStatisticValue, thirdStatisticView,
          thirdViewImage);
    }
    // Runs only after a break, so id is the id of the view that was not found. getResourceName
    // gives its package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
