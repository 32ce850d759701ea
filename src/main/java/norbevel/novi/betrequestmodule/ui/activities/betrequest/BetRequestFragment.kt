/*
 * Shows the bet request screen as a bottom sheet whose Compose content is drawn by an injected
 * BetRequestViewFactory from the view model's current view state. The companion show() stores a
 * match in the static local field and adds the fragment only if none is already tagged TAG.
 * Composing the content then posts that match into the view model's pipelines. Observation is
 * started and data fetched on every resume and stopped on pause, and tapping the root view
 * dismisses the sheet.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import norbevel.novi.betrequestmodule.R
import norbevel.novi.betrequestmodule.ui.models.BetRequestMatchModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BetRequestFragment : BottomSheetDialogFragment() {

    private val viewModel: BetRequestViewModel by viewModel()
    private val viewFactory: BetRequestViewFactory by inject()

    override fun getTheme(): Int {
        return R.style.Theme_Design_BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext()).apply {
            setContent {
                // The cast assumes the view model's pipelines are a BetRequestPipelines, and
                // postValue hands the match to the main thread rather than setting it immediately.
                viewModel.pipelines.run { (this as BetRequestPipelines).selectedMatch.postValue(local) }
                viewFactory.handleState(viewstate = viewModel.viewState.value)
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener {
            // Waits until the fragment is resumed, then dismisses even if its state has already
            // been saved.
            lifecycleScope.launchWhenResumed {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.run { startObserverWithLifeCycle(this@BetRequestFragment); fetchData() }
    }

    override fun onPause() {
        super.onPause()
        viewModel.removeObserverWithLifeCycle(this)
    }

    companion object {

        const val TAG = "BetRequestFragment"

        // Match passed in by show(); pushed into the pipelines when the content is composed
        var local: BetRequestMatchModel? = null

        @JvmStatic
        fun show(
            activity: FragmentActivity,
            @IdRes frameId: Int = android.R.id.content,
            betRequestMatchModel: BetRequestMatchModel? = null,
        ) {

            // Set before the duplicate check, so a second call while the sheet exists still
            // replaces the stored match.
            local = betRequestMatchModel

            if (activity.supportFragmentManager.findFragmentByTag(TAG) != null) return

            val fragment = BetRequestFragment()
            activity.supportFragmentManager
                .beginTransaction()
                .add(frameId, fragment, TAG)
                .commit()
        }

        @JvmStatic
        fun newInstance(): BetRequestFragment {
            return BetRequestFragment()
        }
    }
}
