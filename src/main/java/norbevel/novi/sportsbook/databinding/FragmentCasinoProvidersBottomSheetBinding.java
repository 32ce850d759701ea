/*
 * Holds typed references to the views of the casino providers bottom sheet layout, so callers
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root to bind directly.
 * bind resolves each required child by id and wraps the two included sections in their own binding
 * objects. It builds the instance only when every lookup succeeds; otherwise it throws, naming the
 * id that failed.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;
import norbevel.novi.sportsbook.ui.views.TouchEventInterceptorLayout;

public final class FragmentCasinoProvidersBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bottomSheetHandle;

  /**
   * Binding of an included section rather than a plain view; that section's children are reached
   * through this object.
   */
  @NonNull
  public final CasinoProvidersBottomsheetButtonsBinding buttons;

  @NonNull
  public final View dismiss;

  /**
   * Same object as rootView: bind takes it from the root by a cast, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout fragmentContainerView;

  @NonNull
  public final CasinoProvidersBottomsheetTitleHolderBinding providers;

  @NonNull
  public final NoviRecyclerView relatedMatchRecycler;

  @NonNull
  public final TouchEventInterceptorLayout relatedMatchRecyclerContainer;

  @NonNull
  public final Guideline topGuide;

  private FragmentCasinoProvidersBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout bottomSheetHandle,
      @NonNull CasinoProvidersBottomsheetButtonsBinding buttons, @NonNull View dismiss,
      @NonNull ConstraintLayout fragmentContainerView,
      @NonNull CasinoProvidersBottomsheetTitleHolderBinding providers,
      @NonNull NoviRecyclerView relatedMatchRecycler,
      @NonNull TouchEventInterceptorLayout relatedMatchRecyclerContainer,
      @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomSheetHandle = bottomSheetHandle;
    this.buttons = buttons;
    this.dismiss = dismiss;
    this.fragmentContainerView = fragmentContainerView;
    this.providers = providers;
    this.relatedMatchRecycler = relatedMatchRecycler;
    this.relatedMatchRecyclerContainer = relatedMatchRecyclerContainer;
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCasinoProvidersBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the addView branch is skipped, so this overload
    // needs no container; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCasinoProvidersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand below, so the returned root is the inflated view, not
    // the parent; if attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_casino_providers_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCasinoProvidersBottomSheetBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so when a lookup fails and the block is left it still
    // holds the failing id for the error message.
    int id;
    // Breaking out of this labelled block is the only way to reach the exception below; success
    // leaves through the return inside it.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomSheetHandle;
      ConstraintLayout bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      id = R.id.buttons;
      // This yields the root of an included layout; the bind call on its binding class then
      // resolves that section's own children and can throw for them before dismiss is checked.
      View buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }
      CasinoProvidersBottomsheetButtonsBinding buttonsBinding = CasinoProvidersBottomsheetButtonsBinding.bind(buttons);

      id = R.id.dismiss;
      View dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      // The root carries this id itself, and findChildViewById searches only below the root, so
      // the field is filled by a cast; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout fragmentContainerView = (ConstraintLayout) rootView;

      id = R.id.providers;
      View providers = ViewBindings.findChildViewById(rootView, id);
      if (providers == null) {
        break missingId;
      }
      CasinoProvidersBottomsheetTitleHolderBinding providersBinding = CasinoProvidersBottomsheetTitleHolderBinding.bind(providers);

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

      return new FragmentCasinoProvidersBottomSheetBinding((ConstraintLayout) rootView, barrier,
          bottomSheetHandle, buttonsBinding, dismiss, fragmentContainerView, providersBinding,
          relatedMatchRecycler, relatedMatchRecyclerContainer, topGuide);
    }
    // Example: if barrier is found but bottomSheetHandle is absent, id still holds
    // R.id.bottomSheetHandle, and the message ends with its full name in
    // package:id/bottomSheetHandle form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
