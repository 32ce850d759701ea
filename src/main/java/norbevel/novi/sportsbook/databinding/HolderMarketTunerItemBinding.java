package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * The type Holder market tuner item binding.
 */
public final class HolderMarketTunerItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. The card and its label are found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView firstSelectionBtn;

  @NonNull
  public final TextView firstSelectionLabel;

  private HolderMarketTunerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView firstSelectionBtn, @NonNull TextView firstSelectionLabel) {
    this.rootView = rootView;
    this.firstSelectionBtn = firstSelectionBtn;
    this.firstSelectionLabel = firstSelectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate holder market tuner item binding.
   *
   * @param inflater the inflater
   * @return the holder market tuner item binding
   */
  @NonNull
  public static HolderMarketTunerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate holder market tuner item binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the holder market tuner item binding
   */
  @NonNull
  public static HolderMarketTunerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when the view is not attached here.
    View root = inflater.inflate(R.layout.holder_market_tuner_item, parent, false);
    // A null parent combined with attachToParent set to true fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind holder market tuner item binding.
   *
   * @param rootView the root view
   * @return the holder market tuner item binding
   */
  @NonNull
  public static HolderMarketTunerItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception below reports the exact id that was not found.
    int id;
    // Each lookup breaks out on null. The constructor runs only when every required view was
    // found.
    missingId: {
      id = R.id.firstSelectionBtn;
      CardView firstSelectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstSelectionBtn == null) {
        break missingId;
      }

      id = R.id.firstSelectionLabel;
      TextView firstSelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstSelectionLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown.
      return new HolderMarketTunerItemBinding((ConstraintLayout) rootView, firstSelectionBtn,
          firstSelectionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
