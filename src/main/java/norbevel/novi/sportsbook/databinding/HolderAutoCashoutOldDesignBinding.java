/*
 * Binds the views of the holder_auto_cashout_old_design layout, whose root is a ConstraintLayout,
 * to final typed fields. Both inflate overloads end in bind, which resolves thirteen children by
 * id in a fixed order. bind calls the private constructor only after every lookup succeeds, so an
 * instance always holds every view, and a missing child stops binding with an exception naming its
 * id. Compared with HolderAutoCashoutBinding, the manual price field here is an EditText and
 * removeAutoCashOutRule is an ImageView. Code serving both layouts cannot treat those fields as
 * the same type.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderAutoCashoutOldDesignBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the given view to ConstraintLayout to
   * fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView autoCashOutInfo;

  @NonNull
  public final TextView autoCashOutMinMax;

  @NonNull
  public final ConstraintLayout autoCashOutMinMaxArea;

  @NonNull
  public final TextView autoCashText;

  /**
   * A plain View, so only its id is checked and any view type matches.
   */
  @NonNull
  public final View autoCashoutDivider;

  @NonNull
  public final Switch autoCashoutSwitch;

  @NonNull
  public final TextView autoCashoutTitle;

  @NonNull
  public final View disableViewAutoCashout;

  /**
   * An EditText, so callers can read and change its text directly. A non-EditText under this id
   * makes bind throw a ClassCastException on assignment.
   */
  @NonNull
  public final EditText editManualPrice;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final ConstraintLayout partialAutoCashOutError;

  @NonNull
  public final TextView partialAutoCashOutTxt;

  /**
   * An ImageView here, while the field with the same name in HolderAutoCashoutBinding is a
   * TextView.
   */
  @NonNull
  public final ImageView removeAutoCashOutRule;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private HolderAutoCashoutOldDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView autoCashOutInfo, @NonNull TextView autoCashOutMinMax,
      @NonNull ConstraintLayout autoCashOutMinMaxArea, @NonNull TextView autoCashText,
      @NonNull View autoCashoutDivider, @NonNull Switch autoCashoutSwitch,
      @NonNull TextView autoCashoutTitle, @NonNull View disableViewAutoCashout,
      @NonNull EditText editManualPrice, @NonNull ImageView errorImg,
      @NonNull ConstraintLayout partialAutoCashOutError, @NonNull TextView partialAutoCashOutTxt,
      @NonNull ImageView removeAutoCashOutRule) {
    this.rootView = rootView;
    this.autoCashOutInfo = autoCashOutInfo;
    this.autoCashOutMinMax = autoCashOutMinMax;
    this.autoCashOutMinMaxArea = autoCashOutMinMaxArea;
    this.autoCashText = autoCashText;
    this.autoCashoutDivider = autoCashoutDivider;
    this.autoCashoutSwitch = autoCashoutSwitch;
    this.autoCashoutTitle = autoCashoutTitle;
    this.disableViewAutoCashout = disableViewAutoCashout;
    this.editManualPrice = editManualPrice;
    this.errorImg = errorImg;
    this.partialAutoCashOutError = partialAutoCashOutError;
    this.partialAutoCashOutTxt = partialAutoCashOutTxt;
    this.removeAutoCashOutRule = removeAutoCashOutRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false. The root gets no parent layout params and stays detached.
   */
  @NonNull
  public static HolderAutoCashoutOldDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false. Otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static HolderAutoCashoutOldDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns this layout's root, not the parent. The parent still
    // supplies layout params, and attaching happens through addView.
    View root = inflater.inflate(R.layout.holder_auto_cashout_old_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAutoCashoutOldDesignBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. After a break it names the first missing
    // child in the order below.
    int id;
    missingId: {
      id = R.id.autoCashOutInfo;
      ImageView autoCashOutInfo = ViewBindings.findChildViewById(rootView, id);
      if (autoCashOutInfo == null) {
        break missingId;
      }

      id = R.id.autoCashOutMinMax;
      TextView autoCashOutMinMax = ViewBindings.findChildViewById(rootView, id);
      if (autoCashOutMinMax == null) {
        break missingId;
      }

      id = R.id.autoCashOutMinMaxArea;
      ConstraintLayout autoCashOutMinMaxArea = ViewBindings.findChildViewById(rootView, id);
      if (autoCashOutMinMaxArea == null) {
        break missingId;
      }

      id = R.id.autoCashText;
      TextView autoCashText = ViewBindings.findChildViewById(rootView, id);
      if (autoCashText == null) {
        break missingId;
      }

      id = R.id.autoCashoutDivider;
      View autoCashoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (autoCashoutDivider == null) {
        break missingId;
      }

      id = R.id.autoCashoutSwitch;
      Switch autoCashoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoCashoutSwitch == null) {
        break missingId;
      }

      id = R.id.autoCashoutTitle;
      TextView autoCashoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoCashoutTitle == null) {
        break missingId;
      }

      id = R.id.disableViewAutoCashout;
      View disableViewAutoCashout = ViewBindings.findChildViewById(rootView, id);
      if (disableViewAutoCashout == null) {
        break missingId;
      }

      id = R.id.editManualPrice;
      EditText editManualPrice = ViewBindings.findChildViewById(rootView, id);
      if (editManualPrice == null) {
        break missingId;
      }

      id = R.id.errorImg;
      ImageView errorImg = ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.partialAutoCashOutError;
      ConstraintLayout partialAutoCashOutError = ViewBindings.findChildViewById(rootView, id);
      if (partialAutoCashOutError == null) {
        break missingId;
      }

      id = R.id.partialAutoCashOutTxt;
      TextView partialAutoCashOutTxt = ViewBindings.findChildViewById(rootView, id);
      if (partialAutoCashOutTxt == null) {
        break missingId;
      }

      id = R.id.removeAutoCashOutRule;
      ImageView removeAutoCashOutRule = ViewBindings.findChildViewById(rootView, id);
      if (removeAutoCashOutRule == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. Any other root type throws a ClassCastException here,
      // even though all thirteen children were found.
      return new HolderAutoCashoutOldDesignBinding((ConstraintLayout) rootView, autoCashOutInfo,
          autoCashOutMinMax, autoCashOutMinMaxArea, autoCashText, autoCashoutDivider,
          autoCashoutSwitch, autoCashoutTitle, disableViewAutoCashout, editManualPrice, errorImg,
          partialAutoCashOutError, partialAutoCashOutTxt, removeAutoCashOutRule);
    }
    // Reached only by a break. getResourceName converts the failing id into its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException. The caller receives no binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
