/*
 * Holds typed references to every view in the casino category layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required child by id in a fixed order and wraps the nested provider-of-the-week
 * view in its own binding. Only when every lookup succeeds does it build the instance; the first
 * missing view aborts with an exception naming its id. getRoot hands back the top-level
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class CasinoCategoryLayoutHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayoutCompat bgImgTextGames;

  @NonNull
  public final TextView categoryTextNext;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final MaterialCardView containerGame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imageBackgroundSecond;

  @NonNull
  public final ImageView imgLayout;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ConstraintLayout layoutCategory;

  @NonNull
  public final LinearLayoutCompat nextLayout;

  /**
   * A nested binding rather than a single view. bind finds the included layout's root by id and
   * then binds that layout's own children, so this field's members reach one level deeper into the
   * hierarchy.
   */
  @NonNull
  public final CasinoGameLargeMaxWidthHolderBinding providerOfTheWeekLayout;

  @NonNull
  public final RecyclerView recyclerGames;

  @NonNull
  public final TextView textNumberOfGames;

  @NonNull
  public final TextView themeGameName;

  @NonNull
  public final ConstraintLayout themeLayout;

  private CasinoCategoryLayoutHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull LinearLayoutCompat bgImgTextGames,
      @NonNull TextView categoryTextNext, @NonNull TextView categoryTextView,
      @NonNull MaterialCardView containerGame, @NonNull ImageView icon,
      @NonNull ImageView iconPlay, @NonNull ImageView imageBackground,
      @NonNull ImageView imageBackgroundSecond, @NonNull ImageView imgLayout,
      @NonNull ImageView imgNext, @NonNull ConstraintLayout layoutCategory,
      @NonNull LinearLayoutCompat nextLayout,
      @NonNull CasinoGameLargeMaxWidthHolderBinding providerOfTheWeekLayout,
      @NonNull RecyclerView recyclerGames, @NonNull TextView textNumberOfGames,
      @NonNull TextView themeGameName, @NonNull ConstraintLayout themeLayout) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bgImgTextGames = bgImgTextGames;
    this.categoryTextNext = categoryTextNext;
    this.categoryTextView = categoryTextView;
    this.containerGame = containerGame;
    this.icon = icon;
    this.iconPlay = iconPlay;
    this.imageBackground = imageBackground;
    this.imageBackgroundSecond = imageBackgroundSecond;
    this.imgLayout = imgLayout;
    this.imgNext = imgNext;
    this.layoutCategory = layoutCategory;
    this.nextLayout = nextLayout;
    this.providerOfTheWeekLayout = providerOfTheWeekLayout;
    this.recyclerGames = recyclerGames;
    this.textNumberOfGames = textNumberOfGames;
    this.themeGameName = themeGameName;
    this.themeLayout = themeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoCategoryLayoutHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoCategoryLayoutHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches manually below, so the returned view
    // is the layout's own root, which bind needs for its lookups, not the parent. Passing parent
    // still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.casino_category_layout_holder, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but this line dereferences it, so attachToParent true requires
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoCategoryLayoutHolderBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after any break it still names the view that
    // failed.
    int id;
    // Each lookup that returns null breaks out of this labelled block, which skips the constructor
    // and falls through to the exception. The block's only normal exit is the return at its end.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bgImgTextGames;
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

      id = R.id.containerGame;
      MaterialCardView containerGame = ViewBindings.findChildViewById(rootView, id);
      if (containerGame == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconPlay;
      ImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.imageBackgroundSecond;
      ImageView imageBackgroundSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageBackgroundSecond == null) {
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

      id = R.id.providerOfTheWeekLayout;
      // Looked up as a plain View because its children belong to another layout. The nested bind
      // on the next line checks those children itself and throws its own exception if one is
      // absent.
      View providerOfTheWeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (providerOfTheWeekLayout == null) {
        break missingId;
      }
      CasinoGameLargeMaxWidthHolderBinding binding_providerOfTheWeekLayout = CasinoGameLargeMaxWidthHolderBinding.bind(providerOfTheWeekLayout);

      id = R.id.recyclerGames;
      RecyclerView recyclerGames = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGames == null) {
        break missingId;
      }

      id = R.id.textNumberOfGames;
      TextView textNumberOfGames = ViewBindings.findChildViewById(rootView, id);
      if (textNumberOfGames == null) {
        break missingId;
      }

      id = R.id.themeGameName;
      TextView themeGameName = ViewBindings.findChildViewById(rootView, id);
      if (themeGameName == null) {
        break missingId;
      }

      id = R.id.themeLayout;
      ConstraintLayout themeLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have returned a view, so every field of the new
      // instance is non-null.
      return new CasinoCategoryLayoutHolderBinding((ConstraintLayout) rootView, barrier,
          bgImgTextGames, categoryTextNext, categoryTextView, containerGame, icon, iconPlay,
          imageBackground, imageBackgroundSecond, imgLayout, imgNext, layoutCategory, nextLayout,
          binding_providerOfTheWeekLayout, recyclerGames, textNumberOfGames, themeGameName,
          themeLayout);
    }
    // getResourceName turns the failing integer id into its qualified resource name. For example,
    // if the icon view is missing, id still holds R.id.icon, and the message ends in id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this check, a layout edit that drops or renames a view fails on the first bind
    // with a readable message, not later as an anonymous null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
