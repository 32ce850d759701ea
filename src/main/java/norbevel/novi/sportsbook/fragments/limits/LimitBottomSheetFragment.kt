/*
 * Hosts LimitPopupFragment in a bottom sheet that a job scheduler displays. showAsJob stores the
 * activity's fragment manager in the shared companion field and builds an instance that cannot be
 * cancelled. jobStart then adds it, replacing any earlier sheet under the same tag. The popup
 * closes the sheet through dismissFragmentCallback, and the state callback closes it on collapse
 * or hide. onDismiss ends the job and clears the shared manager, so each showing needs its own
 * showAsJob call before jobStart.
 */
package norbevel.novi.sportsbook.fragments.limits

import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.jobScheduler.JobStateEnum
import norbevel.novi.sportsbook.utils.jobScheduler.VelbetecJob
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet run as a VelbetecJob. It closes only through its own callbacks, and every path to
 * dismissal ends the job in onDismiss. The callback is held only in memory, so an instance the
 * fragment manager recreates has none.
 */
class LimitBottomSheetFragment(
    override val priority: Int = 0,
    override val pid: Int = 0,
    bottomLimitsCallBack: () -> Unit = {}
) : BottomSheetDialogFragment(), VelbetecJob {
    // The child popup, either restored by the child fragment manager or added in onCreateView. It
    // is cleared in onDismiss.
    private var limitsPopupFragment: LimitPopupFragment? = null
    // Holds the scheduler callback that was passed to jobStart.
    override var jobStateCallBackInst: (((Pair<JobStateEnum, VelbetecJob>) -> Unit))? = null

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    // Declared before dismissFragmentCallback, but it only reads that property when a state change
    // fires, and by then every property is initialised.
    private var bottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Dragging snaps the sheet back to expanded
                    BottomSheetBehavior.STATE_DRAGGING -> bottomSheetBehavior?.state =
                        BottomSheetBehavior.STATE_EXPANDED
                    // Collapse and hide both run the limits callback before dismissing. Other
                    // states are ignored.
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottomLimitsCallBack()
                        safeDismiss(this@LimitBottomSheetFragment)
                        dismissFragmentCallback(true)
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        bottomLimitsCallBack()
                        safeDismiss(this@LimitBottomSheetFragment)
                    }
                    else -> {
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_limit_bottom_sheet, container, false)

        // Reusing the tagged child keeps a popup restored after recreation from being added a
        // second time. A fragment of another type under that tag makes the cast throw
        // ClassCastException.
        var fragment = childFragmentManager.findFragmentByTag("LimitPopupFragment").apply {
            limitsPopupFragment = this as LimitPopupFragment?
        }
        if(fragment==null){
            limitsPopupFragment = LimitPopupFragment()
            childFragmentManager.beginTransaction().apply {
                add(R.id.limitContainer, limitsPopupFragment!!, "LimitPopupFragment")
            }.commit()
            // Runs the add at once rather than leaving it for a later pass of the main loop.
            childFragmentManager.executePendingTransactions()
        }
        // The popup closes the sheet through this callback. Passing true also runs the limits
        // callback.
        limitsPopupFragment?.setDismissCallback(dismissFragmentCallback)

        dialog?.setCanceledOnTouchOutside(false)

        dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

            bottomSheet?.let {
                bottomSheetBehavior = BottomSheetBehavior.from(it)
            }
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            // setBottomSheetCallback replaces any callback already registered on the behaviour
            // rather than adding another.
            bottomSheetBehavior?.setBottomSheetCallback(bottomSheetBehaviorCallback)
            val displaymetrics = DisplayMetrics()
            bottomSheetBehavior?.setPeekHeight(displaymetrics.heightPixels)
        }

        return root
    }


    override fun jobStart(jobStateCallBack: (Pair<JobStateEnum, VelbetecJob>) -> Unit) {
        super<VelbetecJob>.jobStart(jobStateCallBack)
        jobStateCallBackInst = jobStateCallBack
        // A new sheet with the same tag replaces any sheet still showing, whose onDismiss clears
        // the shared fm, so it is read once before. It must already be set by showAsJob, or the !!
        // throws.
        isCancelable = false
        val fm = fm
        fm?.findFragmentByTag("LimitBottomSheetFragment")?.let {
            if (it is DialogFragment) {
                it.dismiss()
            }

        }
        fm?.beginTransaction()!!.apply {
            add(this@LimitBottomSheetFragment, "LimitBottomSheetFragment")
            // Adds the sheet synchronously, and does not throw if the activity has already saved
            // its state.
            commitNowAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This part will be executed from any way of dismissal.
        try {
            fm?.beginTransaction()?.apply {
                remove(this@LimitBottomSheetFragment)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        // Comes from VelbetecJob and runs on every dismissal, including dismissals started by the
        // popup or by a newer sheet replacing this one.
        jobFinished()
        // Drops the popup reference so the dismissed sheet no longer keeps it.
        limitsPopupFragment = null
        fm = null
    }

    // Handed to the popup: true runs the limits callback and then dismisses, false only dismisses.
    // Here this is the fragment, since the lambda has no receiver of its own.
    private var dismissFragmentCallback = { rp: Boolean ->
        if (rp) {
            bottomLimitsCallBack()
            safeDismiss(this)
        } else {
            safeDismiss(this)
        }
    }

    companion object {
        /**
         * Shared by all instances, so only the manager from the latest showAsJob is kept. It
         * refers to that activity's manager until onDismiss sets it to null.
         */
        var fm: FragmentManager? = null
            private set

        @JvmStatic
        fun showAsJob(
            activity: FragmentActivity,
            bottomLimitsCallBack: () -> Unit,
            priority: Int,
            pid: Int
        ): LimitBottomSheetFragment {
            // Overwrites any manager stored for an earlier sheet, even one that is still showing.
            fm = activity.supportFragmentManager
            // Only builds the instance. Nothing is shown until jobStart adds it to the stored
            // manager.
            return LimitBottomSheetFragment(priority, pid, bottomLimitsCallBack).apply {
                isCancelable = false
            }
        }
    }
}
