/*
 * Holds the views of the free_bet_option layout as typed fields, so callers reach the card, the
 * icon and the two text views without doing their own lookups. There are two ways to get an
 * instance: inflate builds the layout and passes the new root to bind, or bind can be called on a
 * root already inflated from that layout. bind checks each child in a fixed order and either
 * returns a fully filled binding or throws.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class FreeBetOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewFreeBet;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView iconFreeBet;

  @NonNull
  public final TextView optionsFreeBetText;

  /**
   * The constructor is private, so every instance comes from bind, which passes it only views it
   * has checked to be non-null.
   */
  private FreeBetOptionBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewFreeBet,
      @NonNull TextView date, @NonNull ImageView iconFreeBet,
      @NonNull TextView optionsFreeBetText) {
    this.rootView = rootView;
    this.cardViewFreeBet = cardViewFreeBet;
    this.date = date;
    this.iconFreeBet = iconFreeBet;
    this.optionsFreeBetText = optionsFreeBetText;
  }

  /**
   * The return type is narrowed to LinearLayout. Java allows this over the View that the
   * ViewBinding interface declares, so callers get the root's real type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeBetOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeBetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the lines below. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.free_bet_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeBetOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block past the return, so the code after the block runs
    // only with id holding the missing view's id. If both date and iconFreeBet were absent, the
    // message would name only date, because its check comes first.
    missingId: {
      id = R.id.cardViewFreeBet;
      CardView cardViewFreeBet = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFreeBet == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.iconFreeBet;
      ImageView iconFreeBet = ViewBindings.findChildViewById(rootView, id);
      if (iconFreeBet == null) {
        break missingId;
      }

      id = R.id.optionsFreeBetText;
      TextView optionsFreeBetText = ViewBindings.findChildViewById(rootView, id);
      if (optionsFreeBetText == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, the root type of this layout. Any other
      // view type throws ClassCastException here.
      return new FreeBetOptionBinding((LinearLayout) rootView, cardViewFreeBet, date, iconFreeBet,
          optionsFreeBetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
