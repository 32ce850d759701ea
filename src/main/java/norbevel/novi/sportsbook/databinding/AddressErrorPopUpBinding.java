/*
 * Holds typed references to a Button, an ImageView and two TextViews found inside a RelativeLayout
 * root. The inflate overloads inflate the layout and pass its root to bind, which is also usable
 * on its own for an already inflated view. bind looks the four children up in order and returns an
 * instance only when all of them exist.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class AddressErrorPopUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionBtn;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  private AddressErrorPopUpBinding(@NonNull RelativeLayout rootView, @NonNull Button actionBtn,
      @NonNull ImageView imageView2, @NonNull TextView textView2, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.imageView2 = imageView2;
    this.textView2 = textView2;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressErrorPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressErrorPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot false keeps the returned view as
    // this layout's root for bind.
    View root = inflater.inflate(R.layout.address_error_pop_up, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressErrorPopUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing child breaks out with id naming it: if textView2 is absent, actionBtn and
    // imageView2 are found, id becomes R.id.textView2, and the exception names that id without
    // checking textView4.
    missingId: {
      id = R.id.actionBtn;
      Button actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new AddressErrorPopUpBinding((RelativeLayout) rootView, actionBtn, imageView2, textView2,
          textView4);
    }
    // getResourceName gives the id's readable package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
