/*
 * Shows an AML threshold bottom sheet as a scheduled job. showAsJob stores the activity's fragment
 * manager in the companion and returns a new instance, then jobStart stores the state callback and
 * shows the sheet under TAG. Once shown, the sheet is forced to full height and expanded. Its
 * Compose content passes the view model's current state to the view factory. Each dismissal
 * finishes the job and clears the stored manager.
 */
package norbevel.novi.sportsbook.fragments.bottomSheets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import norbevel.novi.sportsbook.ui.view_factory.AMLViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.AMLViewModel
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.jobScheduler.JobStateEnum
import norbevel.novi.sportsbook.utils.jobScheduler.VelbetecJob
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.Pair
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AMLThresholdFragment : BottomSheetDialogFragment(), VelbetecJob {

    override var jobStateCallBackInst: ((Pair<JobStateEnum, VelbetecJob>) -> Unit)? = null

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private val viewFactory: AMLViewFactory by inject()
    private val viewModel: AMLViewModel by viewModel()

    /**
     * Runs only on user cancellation, which jobStart allows. skipAml is called unless the view
     * model reports a completed success.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!viewModel.hasCompletedSuccess()) {
            viewModel.skipAml()
        }
    }

    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Dragging snaps the sheet back to expanded; a collapsed sheet closes the dialog
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }

            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                safeDismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override val priority: Int
        get() = 1000

    override val pid: Int
        get() = 256

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The listener runs after the dialog is shown, when the design_bottom_sheet container
        // exists. Setting MATCH_PARENT height and EXPANDED state there opens the sheet full
        // screen.
        dialog?.setOnShowListener {
            val dialog = it as BottomSheetDialog?

            val bottomSheet = dialog?.findViewById<View>(norbevel.novi.sportsbook.R.id.design_bottom_sheet)
            bottomSheet?.let {
                bottomSheetBehavior = BottomSheetBehavior.from(it)
            }

            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.setBottomSheetCallback(bottomSheetBehaviorCallback)
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // The state is read when composition runs, so the factory draws whatever the view
                // model holds at that moment.
                viewFactory.handleState(viewModel.viewState.value)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, norbevel.novi.sportsbook.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the observers are registered and the data fetched again
        // each time the sheet returns to the foreground.
        viewModel.startObserverWithLifeCycle(viewLifecycleOwner)

        viewModel.observeCancel(viewLifecycleOwner) { safeDismiss() }

        viewModel.fetchData()
    }

    companion object {
        /**
         * Shared by all instances. showAsJob sets it, jobStart reads it and onDismiss clears it,
         * so jobStart shows nothing unless showAsJob ran first.
         */
        var fm: FragmentManager? = null
            private set
        const val TAG = "AMLThresholdFragment"

        @JvmStatic
        fun showAsJob(activity: FragmentActivity): AMLThresholdFragment {
            fm = activity.supportFragmentManager
            return AMLThresholdFragment()
        }
    }

    override fun jobStart(jobStateCallBack: (Pair<JobStateEnum, VelbetecJob>) -> Unit) {
        super.jobStart(jobStateCallBack)
        jobStateCallBackInst = jobStateCallBack
        isCancelable = true
        // A fragment already registered under TAG stops a second sheet from being shown, though
        // the callback is still stored.
        if (fm?.findFragmentByTag(TAG) != null) return
        fm?.let { show(it, TAG) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reached whether the sheet was cancelled, collapsed or closed by the view model's cancel
        // signal.
        jobFinished()
        fm = null
    }
}
