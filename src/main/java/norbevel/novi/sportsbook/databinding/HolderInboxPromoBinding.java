/*
 * Builds the view tree of the holder_inbox_promo layout, a card with one image and one text view,
 * and keeps typed references to those views. Both inflate overloads create the tree and pass it to
 * bind. bind looks up each child by id and either returns a binding or throws, naming the first id
 * it could not find. Callers then reach the views through the public fields and getRoot.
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

public final class HolderInboxPromoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TextView promoTv;

  private HolderInboxPromoBinding(@NonNull CardView rootView, @NonNull ImageView imageIv,
      @NonNull TextView promoTv) {
    this.rootView = rootView;
    this.imageIv = imageIv;
    this.promoTv = promoTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderInboxPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderInboxPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params.
    // Attaching is done separately below, so passing true for attachToParent needs a non-null
    // parent, or addView fails.
    View root = inflater.inflate(R.layout.holder_inbox_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderInboxPromoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageIv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.promoTv;
      TextView promoTv = ViewBindings.findChildViewById(rootView, id);
      if (promoTv == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a CardView; a root of any other type throws
      // ClassCastException here instead of the missing-view exception.
      return new HolderInboxPromoBinding((CardView) rootView, imageIv, promoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
