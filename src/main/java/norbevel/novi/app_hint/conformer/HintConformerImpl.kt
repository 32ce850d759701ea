/*
 * Turns hint data into toast, alert and tooltip jobs and runs them one at a time through the
 * shared FairJobScheduler. manageHints filters and orders toast/alert pairs, and showHints wraps
 * each into a JobWrapper, queues them all, then fires the scheduler. Each displayed hint gets
 * action callbacks that remove its view and delete its job, so the scheduler can start the next
 * one. Tooltips go through createTooltip into manageToolTips, which queues or interrupts a job
 * that builds a SimpleTooltip. The isToolTipActive flag is shared by every tooltip job of one
 * instance.
 */
package norbevel.novi.app_hint.conformer

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import norbevel.novi.app_hint.HintAlert
import norbevel.novi.app_hint.HintToast
import norbevel.novi.app_hint.R
import norbevel.novi.app_hint.ToastAlert
import norbevel.novi.app_hint.hint.manageHintAlert
import norbevel.novi.app_hint.hint.manageHintToast
import norbevel.novi.app_hint.tooltip.HintToolTip
import norbevel.novi.app_hint.tooltip.HintToolTipData
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils
import java.lang.ref.WeakReference
import novi.norbevel.library.JobManager.FairJobScheduler
import novi.norbevel.library.JobManager.JobWrapper
import novi.norbevel.library.storage.HintStorage

class HintConformerImpl : HintConformer {

    /**
     * Set when a tooltip is shown and cleared on dismiss or on the tooltip's action, so a second
     * tooltip job cannot show over one already on screen.
     */
    var isToolTipActive = false

    /**
     * Priorities count down from 1100, one step per toast and one more per alert. For example, if
     * the first entry has an alert, the toast gets 1100, the alert 1099 and the next toast 1098.
     * Skipped entries use no priority value.
     */
    override fun manageHints(): (List<ToastAlert>) -> LinkedHashMap<HintToast, HintAlert?> {
        return { data ->
            var index = 1100
            val mapHints: LinkedHashMap<HintToast, HintAlert?> = LinkedHashMap()
            data.forEachIndexed { i, toastAlerts ->
                val pid = i + 1
                // An entry is dropped when its toast sysname is already in HintStorage, which
                // showHints fills when a hint is closed or acted on.
                var shouldPopToastAlert =
                    HintStorage.shared.hintLocalSysname.contains(toastAlerts.localToast?.sysname).not()

                if (shouldPopToastAlert) {
                    val toast = HintToast(
                        title = toastAlerts.localToast?.title,
                        imageId = toastAlerts.localToast?.imageId,
                        textButton = toastAlerts.localToast?.textButton,
                        sysname = toastAlerts.localToast?.sysname,
                        pid = pid,
                        priority = index
                    )

                    // The alert takes the value just below its toast, so it ranks right after that
                    // toast.
                    if (toastAlerts.localAlert != null) {
                        index--
                        val alert = HintAlert(
                            title = toastAlerts.localAlert.title,
                            imageId = toastAlerts.localAlert?.imageId,
                            textDescription = toastAlerts.localAlert.description,
                            textButton = toastAlerts.localAlert?.textButton,
                            sysname = toastAlerts.localAlert.sysname,
                            imageScreen = toastAlerts.localAlert?.imageScreen,
                            pid = i + 2,
                            priority = index
                        )
                        // Because LinkedHashMap keeps insertion order, showHints walks the hints
                        // in input order.
                        mapHints[toast] = alert

                    } else {
                        mapHints[toast] = null
                    }
                    index--
                }
            }
            mapHints
        }
    }

    override fun manageToolTips(
        context: Context,
        viewToBeAdded: View,
        gravity: Int?
    ): (HintToolTip) -> Unit {
        // Nothing is built here. The tooltip is built and shown only when the scheduler runs the
        // job's callback for this priority and pid.
        return { data: HintToolTip ->
            val worker = JobWrapper(data.priority,  data.pid, callBack = {
                var tooltip = SimpleTooltip.Builder(context)
                    .anchorView(viewToBeAdded)
                    .gravity(gravity ?: Gravity.TOP)
                    .animated(true)
                    .margin(1.0f)
                    .showArrow(true)
                    .arrowDrawable(
                        fetchDrawableBasedOnGravity(gravity ?: Gravity.TOP)
                    ).modal(true)
                    .arrowHeight(
                        SimpleTooltipUtils.pxFromDp(
                            12.0f
                        )
                    ) // set the height of arrow
                    .arrowWidth(
                        SimpleTooltipUtils.pxFromDp(
                            10.0f
                        )
                    ) // set the width of arrow
                    .margin(0f)
                    .dismissOnInsideTouch(false) // dismiss the tooltip if clicked being inside of the tooltip view
                    .dismissOnOutsideTouch(true) // dismiss the tooltip if clicked being outside of the tooltip view
                    .onDismissListener {
                        // Dismissing by an outside touch also frees the scheduler slot and starts
                        // the next job, just as the action does.
                        FairJobScheduler.shared.deleteJobAndStartNext(data.priority, data.pid)
                        isToolTipActive = false
                    }
                    .transparentOverlay(true)
                    .contentView(context.getToolTipHint(data), R.id.title)
                    .focusable(true)
                    .build()
                if (isToolTipActive.not()) {

                    // If another tooltip is active, this one is built but never shown. Its action
                    // can still be invoked.
                    tooltip?.show()
                    isToolTipActive = true
                }

                data.action = {
                    isToolTipActive = false

                    if (data.sysname != null) {
                        // Records the sysname in HintStorage when the user acts on the tooltip,
                        // but not on a plain dismiss.
                        HintStorage.shared.addSysname(data.sysname)
                    }

                    FairJobScheduler.shared.deleteJobAndStartNext(data.priority, data.pid)

                    tooltip?.dismiss()
                }
            })

            // shouldInterruptJob picks interruptJob instead of normal queue insertion.
            if (data.shouldInterruptJob.not()) {
                FairJobScheduler.shared.insertJob(worker)
            } else {
                FairJobScheduler.shared.interruptJob(worker)
            }

        }
    }

