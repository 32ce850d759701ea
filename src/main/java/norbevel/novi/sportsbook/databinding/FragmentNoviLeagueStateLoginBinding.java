/*
 * Binds the fragment_novi_league_state_login layout, whose root is a FrameLayout, to typed
 * references for nine child views. The inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, then hand the root to bind. bind resolves each id in turn and
 * builds the holder, or throws naming the first id that is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class FragmentNoviLeagueStateLoginBinding implements ViewBinding {
  /**
   * Typed FrameLayout to match the cast in bind, and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintInfoButtons;

  /**
   * Guideline is a View subclass used only for ConstraintLayout positioning, so it is looked up
   * and held like any other child.
   */
  @NonNull
  public final Guideline guideLineMiddle;

  @NonNull
  public final Button howItWorksBtn;

  @NonNull
  public final ImageView imgLogoLogin;

  @NonNull
  public final ImageView imgLogoNovileague;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button termsBtn;

  /**
   * Reached only from bind. Four parameters are Button and two are ImageView, so a reordered call
   * would compile and bind the wrong views.
   */
  private FragmentNoviLeagueStateLoginBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintInfoButtons, @NonNull Guideline guideLineMiddle,
      @NonNull Button howItWorksBtn, @NonNull ImageView imgLogoLogin,
      @NonNull ImageView imgLogoNovileague, @NonNull Button loginBtn, @NonNull Button registerBtn,
      @NonNull ScrollView scrollView, @NonNull Button termsBtn) {
    this.rootView = rootView;
    this.constraintInfoButtons = constraintInfoButtons;
    this.guideLineMiddle = guideLineMiddle;
    this.howItWorksBtn = howItWorksBtn;
    this.imgLogoLogin = imgLogoLogin;
    this.imgLogoNovileague = imgLogoNovileague;
    this.loginBtn = loginBtn;
    this.registerBtn = registerBtn;
    this.scrollView = scrollView;
    this.termsBtn = termsBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind was given, not a copy or the parent.
    return rootView;
  }

  @NonNull
  public static FragmentNoviLeagueStateLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoviLeagueStateLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root LayoutParams of the parent's type while
    // still returning the root itself.
    View root = inflater.inflate(R.layout.fragment_novi_league_state_login, parent, false);
    // A true flag with a null parent fails at addView, so callers attaching must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoviLeagueStateLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Lookups run in field order. After a break, id holds the id that was not found, so if
    // loginBtn is absent the error names loginBtn and later ids are skipped.
    missingId: {
      id = R.id.constraintInfoButtons;
      ConstraintLayout constraintInfoButtons = ViewBindings.findChildViewById(rootView, id);
      if (constraintInfoButtons == null) {
        break missingId;
      }

      id = R.id.guideLineMiddle;
      // The result is typed by inference, so a view of another class at this id throws
      // ClassCastException instead of reaching the error below.
      Guideline guideLineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guideLineMiddle == null) {
        break missingId;
      }

      id = R.id.howItWorksBtn;
      Button howItWorksBtn = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksBtn == null) {
        break missingId;
      }

      id = R.id.imgLogoLogin;
      ImageView imgLogoLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoLogin == null) {
        break missingId;
      }

      id = R.id.imgLogoNovileague;
      ImageView imgLogoNovileague = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoNovileague == null) {
        break missingId;
      }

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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.termsBtn;
      Button termsBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsBtn == null) {
        break missingId;
      }

      // Runs only after all nine views are found. A layout whose root is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentNoviLeagueStateLoginBinding((FrameLayout) rootView,
          constraintInfoButtons, guideLineMiddle, howItWorksBtn, imgLogoLogin, imgLogoNovileague,
          loginBtn, registerBtn, scrollView, termsBtn);
    }
    // The resolved name is appended to a fixed prefix and thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
