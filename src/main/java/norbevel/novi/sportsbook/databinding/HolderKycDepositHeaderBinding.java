/*
 * Binds holder_kyc_deposit_header, a ConstraintLayout root with two TextViews and a plain View
 * held as separator. inflate creates the tree and delegates to bind. bind checks the no-cards
 * text, then the title, then the separator. The first one absent stops the search, and its ID is
 * reported in a NullPointerException. The root is cast and the binding built only when all three
 * exist.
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

public final class HolderKycDepositHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView kycMethodsNoCards;

  @NonNull
  public final TextView kycMethodsTitle;

  /**
   * The field is typed as a bare View, so any widget carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View separator;

  private HolderKycDepositHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView kycMethodsNoCards, @NonNull TextView kycMethodsTitle,
      @NonNull View separator) {
    this.rootView = rootView;
    this.kycMethodsNoCards = kycMethodsNoCards;
    this.kycMethodsTitle = kycMethodsTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderKycDepositHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes in the XML into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderKycDepositHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_kyc_deposit_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderKycDepositHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single exit for every failed lookup. Each break skips the
    // constructor and jumps to the error path, with id naming the view that was not found.
    missingId: {
      id = R.id.kyc_methods_no_cards;
      TextView kycMethodsNoCards = ViewBindings.findChildViewById(rootView, id);
      if (kycMethodsNoCards == null) {
        break missingId;
      }

      id = R.id.kyc_methods_title;
      TextView kycMethodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (kycMethodsTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a missing child is reported before a wrong root
      // type would be.
      return new HolderKycDepositHeaderBinding((ConstraintLayout) rootView, kycMethodsNoCards,
          kycMethodsTitle, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
