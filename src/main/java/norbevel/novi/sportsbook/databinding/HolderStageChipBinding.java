/*
 * Binds the holder_stage_chip layout to a TextView and a CardView inside a ConstraintLayout root.
 * inflate builds the tree and passes it to bind. bind finds both children by id and throws a
 * NullPointerException naming the first one missing; otherwise it builds the binding.
 */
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

public final class HolderStageChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterText;

  /**
   * Typed as CardView, so the view with this id must be a CardView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final CardView typeFilterButton;

  private HolderStageChipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView filterText,
      @NonNull CardView typeFilterButton) {
    this.rootView = rootView;
    this.filterText = filterText;
    this.typeFilterButton = typeFilterButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderStageChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderStageChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only shapes the layout params; attaching happens below.
    View root = inflater.inflate(R.layout.holder_stage_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderStageChipBinding bind(@NonNull View rootView) {
    int id;
    // filterText is checked before typeFilterButton, and that order decides which id the error
    // names when both are absent.
    missingId: {
      id = R.id.filterText;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.typeFilterButton;
      CardView typeFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (typeFilterButton == null) {
        break missingId;
      }

      return new HolderStageChipBinding((ConstraintLayout) rootView, filterText, typeFilterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
