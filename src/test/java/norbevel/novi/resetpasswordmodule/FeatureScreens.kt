/*
 * Helpers shared by the Robolectric screen tests. startFeature does the app's start-up for a test:
 * it re-points Compose's UI dispatcher at this test's Choreographer, starts the backend,
 * initialises the library with its URL and starts Koin. run and until advance the main looper
 * while sending Compose snapshot changes, so screens recompose between actions. The semantics
 * helpers walk every shown window's views and Compose semantics trees to find fields and clickable
 * elements and act on them as a user would. Printed copies standard output into a buffer that
 * tests can search.
 */
package norbevel.novi.resetpasswordmodule

import android.view.View
import android.view.ViewGroup
import android.os.Looper
import android.view.Choreographer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.Backend
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import norbevel.novi.sportsbook.AppDriver
import novi.norbevel.library.initLibrary
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the app's Application does for the feature screens: the library on the backend stand-in
 * and the Koin container with the feature's module.
 */
internal fun startFeature(module: (android.app.Application) -> Module) {
    // Must run before any screen of this test composes, or no frames reach it.
    freshComposeFrames()
    Backend.start()
    // The backend is started first because the library is initialised with its URL.
    initLibrary(Backend.url)
    val app = RuntimeEnvironment.getApplication()
    startKoin {
        androidContext(app)
        modules(module(app))
    }
}

/**
 * Lets the app run for [millis]. State written outside a composition (a view model's) reaches the
 * screen once the snapshot changes are sent on, which Compose's test rule does while it waits.
 */
internal fun AppDriver.run(millis: Long) {
    // A do-while, so even run(0) makes one round. Each round sends snapshot changes, moves the
    // looper clock 50 ms and settles for 50 ms, until the wall-clock deadline passes.
    val end = System.currentTimeMillis() + millis
    do {
        Snapshot.sendApplyNotifications()
        // the looper's clock moves on too, so frames and delayed work come due
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        settle(50)
    } while (System.currentTimeMillis() < end)
}

/** Runs the app until [condition] holds (or the time is up) and tells whether it held. */
internal fun AppDriver.until(millis: Long = 15_000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        // The condition is first read after one run(200). A last check after the deadline catches
        // a change made in the final round, and millis of 0 means a single check with no running.
        run(200)
        if (condition()) return true
    }
    return condition()
}

/**
 * Compose keeps one UI dispatcher for the main thread, holding the Choreographer it found first and
 * flags telling that a frame or a task is already posted; Robolectric gives every test a new
 * Choreographer and drops the last test's queued messages, so from the second test on the screens
 * would get no frames (no recomposition). The dispatcher is pointed at this test's Choreographer.
 */
private fun freshComposeFrames() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val choreographer = Choreographer.getInstance()
    // getDeclaredField sees only fields declared on the runtime class itself, so each name must be
    // a field of exactly that class.
    fun set(owner: Any, name: String, value: Any) =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
    set(dispatcher, "choreographer", choreographer)
    set(dispatcher.frameClock, "choreographer", choreographer)
    set(dispatcher, "scheduledFrameDispatch", false)
    set(dispatcher, "scheduledTrampolineDispatch", false)
}

/** The compose text fields on screen, top to bottom. */
internal fun AppDriver.fields(): List<SemanticsNode> =
    windows().flatMap { nodes(it) }.filter { it.config.getOrNull(SemanticsActions.SetText) != null }

/** Replaces the text of the [index]th field on screen, as typing does. */
internal fun AppDriver.typeAt(index: Int, text: String) {
    fields()[index].config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
    run(300)
}

/** The element a tap on [text] reaches (the nearest clickable around it), or null. */
internal fun AppDriver.clickableWith(text: String): SemanticsNode? =
    windows().reversed().flatMap { nodes(it) }
        .filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        .firstNotNullOfOrNull { node ->
            generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        }

/**
 * A node counts as enabled whenever it carries no Disabled property.
 */
internal val SemanticsNode.isEnabled get() = config.getOrNull(SemanticsProperties.Disabled) == null

/** Taps the clickable element around [text], as a finger would: only when it is enabled. */
internal fun AppDriver.press(text: String) {
    // The failure message lists every visible text, to show what was on screen.
    val target = clickableWith(text) ?: error("nothing to tap shows \"$text\": ${texts()}")
    check(target.isEnabled) { "\"$text\" is disabled" }
    // If the OnClick action is null, nothing is invoked and the driver just runs for a second.
    target.config[SemanticsActions.OnClick].action?.invoke()
    run(1_000)
}

/**
 * Collects semantics nodes of shown views only. A Compose root contributes its unmerged tree in
 * depth-first, parent-first order, then every child view is searched the same way.
 */
private fun nodes(view: View): List<SemanticsNode> {
    if (!view.isShown) return emptyList()
    val out = mutableListOf<SemanticsNode>()
    if (view is ViewRootForTest) {
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        walk(view.semanticsOwner.unmergedRootSemanticsNode)
    }
    if (view is ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
    return out
}

/**
 * What the process prints while a test runs (the backend stand-in prints the reset tokens it
 * would mail), still passed on to the console.
 */
internal class Printed : AutoCloseable {
    private val console = System.out
    private val kept = ByteArrayOutputStream()

    init {
        System.setOut(PrintStream(object : OutputStream() {
            // Each byte goes to the console and to the buffer. The buffer is locked because any
            // thread may print.
            override fun write(b: Int) {
                console.write(b)
                synchronized(kept) { kept.write(b) }
            }
        }, true))
    }

    val text: String get() = synchronized(kept) { kept.toString() }

    /** The reset tokens the stand-in generated for [user], oldest first. */
    fun resetTokens(user: String): List<String> =
        Regex("password reset token for $user: (\\d{6})").findAll(text).map { it.groupValues[1] }.toList()

    /**
     * Restores the stream saved at construction, so overlapping instances must be closed in
     * reverse order.
     */
    override fun close() = System.setOut(console)
}
