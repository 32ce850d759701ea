/*
 * Shows bottom-sheet messages that match a user's suspension reason and tears them down again.
 * showHgcPopUps runs the lambda built by showSuspensionReason, which either dismisses old sheets
 * for a user in good standing or picks one of three dialog builders. Each builder creates a
 * BottomMessageModel, shows it with BottomMessageFragment.showAsJob, keeps the returned fragment
 * in a field and inserts it into the injected scheduler. showSuspensionReason then attaches
 * dismiss callbacks to those fields, so a user dismissal runs bottomSheetCollapseAction, which
 * logs out, clears jobs and calls clearPopUps. The activity is held weakly, so each step that
 * needs it checks get() and does nothing if it is gone.
 */
package norbevel.novi.sportsbook.utils.delegates

import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.Jobs.JobsSpecs
import norbevel.novi.sportsbook.data_factories.user_acount.UserMenuDataFactory
import norbevel.novi.sportsbook.fragments.BottomMessageFragment
import norbevel.novi.sportsbook.fragments.SingleButtonType
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.BottomMessageModel
import norbevel.novi.sportsbook.models.enums.SuspensionReason
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.utils.extensions.safeDismiss

import java.lang.ref.WeakReference

import novi.norbevel.library.JobManager.FairJobScheduler
import novi.norbevel.library.account.models.GenericUserModel

