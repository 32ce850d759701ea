/*
 * Binds kyc_step_start_holder, a ConstraintLayout root with two TextViews named infoTextView and
 * stepTextView. bind finds infoTextView first and then stepTextView, and throws with the resource
 * name of the first missing one; otherwise it returns both references together with the root.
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

public final class KycStepStartHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView stepTextView;

  private KycStepStartHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoTextView, @NonNull TextView stepTextView) {
    this.rootView = rootView;
    this.infoTextView = infoTextView;
    this.stepTextView = stepTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form called with a null parent and no attach, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static KycStepStartHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycStepStartHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kyc_step_start_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the view is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static KycStepStartHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Both lookups share one id variable, so a break from the second leaves id at
    // R.id.stepTextView.
    missingId: {
      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.stepTextView;
      TextView stepTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepTextView == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type throws ClassCastException.
      return new KycStepStartHolderBinding((ConstraintLayout) rootView, infoTextView, stepTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
