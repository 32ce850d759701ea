/*
 * Binds the horse_event_fragment layout, a LinearLayout root with one required child,
 * eventOpaqueCnt. The inflate overloads inflate the layout and pass the result to bind. bind
 * either returns the holder or throws a NullPointerException naming the missing id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HorseEventFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class under this id passes bind. Callers needing a subtype
   * must cast it themselves.
   */
  @NonNull
  public final View eventOpaqueCnt;

  private HorseEventFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View eventOpaqueCnt) {
    this.rootView = rootView;
    this.eventOpaqueCnt = eventOpaqueCnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorseEventFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorseEventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the inflated root is what bind receives. A true
    // attachToParent requires a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.horse_event_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorseEventFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.event_opaque_cnt;
      // Only descendants of rootView are searched. Because the type is View, this lookup cannot
      // fail with a ClassCastException.
      View eventOpaqueCnt = ViewBindings.findChildViewById(rootView, id);
      if (eventOpaqueCnt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. Another root type fails with a ClassCastException
      // after the child was found.
      return new HorseEventFragmentBinding((LinearLayout) rootView, eventOpaqueCnt);
    }
    // The only possible failing id here is event_opaque_cnt, turned into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
