/*
 * Collects the child views of the recycler_countries_item_view layout into final fields, so
 * callers reach each view without their own findViewById calls. Either inflate overload turns the
 * layout resource into a view tree and passes its root to bind; a caller holding an already
 * inflated root can call bind directly. bind checks the children one at a time and builds the
 * binding only when every one exists. The first absent id ends the lookup with a
 * NullPointerException that names it, so a returned binding never holds a null field.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;
import norbevel.novi.sportsbook.ui.views.TouchEventInterceptorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class RecyclerCountriesItemViewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bottomSheetHandle;

  @NonNull
  public final ProgressBar bottomSheetLoadingBar;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ConstraintLayout confirmButtonLayout;

  @NonNull
  public final LinearLayoutCompat confirmButtonView;

  @NonNull
  public final View dismiss;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final MaterialCardView errorView;

  /**
   * Refers to the same object as the root view, because bind assigns the cast root here rather
   * than searching the children for it.
   */
  @NonNull
  public final ConstraintLayout fragmentContainerView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final NoviRecyclerView relatedMatchRecycler;

  @NonNull
  public final TouchEventInterceptorLayout relatedMatchRecyclerContainer;

  @NonNull
  public final Guideline topGuide;

  /**
   * Private, so a binding can only come out of bind, which has already confirmed that every
   * argument was found.
   */
  private RecyclerCountriesItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout bottomSheetHandle,
      @NonNull ProgressBar bottomSheetLoadingBar, @NonNull MaterialButton confirmButton,
      @NonNull ConstraintLayout confirmButtonLayout,
      @NonNull LinearLayoutCompat confirmButtonView, @NonNull View dismiss,
      @NonNull ImageView errorIcon, @NonNull TextView errorText,
      @NonNull MaterialCardView errorView, @NonNull ConstraintLayout fragmentContainerView,
      @NonNull ProgressBar loadingBar, @NonNull NoviRecyclerView relatedMatchRecycler,
      @NonNull TouchEventInterceptorLayout relatedMatchRecyclerContainer,
      @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomSheetHandle = bottomSheetHandle;
    this.bottomSheetLoadingBar = bottomSheetLoadingBar;
    this.confirmButton = confirmButton;
    this.confirmButtonLayout = confirmButtonLayout;
    this.confirmButtonView = confirmButtonView;
    this.dismiss = dismiss;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.errorView = errorView;
    this.fragmentContainerView = fragmentContainerView;
    this.loadingBar = loadingBar;
    this.relatedMatchRecycler = relatedMatchRecycler;
    this.relatedMatchRecyclerContainer = relatedMatchRecyclerContainer;
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static RecyclerCountriesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only shapes the root's
   * layout parameters and bind receives the layout's own root instead of the parent that
   * LayoutInflater would return. The explicit addView does the attaching, and it throws a
   * NullPointerException if attachToParent is true while parent is null.
   */
  @NonNull
  public static RecyclerCountriesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_countries_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCountriesItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup sets id before it searches, so a break carries the failing id. Example: if
    // barrier is found but bottomSheetHandle is not, id still holds R.id.bottomSheetHandle when
    // the block exits, and the later lookups never run.
    missingId: {
      id = R.id.barrier;
      // findChildViewById returns null when no child has the id. Its generic result is cast to
      // Barrier at this assignment, so a child of another class with this id throws
      // ClassCastException instead of breaking out.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomSheetHandle;
      ConstraintLayout bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      id = R.id.bottomSheetLoadingBar;
      ProgressBar bottomSheetLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingBar == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmButtonLayout;
      ConstraintLayout confirmButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonLayout == null) {
        break missingId;
      }

      id = R.id.confirmButtonView;
      LinearLayoutCompat confirmButtonView = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonView == null) {
        break missingId;
      }

      id = R.id.dismiss;
      View dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorView;
      MaterialCardView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // No search here: the root view fills this field. If the root is not a ConstraintLayout, the
      // cast throws ClassCastException after the ten lookups above have succeeded.
      ConstraintLayout fragmentContainerView = (ConstraintLayout) rootView;

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.relatedMatchRecycler;
      NoviRecyclerView relatedMatchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (relatedMatchRecycler == null) {
        break missingId;
      }

      id = R.id.relatedMatchRecyclerContainer;
      TouchEventInterceptorLayout relatedMatchRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (relatedMatchRecyclerContainer == null) {
        break missingId;
      }

      id = R.id.topGuide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The root is cast once more for the
      // private rootView field.
      return new RecyclerCountriesItemViewBinding((ConstraintLayout) rootView, barrier,
          bottomSheetHandle, bottomSheetLoadingBar, confirmButton, confirmButtonLayout,
          confirmButtonView, dismiss, errorIcon, errorText, errorView, fragmentContainerView,
          loadingBar, relatedMatchRecycler, relatedMatchRecyclerContainer, topGuide);
    }
    // Turns the numeric id into its full resource name for the message. For example, when only the
    // guideline is absent, the name ends in id/topGuide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
