/*
 * Binds the holder_user_bets_open_header layout, whose MaterialCardView root holds a separator
 * view and five TextViews. inflate creates the layout, optionally adds it to a parent, and calls
 * bind. bind looks up the six children in a fixed order: separator, count, price, returns, type,
 * then txtView. The first lookup that returns null stops the search, and a NullPointerException
 * with that view's resource name is thrown, so no partly filled binding is ever built.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

/** The <code>MaterialCardView</code> referenced by <code>getRoot</code> is the root
 * view for this binding.
 */
public final class HolderUserBetsOpenHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtOpenBetsHeaderCount;

  @NonNull
  public final TextView txtOpenBetsHeaderPrice;

  @NonNull
  public final TextView txtOpenBetsHeaderReturns;

  @NonNull
  public final TextView txtOpenBetsHeaderType;

  @NonNull
  public final TextView txtView;

  /**
   * Reached only from bind, so all six child references and the root are known to be non-null.
   */
  private HolderUserBetsOpenHeaderBinding(@NonNull MaterialCardView rootView,
      @NonNull View separator, @NonNull TextView txtOpenBetsHeaderCount,
      @NonNull TextView txtOpenBetsHeaderPrice, @NonNull TextView txtOpenBetsHeaderReturns,
      @NonNull TextView txtOpenBetsHeaderType, @NonNull TextView txtView) {
    this.rootView = rootView;
    this.separator = separator;
    this.txtOpenBetsHeaderCount = txtOpenBetsHeaderCount;
    this.txtOpenBetsHeaderPrice = txtOpenBetsHeaderPrice;
    this.txtOpenBetsHeaderReturns = txtOpenBetsHeaderReturns;
    this.txtOpenBetsHeaderType = txtOpenBetsHeaderType;
    this.txtView = txtView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsOpenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, leaving the caller to place the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsOpenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so the returned binding and the
    // attached view are the same object. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.holder_user_bets_open_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsOpenHeaderBinding bind(@NonNull View rootView) {
    // id tracks which lookup is running. Each null check breaks to the code after the block, where
    // id names the missing view.
    int id;
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Checked only after separator was found; if both are missing, only R.id.separator is
      // reported.
      id = R.id.txtOpenBetsHeaderCount;
      TextView txtOpenBetsHeaderCount = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenBetsHeaderCount == null) {
        break missingId;
      }

      id = R.id.txtOpenBetsHeaderPrice;
      TextView txtOpenBetsHeaderPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenBetsHeaderPrice == null) {
        break missingId;
      }

      id = R.id.txtOpenBetsHeaderReturns;
      TextView txtOpenBetsHeaderReturns = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenBetsHeaderReturns == null) {
        break missingId;
      }

      id = R.id.txtOpenBetsHeaderType;
      TextView txtOpenBetsHeaderType = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenBetsHeaderType == null) {
        break missingId;
      }

      // Last lookup: if only txtView is absent, the five earlier views are found but discarded,
      // and the exception names R.id.txtView.
      id = R.id.txtView;
      TextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      // The MaterialCardView cast assumes the layout root is that type; a different root throws
      // ClassCastException.
      return new HolderUserBetsOpenHeaderBinding((MaterialCardView) rootView, separator,
          txtOpenBetsHeaderCount, txtOpenBetsHeaderPrice, txtOpenBetsHeaderReturns,
          txtOpenBetsHeaderType, txtView);
    }
    // getResourceName turns the numeric id into its resource name for the message. It needs the id
    // to exist in the view's resources, which holds because every id comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
