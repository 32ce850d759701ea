/*
 * Holds the views of the bet-slip settings sheet: inflate builds
 * R.layout.bottom_betslip_config_layout, and bind pulls eleven views from under its
 * ConstraintLayout root, including two switches, their title and message texts, a
 * layoutNotLoggedIn section and a success message. All views are resolved once in bind and kept in
 * final fields, so callers read them directly afterwards with no further lookups. bind either
 * returns a complete binding or throws, never a partly filled one.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BottomBetslipConfigLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.gd_110; the field name drops the underscore from the resource id.
   */
  @NonNull
  public final Guideline gd110;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayoutCompat layoutNotLoggedIn;

  @NonNull
  public final TextView messageAcceptAny;

  @NonNull
  public final TextView messageAcceptHigh;

  @NonNull
  public final TextView successMessageBetSlip;

  /**
   * Typed as SwitchCompat; if the view under this id is another class, the assignment in bind
   * throws ClassCastException rather than yielding null.
   */
  @NonNull
  public final SwitchCompat switchAcceptAll;

  @NonNull
  public final SwitchCompat switchAcceptHigh;

  @NonNull
  public final TextView titleAcceptAny;

  @NonNull
  public final TextView titleAcceptHigh;

  /**
   * Declared as plain View, so any view class under R.id.view22 satisfies the lookup.
   */
  @NonNull
  public final View view22;

  private BottomBetslipConfigLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gd110, @NonNull ImageView imageView4,
      @NonNull LinearLayoutCompat layoutNotLoggedIn, @NonNull TextView messageAcceptAny,
      @NonNull TextView messageAcceptHigh, @NonNull TextView successMessageBetSlip,
      @NonNull SwitchCompat switchAcceptAll, @NonNull SwitchCompat switchAcceptHigh,
      @NonNull TextView titleAcceptAny, @NonNull TextView titleAcceptHigh, @NonNull View view22) {
    this.rootView = rootView;
    this.gd110 = gd110;
    this.imageView4 = imageView4;
    this.layoutNotLoggedIn = layoutNotLoggedIn;
    this.messageAcceptAny = messageAcceptAny;
    this.messageAcceptHigh = messageAcceptHigh;
    this.successMessageBetSlip = successMessageBetSlip;
    this.switchAcceptAll = switchAcceptAll;
    this.switchAcceptHigh = switchAcceptHigh;
    this.titleAcceptAny = titleAcceptAny;
    this.titleAcceptHigh = titleAcceptHigh;
    this.view22 = view22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBetslipConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBetslipConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when asked; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.bottom_betslip_config_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBetslipConfigLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical field order, and the first null ends the search. Example: with
    // both switchAcceptHigh and view22 absent, id last holds R.id.switchAcceptHigh, so only that
    // name appears in the message.
    missingId: {
      id = R.id.gd_110;
      Guideline gd110 = ViewBindings.findChildViewById(rootView, id);
      if (gd110 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.layoutNotLoggedIn;
      LinearLayoutCompat layoutNotLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotLoggedIn == null) {
        break missingId;
      }

      id = R.id.messageAcceptAny;
      TextView messageAcceptAny = ViewBindings.findChildViewById(rootView, id);
      if (messageAcceptAny == null) {
        break missingId;
      }

      id = R.id.messageAcceptHigh;
      TextView messageAcceptHigh = ViewBindings.findChildViewById(rootView, id);
      if (messageAcceptHigh == null) {
        break missingId;
      }

      id = R.id.successMessageBetSlip;
      TextView successMessageBetSlip = ViewBindings.findChildViewById(rootView, id);
      if (successMessageBetSlip == null) {
        break missingId;
      }

      id = R.id.switchAcceptAll;
      SwitchCompat switchAcceptAll = ViewBindings.findChildViewById(rootView, id);
      if (switchAcceptAll == null) {
        break missingId;
      }

      id = R.id.switchAcceptHigh;
      SwitchCompat switchAcceptHigh = ViewBindings.findChildViewById(rootView, id);
      if (switchAcceptHigh == null) {
        break missingId;
      }

      id = R.id.titleAcceptAny;
      TextView titleAcceptAny = ViewBindings.findChildViewById(rootView, id);
      if (titleAcceptAny == null) {
        break missingId;
      }

      id = R.id.titleAcceptHigh;
      TextView titleAcceptHigh = ViewBindings.findChildViewById(rootView, id);
      if (titleAcceptHigh == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new BottomBetslipConfigLayoutBinding((ConstraintLayout) rootView, gd110, imageView4,
          layoutNotLoggedIn, messageAcceptAny, messageAcceptHigh, successMessageBetSlip,
          switchAcceptAll, switchAcceptHigh, titleAcceptAny, titleAcceptHigh, view22);
    }
    // getResourceName turns the recorded int id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
