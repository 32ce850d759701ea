/*
 * Binds the header of a closed bet builder entry: a FrameLayout root with a first-input image, a
 * step sequence view and text views for input and bet price. The inflate overloads produce the
 * root and call bind. bind resolves the four children in order and either builds the binding or
 * throws naming the first one missing.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderUserBetsClosedBetbuilderHeaderBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView imageFirstInput;

  /**
   * Typed as a plain View, so callers get only View methods on it, such as visibility or
   * background, without a cast.
   */
  @NonNull public final View stepSequence;

  @NonNull public final TextView txtInput;

  @NonNull public final TextView txtPriceBet;

  private HolderUserBetsClosedBetbuilderHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageFirstInput, @NonNull View stepSequence, @NonNull TextView txtInput,
      @NonNull TextView txtPriceBet) {
    this.rootView = rootView;
    this.imageFirstInput = imageFirstInput;
    this.stepSequence = stepSequence;
    this.txtInput = txtInput;
    this.txtPriceBet = txtPriceBet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsClosedBetbuilderHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsClosedBetbuilderHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The header is inflated unattached so its own root is returned; it is attached later only on
    // request, with parent then required to be non-null.
    View root = inflater.inflate(R.layout.holder_user_bets_closed_betbuilder_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsClosedBetbuilderHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The image is checked first, so a header missing both image and text reports
      // imageFirstInput.
      id = R.id.imageFirstInput;
      ImageView imageFirstInput = ViewBindings.findChildViewById(rootView, id);
      if (imageFirstInput == null) {
        break missingId;
      }

      id = R.id.stepSequence;
      // Any view type satisfies this lookup, because the result is used only as a View.
      View stepSequence = ViewBindings.findChildViewById(rootView, id);
      if (stepSequence == null) {
        break missingId;
      }

      id = R.id.txtInput;
      TextView txtInput = ViewBindings.findChildViewById(rootView, id);
      if (txtInput == null) {
        break missingId;
      }

      id = R.id.txtPriceBet;
      TextView txtPriceBet = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceBet == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws ClassCastException after all four
      // lookups succeed.
      return new HolderUserBetsClosedBetbuilderHeaderBinding((FrameLayout) rootView, imageFirstInput,
          stepSequence, txtInput, txtPriceBet);
    }
    // Turns the failing numeric id into its resource name, such as the package name followed by
    // :id/txtPriceBet, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
