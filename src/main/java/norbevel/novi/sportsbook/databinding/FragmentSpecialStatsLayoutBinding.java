/*
 * Binds fragment_special_stats_layout to twelve typed references, ranging from the
 * ConstraintLayout helpers Barrier and Guideline to two recycler lists and a touch-intercepting
 * container. bind walks the ids in a fixed order. It reuses the root itself as the fragment
 * container and wraps one included header view in its own nested binding. The constructor runs
 * only when every lookup succeeds; otherwise the first missing id is reported. inflate always
 * funnels through bind, so both entry points share the same checks.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentSpecialStatsLayoutBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Barrier barrier;

  @NonNull public final ConstraintLayout bottomSheetHandle;

  @NonNull public final ImageView countryLogo;

  @NonNull public final TextView countryText;

  @NonNull public final LinearLayoutCompat countryView;

  /**
   * dismiss is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull public final View dismiss;

  /**
   * This refers to the same object as rootView. bind fills it from the root instead of a child
   * lookup, so it needs no id check.
   */
  @NonNull public final ConstraintLayout fragmentContainerView;

  @NonNull public final NoviRecyclerView horizontalRecycler;

  /**
   * This is a nested binding rather than a view; callers reach the included header's children
   * through it, and its root is the view found under R.id.resultsBsHeaderRowStatic.
   */
  @NonNull public final SpecialCompetitionBsStaticHeaderBinding resultsBsHeaderRowStatic;

  @NonNull public final Guideline topGuide;

  @NonNull public final NoviRecyclerView verticalRecycler;

  @NonNull public final TouchEventInterceptorLayout verticalRecyclerContainer;

  private FragmentSpecialStatsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout bottomSheetHandle,
      @NonNull ImageView countryLogo, @NonNull TextView countryText,
      @NonNull LinearLayoutCompat countryView, @NonNull View dismiss,
      @NonNull ConstraintLayout fragmentContainerView, @NonNull NoviRecyclerView horizontalRecycler,
      @NonNull SpecialCompetitionBsStaticHeaderBinding resultsBsHeaderRowStatic,
      @NonNull Guideline topGuide, @NonNull NoviRecyclerView verticalRecycler,
      @NonNull TouchEventInterceptorLayout verticalRecyclerContainer) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomSheetHandle = bottomSheetHandle;
    this.countryLogo = countryLogo;
    this.countryText = countryText;
    this.countryView = countryView;
    this.dismiss = dismiss;
    this.fragmentContainerView = fragmentContainerView;
    this.horizontalRecycler = horizontalRecycler;
    this.resultsBsHeaderRowStatic = resultsBsHeaderRowStatic;
    this.topGuide = topGuide;
    this.verticalRecycler = verticalRecycler;
    this.verticalRecyclerContainer = verticalRecyclerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialStatsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialStatsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here; the parent only supplies layout params, and any attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_special_stats_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialStatsLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with its id to report it.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was not found
    // and skips every later lookup.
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

      id = R.id.countryLogo;
      ImageView countryLogo = ViewBindings.findChildViewById(rootView, id);
      if (countryLogo == null) {
        break missingId;
      }

      id = R.id.countryText;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.countryView;
      LinearLayoutCompat countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.dismiss;
      View dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      // The fragment container is the root view itself.
      ConstraintLayout fragmentContainerView = (ConstraintLayout) rootView;

      // The container step sets no id and cannot break, so id keeps R.id.dismiss only until this
      // line overwrites it.
      id = R.id.horizontalRecycler;
      NoviRecyclerView horizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecycler == null) {
        break missingId;
      }

      id = R.id.resultsBsHeaderRowStatic;
      View resultsBsHeaderRowStatic = ViewBindings.findChildViewById(rootView, id);
      if (resultsBsHeaderRowStatic == null) {
        break missingId;
      }
      // The included view is found as a plain View and then handed to the header binding's own
      // bind. Any exception from that call is not caught here and escapes unchanged, instead of
      // going through the missing-id message below.
      SpecialCompetitionBsStaticHeaderBinding binding_resultsBsHeaderRowStatic = SpecialCompetitionBsStaticHeaderBinding.bind(resultsBsHeaderRowStatic);

      id = R.id.topGuide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.verticalRecycler;
      NoviRecyclerView verticalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (verticalRecycler == null) {
        break missingId;
      }

      id = R.id.verticalRecyclerContainer;
      TouchEventInterceptorLayout verticalRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (verticalRecyclerContainer == null) {
        break missingId;
      }

      // The root was already cast for the container step above, so this cast cannot fail at this
      // point.
      return new FragmentSpecialStatsLayoutBinding((ConstraintLayout) rootView, barrier,
          bottomSheetHandle, countryLogo, countryText, countryView, dismiss,
          fragmentContainerView, horizontalRecycler, binding_resultsBsHeaderRowStatic, topGuide,
          verticalRecycler, verticalRecyclerContainer);
    }
    // For example, if topGuide is absent, id was last set to R.id.topGuide, so the message names
    // it, and the header binding built just before it is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
