/*
 * Gives typed access to the holder_product_menu_title_item layout: a TextView and a
 * NoviRecyclerView inside a ConstraintLayout root. The inflate overloads build the tree and pass
 * its root to bind. Bind finds both children by id and builds the binding, or throws naming the
 * first id it could not find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("ALL")
public final class HolderProductMenuTitleItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the passed view to ConstraintLayout only after both children
   * are found, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productMenuPromotionSection;

  @NonNull
  public final NoviRecyclerView recyclerView;

  private HolderProductMenuTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productMenuPromotionSection, @NonNull NoviRecyclerView recyclerView) {
    this.rootView = rootView;
    this.productMenuPromotionSection = productMenuPromotionSection;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this view hierarchy from the given LayoutInflater.
   */
  @NonNull
  public static HolderProductMenuTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this view hierarchy from the given LayoutInflater and, if
   * attachToParent is set, attach it to the given view parent.
   */
  @NonNull
  public static HolderProductMenuTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.holder_product_menu_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProductMenuTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If the TextView is present but
    // recyclerView is not, id is R.id.recyclerView at the break and the message names it.
    missingId: {
      id = R.id.product_menu_promotion_section;
      TextView productMenuPromotionSection = ViewBindings.findChildViewById(rootView, id);
      if (productMenuPromotionSection == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new HolderProductMenuTitleItemBinding((ConstraintLayout) rootView,
          productMenuPromotionSection, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
