package norbevel.novi.sportsbook

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import norbevel.novi.sportsbook.utils.betradio.BetRadioService
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPausedLooper
import org.robolectric.shadows.ShadowSystemClock

/**
 * Drives the app under Robolectric as a user would: opens an activity from an intent, follows the
 * activities the app starts on its own, lets the main looper and the background work (network,
 * hubs) run, reads the texts on screen, taps and types, and saves screenshots.
 */
class AppDriver {

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** What ended the app on another thread: on a device the app crashes; here the test fails with it. */
    @Volatile
    private var crash: Throwable? = null

    init {
        ShadowLog.stream = System.out
        // Binding the bet radio service hands over the service's own binder, as an in-process service does.
        val radio = Robolectric.buildService(BetRadioService::class.java).create().get()
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(RuntimeEnvironment.getApplication(), BetRadioService::class.java),
            radio.onBind(Intent(RuntimeEnvironment.getApplication(), BetRadioService::class.java))
        )
        // A device has been up for a while: the app's double-tap guard (SafeClickListener, which
        // drops a tap within 2 s of the last one, counted from 0) lets the first tap through.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        renewComposeDispatcher()
        // The file provider keeps, per JVM, the folders of the first test's app, and each test's
        // app has new ones: a shared file of a later test would lie outside them.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Replaces the crash reporter's handler, which ends the process when no other handler is set.
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("the app crashed on ${thread.name}")
            error.printStackTrace()
            if (crash == null) crash = error
        }
    }

    /**
     * Compose keeps one main-thread dispatcher per JVM, made with the Choreographer of the first test;
     * each later test has a new Choreographer, and the old one's frame that the dispatcher waited for
     * never comes, so nothing recomposes. The dispatcher gets this test's Choreographer and main
     * handler and schedules its waiting work afresh (what it holds, such as the snapshot observer
     * that drives recomposition, runs on its next dispatch).
     */
    private fun renewComposeDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }
        val choreographer = Choreographer.getInstance()
        field(main, "choreographer").set(main, choreographer)
        field(main, "handler").set(main, Handler.createAsync(Looper.getMainLooper()))
        field(main, "scheduledFrameDispatch").setBoolean(main, false)
        field(main, "scheduledTrampolineDispatch").setBoolean(main, false)
        field(main.frameClock, "choreographer").set(main.frameClock, choreographer)
        main.dispatch(EmptyCoroutineContext, Runnable { })
    }

    /** Intents the app handed to other apps (browser, mail, store...), oldest first. */
    val external = mutableListOf<Intent>()

    /** The controller of the activity on top. */
    private val top get() = controllers.last { !it.get().isFinishing && !it.get().isDestroyed }

    /** The activity on top, the one the user sees. */
    val current: Activity
        get() = top.get()

    val app get() = RuntimeEnvironment.getApplication()

    /**
     * Opens the activity the intent names (its component) or the one whose intent filter takes it
     * (a link), then follows the app for [settleMillis].
     */
    fun open(intent: Intent, settleMillis: Long = 8_000): Activity {
        start(intent)
        settle(settleMillis)
        return current
    }

    /** The launcher intent, as the home screen starts the app. */
    fun launcher(): Intent = Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(app, "norbevel.novi.sportsbook.activities.SplashActivity")

    private fun start(intent: Intent) {
        val className = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: error("no activity takes $intent")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(className) as Class<out Activity>
        controllers += Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * Runs the main looper for the given time, letting background threads deliver their results,
     * and opens each activity the app starts on the way.
     */
    fun settle(millis: Long = 3_000) {
        val end = System.currentTimeMillis() + millis
        do {
            crash?.let { throw AssertionError("the app crashed", it) }
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                val ours = next.component?.packageName == app.packageName ||
                    app.packageManager.resolveActivity(next, 0)?.activityInfo?.packageName == app.packageName
                if (ours) start(next) else external += next
            } else {
                // wakes for the next message posted to the main looper, so a value posted to a LiveData is handed on at
                // once, as on a device, and not replaced by a later post while the looper sleeps
                (shadowOf(Looper.getMainLooper()) as ShadowPausedLooper).poll(50)
            }
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Lets the display run for [millis]: the main looper's clock moves on frame by frame and the
     * windows are drawn each frame, so animations (a drawer sliding open) run as on a device.
     */
    fun frames(millis: Long = 500) {
        val decor = current.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        repeat((millis / 16).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            windows().forEach { it.draw(canvas) }
        }
        settle(200)
    }

    /** Turns the device: the activity on top is made again from its saved state, and the app runs on. */
    fun rotate() {
        top.recreate()
        settle()
    }

    /** Runs until [condition] holds (or the time is up) and tells whether it held. */
    fun waitFor(millis: Long = 15_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            settle(200)
            if (condition()) return true
        }
        return condition()
    }

    /** The windows on screen, bottom to top: the activity and the dialogs over it. */
    fun windows(): List<View> {
        val decor = current.window.decorView
        val roots = try {
            val global = Class.forName("android.view.WindowManagerGlobal")
            val instance = global.getMethod("getInstance").invoke(null)
            val names = global.getMethod("getViewRootNames").invoke(instance) as Array<*>
            names.mapNotNull { global.getMethod("getRootView", String::class.java).invoke(instance, it) as View? }
        } catch (e: ReflectiveOperationException) {
            emptyList()
        }
        val overActivity = roots.dropWhile { it !== decor }.drop(1).filter { it.isShown }
        return listOf(decor) + overActivity
    }

    /** Every text the user can see, top window first. */
    fun texts(): List<String> = windows().reversed().flatMap { texts(it) }

    private fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val out = mutableListOf<String>()
        when (view) {
            is ViewRootForTest -> view.semanticsOwner.unmergedRootSemanticsNode.let { semanticsTexts(it, out) }
            is TextView -> view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let(out::add)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    private fun semanticsTexts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotEmpty() }?.let(out::add)
        node.config.getOrNull(SemanticsProperties.Text)?.map(AnnotatedString::text)?.filter { it.isNotBlank() }
            ?.let(out::addAll)
        node.children.forEach { semanticsTexts(it, out) }
    }

    /** Taps the view or the compose element that shows [text] (the top window first). */
    fun tap(text: String) {
        check(tapIn(text)) { "nothing shows \"$text\": ${texts()}" }
        settle(1_500)
    }

    private fun tapIn(text: String): Boolean {
        for (window in windows().reversed()) {
            findView(window) { it is TextView && it.text?.toString()?.trim() == text }?.let { view ->
                tapView(view)
                return true
            }
            // the first text that something clickable holds (a title may show the same words)
            composeNodes(window).filter { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
            }.forEach { node ->
                var target: SemanticsNode? = node
                while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
                target?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()?.let { return true }
            }
        }
        return false
    }

    /** Taps a view: the clickable view that holds it, or its row when it sits in a list. */
    fun tapView(view: View) {
        var target: View? = view
        while (target != null && !target.isClickable) {
            val parent = target.parent
            if (parent is AdapterView<*>) {
                val position = parent.getPositionForView(target)
                parent.performItemClick(target, position, parent.getItemIdAtPosition(position))
                return
            }
            target = parent as? View
        }
        (target ?: view).performClick()
    }

    /** Types into the view with the given id. */
    fun type(id: Int, text: String) {
        val view = current.findViewById<View>(id) ?: windows().firstNotNullOfOrNull { it.findViewById(id) }
        (view as EditText).setText(text)
        settle(300)
    }

    /** Types into the compose text field whose label or placeholder shows [label], or that holds it. */
    fun typeInto(label: String, text: String) {
        val node = windows().reversed().flatMap { composeNodes(it) }.firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.SetText) != null && labelled(node, label)
        } ?: error("no field \"$label\": ${texts()}")
        node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        settle(300)
    }

    private fun labelled(node: SemanticsNode, label: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true ||
            node.config.getOrNull(SemanticsProperties.EditableText)?.text == label ||
            node.children.any { labelled(it, label) }

    private fun findView(view: View, match: (View) -> Boolean): View? {
        if (!view.isShown) return null
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun composeNodes(view: View): List<SemanticsNode> {
        if (!view.isShown) return emptyList()
        val out = mutableListOf<SemanticsNode>()
        if (view is ViewRootForTest) {
            fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) out += composeNodes(view.getChildAt(i))
        return out
    }

    /** Draws the windows on screen into a PNG. */
    fun screenshot(file: File) {
        val decor = current.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (window in windows()) {
            canvas.save()
            if (window !== decor) canvas.translate(
                ((decor.width - window.width) / 2).toFloat(),
                ((decor.height - window.height) / 2).toFloat()
            )
            window.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Ends the activities and the app's container, so the next test starts the app afresh. */
    fun close() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        stopKoin()
    }
}
