/*
 * Binds limit_view: a ConstraintLayout root holding a TextInputEditText, an error TextView, a
 * TextInputLayout, a Guideline and an included sub-layout, all kept as public final fields. bind
 * looks up the five children by ID in order and throws on the first one that is absent. The
 * included child is not stored as a raw view. Instead it is passed to
 * NoviLimitsSpinnerBinding.bind, and the resulting nested binding becomes
 * registrationLimitSpinner, so that layout's own children are reached through that object.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LimitViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editext;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * A ConstraintLayout Guideline is still a View, so it is found like any other child even though
   * it only positions its siblings.
   */
  @NonNull
  public final Guideline limitGuidline;

  /**
   * A nested binding for the included layout rather than a View.
   */
  @NonNull
  public final NoviLimitsSpinnerBinding registrationLimitSpinner;

  private LimitViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editext, @NonNull TextView errorTextView,
      @NonNull TextInputLayout inputLayout, @NonNull Guideline limitGuidline,
      @NonNull NoviLimitsSpinnerBinding registrationLimitSpinner) {
    this.rootView = rootView;
    this.editext = editext;
    this.errorTextView = errorTextView;
    this.inputLayout = inputLayout;
    this.limitGuidline = limitGuidline;
    this.registrationLimitSpinner = registrationLimitSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The addView below is the only attachment and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.limit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editext;
      TextInputEditText editext = ViewBindings.findChildViewById(rootView, id);
      if (editext == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.limitGuidline;
      Guideline limitGuidline = ViewBindings.findChildViewById(rootView, id);
      if (limitGuidline == null) {
        break missingId;
      }

      id = R.id.registrationLimitSpinner;
      // Looked up as a plain View because the nested binding, not this method, decides how its
      // contents are typed.
      View registrationLimitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (registrationLimitSpinner == null) {
        break missingId;
      }
      // If the nested bind throws, that exception propagates unchanged. The missing-ID message
      // below covers only the five lookups in this method.
      NoviLimitsSpinnerBinding binding_registrationLimitSpinner = NoviLimitsSpinnerBinding.bind(registrationLimitSpinner);

      // Reached only after all five lookups succeed and the nested binding is built. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new LimitViewBinding((ConstraintLayout) rootView, editext, errorTextView, inputLayout,
          limitGuidline, binding_registrationLimitSpinner);
    }
    // id holds the single lookup that returned null, because every break happens right after its
    // own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
