/*
 * Binds the jackpot_category_holder layout to ten typed child references plus its ConstraintLayout
 * root. Callers either inflate the layout, optionally adding it to a parent, or pass an existing
 * root view to bind. Both routes end in bind, which checks every child before any object is built.
 * The lookups run in a fixed order and stop at the first absent child, throwing a
 * NullPointerException named after that id, so only the first missing view is reported even when
 * several are missing. A view of another type under an id fails its assignment with a
 * ClassCastException rather than the missing-view message.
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

import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so instances come only from bind, and every field is final and set
 * once.
 */
public final class JackpotCategoryHolderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bgImgTextGames;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final ImageView imgLayout;

  @NonNull
  public final MaterialCardView jackPotMaterialView;

  @NonNull
  public final ConstraintLayout layoutCategory;

  @NonNull
  public final ImageView logoJackPot;

  @NonNull
  public final NoviRecyclerView recyclerJackPots;

  @NonNull
  public final TextView textNumberOfGames;

  @NonNull
  public final TextView totalSumTitle;

  @NonNull
  public final TextView totalSumValueTxt;

  private JackpotCategoryHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bgImgTextGames, @NonNull TextView categoryTextView,
      @NonNull ImageView imgLayout, @NonNull MaterialCardView jackPotMaterialView,
      @NonNull ConstraintLayout layoutCategory, @NonNull ImageView logoJackPot,
      @NonNull NoviRecyclerView recyclerJackPots, @NonNull TextView textNumberOfGames,
      @NonNull TextView totalSumTitle, @NonNull TextView totalSumValueTxt) {
    this.rootView = rootView;
    this.bgImgTextGames = bgImgTextGames;
    this.categoryTextView = categoryTextView;
    this.imgLayout = imgLayout;
    this.jackPotMaterialView = jackPotMaterialView;
    this.layoutCategory = layoutCategory;
    this.logoJackPot = logoJackPot;
    this.recyclerJackPots = recyclerJackPots;
    this.textNumberOfGames = textNumberOfGames;
    this.totalSumTitle = totalSumTitle;
    this.totalSumValueTxt = totalSumValueTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into layout params from a
   * container, and the view is left unattached.
   */
  @NonNull
  public static JackpotCategoryHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JackpotCategoryHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jackpot_category_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JackpotCategoryHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed null check breaks out past the return, which discards any views already found
    // and leaves id at the failing view. If textNumberOfGames is absent, for example, the seven
    // earlier lookups succeed and the eighth breaks out, so id is R.id.textNumberOfGames.
    missingId: {
      id = R.id.bgImgTextGames;
      LinearLayoutCompat bgImgTextGames = ViewBindings.findChildViewById(rootView, id);
      if (bgImgTextGames == null) {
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

      id = R.id.jackPotMaterialView;
      MaterialCardView jackPotMaterialView = ViewBindings.findChildViewById(rootView, id);
      if (jackPotMaterialView == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      ConstraintLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.logoJackPot;
      ImageView logoJackPot = ViewBindings.findChildViewById(rootView, id);
      if (logoJackPot == null) {
        break missingId;
      }

      id = R.id.recyclerJackPots;
      NoviRecyclerView recyclerJackPots = ViewBindings.findChildViewById(rootView, id);
      if (recyclerJackPots == null) {
        break missingId;
      }

      id = R.id.textNumberOfGames;
      TextView textNumberOfGames = ViewBindings.findChildViewById(rootView, id);
      if (textNumberOfGames == null) {
        break missingId;
      }

      id = R.id.totalSumTitle;
      TextView totalSumTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalSumTitle == null) {
        break missingId;
      }

      id = R.id.totalSumValueTxt;
      TextView totalSumValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalSumValueTxt == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root of another type throws
      // ClassCastException here instead of the missing-view message.
      return new JackpotCategoryHolderBinding((ConstraintLayout) rootView, bgImgTextGames,
          categoryTextView, imgLayout, jackPotMaterialView, layoutCategory, logoJackPot,
          recyclerJackPots, textNumberOfGames, totalSumTitle, totalSumValueTxt);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
