/*
 * Shows a full-screen, non-cancelable terms-and-conditions dialog as a scheduled job and ends that
 * job with the user's choice. The companion's show prepares a fragment transaction in a static
 * field and returns a new fragment, but nothing is displayed until the scheduler calls jobStart.
 * While resumed, the fragment fetches data and observes the user's selection. Any selection
 * dismisses the dialog and finishes the job, and a Reject selection also logs the user out.
 */
package norbevel.novi.sportsbook.fragments.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.terms_conditions.TermsAndConditionsViewFactoryModel
import norbevel.novi.sportsbook.models.terms_conditions.TermsHeaderModel
import norbevel.novi.sportsbook.compose_pipelines.TermsAndConditionsPipelines
import norbevel.novi.sportsbook.ui.view_factory.TermsAndConditionViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.TermsAndConditionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.utils.extensions.popIfExists
import norbevel.novi.sportsbook.utils.jobScheduler.JobStateEnum
import norbevel.novi.sportsbook.utils.jobScheduler.VelbetecJob
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TermsAndConditionsFragment : DialogFragment(), VelbetecJob {

    companion object {

        /**
         * Shared by all instances: each show call overwrites it and jobStart reads it, so a later
         * show call replaces the transaction an earlier, not yet started fragment would commit.
         */
        private var ft: FragmentTransaction? = null
        fun getFt(): FragmentTransaction? {
            return ft
        }

        @JvmStatic
        fun show(activity: FragmentActivity): TermsAndConditionsFragment {

            ft = activity.let {
                it.supportFragmentManager.popIfExists("TermsAndConditionsFragment")
            }

            // Only a non-null transaction gets the back-stack entry; with null, jobStart later
            // shows nothing.
            if (getFt() != null) {
                getFt()?.addToBackStack(null)
            }

            return TermsAndConditionsFragment()
        }
    }

    override var jobStateCallBackInst: ((Pair<JobStateEnum, VelbetecJob>) -> Unit)? = null

    override val priority: Int
        get() = 1750
    override val pid: Int
        get() = 1047


    private val viewModel: TermsAndConditionsViewModel by inject()
    private val viewFactory: TermsAndConditionViewFactory by inject()

    private val userViewModel: UserViewModel by sharedViewModel()
    /**
     * Ignores its argument and runs only through the Reject rule in startObserver.
     */
    private val performLogOut: (TermsAndConditionsViewModel.TypeOfButtonClicked) -> Unit = {
        userViewModel.logout()
    }

    /**
     * Ends the job with the dialog. A rejection (a non-null result, from performLogOut) logs out,
     * which drops the queued jobs, so only an acceptance starts the next one.
     */
    private val closeDialog: (Unit?) -> Unit = {
        dismiss()
        jobFinished(it == null)
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun jobStart(jobStateCallBack: ((Pair<JobStateEnum, VelbetecJob>) -> Unit)) {
        super.jobStart(jobStateCallBack)
        this.jobStateCallBackInst = jobStateCallBack
        isCancelable = false
        try {
            // DialogFragment.show commits the shared transaction under this tag; an
            // IllegalStateException from that commit is printed and not rethrown.
            getFt()?.let { show(it, "TermsAndConditionsFragment") }
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // Draws the view-state value read at composition time through the injected
                // factory.
                viewFactory.handleState(viewModel.viewState.value)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The observer is registered on each resume and paired with stopObservation in onPause,
        // and fetchData runs after it.
        startObserver()
        viewModel.fetchData()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopObservation(this)
    }

    private fun startObserver() {
        // Folds predicate-action pairs starting from null. With Reject, the predicate matches,
        // performLogOut returns Unit, and closeDialog receives Unit, so jobFinished(false) runs.
        // With any other type, no pair matches and null survives, so jobFinished(true) runs.
        viewModel.observeUserSelection(viewLifecycleOwner) { type ->
            listOf<Pair<(TermsAndConditionsViewModel.TypeOfButtonClicked) -> Boolean, (TermsAndConditionsViewModel.TypeOfButtonClicked) -> Unit>>(
                Pair({ type == TermsAndConditionsViewModel.TypeOfButtonClicked.Reject }, performLogOut)
            ).fold(null as Unit?) { result, pair ->
                pair.takeIf {
                    pair.first(type)
                }?.second?.invoke(type) ?: result
            }.let(closeDialog)
        }
    }
}

@Preview
@Composable
fun DefaultPreview() {
    // Renders a loaded state in which only the title model is set, using a factory built directly
    // rather than injected.
    TermsAndConditionViewFactory(TermsAndConditionsPipelines()).also { factory ->
        TermsAndConditionsViewFactoryModel().apply {
            titleModel.value = TermsHeaderModel(R.string.appwidget_text, "Last updated July 28, 2021", R.drawable.common_google_signin_btn_icon_dark_normal)
        }.let() {
            ViewState.Loaded(it)
        }.let {
            factory.handleState(it)
        }
    }

}
