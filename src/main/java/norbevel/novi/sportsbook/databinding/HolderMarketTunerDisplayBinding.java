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

/**
 * The type Holder market tuner display binding.
 */
public final class HolderMarketTunerDisplayBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot(); every other field is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView marketTuner;

  @NonNull
  public final TextView marketTunerTitle;

  private HolderMarketTunerDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView marketTuner, @NonNull TextView marketTunerTitle) {
    this.rootView = rootView;
    this.marketTuner = marketTuner;
    this.marketTunerTitle = marketTunerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate holder market tuner display binding.
   *
   * @param inflater the inflater
   * @return the holder market tuner display binding
   */
  @NonNull
  public static HolderMarketTunerDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate holder market tuner display binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the holder market tuner display binding
   */
  @NonNull
  public static HolderMarketTunerDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent build the root's layout params
    // without adding the view yet.
    View root = inflater.inflate(R.layout.holder_market_tuner_display, parent, false);
    // Adding the view here instead of through inflate keeps one code path. A true flag with a null
    // parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind holder market tuner display binding.
   *
   * @param rootView the root view
   * @return the holder market tuner display binding
   */
  @NonNull
  public static HolderMarketTunerDisplayBinding bind(@NonNull View rootView) {
    // Holds the id looked up last, so a failed lookup can name the view that was missing.
    int id;
    // Every null lookup breaks out of this block to the shared throw below. Only a fully bound set
    // of views reaches the return.
    missingId: {
      id = R.id.marketTuner;
      ImageView marketTuner = ViewBindings.findChildViewById(rootView, id);
      if (marketTuner == null) {
        break missingId;
      }

      id = R.id.marketTunerTitle;
      TextView marketTunerTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTunerTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new HolderMarketTunerDisplayBinding((ConstraintLayout) rootView, marketTuner,
          marketTunerTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
