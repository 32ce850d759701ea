/*
 * Gives callers typed access to the bottom-registration layout: a chat button, a payment-methods
 * list and a plain view, with no repeated lookups. Both inflate overloads feed into bind, which
 * finds each child by id and builds an immutable holder. getRoot returns the top-level
 * ConstraintLayout, which callers attach or set as content.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewBottomRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button chatBtn;

  @NonNull
  public final RecyclerView paymentMethodsRecyclerView;

  @NonNull
  public final View view20;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewBottomRegistrationBinding(@NonNull ConstraintLayout rootView, @NonNull Button chatBtn,
      @NonNull RecyclerView paymentMethodsRecyclerView, @NonNull View view20) {
    this.rootView = rootView;
    this.chatBtn = chatBtn;
    this.paymentMethodsRecyclerView = paymentMethodsRecyclerView;
    this.view20 = view20;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater use the parent's layout
    // parameters without adding the view. The attach happens just below, so callers passing true
    // must supply a non-null parent.
    View root = inflater.inflate(R.layout.view_bottom_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    // The labelled block gives every failed lookup one exit: break skips the return and lands on
    // the throw, with id still holding the child that was not found.
    missingId: {
      id = R.id.chatBtn;
      Button chatBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.paymentMethodsRecyclerView;
      RecyclerView paymentMethodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      return new ViewBottomRegistrationBinding((ConstraintLayout) rootView, chatBtn,
          paymentMethodsRecyclerView, view20);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
