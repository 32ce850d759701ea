package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * The type Holder message binding.
 */
public final class HolderMessageBinding implements ViewBinding {
  /**
   * Root of the message layout, which holds a single required TextView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView holderMessage;

  private HolderMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView holderMessage) {
    this.rootView = rootView;
    this.holderMessage = holderMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate holder message binding.
   *
   * @param inflater the inflater
   * @return the holder message binding
   */
  @NonNull
  public static HolderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate holder message binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the holder message binding
   */
  @NonNull
  public static HolderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is decided below.
    View root = inflater.inflate(R.layout.holder_message, parent, false);
    // A null parent with attachToParent set to true causes a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind holder message binding.
   *
   * @param rootView the root view
   * @return the holder message binding
   */
  @NonNull
  public static HolderMessageBinding bind(@NonNull View rootView) {
    // With a single required view, this uses a plain null check instead of the labeled block.
    TextView holderMessage = ViewBindings.findChildViewById(rootView, R.id.holder_message);
    if (holderMessage == null) {
      // Turns the id into its resource name so the exception says which view is absent.
      String missingId = rootView.getResources().getResourceName(R.id.holder_message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Fails with a ClassCastException if the root is not a ConstraintLayout.
    return new HolderMessageBinding((ConstraintLayout) rootView, holderMessage);
  }
}
