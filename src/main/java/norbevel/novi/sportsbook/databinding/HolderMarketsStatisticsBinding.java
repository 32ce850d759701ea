package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * The type Holder markets statistics binding.
 */
public final class HolderMarketsStatisticsBinding implements ViewBinding {
  /**
   * Despite the name of the constraintLayout field, this root and that field are both the same
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final LinearLayoutCompat layoutBackground;

  @NonNull
  public final TextView titleMarket;

  private HolderMarketsStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayout, @NonNull LinearLayoutCompat layoutBackground,
      @NonNull TextView titleMarket) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.layoutBackground = layoutBackground;
    this.titleMarket = titleMarket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate holder markets statistics binding.
   *
   * @param inflater the inflater
   * @return the holder markets statistics binding
   */
  @NonNull
  public static HolderMarketsStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate holder markets statistics binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the holder markets statistics binding
   */
  @NonNull
  public static HolderMarketsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params here. Attaching happens separately below.
    View root = inflater.inflate(R.layout.holder_markets_statistics, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind holder markets statistics binding.
   *
   * @param rootView the root view
   * @return the holder markets statistics binding
   */
  @NonNull
  public static HolderMarketsStatisticsBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the error can report the one that was missing.
    int id;
    missingId: {
      // The field named constraintLayout is the root cast to LinearLayout. A different root type
      // throws a ClassCastException.
      LinearLayout constraintLayout = (LinearLayout) rootView;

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

      // rootView and constraintLayout refer to the same view.
      return new HolderMarketsStatisticsBinding((LinearLayout) rootView, constraintLayout,
          layoutBackground, titleMarket);
    }
    // Reached only through a break, with id set to the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
