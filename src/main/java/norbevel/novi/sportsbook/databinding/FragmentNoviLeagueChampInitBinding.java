/*
 * Binds the league championship start screen: an included info-and-prizes layout plus login and
 * register buttons under a ConstraintLayout root. Inflate produces the view tree and bind resolves
 * each child. The included layout is wrapped in its own NovileagueInfoPrizesViewBinding rather
 * than kept as a raw View. All lookups must succeed before the private constructor runs.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class FragmentNoviLeagueChampInitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included layout, so its inner views are reached through this object
   * rather than as direct fields here.
   */
  @NonNull
  public final NovileagueInfoPrizesViewBinding initLayout;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final Button registerBtn;

  private FragmentNoviLeagueChampInitBinding(@NonNull ConstraintLayout rootView,
      @NonNull NovileagueInfoPrizesViewBinding initLayout, @NonNull Button loginBtn,
      @NonNull Button registerBtn) {
    this.rootView = rootView;
    this.initLayout = initLayout;
    this.loginBtn = loginBtn;
    this.registerBtn = registerBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoviLeagueChampInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoviLeagueChampInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards if asked, so bind always gets the layout's root.
    // A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_novi_league_champ_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoviLeagueChampInitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it names the first missing view:
    // initLayout, then loginBtn, then registerBtn.
    missingId: {
      id = R.id.initLayout;
      View initLayout = ViewBindings.findChildViewById(rootView, id);
      if (initLayout == null) {
        break missingId;
      }
      // The found container is handed to NovileagueInfoPrizesViewBinding.bind, which resolves the
      // views inside the include. This happens before the buttons are checked.
      NovileagueInfoPrizesViewBinding binding_initLayout = NovileagueInfoPrizesViewBinding.bind(initLayout);

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentNoviLeagueChampInitBinding((ConstraintLayout) rootView, binding_initLayout,
          loginBtn, registerBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
