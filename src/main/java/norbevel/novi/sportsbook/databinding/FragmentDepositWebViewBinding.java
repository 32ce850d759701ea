/*
 * Wraps the deposit screen layout, a ConstraintLayout root that contains a
 * WebViewWithCustomHeader. The inflate overloads create the view hierarchy and hand it to bind,
 * which resolves the web view by id; the binding is built only when that view is present.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.webview.WebViewWithCustomHeader;

public final class FragmentDepositWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants by the webviewDeposit id and held as
   * WebViewWithCustomHeader, so its own methods are usable without a cast.
   */
  @NonNull
  public final WebViewWithCustomHeader webviewDeposit;

  private FragmentDepositWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebViewWithCustomHeader webviewDeposit) {
    this.rootView = rootView;
    this.webviewDeposit = webviewDeposit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deposit_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webviewDeposit;
      WebViewWithCustomHeader webviewDeposit = ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout lacks the id; the block is left and the exception names
      // webviewDeposit.
      if (webviewDeposit == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root has
      // another type.
      return new FragmentDepositWebViewBinding((ConstraintLayout) rootView, webviewDeposit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
