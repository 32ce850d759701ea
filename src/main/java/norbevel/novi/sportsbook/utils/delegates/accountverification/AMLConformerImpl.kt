/*
 * Turns each nullable show flag into a queued bottom-sheet job: only an explicit true inserts the
 * risk or threshold sheet into the shared FairJobScheduler, built from the held activity.
 */
package norbevel.novi.sportsbook.utils.delegates.accountverification

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.fragments.bottomSheets.AMLRiskFragment
import norbevel.novi.sportsbook.fragments.bottomSheets.AMLThresholdFragment
import java.lang.ref.WeakReference
import novi.norbevel.library.JobManager.FairJobScheduler

/**
 * The activity is held weakly; if it has been collected, the inner ?: return exits before any job
 * is inserted.
 */
class AMLConformerImpl(private val activity: WeakReference<FragmentActivity>) : AMLConformer {

    override fun showAMLRiskFragment(shouldShow: Boolean?) {
        if (shouldShow == true) {
            FairJobScheduler.shared.insertJob(
                AMLRiskFragment.showAsJob(
                    this.activity.get() ?: return
                )
            )
        }
    }

    override fun showAMLThresholdFragment(shouldShow: Boolean?) {
        if (shouldShow == true) {
            FairJobScheduler.shared.insertJob(
                AMLThresholdFragment.showAsJob(
                    this.activity.get() ?: return
                )
            )
        }
    }
}
