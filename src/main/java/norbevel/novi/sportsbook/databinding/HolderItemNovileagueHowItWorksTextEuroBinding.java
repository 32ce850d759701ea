/*
 * Inflates the holder_item_novileague_how_it_works_text_euro layout and binds its title, a
 * LinearLayout and a WebView under a ConstraintLayout root. The inflate overloads create the tree
 * and pass it to bind. bind looks up the three children in order and returns a binding only when
 * all exist, otherwise throwing with the first missing resource name. The WebView is only
 * referenced; nothing here loads content or sets its options.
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

public final class HolderItemNovileagueHowItWorksTextEuroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout howItWorksLayout;

  @NonNull
  public final WebView howItWorksWebview;

  @NonNull
  public final TextView title;

  private HolderItemNovileagueHowItWorksTextEuroBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout howItWorksLayout, @NonNull WebView howItWorksWebview,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.howItWorksLayout = howItWorksLayout;
    this.howItWorksWebview = howItWorksWebview;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderItemNovileagueHowItWorksTextEuroBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderItemNovileagueHowItWorksTextEuroBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params to the root. Attachment
    // is left to the addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_item_novileague_how_it_works_text_euro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderItemNovileagueHowItWorksTextEuroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is howItWorksLayout, howItWorksWebview, title. With only the WebView absent, the
    // first lookup succeeds, id becomes R.id.howItWorksWebview, and that name goes into the
    // exception.
    missingId: {
      id = R.id.howItWorksLayout;
      LinearLayout howItWorksLayout = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksLayout == null) {
        break missingId;
      }

      id = R.id.howItWorksWebview;
      WebView howItWorksWebview = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksWebview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type ends in ClassCastException rather
      // than the missing-view message.
      return new HolderItemNovileagueHowItWorksTextEuroBinding((ConstraintLayout) rootView,
          howItWorksLayout, howItWorksWebview, title);
    }
    // getResourceName gives the package:type/entry form of the id recorded just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