class HGCPopUpConformerImpl(private val activity: WeakReference<FragmentActivity?>,
                            private val userViewModel: UserViewModel,
                            private val fairJobScheduler: FairJobScheduler): HGCPopUpConformer {

    /**
     * Set to true once a dialog has been handed to the scheduler and reset to false only by
     * clearPopUps.
     */
    private var isSuspendAlertVisible = false
    /**
     * Holds the sheet from either KYC dialog; each show overwrites it, so only the latest is kept.
     */
    private var userSuspensionFragment: BottomMessageFragment? = null

    /**
     * Holds the sheet shown for the TIMEOUT and SELFEXCLUSION reasons.
     */
    private var userSeldExclusionFragment: BottomMessageFragment? = null


    /**
     * Opens the account screen on the Withdrawal menu, or does nothing once the activity has been
     * collected.
     */
    private val withdrawAction = { _: BottomMessageFragment ->
        activity.get()?.let {
            ActivityRouter.gotoAccount(it,
                UserMenuViewModel.MenuFragmentTypes.Withdrawal
            )
        }
    }
    /**
     * Like withdrawAction but also passes the self-exclusion tab mapped for "MX"; this is the
     * withdraw action of all three dialogs.
     */
    private val withDrawActionFromSelExclusion = {_ : BottomMessageFragment ->
        activity.get()?.let {
            ActivityRouter.gotoAccount(
                it,
                UserMenuViewModel.MenuFragmentTypes.Withdrawal,
                UserMenuDataFactory.ListOfTabs.mapDomainSelfExclusion("MX")
            )
        }
    }

    private val kycVerificationAction = { _: BottomMessageFragment ->
        activity.get()?.let {
            ActivityRouter.goToKyc(it)
        }
    }

    /**
     * Passed as the last argument of every BottomMessageModel and also run by the dismiss
     * callbacks; the Unit parameter gives it the shape those callers expect.
     */
    private val bottomSheetCollapseAction = { _: Unit ->
        userViewModel.logout()
        FairJobScheduler.shared.clearAllJobs()
        clearPopUps()
    }

    override fun showHgcPopUps(userModel: GenericUserModel) {
        // showSuspensionReason only builds a lambda; invoking it with Unit runs it at once.
        showSuspensionReason(userModel).invoke(Unit)
    }


    override fun clearPopUps() {
        // Both references are set to null afterwards, so later calls cannot reach sheets that are
        // already closed.
        userSuspensionFragment?.safeDismiss()
        userSeldExclusionFragment?.safeDismiss()
        userSeldExclusionFragment = null
        userSuspensionFragment = null

        isSuspendAlertVisible = false
    }


    private fun showSuspensionReason(userModel: GenericUserModel): (Unit) -> Unit = { _: Unit ->
        if (userModel.isAuthenticated == true && userModel.suspensionReason.isNullOrEmpty()) {
            // A user in good standing loses any sheet still referenced; isSuspendAlertVisible is
            // left as it is.
            userSuspensionFragment?.dismiss()
            userSeldExclusionFragment?.dismiss()
            userSeldExclusionFragment = null
            userSuspensionFragment = null
        } else {
            // Example: a reason equal to TIMEOUT.type shows the same self-exclusion dialog as
            // SELFEXCLUSION.type; a null or unknown reason shows nothing, but callbacks are still
            // attached to sheets kept from earlier calls.
            when (userModel.suspensionReason) {
                SuspensionReason.KYCREG.type -> {
                    showNonKycLimitDialog()
                }
                SuspensionReason.TIMEOUT.type -> {
                    showSelfExclusionDialog()
                }
                SuspensionReason.SELFEXCLUSION.type -> {
                    showSelfExclusionDialog()
                }
                SuspensionReason.KYCREG60.type -> {

                    showKyc60Dialog()

                }
                else -> {

                }
            }
            // a dismiss that was not automatic logs the user out
            userSeldExclusionFragment?.onDismissCallback {(_,_,isAutoDismiss) ->
                if (isAutoDismiss == true) return@onDismissCallback
                bottomSheetCollapseAction.invoke(Unit)
            }
            // This runs after the when, so it covers a sheet created just above. The third
            // destructured component is the auto-dismiss flag, and a null flag counts as a user
            // dismissal.
            userSuspensionFragment?.onDismissCallback { (_,_,isAutoDismiss) ->
                if (isAutoDismiss == true) return@onDismissCallback
                bottomSheetCollapseAction.invoke(Unit)
            }

        }
    }



    private fun showNonKycLimitDialog() {
        activity.get()?.supportFragmentManager

        val bottomSheetModelNonKycLimit = BottomMessageModel(
            true,
            activity.get()?.getString(R.string.non_kyc_user_warning),
            activity.get()?.getString(R.string.non_kyc_user_info),
            null,
            false,
            null,
            Pair(
                activity.get()?.getString(R.string.WITHDRAW),
                withDrawActionFromSelExclusion
            ),
            Pair(
                activity.get()?.getString(R.string.KYCVerification),
                kycVerificationAction
            ),
            null,
            bottomSheetCollapseAction

        )


        // The model is built before this check; if the activity is gone, nothing is shown and both
        // fields stay unchanged.
        val currentActivity = activity.get() ?: return
        // The returned fragment is stored first, so the caller can attach its dismiss callback,
        // and is then queued on the injected scheduler.
        BottomMessageFragment.showAsJob(
            currentActivity,
            bottomSheetModelNonKycLimit,
            2700,
            1058,
            JobsSpecs.KycRegPopUpDialog.toString()
        ).also {
            userSuspensionFragment = it

        }.let {
            fairJobScheduler.insertJob(it!!)
        }

        isSuspendAlertVisible = true
    }


    private fun showKyc60Dialog() {
        activity.get()?.supportFragmentManager
        // Unlike the non-KYC dialog, this one has only the first text; the second text slot is
        // null.
        val bottomSheetModelKyc60Message = BottomMessageModel(
            true,
            activity.get()?.getString(R.string.kycreg_60_info_new),
            null,
            null,
            false,
            null,
            Pair(activity.get()?.getString(R.string.WITHDRAW),
                withDrawActionFromSelExclusion),
            Pair(activity.get()?.getString(R.string.KYCVerification),
                kycVerificationAction),
            null,
            bottomSheetCollapseAction
            )

        val currentActivity = activity.get() ?: return
        BottomMessageFragment.showAsJob(
            currentActivity,
            bottomSheetModelKyc60Message,
            2710,
            1043,
            JobsSpecs.KycRegPopUpDialog60.toString()
        ).also {
            userSuspensionFragment = it
        }.let {
            fairJobScheduler.insertJob(it!!)
        }

        isSuspendAlertVisible = true
    }


    private fun showSelfExclusionDialog() {

        activity.get()?.supportFragmentManager
        // A single withdrawal button with SingleButtonType.SELF_EXCLUSION takes the place of the
        // KYC button.
        val bottomSheetModelSelfExclusion = BottomMessageModel(
            true,
            activity.get()?.getString(R.string.self_exclusion_popup_text),
            null,
            null,
            false,
            null,
            Pair(activity.get()?.getString(R.string.self_exclusion_withdrawal)
            ,withDrawActionFromSelExclusion),
            null,
            SingleButtonType.SELF_EXCLUSION,
            bottomSheetCollapseAction
        )

        val currentActivity = activity.get() ?: return
        BottomMessageFragment.showAsJob(
            currentActivity,
            bottomSheetModelSelfExclusion,
            2650,
            1059,
            JobsSpecs.SelfExculsionPopUpDialog.toString()

        ).also {
            // Stored in the self-exclusion field, so clearPopUps and the dismiss callback treat it
            // apart from the KYC sheet.
            userSeldExclusionFragment = it
        }.let {
            fairJobScheduler.insertJob(it!!)
        }

        isSuspendAlertVisible = true
    }
}
