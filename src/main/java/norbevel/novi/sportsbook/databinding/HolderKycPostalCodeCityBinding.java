/*
 * Binds holder_kyc_postal_code_city, a ConstraintLayout root with two RegisterTextInputLayouts and
 * a title TextView. inflate creates the tree and passes it to bind. bind finds the city input,
 * then the post-code input, then the title. Any missing one ends the search and raises a
 * NullPointerException naming its ID. Callers read the three public final fields, which always
 * reference views found under the root.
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
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayout;

public final class HolderKycPostalCodeCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both input fields share the RegisterTextInputLayout type. They are told apart only by their
   * IDs, cityInputLayout and postCodeInputLayout.
   */
  @NonNull
  public final RegisterTextInputLayout cityInputLayout;

  @NonNull
  public final RegisterTextInputLayout postCodeInputLayout;

  @NonNull
  public final TextView textViewTitle;

  private HolderKycPostalCodeCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegisterTextInputLayout cityInputLayout,
      @NonNull RegisterTextInputLayout postCodeInputLayout, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cityInputLayout = cityInputLayout;
    this.postCodeInputLayout = postCodeInputLayout;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderKycPostalCodeCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderKycPostalCodeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params. Attachment waits for the explicit addView so the binding
    // can be created from the same root either way.
    View root = inflater.inflate(R.layout.holder_kyc_postal_code_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderKycPostalCodeCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before searching, so the error path knows which view failed without
    // tracking the step.
    missingId: {
      id = R.id.cityInputLayout;
      RegisterTextInputLayout cityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityInputLayout == null) {
        break missingId;
      }

      id = R.id.postCodeInputLayout;
      RegisterTextInputLayout postCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (postCodeInputLayout == null) {
        break missingId;
      }

      // Reached only when both inputs are found. A layout missing just the title reports
      // id/textViewTitle.
      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast fails with ClassCastException otherwise,
      // after all three children have been found.
      return new HolderKycPostalCodeCityBinding((ConstraintLayout) rootView, cityInputLayout,
          postCodeInputLayout, textViewTitle);
    }
    // getResourceName gives the package-qualified name for id, which makes the exception message
    // readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
