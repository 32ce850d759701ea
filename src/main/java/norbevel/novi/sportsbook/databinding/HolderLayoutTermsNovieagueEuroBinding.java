/*
 * Binds the holder_layout_terms_novieague_euro layout. inflate creates its ConstraintLayout root
 * without attaching it, and bind then finds the three required children by id (a LinearLayout, a
 * WebView and a TextView) and builds the binding from them. If any of the three is missing, bind
 * throws an exception naming that id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Instances come only from bind, because the constructor is private and every field is final.
 */
public final class HolderLayoutTermsNovieagueEuroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout howItWorksLayout;

  @NonNull
  public final WebView termsWebView;

  @NonNull
  public final TextView titleHistory;

  private HolderLayoutTermsNovieagueEuroBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout howItWorksLayout, @NonNull WebView termsWebView,
      @NonNull TextView titleHistory) {
    this.rootView = rootView;
    this.howItWorksLayout = howItWorksLayout;
    this.termsWebView = termsWebView;
    this.titleHistory = titleHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLayoutTermsNovieagueEuroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLayoutTermsNovieagueEuroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not the parent;
    // attaching, when asked, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.holder_layout_terms_novieague_euro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The children are checked in the order howItWorksLayout, termsWebView, titleHistory, so if
   * several are absent, only the first is reported.
   */
  @NonNull
  public static HolderLayoutTermsNovieagueEuroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.howItWorksLayout;
      LinearLayout howItWorksLayout = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksLayout == null) {
        break missingId;
      }

      id = R.id.termsWebView;
      WebView termsWebView = ViewBindings.findChildViewById(rootView, id);
      if (termsWebView == null) {
        break missingId;
      }

      id = R.id.titleHistory;
      TextView titleHistory = ViewBindings.findChildViewById(rootView, id);
      if (titleHistory == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups have passed.
      return new HolderLayoutTermsNovieagueEuroBinding((ConstraintLayout) rootView,
          howItWorksLayout, termsWebView, titleHistory);
    }
    // The id left over from the failed check is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
