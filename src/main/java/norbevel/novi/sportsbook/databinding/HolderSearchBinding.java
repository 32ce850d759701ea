/*
 * Holds typed references to the four child views of the holder_search layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks up each child by ID in a fixed order and builds the instance through the private
 * constructor. The fields are final, so a binding always points at the views of the one tree it
 * was built from.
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

public final class HolderSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchArrow;

  @NonNull
  public final TextView searchItemCompetitorsTxt;

  @NonNull
  public final ImageView searchItemImg;

  @NonNull
  public final TextView searchItemTimeTxt;

  private HolderSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView searchArrow,
      @NonNull TextView searchItemCompetitorsTxt, @NonNull ImageView searchItemImg,
      @NonNull TextView searchItemTimeTxt) {
    this.rootView = rootView;
    this.searchArrow = searchArrow;
    this.searchItemCompetitorsTxt = searchItemCompetitorsTxt;
    this.searchItemImg = searchItemImg;
    this.searchItemTimeTxt = searchItemTimeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static HolderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build the root's layout
    // params from parent. Attaching is done by hand next, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.holder_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of the labelled block
    // leaves id naming the first view not found; later lookups are not tried.
    missingId: {
      id = R.id.search_arrow;
      ImageView searchArrow = ViewBindings.findChildViewById(rootView, id);
      if (searchArrow == null) {
        break missingId;
      }

      id = R.id.search_item_competitors_txt;
      TextView searchItemCompetitorsTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchItemCompetitorsTxt == null) {
        break missingId;
      }

      id = R.id.search_item_img;
      ImageView searchItemImg = ViewBindings.findChildViewById(rootView, id);
      if (searchItemImg == null) {
        break missingId;
      }

      id = R.id.search_item_time_txt;
      TextView searchItemTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchItemTimeTxt == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new HolderSearchBinding((ConstraintLayout) rootView, searchArrow,
          searchItemCompetitorsTxt, searchItemImg, searchItemTimeTxt);
    }
    // getResourceName turns the numeric ID into its resource name for the message. For example, a
    // missing search_item_img gives an error naming that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
