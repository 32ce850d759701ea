/*
 * Gives typed access to the views of the casino_mini_banner_holder layout, a CardView root holding
 * a caption and an icon. Both inflate overloads end in bind, which resolves each child by id and
 * fails fast with the resource name of the first one it cannot find. rootLayout is the same
 * CardView as the root.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class CasinoMiniBannerHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bannerCaption;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final CardView rootLayout;

  private CasinoMiniBannerHolderBinding(@NonNull CardView rootView,
      @NonNull TextView bannerCaption, @NonNull ImageView bannerIcon,
      @NonNull CardView rootLayout) {
    this.rootView = rootView;
    this.bannerCaption = bannerCaption;
    this.bannerIcon = bannerIcon;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoMiniBannerHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoMiniBannerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.casino_mini_banner_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoMiniBannerHolderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path; id always holds the last
    // id tried, so it names the view that came back null.
    missingId: {
      id = R.id.bannerCaption;
      TextView bannerCaption = ViewBindings.findChildViewById(rootView, id);
      if (bannerCaption == null) {
        break missingId;
      }

      id = R.id.bannerIcon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      CardView rootLayout = (CardView) rootView;

      return new CasinoMiniBannerHolderBinding((CardView) rootView, bannerCaption, bannerIcon,
          rootLayout);
    }
    // Example: if bannerCaption is found but bannerIcon is not, id is still R.id.bannerIcon here,
    // and the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
