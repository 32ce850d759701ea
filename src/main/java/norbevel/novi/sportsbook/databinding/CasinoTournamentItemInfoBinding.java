/*
 * Binds the casino_tournament_item_info layout, whose ConstraintLayout root holds a LinearLayout
 * and a WebView. The inflate overloads inflate the layout and hand its root to bind. bind checks
 * howItWorksLayout and then webview, returning a binding when both are found and otherwise
 * throwing with the resource name of the first one missing.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Provide static access to views.
 */
public final class CasinoTournamentItemInfoBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final LinearLayout howItWorksLayout;

  @NonNull
  public final WebView webview;

  private CasinoTournamentItemInfoBinding(@NonNull 
                                          androidx.constraintlayout.widget.ConstraintLayout rootView,
                                          @NonNull LinearLayout howItWorksLayout,
                                          @NonNull WebView webview) {
    this.rootView = rootView;
    this.howItWorksLayout = howItWorksLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoTournamentItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoTournamentItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by the addView below. parent must
    // therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.casino_tournament_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoTournamentItemInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the throw after the block reports exactly the ID whose
    // lookup returned null.
    missingId: {
      id = R.id.howItWorksLayout;
      LinearLayout howItWorksLayout = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new CasinoTournamentItemInfoBinding((ConstraintLayout) rootView, howItWorksLayout,
          webview);
    }
    // The integer ID is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
