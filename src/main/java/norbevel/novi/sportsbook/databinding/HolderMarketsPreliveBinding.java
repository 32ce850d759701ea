package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * The type Holder markets prelive binding.
 */
public final class HolderMarketsPreliveBinding implements ViewBinding {
  /**
   * The same ConstraintLayout instance is also exposed as the public constraintLayout field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayoutCompat layoutBackground;

  @NonNull
  public final TextView titleMarket;

  private HolderMarketsPreliveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayoutCompat layoutBackground, @NonNull TextView titleMarket) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.layoutBackground = layoutBackground;
    this.titleMarket = titleMarket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate holder markets prelive binding.
   *
   * @param inflater the inflater
   * @return the holder markets prelive binding
   */
  @NonNull
  public static HolderMarketsPreliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate holder markets prelive binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the holder markets prelive binding
   */
  @NonNull
  public static HolderMarketsPreliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching it keeps the root's layout params correct for
    // that parent.
    View root = inflater.inflate(R.layout.holder_markets_prelive, parent, false);
    // attachToParent must not be true when parent is null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind holder markets prelive binding.
   *
   * @param rootView the root view
   * @return the holder markets prelive binding
   */
  @NonNull
  public static HolderMarketsPreliveBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the failure message names the missing view.
    int id;
    missingId: {
      // constraintLayout is the root itself, not a child, so it needs no lookup or null check. A
      // root of another type fails this cast.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.layoutBackground;
      LinearLayoutCompat layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.titleMarket;
      TextView titleMarket = ViewBindings.findChildViewById(rootView, id);
      if (titleMarket == null) {
        break missingId;
      }

      // Root and constraintLayout are the same object passed twice.
      return new HolderMarketsPreliveBinding((ConstraintLayout) rootView, constraintLayout,
          layoutBackground, titleMarket);
    }
    // Runs only after a break, and id is then the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
