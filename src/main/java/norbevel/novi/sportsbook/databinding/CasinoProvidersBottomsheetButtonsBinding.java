/*
 * Holds the views of the casino_providers_bottomsheet_buttons layout, a ConstraintLayout root with
 * two containers and two text labels. Callers obtain an instance through either inflate overload
 * or through bind on a view they already inflated. Every path converges on bind, which resolves
 * the four children by id and throws if any is absent.
 */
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

public final class CasinoProvidersBottomsheetButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonLeft;

  @NonNull
  public final TextView buttonRight;

  /**
   * Bound by its own id, separately from buttonLeft and buttonRight, so it is a different view
   * object from either label.
   */
  @NonNull
  public final LinearLayoutCompat firstButtonView;

  @NonNull
  public final LinearLayoutCompat secondButtonView;

  private CasinoProvidersBottomsheetButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonLeft, @NonNull TextView buttonRight,
      @NonNull LinearLayoutCompat firstButtonView,
      @NonNull LinearLayoutCompat secondButtonView) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.firstButtonView = firstButtonView;
    this.secondButtonView = secondButtonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoProvidersBottomsheetButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoProvidersBottomsheetButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.casino_providers_bottomsheet_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoProvidersBottomsheetButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order buttonLeft, buttonRight, firstButtonView, secondButtonView; with
    // both containers absent, the error names firstButtonView, the first one tried.
    missingId: {
      id = R.id.buttonLeft;
      TextView buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.buttonRight;
      TextView buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.firstButtonView;
      LinearLayoutCompat firstButtonView = ViewBindings.findChildViewById(rootView, id);
      if (firstButtonView == null) {
        break missingId;
      }

      id = R.id.secondButtonView;
      LinearLayoutCompat secondButtonView = ViewBindings.findChildViewById(rootView, id);
      if (secondButtonView == null) {
        break missingId;
      }

      return new CasinoProvidersBottomsheetButtonsBinding((ConstraintLayout) rootView, buttonLeft,
          buttonRight, firstButtonView, secondButtonView);
    }
    // Turns the numeric id into its resource name for the message, so the exception names the view
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
