/*
 * Gives typed access to the holder_seach_coupon layout: a LinearLayoutCompat, an EditText and an
 * ImageView under a FrameLayout root. The inflate overloads create the tree and pass its root to
 * bind. Bind finds the three children by id in field order, then casts the root and builds the
 * binding. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("ALL")
public final class HolderSeachCouponBinding implements ViewBinding {
  /**
   * Returned by getRoot. A root that is not a FrameLayout fails with ClassCastException, but only
   * after all three lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat frameClose;

  @NonNull
  public final EditText searchEditext;

  @NonNull
  public final ImageView searchImg;

  private HolderSeachCouponBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat frameClose, @NonNull EditText searchEditext,
      @NonNull ImageView searchImg) {
    this.rootView = rootView;
    this.frameClose = frameClose;
    this.searchEditext = searchEditext;
    this.searchImg = searchImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this view hierarchy from the given LayoutInflater.
   */
  @NonNull
  public static HolderSeachCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this view hierarchy from the given LayoutInflater and, if
   * attachToParent is set, attach it to the given view parent.
   */
  @NonNull
  public static HolderSeachCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.holder_seach_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSeachCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks to the throw with id left at the failing lookup. If frameClose is found but
    // searchEditext is not, the message names R.id.searchEditext.
    missingId: {
      id = R.id.frameClose;
      LinearLayoutCompat frameClose = ViewBindings.findChildViewById(rootView, id);
      if (frameClose == null) {
        break missingId;
      }

      id = R.id.searchEditext;
      EditText searchEditext = ViewBindings.findChildViewById(rootView, id);
      if (searchEditext == null) {
        break missingId;
      }

      id = R.id.searchImg;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      return new HolderSeachCouponBinding((FrameLayout) rootView, frameClose, searchEditext,
          searchImg);
    }
    // getResourceName gives the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