    override fun createTooltip(
        context: Context,
        viewToBeAdded: View,
        toolTipData: List<HintToolTipData>,
        gravity: Int?
    ): (ToolTipsSysname) -> Unit {
        return { data: ToolTipsSysname ->

            if (HintStorage.shared.toolTipLocal.contains(data.type).not()) {
                // Tooltips are skipped when their type is in HintStorage's toolTipLocal. The type
                // becomes the tooltip's sysname.
                val tooltip = HintToolTip(
                    sysname = data.type,
                    hintToolTipData = toolTipData,
                    priority = data.priority,
                    pid = data.pid,
                    shouldInterruptJob = data.shouldInterruptJob
                )
                // Builds a new manageToolTips lambda on every call and runs it at once with this
                // tooltip.
                manageToolTips(context, viewToBeAdded, gravity).invoke(tooltip)
            }

        }
    }

    /**
     * The first view group holds toasts and the second holds alerts. Both are weak, so a view
     * group that is gone just skips the UI work.
     */
    override fun showHints(viewGroup: Pair<WeakReference<ViewGroup>, WeakReference<ViewGroup>>): (LinkedHashMap<HintToast, HintAlert?>) -> Unit {
        return { linkedHashmap ->
            val viewGroupToast = viewGroup.first
            val viewGroupAlert = viewGroup.second

            for (map in linkedHashmap) {
                val toast = map.key
                val alert = map.value
                // Callbacks are set before manageHintToast runs, so the displayed toast already
                // has them. The action frees the job and starts the next one, which may be this
                // toast's alert.
                val workerToast = JobWrapper(toast.priority, toast.pid, callBack = {
                    toast.action = {
                        removeToast().invoke(viewGroup)
                        FairJobScheduler.shared.deleteJobAndStartNext(toast.priority, toast.pid)
                    }

                    toast.actionClose = {
                        removeToast().invoke(viewGroup)
                        FairJobScheduler.shared.deleteJob(toast.priority, toast.pid)
                        if (alert != null) {
                            // Closing the toast deletes its job without starting the next, then
                            // deletes the paired alert's job and starts the next. This way the
                            // alert is skipped.
                            FairJobScheduler.shared.deleteJobAndStartNext(
                                alert.priority,
                                alert.pid
                            )
                        } else {
                            // With no alert, closing stores the toast's sysname, so manageHints
                            // drops it next time.
                            toast.sysname?.let {
                                HintStorage.shared.addHint().invoke(it)
                            }
                        }
                    }
                      viewGroupToast.get()?.manageHintToast()?.invoke(toast)

                })
                // Every job is queued before fireJobs, so the scheduler sees the full set at once.
                FairJobScheduler.shared.insertJob(workerToast)
                if (alert != null) {
                    // The ComposeView returned for the alert is captured, so both alert callbacks
                    // can remove exactly that view.
                    val workerAlert = JobWrapper(alert.priority, alert.pid, callBack = {
                        val composeView = viewGroupAlert.get().manageHintAlert().invoke(alert)

                        alert.action = {
                            removeAlert(composeView).invoke(viewGroup)
                            alert.sysname?.let {
                                // Only the primary alert action stores the sysname. actionClose
                                // just removes the view and moves on.
                                HintStorage.shared.addHint().invoke(it)
                            }
                            FairJobScheduler.shared.deleteJobAndStartNext(alert.priority, alert.pid)

                        }
                        alert.actionClose = {
                            removeAlert(composeView).invoke(viewGroup)
                            FairJobScheduler.shared.deleteJobAndStartNext(alert.priority, alert.pid)
                        }

                    })
                    FairJobScheduler.shared.insertJob(workerAlert)
                }
            }

            // Runs once after all toast and alert jobs are inserted.
            FairJobScheduler.shared.fireJobs()
        }
    }

    /**
     * Clears only the toast container. Alert views in the second group are left in place.
     */
    override fun clearHints(viewGroup: Pair<WeakReference<ViewGroup>, WeakReference<ViewGroup>>): () -> Unit {
        return {
            val viewGroupToast = viewGroup.first.get()
            viewGroupToast?.removeAllViews()
        }
    }

    /**
     * Removes every child of the toast container and returns the same pair unchanged.
     */
    private fun removeToast(): (Pair<WeakReference<ViewGroup>, WeakReference<ViewGroup>>) -> Pair<WeakReference<ViewGroup>, WeakReference<ViewGroup>> {
        return { viewGroup ->
            viewGroup.first.get()?.removeAllViews()
            viewGroup

        }
    }

    /**
     * Removes only the given alert view from the alert container. Other children stay.
     */
    private fun removeAlert(
        alert: ComposeView?
    ): (Pair<WeakReference<ViewGroup>, WeakReference<ViewGroup>>) -> Pair<WeakReference<ViewGroup>, WeakReference<ViewGroup>> {
        return { viewGroup ->
            viewGroup.second.get()?.removeView(alert)
            viewGroup

        }
    }

    /**
     * Only Gravity.TOP maps to tooltip_pointer. Any other gravity uses top_pointer_tooltip.
     */
    private fun fetchDrawableBasedOnGravity(gravity: Int): Int {
        return when (gravity) {
            Gravity.TOP -> R.drawable.tooltip_pointer
            else -> R.drawable.top_pointer_tooltip
        }
    }

}
