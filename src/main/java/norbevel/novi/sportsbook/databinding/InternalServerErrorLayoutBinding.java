/*
 * Binds the internal_server_error_layout layout: an OK button, an image and two message texts
 * under a ConstraintLayout root. inflate builds the tree and hands the root to bind. bind looks up
 * the four children in order and either returns a complete binding or throws naming the first one
 * absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class InternalServerErrorLayoutBinding implements ViewBinding {
  /**
   * Root of the error layout, private and returned by getRoot. bind casts it only at construction,
   * after all four lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button errorOkBtn;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView messageSub;

  @NonNull
  public final TextView messageTitle;

  private InternalServerErrorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button errorOkBtn, @NonNull ImageView imageView6, @NonNull TextView messageSub,
      @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.errorOkBtn = errorOkBtn;
    this.imageView6 = imageView6;
    this.messageSub = messageSub;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternalServerErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternalServerErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done next, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.internal_server_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternalServerErrorLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // For example, with errorOkBtn and imageView6 present but messageSub absent, id ends as
    // R.id.messageSub, and messageTitle is never searched.
    missingId: {
      id = R.id.errorOkBtn;
      Button errorOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorOkBtn == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.messageSub;
      TextView messageSub = ViewBindings.findChildViewById(rootView, id);
      if (messageSub == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      return new InternalServerErrorLayoutBinding((ConstraintLayout) rootView, errorOkBtn,
          imageView6, messageSub, messageTitle);
    }
    // The exception text carries the resource name of that id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
