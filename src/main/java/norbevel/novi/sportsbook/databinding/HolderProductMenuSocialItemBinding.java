/*
 * Gives typed access to the views of the holder_product_menu_social_item layout. Both inflate
 * overloads build the tree and pass its root to bind. Bind looks up each required child by id,
 * casts the root, and hands them all to the private constructor. Bind may also be called on a view
 * inflated elsewhere. Fields are final and set once, so a binding stays tied to the one tree it
 * came from.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("ALL")
public final class HolderProductMenuSocialItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind passes the same cast root here and to productMenuSocialSection, so
   * the two fields hold one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productMenuSocialBlog;

  @NonNull
  public final ImageView productMenuSocialFacebook;

  @NonNull
  public final ImageView productMenuSocialInstagram;

  @NonNull
  public final ImageView productMenuSocialLinkedin;

  /**
   * Taken from the root view itself rather than found by id.
   */
  @NonNull
  public final ConstraintLayout productMenuSocialSection;

  @NonNull
  public final ImageView productMenuSocialTwitter;

  private HolderProductMenuSocialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productMenuSocialBlog, @NonNull ImageView productMenuSocialFacebook,
      @NonNull ImageView productMenuSocialInstagram, @NonNull ImageView productMenuSocialLinkedin,
      @NonNull ConstraintLayout productMenuSocialSection,
      @NonNull ImageView productMenuSocialTwitter) {
    this.rootView = rootView;
    this.productMenuSocialBlog = productMenuSocialBlog;
    this.productMenuSocialFacebook = productMenuSocialFacebook;
    this.productMenuSocialInstagram = productMenuSocialInstagram;
    this.productMenuSocialLinkedin = productMenuSocialLinkedin;
    this.productMenuSocialSection = productMenuSocialSection;
    this.productMenuSocialTwitter = productMenuSocialTwitter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this view hierarchy from the given LayoutInflater.
   */
  @NonNull
  public static HolderProductMenuSocialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this view hierarchy from the given LayoutInflater and, if
   * attachToParent is set, attach it to the given view parent.
   */
  @NonNull
  public static HolderProductMenuSocialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. Attaching, when asked for, is done
    // by addView below, and then parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.holder_product_menu_social_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProductMenuSocialItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw. Because id still holds the
    // failing id, the message names the first view not found. If the blog view is found but the
    // facebook one is not, id is R.id.product_menu_social_facebook at the break.
    missingId: {
      id = R.id.product_menu_social_blog;
      ImageView productMenuSocialBlog = ViewBindings.findChildViewById(rootView, id);
      if (productMenuSocialBlog == null) {
        break missingId;
      }

      id = R.id.product_menu_social_facebook;
      ImageView productMenuSocialFacebook = ViewBindings.findChildViewById(rootView, id);
      if (productMenuSocialFacebook == null) {
        break missingId;
      }

      id = R.id.product_menu_social_instagram;
      ImageView productMenuSocialInstagram = ViewBindings.findChildViewById(rootView, id);
      if (productMenuSocialInstagram == null) {
        break missingId;
      }

      id = R.id.product_menu_social_linkedin;
      ImageView productMenuSocialLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (productMenuSocialLinkedin == null) {
        break missingId;
      }

      // This cast comes before the twitter lookup. A root that is not a ConstraintLayout therefore
      // throws ClassCastException even if the twitter view is also missing.
      ConstraintLayout productMenuSocialSection = (ConstraintLayout) rootView;

      id = R.id.product_menu_social_twitter;
      ImageView productMenuSocialTwitter = ViewBindings.findChildViewById(rootView, id);
      if (productMenuSocialTwitter == null) {
        break missingId;
      }

      return new HolderProductMenuSocialItemBinding((ConstraintLayout) rootView,
          productMenuSocialBlog, productMenuSocialFacebook, productMenuSocialInstagram,
          productMenuSocialLinkedin, productMenuSocialSection, productMenuSocialTwitter);
    }
    // getResourceName yields the full package:type/entry name of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
