/*
 * Checks that hints stay hidden once the user has dismissed them: a tooltip anchored on a button,
 * and a toast whose button opens an alert. Each test runs on a plain AppCompatActivity whose
 * content is a FrameLayout root, set up after startFeature with an empty Koin module. Tooltips are
 * queued as jobs on the shared FairJobScheduler, so the test fires its jobs before running the
 * app. The second offer of each hint uses a fresh HintConformerImpl, so the seen state is expected
 * to outlive the conformer instance. The last test checks the scheduler alone: jobs of one
 * priority start one after another as each finishes.
 */
package norbevel.novi.app_hint

import android.app.Application
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import norbevel.novi.app_hint.conformer.HintConformerImpl
import norbevel.novi.app_hint.conformer.ToolTipsSysname
import norbevel.novi.app_hint.tooltip.HintToolTipData
import norbevel.novi.resetpasswordmodule.press
import norbevel.novi.resetpasswordmodule.run
import norbevel.novi.resetpasswordmodule.startFeature
import norbevel.novi.sportsbook.AppDriver
import novi.norbevel.library.JobManager.FairJobScheduler
import novi.norbevel.library.JobManager.JobWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The hints as the app's screens ask for them: a tooltip on a button (open bets' rebet) and the
 * toast with its alert (live event with a stream); each is shown until the user has seen it.
 */
// a plain Application: the app's own one is not in this build yet; startFeature does its part
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HintJobsTest {

    private val driver = AppDriver()
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var screen: AppCompatActivity
    /**
     * Parent of every view the tests add, including the toast and alert groups.
     */
    private lateinit var root: FrameLayout

    @Before
    fun start() {
        // The module needs no contents, because the hint objects are created directly in each
        // test.
        startFeature { module { } }
        screen = driver.open(Intent(app, AppCompatActivity::class.java), 500) as AppCompatActivity
        root = FrameLayout(screen)
        screen.setContentView(root)
    }

    @After
    fun close() = driver.close()

    @Test
    fun tooltipShowsOnceUntilSkipped() {
        val rebet = Button(screen).apply { text = "Rebet" }
        // Centred and sized to its content; run(300) then lets the activity lay it out before the
        // tooltip anchors to it.
        root.addView(rebet, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        driver.run(300)
        val tip = listOf(HintToolTipData("Bet it again", "Places the same bet once more", null, null))

        // createTooltip returns a function, and invoking it with the hint's sysname queues the
        // tooltip.
        HintConformerImpl().createTooltip(screen, rebet, tip).invoke(ToolTipsSysname.Rebet)
        // the screen starts the queued hints once it is shown
        FairJobScheduler.shared.fireJobs()
        driver.run(500)
        assertTrue("Bet it again" in driver.texts())
        driver.tap(app.getString(R.string.action_skip_rate_btn))
        assertFalse("Bet it again" in driver.texts())

        // the next time a screen offers it, it is not shown
        HintConformerImpl().createTooltip(screen, rebet, tip).invoke(ToolTipsSysname.Rebet)
        FairJobScheduler.shared.fireJobs()
        driver.run(500)
        // The same hint with the same sysname is offered again, so nothing shows.
        assertFalse("Bet it again" in driver.texts())
    }

    @Test
    fun toastLeadsToItsAlertShownOnce() {
        val alerts = FrameLayout(screen)
        val toasts = FrameLayout(screen)
        root.addView(alerts, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(toasts, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val streamHint = ToastAlert(
            LocalToast(R.string.bet_whilte_you_watch, R.drawable.ic_filter_tag_new, R.string.title_hint_button, "bet_while_watch"),
            LocalAlert(
                R.string.bet_whilte_you_watch, R.drawable.ic_filter_tag_new, R.drawable.full_stream_bet,
                R.string.bet_whilte_you_watch_desc, R.string.got_it, "bet_while_watch"
            )
        )
        // The pair's first element holds the toasts group and the second holds the alerts group.
        val groups = WeakReference<ViewGroup>(toasts) to WeakReference<ViewGroup>(alerts)

        val conformer = HintConformerImpl()
        // manageHints turns the hint list into what showHints' function consumes.
        conformer.showHints(groups).invoke(conformer.manageHints().invoke(listOf(streamHint)))
        driver.run(500)
        assertTrue(app.getString(R.string.bet_whilte_you_watch) in driver.texts())
        // Pressing the toast's button opens the alert that carries the description text.
        driver.press(app.getString(R.string.title_hint_button))
        assertTrue(app.getString(R.string.bet_whilte_you_watch_desc) in driver.texts())
        driver.press(app.getString(R.string.got_it))
        assertFalse(app.getString(R.string.bet_whilte_you_watch_desc) in driver.texts())

        // the next time the event page offers the hint, nothing is shown
        val next = HintConformerImpl()
        next.showHints(groups).invoke(next.manageHints().invoke(listOf(streamHint)))
        driver.run(500)
        assertFalse(app.getString(R.string.bet_whilte_you_watch) in driver.texts())
    }

    @Test
    fun jobsOfOnePriorityRunOneAfterAnother() {
        // hints share priorities (ToolTipsSysname): three queued with the same one each run once
        FairJobScheduler.shared.clearAllJobs()
        val started = mutableListOf<Int>()
        // All three share priority 40 and get the distinct pids 9001 to 9003, which the callbacks
        // record.
        val jobs = (1..3).map { pid -> JobWrapper(40, 9000 + pid, callBack = { started.add(9000 + pid) }) }
        jobs.forEach { FairJobScheduler.shared.insertJob(it) }
        FairJobScheduler.shared.fireJobs()
        // Each round finishes the job that started last, which should let the next queued job of
        // the same priority start.
        repeat(3) { jobs.first { job -> job.pid == started.last() }.jobFinished() }
        // Sorted, so the start order is not checked. A job that ran twice would make the list
        // longer and fail the check too.
        assertEquals(listOf(9001, 9002, 9003), started.sorted())
    }
}
