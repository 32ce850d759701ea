/*
 * Shows a full-screen welcome pop-up that greets the signed-in user by first name. It has a close
 * button and a quick-deposit button, and it logs an analytics event on impression, close and
 * deposit. It runs as a VelbetecJob. The companion show() only builds the instance and stores the
 * activity's fragment manager in the shared fm. jobStart() then adds the dialog through fm, so
 * show() must come first. On dismiss it finishes the job, reports Close to the caller, clears fm
 * and runs onDismissCallback.
 */
package norbevel.novi.sportsbook.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.DialogUserPopupWelcomeBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.managers.GA4StageName
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.jobScheduler.JobStateEnum
import norbevel.novi.sportsbook.utils.jobScheduler.VelbetecJob
import novi.norbevel.library.account.NoviAccountStorage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class UserPopUpDialogWelcome : DialogFragment(), VelbetecJob {
    /**
     * Resolved from the host activity's scope, so fragments of the same activity see the same
     * UserViewModel.
     */
    private val userViewModel by sharedViewModel<UserViewModel>()
    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?. so setup
     * and listeners do nothing without a view.
     */
    private var binding: DialogUserPopupWelcomeBinding? = null
    /**
     * Set only by show(), invoked at most once on dismiss, then cleared.
     */
    private var onDismissAction: ((UserPopUpDialogWelcomeNextStep) -> Unit)? = null
    private var jobStateCallBackLocal: ((Pair<JobStateEnum, VelbetecJob>) -> Unit)? = null
    override var jobStateCallBackInst: ((Pair<JobStateEnum, VelbetecJob>) -> Unit)?
        get() = jobStateCallBackLocal
        set(value) {
            jobStateCallBackLocal = value
        }

    override val pid: Int = 1049
    override val priority: Int = 1850

    private val ga4Analytics: GA4Analytics by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogUserPopupWelcomeBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * If show() has not set fm, both ?. chains below are skipped and the dialog never appears.
     */
    override fun jobStart(jobStateCallBack: (Pair<JobStateEnum, VelbetecJob>) -> Unit) {
        super<VelbetecJob>.jobStart(jobStateCallBack)
        jobStateCallBackInst = jobStateCallBack
        // Back presses and outside touches no longer dismiss, leaving the close and deposit
        // buttons as the only ways out.
        isCancelable = false
        // Dismisses any dialog already attached under this tag, so only one welcome pop-up is
        // added at a time.
        fm?.findFragmentByTag(UserPopUpDialogWelcome::class.java.simpleName)?.let { fragment ->
            (fragment as? DialogFragment)?.dismiss()
        }
        // Commits immediately instead of queuing, and is allowed even after the activity has saved
        // its state.
        fm?.beginTransaction()?.add(this, UserPopUpDialogWelcome::class.java.simpleName)
            ?.commitNowAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // A transparent background inset by 20 pixels on each side, so the match-parent window
            // shows only the layout itself.
            val backgroundDrawable = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(backgroundDrawable)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val firstName = NoviAccountStorage.shared.user?.firstName
        binding?.username?.let {
            // Joins the resource text and the first name with one space; for example, "Welcome"
            // and "Alex" give "Welcome Alex".
            it.text = String.format("%s %s", getString(R.string.welcome_msg_pop_up), firstName)
        }
        // Logged on every view creation, so a recreated view logs the impression again.
        ga4Impression()
        binding?.close?.setOnClickListener {
            safeDismiss()
            ga4Close()
        }

        binding?.quickDeposit?.setOnClickListener {
            // For an unauthenticated user the tap does nothing and the dialog stays open.
            if (userViewModel.isAuthenticateUser()) {
                safeDismiss()
                // Without an attached activity the dialog is still dismissed, but the deposit
                // screen is not opened and the event is not logged.
                activity?.let {
                    ActivityRouter.gotoDeposit(it)
                    ga4Deposit()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the flag is false whenever this pop-up has been shown, even if
        // it is never closed.
        NoviAccountStorage.shared.showNoDepositors = false
    }

    /**
     * Finishes the job, then tells the caller that no further step follows (the deposit button
     * opens the deposit itself) before clearing fm. onDismissCallback runs last.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            fm?.beginTransaction()?.remove(this)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        jobFinished()
        // The same Close value is reported whichever button dismissed the dialog; clearing the
        // action afterwards means a second dismiss reports nothing.
        onDismissAction?.invoke(UserPopUpDialogWelcomeNextStep.Close)
        onDismissAction = null
        // fm is shared by the class, so after this any jobStart() adds nothing until show() sets
        // it again.
        fm = null
        onDismissCallback?.invoke()
    }

    /**
     * Assigned by the caller; when it is null, dismissal does nothing extra.
     */
    var onDismissCallback: (() -> Unit)? = null

    /**
     * The three event lambdas differ only in stage name; they share the event name, the screen and
     * the PopUp source parameter.
     */
    private val ga4Impression = fun() {
        ga4Analytics.trackGA4Event(
            eventName = GA4EventName.non_depositor_banner,
            stageName = GA4StageName.non_depositor_banner_impression,
            screenName = GA4ScreenName.Sportsbook,
            extraParameters = mapOf(
                "deposit_click_from" to "PopUp"
            )
        )
    }

    private val ga4Close = fun() {
        ga4Analytics.trackGA4Event(
            eventName = GA4EventName.non_depositor_banner,
            stageName = GA4StageName.non_depositor_banner_close,
            screenName = GA4ScreenName.Sportsbook,
            extraParameters = mapOf(
                "deposit_click_from" to "PopUp"
            )
        )
    }

    private val ga4Deposit = fun() {
        ga4Analytics.trackGA4Event(
            eventName = GA4EventName.non_depositor_banner,
            stageName = GA4StageName.non_depositor_banner_deposit_click,
            screenName = GA4ScreenName.Sportsbook,
            extraParameters = mapOf(
                "deposit_click_from" to "PopUp"
            )
        )
    }

    companion object {
        /**
         * One manager for the whole class, written only by show() and cleared in onDismiss.
         */
        var fm: FragmentManager? = null
            private set

        @JvmStatic
        fun show(
            activity: FragmentActivity, action: ((UserPopUpDialogWelcomeNextStep) -> Unit)
        ): UserPopUpDialogWelcome {
            // Records only the manager and the action; nothing is displayed until jobStart runs on
            // the returned instance.
            fm = activity.supportFragmentManager
            return UserPopUpDialogWelcome().also {
                it.onDismissAction = action
            }
        }
    }
}
