/*
 * Binds view_mini_banner_item_redesign. inflate builds the layout, and bind collects an icon
 * ImageView and a title TextView under a ConstraintLayout root, throwing a NullPointerException
 * that names the first id it cannot find. The root is exposed twice, through getRoot and as
 * childContainer.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Created only through bind, since the constructor is private.
 */
public final class ViewMiniBannerItemRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout childContainer;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView titleTxt;

  private ViewMiniBannerItemRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout childContainer, @NonNull ImageView imageIcon,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.childContainer = childContainer;
    this.imageIcon = imageIcon;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiniBannerItemRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiniBannerItemRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is added at most once, by the check below; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_mini_banner_item_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiniBannerItemRedesignBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // childContainer is the root itself, taken by a cast rather than a lookup, because
      // findChildViewById searches below the root and would not match the root's own id. A root of
      // another type fails here with ClassCastException before any lookup runs.
      ConstraintLayout childContainer = (ConstraintLayout) rootView;

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // rootView and childContainer are the same object here.
      return new ViewMiniBannerItemRedesignBinding((ConstraintLayout) rootView, childContainer,
          imageIcon, titleTxt);
    }
    // id can only be imageIcon or titleTxt at this point, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
