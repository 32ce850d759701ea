/*
 * Shows a Compose screen from the view factory, drawn from the view model's current view state, in
 * a full-height bottom sheet run as a scheduler job. showAsJob keeps the activity's fragment
 * manager in the companion. jobStart shows the sheet there unless one under TAG is already
 * present, and onDismiss ends the job and clears that manager. A drag snaps the sheet back open
 * and a collapse closes it. A cancel before the view model reports success calls skipAml, and the
 * view model's cancel event also closes the sheet.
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
import norbevel.novi.sportsbook.ui.view_factory.AMLRiskViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.AMLRiskViewModel
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.jobScheduler.JobStateEnum
import norbevel.novi.sportsbook.utils.jobScheduler.VelbetecJob
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The AML medium-risk questionnaire, in a full-height bottom sheet queued as a job (the sibling of
 * [AMLThresholdFragment]); cancelling it before the form is sent skips the form.
 */
class AMLRiskFragment : BottomSheetDialogFragment(), VelbetecJob {

    override var jobStateCallBackInst: ((Pair<JobStateEnum, VelbetecJob>) -> Unit)? = null

    /**
     * Null until the dialog is shown; set in the show listener.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private val viewFactory: AMLRiskViewFactory by inject()
    private val viewModel: AMLRiskViewModel by viewModel()

    override val priority: Int
        get() = 1000

    override val pid: Int
        get() = 257

    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Any drag is undone by forcing the sheet open again, so the user cannot pull it down.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                // Reaching the collapsed state closes the sheet.
                safeDismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // After success, a cancel leaves the sent form alone; before success, the form is skipped.
        if (!viewModel.hasCompletedSuccess()) {
            viewModel.skipAml()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, norbevel.novi.sportsbook.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The behavior exists only once the dialog's sheet view is in place, so it is taken here.
        // The sheet is stretched to full height, opened and given the callback above.
        dialog?.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog?)?.findViewById<View>(norbevel.novi.sportsbook.R.id.design_bottom_sheet)
            bottomSheet?.let { sheet -> bottomSheetBehavior = BottomSheetBehavior.from(sheet) }
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
        }
        return ComposeView(requireContext()).apply {
            setContent {
                viewFactory.handleState(viewModel.viewState.value)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered again on every resume, and every resume fetches the data again.
        viewModel.startObserverWithLifeCycle(viewLifecycleOwner)
        viewModel.observeCancel(viewLifecycleOwner) { safeDismiss() }
        viewModel.fetchData()
    }

    override fun jobStart(jobStateCallBack: (Pair<JobStateEnum, VelbetecJob>) -> Unit) {
        super.jobStart(jobStateCallBack)
        jobStateCallBackInst = jobStateCallBack
        isCancelable = true
        // With a sheet already under TAG, or no stored manager, nothing more is shown.
        if (fm?.findFragmentByTag(TAG) != null) return
        fm?.let { show(it, TAG) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        jobFinished()
        // Cleared so the companion does not keep the manager after the sheet is gone; the next
        // showAsJob sets it again.
        fm = null
    }

    companion object {
        /**
         * Set by showAsJob and read by jobStart.
         */
        var fm: FragmentManager? = null
            /**
             * Only the companion writes it.
             */
            private set
        const val TAG = "AMLRiskFragment"

        @JvmStatic
        fun showAsJob(activity: FragmentActivity): AMLRiskFragment {
            fm = activity.supportFragmentManager
            return AMLRiskFragment()
        }
    }
}
