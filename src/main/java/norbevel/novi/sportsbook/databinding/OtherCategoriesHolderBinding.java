/*
 * Holds typed references to the views of the other_categories_holder layout, which is rooted at a
 * ConstraintLayout. Its children are two LinearLayoutCompat containers, three TextViews, two
 * ImageViews, a nested ConstraintLayout and a NoviRecyclerView. inflate only builds the view tree
 * and delegates to bind. bind checks nine child ids in a fixed order and fails on the first one
 * that is missing. All fields are final and are set once by the private constructor.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class OtherCategoriesHolderBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bgImgTextGames;

  @NonNull
  public final TextView categoryTextNext;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final ImageView imgLayout;

  @NonNull
  public final ImageView imgNext;

  /**
   * A ConstraintLayout found by id below the root. It is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutCategory;

  @NonNull
  public final LinearLayoutCompat nextLayout;

  /**
   * Typed as the project's NoviRecyclerView. A plain RecyclerView or any other class under this id
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final NoviRecyclerView recyclerOtherCategories;

  @NonNull
  public final TextView textNumberOfGames;

  private OtherCategoriesHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bgImgTextGames, @NonNull TextView categoryTextNext,
      @NonNull TextView categoryTextView, @NonNull ImageView imgLayout, @NonNull ImageView imgNext,
      @NonNull ConstraintLayout layoutCategory, @NonNull LinearLayoutCompat nextLayout,
      @NonNull NoviRecyclerView recyclerOtherCategories, @NonNull TextView textNumberOfGames) {
    this.rootView = rootView;
    this.bgImgTextGames = bgImgTextGames;
    this.categoryTextNext = categoryTextNext;
    this.categoryTextView = categoryTextView;
    this.imgLayout = imgLayout;
    this.imgNext = imgNext;
    this.layoutCategory = layoutCategory;
    this.nextLayout = nextLayout;
    this.recyclerOtherCategories = recyclerOtherCategories;
    this.textNumberOfGames = textNumberOfGames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherCategoriesHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherCategoriesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that parent
    // while still returning the root itself.
    View root = inflater.inflate(R.layout.other_categories_holder, parent, false);
    if (attachToParent) {
      // Attaches manually. This throws NullPointerException when parent is null and attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherCategoriesHolderBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the message after the block can name the one
    // that failed.
    int id;
    missingId: {
      id = R.id.bgImgTextGames;
      // Example: if bgImgTextGames is found but categoryTextNext is not, id holds
      // R.id.categoryTextNext when the break runs, and the remaining seven lookups are skipped.
      LinearLayoutCompat bgImgTextGames = ViewBindings.findChildViewById(rootView, id);
      if (bgImgTextGames == null) {
        break missingId;
      }

      id = R.id.categoryTextNext;
      TextView categoryTextNext = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextNext == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      ImageView imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      ConstraintLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.nextLayout;
      LinearLayoutCompat nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.recyclerOtherCategories;
      NoviRecyclerView recyclerOtherCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOtherCategories == null) {
        break missingId;
      }

      id = R.id.textNumberOfGames;
      TextView textNumberOfGames = ViewBindings.findChildViewById(rootView, id);
      if (textNumberOfGames == null) {
        break missingId;
      }

      // The cast runs only after all nine children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new OtherCategoriesHolderBinding((ConstraintLayout) rootView, bgImgTextGames,
          categoryTextNext, categoryTextView, imgLayout, imgNext, layoutCategory, nextLayout,
          recyclerOtherCategories, textNumberOfGames);
    }
    // Builds the exception text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
