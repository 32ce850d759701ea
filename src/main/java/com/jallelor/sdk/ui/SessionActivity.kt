/*
 * Runs the full-screen camera step of a session. onCreate inflates the layout and takes the
 * CameraSession from ComponentFactory along with its camera. It then runs, in a fixed order, the
 * setup steps that the companion's selector table reaches by the sum of two integer keys: rotation
 * and orientation, system bars, window style, typeface, icon, back handling and capture wiring.
 * Session commands are collected on lifecycleScope, while the screen's working coroutines run on
 * the activity's own job. Prompts go through promptChannel to the prompt text view, and lifecycle
 * callbacks publish Started and Ended UI states to ComponentFactory.stateFlow. The companion's
 * counters are static, so every instance and every call through the table steps the same values.
 */
package com.jallelor.sdk.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jallelor.sdk.ComponentFactory
import com.jallelor.sdk.JalleLorSession
import com.jallelor.sdk.JalleLorSessionUIState
import com.jallelor.sdk.JalleLorUIState
import com.jallelor.sdk.R
import com.jallelor.sdk.cameray.CameraCallbacks
import com.jallelor.sdk.cameray.CameraState2
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.capture.SessionConfig
import com.jallelor.sdk.component.ResumableComponent
import com.jallelor.sdk.config.CameraHolder
import com.jallelor.sdk.config.ScreenController
import com.jallelor.sdk.core.CameraSession
import com.jallelor.sdk.databinding.FullScreenBinding
import com.jallelor.sdk.effects.CameraPreviewView
import com.jallelor.sdk.errors.ConditionChecker
import com.jallelor.sdk.events.Animations
import com.jallelor.sdk.events.Animations.Animation2.DebugOverlay
import com.jallelor.sdk.events.DebugOverlayRects
import com.jallelor.sdk.events.PairHolder
import com.jallelor.sdk.events.SessionEvent
import com.jallelor.sdk.ui2.FaceOverlayView
import com.jallelor.sdk.ui2.OverlayView
import com.jallelor.sdk.ui2.ShimmerView
import com.jallelor.sdk.utils.AssuranceFormatter
import com.jallelor.sdk.utils.Dispatcher
import com.jallelor.sdk.utils.EventChannel
import com.jallelor.sdk.utils.FontUtils
import com.jallelor.sdk.utils.OrientationResolver
import com.jallelor.sdk.utils.WindowUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Full screen activity hosting the camera view of an jalleLor session.
 *
 * The activity is its own CoroutineScope, so launches on it are tied to whatever context it
 * provides. Its members are reached through the numeric selector table in [dispatch], with
 * arguments packed in an array; the companion keeps the counters whose parity picks the branches.
 */
internal open class SessionActivity : AppCompatActivity(), CoroutineScope {

    private var accessibilityActive = false
    private lateinit var sessionState: ScreenController

    /**
     * Inflated at the very start of onCreate. Every view getter below and most selector cases read
     * it, so any view access before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FullScreenBinding

    /**
     * Read only by startCapture as a once-guard. The first call sets it to true, and any later
     * call through selector 56 returns before touching the preview again.
     */
    private var isPaused = false

    /**
     * Taken from viewModel.frameInfo in onCreate. setUp reads its sensorOrientation, and it is the
     * source handed to the TextureFlowScope, so both need it assigned first.
     */
    private lateinit var camera: CameraState2
    /**
     * Created in setUp. dispatchEvent's Vibrate branch hands it to CameraHolder.dispatch, so
     * vibrate events must not arrive before setUp has run.
     */
    private lateinit var cameraHolder: CameraHolder
    /**
     * Parent of coroutineContext. Every launch on the activity itself (onPause's event,
     * startCapture's overlay scale, suspendInScope, launchCoroutine) is its child, so onDestroy's
     * cancel stops them all; lifecycleScope launches are not tied to it.
     */
    private val job: CompletableJob = Job()
    /**
     * Evaluated while the activity is being constructed, before the fields declared below it are
     * initialized. Main is the default dispatcher, so launch without an explicit dispatcher runs
     * on the UI thread. The name comes from AssuranceFormatter.dispatch and must be a String, or
     * construction fails with ClassCastException.
     */
    override val coroutineContext: CoroutineContext =
        job + Dispatchers.Main + CoroutineName(
            AssuranceFormatter.dispatch(
                arrayOf<Any>(this),
                24511552,
                -24511552,
                System.currentTimeMillis().toInt()
            ) as String
        )
    /**
     * Set only through selector 30 (bindListener). onStart and onStop emit UI states only while it
     * is non-null, so a screen started before binding publishes nothing.
     */
    private var session: JalleLorSession? = null
    /**
     * Computed in setUp from the display rotation and the camera's sensor orientation.
     * startCapture, selector 9 and emitOrientation read it, so each of them needs setUp to have
     * run.
     */
    private lateinit var orientation: Orientation
    /**
     * The session object behind the whole screen. onCreate fills it from ComponentFactory;
     * selector 1 returns it, and finish() reads it without a check.
     */
    private lateinit var viewModel: CameraSession

    /**
     * Starts as true and is handed out through selector 28 (getStateFlow).
     */
    private val isInForeground = MutableStateFlow(true)
    /**
     * Starts as false, so lowerSplashViewCoroutine stays suspended until some holder of this flow,
     * reached through selector 15 (getStatusFlow), sets it to true.
     */
    private val canViewScreen = MutableStateFlow(false)

    /**
     * Emitted into viewModel.rotation by emitFlowState and returned by selector 42 (getCounter).
     */
    private var retryCount = 0
    /**
     * getOrientation() returns this field, not the orientation that setUp computes. The two can
     * differ.
     */
    private var currentOrientation: Orientation = Orientation.PORTRAIT

    /**
     * Registered in a field initializer, because registerForActivityResult has to be called before
     * the activity reaches STARTED. The result goes to setLoading and then selector 3
     * (launchCoroutine): a denied permission (false) launches FinishLambda, and a granted one only
     * steps the counters.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            setLoading(this, isGranted)
        }
    /**
     * Fetched lazily on the first interruptAccessibility call and reused after that.
     */
    private var accessibilityManager: AccessibilityManager? = null
    /**
     * A ConditionChecker built in setUp. updateViews reads a boolean from it twice through
     * ConditionChecker.dispatch, and selector 58 (getErrorInfo) returns it.
     */
    private lateinit var cameraController: ConditionChecker
    /**
     * Built in onCreate from viewModel.textureEvents and the camera. Selector 33 starts it, and
     * selector 50 stops it; onDestroy uses selector 50 first.
     */
    private lateinit var cameraController2: CameraCallbacks

    // Display rotation in degrees
    private var rotationDegrees = 0

    // When set, the next pause does not publish a pause event; cleared on every pause.
    private var skipPauseEvent = false

    /**
     * Each message the channel delivers goes to handleByte, then selector 48, then
     * setTextAndAnnounce on promptTextView with its visual and audible strings. Messages enter
     * through selector 16. onDestroy hands the channel to EventChannel.dispatch, and
     * applyTextState gives it a Long.
     */
    private val promptChannel = EventChannel<PromptMessage> { message -> handleByte(this, message) }

    /**
     * These getters are computed on each access from binding or viewModel.session, so each read
     * needs onCreate to have assigned both. Several share a source: previewSession and overlay
     * read hovalView, and uiOptions, cameraSession, sessionConfig and faceShape all return
     * viewModel.session.
     */
    private val previewSession: FaceOverlayView get() = binding.hovalView

    private val overlayController: ShimmerView get() = binding.jallelorLogoView
    private val cameraSession: SessionConfig.ContextKey get() = viewModel.session
    private val previewFrame: FrameLayout get() = binding.outerLayout
    private val titleLabel: AppCompatTextView get() = binding.textViewDebug
    private val captureHandler: OverlayView get() = binding.livenessDebugOverlay
    private val footerFrame: FrameLayout get() = binding.headerContainer

    /** The session's UI options, the camera preview and the face shape read from them. */
    private val uiOptions: SessionConfig.ContextKey get() = viewModel.session
    private val preview: CameraPreviewView get() = binding.rendererView
    private val overlay: FaceOverlayView get() = binding.hovalView
    private val sessionConfig: SessionConfig.ContextKey get() = viewModel.session
    private val faceShape: SessionConfig.ContextKey get() = viewModel.session
    private val uiManager: View get() = binding.root
    /**
     * resetFilterStyle branches on the runtime type of this value: a ValueHolder, a ValueVariant,
     * or anything else, which leaves the filter untouched.
     */
    private val viewDataProvider: Any? get() = viewModel.session.filter
    private val labelView: AppCompatTextView get() = binding.promptTextView

    /** Shared state flow held by [ComponentFactory]. */
    private fun componentStateFlow(): MutableStateFlow<*> = ComponentFactory.stateFlow

    /**
     * Open so subclasses can replace it. It returns currentOrientation, not the orientation that
     * setUp resolves.
     */
    open fun getOrientation(): Orientation = currentOrientation

    /**
     * Direct binding accessors for the same views the selector table returns for keys 7, 54/64 and
     * 2.
     */
    private fun getOverlayView(): ImageView = binding.closeButtonImageView

    private fun getPreviewView(): CameraPreviewView = binding.rendererView

    private fun getHeroView(): ImageView = binding.logoImageView

    // Resolves the context key through the class dispatcher, then derives the value key from it.
    private fun buildRequest(): SessionConfig.ValueKey {
        val args = arrayOfNulls<Any>(1)
        // Selector 67 returns viewModel.session, so this is the session's ContextKey, stored in a
        // one-element array for the next call.
        args[0] = dispatch(arrayOf<Any?>(this), -351749011, 351749078, System.identityHashCode(this)) as SessionConfig.ContextKey
        // ContextKey.dispatch turns that key into the result. Anything other than a ValueKey fails
        // the cast with ClassCastException. Selector 38 (getValueKey) reaches this method.
        return SessionConfig.ContextKey.dispatch(args, 1241347118, -1241347108, System.identityHashCode(args[0])) as SessionConfig.ValueKey
    }

    /**
     * Reached through selector 71 (applyPromptMessage). The Runnable, run by Dispatcher.dispatch,
     * calls dispatchByte, which is selector 16, so the message reaches promptChannel there. A null
     * message is dropped at that step, not here.
     */
    private fun scheduleHandoff(message: PromptMessage?) {
        Dispatcher.dispatch(arrayOf<Any?>(Runnable { dispatchByte(this, message) }), 225555860, -225555858, System.currentTimeMillis().toInt())
    }

    /**
     * The order of steps matters. binding comes before any view access, viewModel and camera
     * before setUp, setUp before startCapture (which needs orientation), and applyWindowStyle
     * after viewModel because it calls viewModel.refresh().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FullScreenBinding.inflate(layoutInflater)
        // The content view is whatever FullScreenBinding.dispatch returns for this binding. It has
        // to be a FrameLayout, or the cast throws before anything else is set up.
        setContentView(
            FullScreenBinding.dispatch(
                arrayOf<Any?>(binding), -2024760529, 2024760533, System.identityHashCode(binding)
            ) as FrameLayout
        )

        // A null result throws NullPointerException here. Only the try block below turns a missing
        // camera into finish().
        viewModel = (ComponentFactory.dispatch(
            arrayOf<Any?>(), -637065347, 637065351, System.currentTimeMillis().toInt()
        ) as CameraSession?)!!

        // Without a camera there is nothing to show, so the activity closes.
        try {
            // An empty frameInfo makes `!!` throw. The catch also covers a failure while building
            // the TextureFlowScope, and in both cases the activity finishes instead of crashing.
            camera = viewModel.frameInfo.value!!
            cameraController2 = TextureFlowScope(
                textureFlow = viewModel.textureEvents,
                source = camera,
            )
        } catch (e: Exception) {
            // viewModel is already assigned at this point, which finish() needs. The return skips
            // every later setup step, so setUp and startCapture never run for this instance.
            finish()
            return
        }

        // Selector 51 runs setUp: display rotation, orientation, ConditionChecker and
        // CameraHolder. It has to come before selector 56 (startCapture) and before anything that
        // reads cameraController or cameraHolder.
        dispatch(arrayOf<Any?>(this), -178845300, 178845351, System.identityHashCode(this))
        // Selector 13 (hideSystemBars) puts the window edge-to-edge and hides the status and
        // navigation bars.
        dispatch(arrayOf<Any?>(this), 940875278, -940875265, System.identityHashCode(this))

        // Collection starts once the lifecycle is at least CREATED and is cancelled when it falls
        // below it, in practice on destroy. It belongs to lifecycleScope, not to the activity's
        // own job.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectSessionStates()
            }
        }

        // Selector 32 (applyWindowStyle) sets window flags, colours, header padding, the prompt
        // background and the status-bar colour, then calls viewModel.refresh().
        dispatch(arrayOf<Any?>(this), -449949459, 449949491, System.identityHashCode(this))
        // Selector 59 (loadTypeface) applies the configured font, if any, to the prompt and title
        // text views. Selector 68 (applyIcon) then sets the logo image from the configured icon.
        dispatch(arrayOf<Any?>(this), 1865550619, -1865550560, System.identityHashCode(this))
        dispatch(arrayOf<Any?>(this), 1820545274, -1820545206, System.identityHashCode(this))

        // Starts the session only after the views are styled, so the first commands land on a
        // configured screen.
        viewModel.start()

        // Selector 53 registers a BackPressCallback bound to this activity's lifecycle. Selector
        // 56 (startCapture) then wires the camera into the preview.
        dispatch(arrayOf<Any?>(this), 862001984, -862001931, System.identityHashCode(this))
        dispatch(arrayOf<Any?>(this), -1712741885, 1712741941, System.identityHashCode(this))
    }

    /** Hands every screen state of the session to the activity on the main thread. */
    private suspend fun collectSessionStates() {
        viewModel.commands.collect(MainThreadCollector(this))
    }

    override fun onStart() {
        super.onStart()

        // Selector 21 is handled before the table reads os[0], so an empty array is allowed here.
        // tryEmit on a MutableStateFlow always succeeds and replaces the current value with the
        // Started state.
        session?.let { model ->
            @Suppress("UNCHECKED_CAST")
            (dispatch(
                arrayOf<Any?>(), 2073143750, -2073143729, System.currentTimeMillis().toInt()
            ) as MutableStateFlow<JalleLorSessionUIState>)
                .tryEmit(JalleLorSessionUIState(model, JalleLorUIState.Started))
        }
    }

    override fun onResume() {
        super.onResume()

        // Selector 52 interrupts spoken accessibility feedback. Selector 64 then returns
        // rendererView, which must also be a ResumableComponent for the cast to hold. Finally
        // selector 5 sets the window brightness to 1.0f, which undoes any lower value a colour
        // flash left behind.
        dispatch(arrayOf<Any?>(this), -1373917156, 1373917208, System.identityHashCode(this))
        (dispatch(
            arrayOf<Any?>(this), -578966054, 578966118, System.identityHashCode(this)
        ) as ResumableComponent).onResume()
        dispatch(arrayOf<Any?>(this), 1883734382, -1883734377, System.identityHashCode(this))
    }

    override fun onPause() {
        val i = 2 % 2
        val i3 = statePrivate + 35
        switchState = i3 % 128
        if (i3 % 2 != 0) {
            isFinishing
            throw NullPointerException()
        }
        // The Paused event is published only when the activity is not finishing and skipPauseEvent
        // is not set. Both early exits only skip the event; the flag reset and the preview pause
        // below still run.
        run pause@{
            if (!isFinishing) {
                val i6 = switchState + 9
                statePrivate = i6 % 128
                if (i6 % 2 == 0) {
                    val skip = skipPauseEvent
                    val i7 = 2 / 0
                    if (skip) {
                        return@pause
                    }
                } else if (skipPauseEvent) {
                    return@pause
                }
                // Launched on the activity's job on Dispatchers.Default, so onPause does not wait
                // for the emit. If onDestroy cancels the job first, the event may never be
                // emitted.
                launch(Dispatchers.Default) {
                    viewModel.events.emit(SessionEvent.Paused)
                }
                val i8 = statePrivate + 0x7d
                switchState = i8 % 128
                val i9 = i8 % 2
            }
        }
        skipPauseEvent = false
        // After the framework pause, the preview from selector 64 is paused as a
        // CameraPreviewView. onResume resumes the same view through its ResumableComponent type.
        super.onPause()
        (dispatch(arrayOf<Any?>(this), -578966054, 578966118, System.identityHashCode(this)) as CameraPreviewView)
            .onPause()
        val i5 = switchState + 0x6b
        statePrivate = i5 % 128
        val i6 = i5 % 2
    }

    override fun onStop() {
        WindowUtils.dispatch(arrayOf<Any?>(window), 739628790, -739628790, System.currentTimeMillis().toInt())
        WindowUtils.dispatch(arrayOf<Any?>(window), -1259392412, 1259392413, System.currentTimeMillis().toInt())
        // The var is copied into a local so the null check and the emit see the same session, even
        // if selector 30 replaces it in between.
        val localSession = session
        if (localSession != null)
            (dispatch(arrayOf<Any?>(), 2073143750, -2073143729, System.currentTimeMillis().toInt()) as MutableStateFlow<JalleLorSessionUIState>)
                .tryEmit(JalleLorSessionUIState(localSession, JalleLorUIState.Ended))
        // Selector 25 pauses the session (viewModel.pause()) before the framework's onStop runs.
        dispatch(arrayOf<Any?>(this), 997769775, -997769750, System.identityHashCode(this))
        super.onStop()
    }

    override fun onDestroy() {
        // Selector 50 stops the camera callbacks before the views are released.
        dispatch(arrayOf<Any?>(this), 719374216, -719374166, System.identityHashCode(this))
        // The face overlay (selector 43) and the logo shimmer view (selector 37) are each passed
        // to their own class's dispatch. The prompt channel is handed to EventChannel.dispatch
        // after them.
        val faceOverlay = dispatch(arrayOf<Any?>(this), 1391438566, -1391438523, System.identityHashCode(this)) as FaceOverlayView
        FaceOverlayView.dispatch(arrayOf<Any?>(faceOverlay), 422667331, -422667328, System.identityHashCode(faceOverlay))
        val shimmer = dispatch(arrayOf<Any?>(this), -55699562, 55699599, System.identityHashCode(this)) as ShimmerView
        ShimmerView.dispatch(arrayOf<Any?>(shimmer), 1483179696, -1483179688, System.identityHashCode(shimmer))
        EventChannel.dispatch(arrayOf<Any?>(promptChannel), -1482763940, 1482763942, System.identityHashCode(promptChannel))
        // Cancelling the job cancels every coroutine launched on the activity's own scope. Work on
        // lifecycleScope ends separately with the lifecycle.
        if (job.isActive)
            job.cancel()
        super.onDestroy()
    }

    public override fun finish() {
        // The formatter's result has to be a String or the cast throws; the value itself is not
        // kept. finish() is also reached through selector 44 and from FinishLambda.
        AssuranceFormatter.dispatch(arrayOf<Any?>(this), 24511552, -24511552, System.currentTimeMillis().toInt()) as String
        // viewModel is lateinit, so finish() throws if it is called before the camera session
        // was assigned.
        viewModel.finish()
        super.finish()
    }

    // --- Accessibility ---

    private fun interruptAccessibility() {
        // getSystemService is called only once per instance. Later calls reuse the cached manager.
        if (accessibilityManager == null) {
            accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        }
        // interrupt() stops any ongoing spoken feedback. It runs only while accessibility is
        // enabled, so users without a screen reader see no effect. setTextAndAnnounce reaches it
        // through selector 52 right before its own announcement.
        if (accessibilityManager?.isEnabled == true) {
            accessibilityManager?.interrupt()
        }
    }

    // --- Screen Brightness ---

    private fun setDesiredScreenBrightness(brightness: Float) {
        // Applies the brightness to the activity's window
        WindowUtils.dispatch(arrayOf<Any?>(window, brightness), 1220190454, -1220190452, System.currentTimeMillis().toInt())
    }

    // --- Set up ---

    private fun setUp() {
        // Launched on lifecycleScope, not on the activity's job, so onDestroy's job cancel does
        // not affect it.
        lifecycleScope.launch {
            interruptAccessibility()
        }

        // API 30 and later read Activity.display. Older versions fall back to the deprecated
        // WindowManager.defaultDisplay.
        @Suppress("DEPRECATION")
        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.display
        } else {
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        }

        // Surface rotations are the constants 0 to 3, so multiplying by 90 gives degrees:
        // ROTATION_270 (3) gives 270. A null display counts as 0.
        val rotation = display?.rotation ?: 0
        rotationDegrees = rotation * 90
        // Resolves the orientation from the display rotation and the camera
        orientation = OrientationResolver.dispatch(arrayOf<Any?>(rotationDegrees, camera.sensorOrientation), -433998783, 433998783,
                System.currentTimeMillis().toInt()) as Orientation
        // OrientationResolver receives the rotation in degrees and the camera's sensor
        // orientation, which is why camera must be assigned before setUp. ConditionChecker and
        // CameraHolder are created last, and updateViews and the Vibrate branch of dispatchEvent
        // depend on them.
        cameraController = ConditionChecker(this)
        cameraHolder = CameraHolder(this)
    }

    /**
     * The view argument is not used. Selector 63 (attachView) reaches this method, and
     * onBackPressed runs the registered callbacks, including the one added by selector 53.
     */
    private fun handleBackPress(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Updates the label only when the new text differs from what is already shown.
     */
    protected open fun checkLabelText(label: PromptMessage?) {
        // A null label leaves the current text and visibility as they are.
        if (label == null) return
        val currentText = labelView.text.toString()
        // Kotlin's nullable String equals returns false for a null visual against the shown text.
        // A null visual therefore always goes to setTextAndAnnounce, which clears and hides the
        // view. Equal text skips both the update and any repeated announcement.
        if (!label.visual.equals(currentText)) setFaceinfoText(labelView, label.visual, label.audible)
    }

    private fun setFaceinfoText(textView: TextView, text: String?, description: String?) {
        dispatch(arrayOf<Any?>(this, textView, text, description), -1090368907, 1090368918, System.identityHashCode(this))
    }

    // Runs once: wires the camera into the preview and applies the face shape's scale factor.
    private fun startCapture() {
        // AssuranceFormatter.format is called before the guard, so it runs on every call,
        // including the ones that return early.
        AssuranceFormatter.format(this)
        if (isPaused) return
        isPaused = true
        AssuranceFormatter.format(this)
        // Needs setUp's orientation and onCreate's cameraController2. The session config and
        // viewModel.isReady are handed over as they are at this moment.
        preview.setCameraControllerAndRenderEngine(
            cameraController2,
            sessionConfig,
            orientation,
            viewModel.isReady
        )
        // The preview gets the scale factor at once. The overlay gets it in a main-thread
        // coroutine launched on the job, so it is applied after this method returns.
        val scaleFactor = faceShape.scaleFactor
        preview.setHovalScaleFactor(scaleFactor)
        launch(Dispatchers.Main) {
            updateOverlayScale(scaleFactor)
        }
    }

    private fun updateOverlayScale(scaleFactor: Float) {
        overlay.setScale(scaleFactor)
    }

    // Only the colour flash suspends; the other kinds are handled directly.
    private suspend fun startVerification(packages: List<Animations>) {
        // Events run strictly in list order. A FlashWithColor keeps this loop suspended for its
        // duration, so later events wait. This method is reached through selectors 12 and 18,
        // inside suspendInScope.
        packages.forEach { p ->
            when (p) {
                is Animations.Value2 -> applyValue(p)
                is Animations.ColorFlashBase -> playColorFlash(p)
                is Animations.Animation2 -> playAnimation(p)
                else -> { }
            }
        }
    }

    /**
     * These forward to selector 45 (dispatchEvent), selector 6 (flashColor inside suspendInScope,
     * suspending the caller) and selector 0 (handleAnimationEvent).
     */
    private fun applyValue(event: Animations.Value2) = onValueEvent(event)

    private suspend fun playColorFlash(event: Animations.ColorFlashBase) = onColorFlash(event)

    private fun playAnimation(event: Animations.Animation2) = onAnimation(event)

    /**
     * toInt() truncates the range bounds, so 99.7 becomes 99. The second callback is a Runnable
     * and cannot suspend, so it launches a main-thread coroutine to call the suspending completion
     * handler.
     */
    private fun showOverlayAnimation(range: Animations.Animation2.Range) {
        overlay.runTransition(
            { onOverlayAnimationEnd() },
            Runnable { launch(Dispatchers.Main.immediate) { onOverlayAnimationComplete() } },
            range.fromValue.toInt(),
            range.toValue.toInt()
        )
    }

    /** The preview's end-of-liveness animation may run once the overlay has finished. */
    private fun onOverlayAnimationEnd() {
        AnimationEndLambda(this).onAnimationEnd()
    }

    /** Tells the session that the overlay animation is over. */
    private suspend fun onOverlayAnimationComplete() {
        EmitEventLambda(this).invoke(this)
    }

    /**
     * Selector 26 wraps the two strings as PromptMessage(visual = key, audible = value). The
     * message then goes through selector 71 and the prompt channel, so it ends up shown on
     * promptTextView rather than written to a log.
     */
    private fun logEvent(key: String, value: String) {
      dispatch(arrayOf<Any?>(this, key, value), -572742150, 572742176, System.identityHashCode(this))
    }

    /**
     * Selector 62 sets window.statusBarColor to the given value. applyWindowStyle reaches the same
     * case with the configured colour.
     */
    private fun setRequestCode(requestCode: Int) {
      dispatch(arrayOf<Any?>(this, requestCode), -264258835, 264258897, requestCode)
    }

    /**
     * Selector 53 adds another BackPressCallback. Each call registers one more callback bound to
     * this activity's lifecycle.
     */
    private fun refreshLayout2() {
      dispatch(arrayOf<Any?>(this), 862001984, -862001931, System.identityHashCode(this))
    }

    /**
     * Selector 69 sets the liveness debug overlay to View.GONE.
     */
    private fun hideOverlay() {
      dispatch(arrayOf<Any?>(this), -410497505, 410497574, System.identityHashCode(this))
    }

    /**
     * Selector 27 (setTextIfChanged) shows the message on titleTextView. It announces the message
     * only when it differs from the current text.
     */
    private fun showError(message: String) {
      dispatch(arrayOf<Any?>(this, message), 1082908592, -1082908565, System.identityHashCode(this))
    }

    /**
     * Selector 11 runs setTextAndAnnounce on the given view with the text and announcement, the
     * same path setFaceinfoText takes.
     */
    private fun setLabelText(textView: TextView, first: String, second: String) {
      dispatch(arrayOf<Any?>(this, textView, first, second), -1090368907, 1090368918, System.identityHashCode(this))
    }

    /**
     * Selector 44 calls finish(), which also finishes the CameraSession.
     */
    private fun dismissDialog() {
      dispatch(arrayOf<Any?>(this), 398384831, -398384787, System.identityHashCode(this))
    }

    /**
     * Selector 68 (applyIcon) sets the logo image from the configured icon.
     */
    private fun startCamera2() {
      dispatch(arrayOf<Any?>(this), 1820545274, -1820545206, System.identityHashCode(this))
    }

    /**
     * Selector 23 returns the status-bar height in pixels. It is 0 when the system has no
     * status_bar_height dimension.
     */
    private fun getRetryCount(): Int {
      return dispatch(arrayOf<Any?>(this), -71056287, 71056310, System.identityHashCode(this)) as Int
    }

    /**
     * Selector 5 sets the window brightness to 1.0f.
     */
    private fun stopCamera2() {
      dispatch(arrayOf<Any?>(this), 1883734382, -1883734377, System.identityHashCode(this))
    }

    /**
     * Selector 59 runs loadTypeface, and selector 32 (restoreState below) runs applyWindowStyle.
     * Both are the same steps onCreate uses.
     */
    private fun saveState() {
      dispatch(arrayOf<Any?>(this), 1865550619, -1865550560, System.identityHashCode(this))
    }

    private fun restoreState() {
      dispatch(arrayOf<Any?>(this), -449949459, 449949491, System.identityHashCode(this))
    }

    /**
     * Selector 50 stops cameraController2, and selector 25 (hideProgress2 below) pauses the
     * session.
     */
    private fun showProgress() {
      dispatch(arrayOf<Any?>(this), 719374216, -719374166, System.identityHashCode(this))
    }

    private fun hideProgress2() {
      dispatch(arrayOf<Any?>(this), 997769775, -997769750, System.identityHashCode(this))
    }

    /**
     * Selectors 39 and 40 enable and disable the close button.
     */
    private fun enableButtons() {
      dispatch(arrayOf<Any?>(this), 353667070, -353667031, System.identityHashCode(this))
    }

    private fun disableButtons() {
      dispatch(arrayOf<Any?>(this), -1383689600, 1383689640, System.identityHashCode(this))
    }

    /**
     * Selector 34 (applyTextState) applies each non-null part of the config to promptTextView.
     */
    private fun handleStateChange(config: Animations.Value2.Config) {
      dispatch(arrayOf<Any?>(this, config), 1263664971, -1263664937, System.identityHashCode(this))
    }

    /**
     * Selector 20 (updateViewBounds) shows or hides the debug overlay with the event's rectangles.
     */
    private fun handleStateEvent(event: Animations.Animation2.DebugOverlay) {
      dispatch(arrayOf<Any?>(this, event), -759819828, 759819848, System.identityHashCode(this))
    }

    /**
     * Selector 47 starts the overlay's animation through overlay.startAnimation().
     */
    private fun handleStateResult(result: Animations.Animation2.StartEndHovalAnimation) {
      dispatch(arrayOf<Any?>(this, result), -470806047, 470806094, System.identityHashCode(this))
    }

    /**
     * Selector 12 returns COROUTINE_SUSPENDED from suspendInScope. This caller resumes once
     * startVerification has processed the whole list, or with its exception.
     */
    private suspend fun updateAnimations(packages: List<Animations>): Unit = suspendCoroutineUninterceptedOrReturn { cont -> dispatch(arrayOf(this, packages, cont), -1296971524, 1296971536, System.identityHashCode(this)) }

    /**
     * Selector 0 runs handleAnimationEvent.
     */
    private fun onAnimation(event: Animations.Animation2) { dispatch(arrayOf(this, event), -1850665070, 1850665070, System.identityHashCode(this)) }

    /**
     * Selector 29 runs launchCoroutines on the given scope and returns the Job of the overlay
     * coroutine only.
     */
    private fun runInScope(scope: CoroutineScope): Any? = dispatch(arrayOf(this, scope), -1027357936, 1027357965, System.identityHashCode(this))

    /**
     * Selector 4 places the bottom message below the face area and resets the preview's filter
     * style.
     */
    private fun refreshLayout() { dispatch(arrayOf(this), 759932087, -759932083, System.identityHashCode(this)) }

    /**
     * Selector 71 hands the message to scheduleHandoff, which queues it on the prompt channel
     * through Dispatcher.
     */
    private fun applyPromptMessage(state: PromptMessage) { dispatch(arrayOf(this, state), 1337479183, -1337479112, System.identityHashCode(this)) }

    /**
     * Selector 55 stops the logo shimmer, and selector 33 (startCamera below) starts
     * cameraController2.
     */
    private fun hideProgress() { dispatch(arrayOf(this), 346090899, -346090844, System.identityHashCode(this)) }

    private fun startCamera() { dispatch(arrayOf(this), -1740736537, 1740736570, System.identityHashCode(this)) }

    /**
     * Selector 13 runs hideSystemBars, and selector 51 (showError below) runs setUp again, which
     * replaces orientation, cameraController and cameraHolder.
     */
    private fun stopCamera() { dispatch(arrayOf(this), 940875278, -940875265, System.identityHashCode(this)) }

    private fun showError() { dispatch(arrayOf(this), -178845300, 178845351, System.identityHashCode(this)) }

    /**
     * Selector 45 (dispatchEvent), and selector 52 (clearOverlay below) interrupts accessibility
     * speech.
     */
    private fun onValueEvent(event: Animations.Value2) { dispatch(arrayOf(this, event), 1540127677, -1540127632, System.identityHashCode(this)) }

    private fun clearOverlay() { dispatch(arrayOf(this), -1373917156, 1373917208, System.identityHashCode(this)) }

    /**
     * Selector 35 returns viewModel.isReady. It has to be a Boolean here or the cast throws.
     */
    private fun isCameraReady() = dispatch(arrayOf(this), -346548008, 346548043, System.identityHashCode(this)) as Boolean

    /**
     * Selector 56 calls startCapture, which only acts the first time.
     */
    private fun resetState() { dispatch(arrayOf(this), -1712741885, 1712741941, System.identityHashCode(this)) }

    /**
     * Selector 6 runs flashColor in suspendInScope. The caller stays suspended through a
     * FlashWithColor's delay.
     */
    private suspend fun onColorFlash(event: Animations.ColorFlashBase): Unit = suspendCoroutineUninterceptedOrReturn { cont -> dispatch(arrayOf(this, event, cont), -121456521, 121456527, System.identityHashCode(this)) }

    /**
     * Selector 67 returns viewModel.session, and selector 38 (getValueKey below) runs
     * buildRequest.
     */
    private fun getHostEntry() = dispatch(arrayOf(this), -351749011, 351749078, System.identityHashCode(this)) as SessionConfig.ContextKey
    private fun getValueKey() = dispatch(arrayOf(this), -1859205192, 1859205230, System.identityHashCode(this)) as SessionConfig.ValueKey

    /**
     * Selector 66 multiplies by the display density and rounds. For example, 24 dp at density 2.75
     * gives 66.0, so 66; 10.5 dp at 1.5 gives 15.75, so 16.
     */
    private fun toPixelsInt(dp: Float) = dispatch(arrayOf(this, dp), 510452159, -510452093, System.identityHashCode(this)) as Int

    /**
     * Selectors 43 and 37 return hovalView and jallelorLogoView, the same views onDestroy
     * releases.
     */
    private fun getFaceOverlay() = dispatch(arrayOf(this), 1391438566, -1391438523, System.identityHashCode(this)) as FaceOverlayView
    private fun getShimmerView() = dispatch(arrayOf(this), -55699562, 55699599, System.identityHashCode(this)) as ShimmerView

    /**
     * Selector 41 returns the liveness debug overlay that updateViewBounds draws on.
     */
    private fun getOverlayView2() = dispatch(arrayOf(this), 815826781, -815826740, System.identityHashCode(this)) as OverlayView

    /**
     * Selectors 7, 2 and 46 return the close button, the logo image and the histogram preview
     * image.
     */
    private fun getCloseImage() = dispatch(arrayOf(this), -1862642706, 1862642713, System.identityHashCode(this)) as ImageView
    private fun getLogoImage() = dispatch(arrayOf(this), 635433291, -635433289, System.identityHashCode(this)) as ImageView
    private fun getPreviewImage() = dispatch(arrayOf(this), 333230533, -333230487, System.identityHashCode(this)) as ImageView

    /**
     * Selectors 49 and 14 return textViewDebug and promptTextView; selector 65 (getMessageText
     * below) returns titleTextView.
     */
    private fun getTitleText() = dispatch(arrayOf(this), -1006200923, 1006200972, System.identityHashCode(this)) as AppCompatTextView
    private fun getSubtitleText() = dispatch(arrayOf(this), 2118492713, -2118492699, System.identityHashCode(this)) as AppCompatTextView

    private fun getMessageText() = dispatch(arrayOf(this), -2017387755, 2017387820, System.identityHashCode(this)) as AppCompatTextView

    /**
     * Selector 24 returns headerContainer, and selector 31 returns outerLayout.
     */
    private fun getOverlayFrame() = dispatch(arrayOf(this), 436982165, -436982141, System.identityHashCode(this)) as FrameLayout
    private fun getContainerFrame() = dispatch(arrayOf(this), -1197064916, 1197064947, System.identityHashCode(this)) as FrameLayout

    /**
     * Selector 64 returns rendererView, the same view onPause pauses.
     */
    private fun getCameraPreview() = dispatch(arrayOf(this), -578966054, 578966118, System.identityHashCode(this)) as CameraPreviewView

    /**
     * Selector 57 animates the overlay's scale to the given value over PROGRESS_DURATION_MS.
     */
    private fun setProgress(value: Float) { dispatch(arrayOf(this, value), -10417962, 10418019, System.identityHashCode(this)) }
    /**
     * Selector 22 (formatAlertText) reads value as a string resource id and element as an optional
     * second one. It resolves both and shows them as a prompt, so value must name a real string
     * resource.
     */
    private fun setTint(value: Int, element: Int?) { dispatch(arrayOf(this, value, element), 771939452, -771939430, value) }
    /**
     * Selector 36 sets rendererView's alpha directly.
     */
    private fun setAlpha(fraction: Float) { dispatch(arrayOf(this, fraction), -1124626080, 1124626116, System.identityHashCode(this)) }

    // --- The screen's coroutines (launched together by launchCoroutines) ---

    /** Hands each preview size of the camera to the preview view. */
    private suspend fun cameraCoroutine() = coroutineScope { CollectPreviewSizes.collectPreviewSizes(this@SessionActivity, this) }

    /** Shows the session's status texts as they come. */
    private suspend fun countdownCoroutine() = collectStatus(this)

    /** Tells the session the orientation the screen is shown in. */
    private suspend fun frameSessionCoroutine() = OrientationFlowEmitter(this).emitOrientation()

    /** Tells the session how often the screen was retried. */
    private suspend fun firstFrameCoroutine() = emitFlowState()

    /** Reports the preview's frame rate to the session while the screen lives. */
    private suspend fun photoCoroutine() = pollLoop(this)

    /** Lets the logo shimmer until the camera's first preview size is known. */
    private suspend fun raiseSplashViewCoroutine() {
        // Views are touched only on the main thread. launchCoroutines starts this coroutine on
        // Dispatchers.Default.
        withContext(Dispatchers.Main) { overlayController.startShimmer() }
        // Suspends until the first non-null outputSize. If none ever arrives, the shimmer keeps
        // running until the launching scope is cancelled.
        viewModel.outputSize.filterNotNull().first()
        withContext(Dispatchers.Main) { overlayController.stopShimmer() }
    }

    /** Closes the screen once the session has ended (its screen went idle). */
    private suspend fun lowerSplashViewCoroutine() {
        // Returns at once if canViewScreen is already true; otherwise it waits for the first true
        // value.
        canViewScreen.first { it }
        // Selector 3 with false runs launchCoroutine, which launches FinishLambda on
        // Dispatchers.Default.
        withContext(Dispatchers.Main) { dispatch(arrayOf<Any?>(this@SessionActivity, false), 1, 2, 0) }
    }

    /** Moves the oval's progress with the capture's progress (percent). */
    private suspend fun overlayCoroutine() {
        // The integer percent becomes a fraction in float arithmetic, so 45 gives 0.45f with no
        // truncation. Each value switches to Main for the animation, and a value arriving during a
        // running 300 ms animation starts a new one.
        viewModel.intEvents.collect { percent -> withContext(Dispatchers.Main) { overlay.animateScale(percent / 100f, PROGRESS_DURATION_MS) } }
    }

    /**
     * hideSystemBars hands this view to WindowInsetsControllerCompat.
     */
    private fun getRootFrame(): View = binding.root

    /**
     * The receiver is not read. Needs setUp to have assigned orientation.
     */
    private suspend fun CoroutineScope.emitOrientation() {
        viewModel.orientation.emit(orientation)
    }

    private suspend fun emitFlowState() {

        // viewModel.rotation receives retryCount; emit can suspend, depending on that flow's type.
        viewModel.rotation.emit(retryCount)

    }

    /**
     * Everything here is static. The counters and the selector table are shared by every
     * SessionActivity instance and every thread that calls dispatch.
     */
    companion object {
        // How long the overlay takes to move to a new progress value.
        private const val PROGRESS_DURATION_MS = 300L

        private var counterIn = 0
        private var counterOut = 1

        // Mixes the static counters once at class load.
        init {
            val i = counterIn
            val i1 = i or 0x5b
            val i2 = (i1 shl 1) - ((i and 0x5b).inv() and i1)
            counterOut = i2 % 128
            val i3 = i2 % 2
        }
    

        /**
         * Shared by onPause, updateViewBounds, updateViews, loadTypeface, applyIcon,
         * launchCoroutine and the prompt methods. Each write reduces the new value with % 128.
         */
        private var switchState = 0
        private var statePrivate = 1
    

        // Resolves a message resource and an optional detail resource, then passes both on.
        @JvmStatic
        private fun formatAlertText(os: Array<Any?>): Any? {
            // The element is cast as SessionActivity and then used as a Context for resource
            // lookups.
            val context: Context = os[0] as SessionActivity
            // Reading it as a Number accepts any boxed numeric id. The detail id must be an Int or
            // null.
            val messageRes = (os[1] as Number).toInt()
            val detailRes = os[2] as Int?
            val message = context.getString(messageRes)
            // A null detail skips the second lookup. An unknown id makes getString throw
            // Resources.NotFoundException.
            val detail = if (detailRes == null) null else context.getString(detailRes)
            // Selector 26 builds PromptMessage(message, detail) and queues it through selector 71.
            // The text therefore reaches promptTextView later, through the prompt channel, not
            // during this call.
            dispatch(arrayOf<Any?>(context, message, detail), -572742150, 572742176, System.identityHashCode(context))
            return null
        }
    

    // Perceived luminance of the background colour, true when above the midpoint
    private fun isLightBackground(
        activity: SessionActivity
    ): Boolean {
        return with(activity.uiOptions.colors.proofBackgroundColor) {
            val brightness =
                (Color.red(this) * 0.299f + Color.green(this) * 0.587f + Color.blue(this) * 0.114f) / 255
            brightness > 0.5
        }
    }

    /**
     * Worked example in portrait at 1080x2400 with factor 0.8: the image height is 1080 × 0.8 ×
     * 4/3 = 1152. The top edge is 1200 − 576 = 624, and topSpace is 1152 / 100 × 10 = 110 (integer
     * division drops the 52), giving 734.
     */
    private fun getTopOffset(sessionActivity: SessionActivity, factor: Float): Int {
        val resources = sessionActivity.resources
        val metrics = resources.displayMetrics

        // In portrait the image area is scaled to a 4:3 height of the screen width
        val heightOfImageRelativeToScreen = if (metrics.widthPixels < metrics.heightPixels) {
            (metrics.widthPixels * factor * (4f / 3f)).toInt()
        } else {
            (metrics.heightPixels * factor).toInt()
        }

        // The image area is centred vertically, so its top edge sits half its height above the
        // screen's midline.
        val textFieldSquareTopEdgeInPixels =
            metrics.heightPixels / 2 - heightOfImageRelativeToScreen / 2

        // Dividing before multiplying truncates to whole hundredths. A height of 199 gives 1 × 10
        // = 10, not 19.
        val topSpace = heightOfImageRelativeToScreen / 100 * 10

        return textFieldSquareTopEdgeInPixels + topSpace
    }

    /**
     * Selector 4 calls this with faceShape.scaleFactor as the parameter, so the text's offset
     * follows the face shape's scale.
     */
    private fun SessionActivity.layoutContentView(windowTotalHeightInPx: Float) {
        val topSpace = getTopOffset(this, windowTotalHeightInPx)
        (uiManager.findViewById<AppCompatTextView>(R.id.bottomMessageTextView).layoutParams as FrameLayout.LayoutParams).also {
            // Assigning the params back to the view makes it lay out again with the new top
            // margin.
            it.topMargin = topSpace
            uiManager.findViewById<AppCompatTextView>(R.id.bottomMessageTextView).layoutParams = it
            // The text may use at most 90% of the screen width, for example 972 px on a 1080 px
            // screen.
            uiManager.findViewById<AppCompatTextView>(R.id.bottomMessageTextView).maxWidth = (0.9 * resources.displayMetrics.widthPixels).toInt()
        }
    }

    /**
     * Selector 4 runs this after layoutContentView.
     */
    private fun SessionActivity.resetFilterStyle() {
        val viewData = viewDataProvider
        // A ValueHolder supplies its own tint provider, a ValueVariant clears the filter, and any
        // other value, null included, leaves the preview's filter as it is.
        if (viewData is SessionConfig.ValueHolder) {
            findViewById<CameraPreviewView>(R.id.preview_view)
                .setNaturalFilterStyle((viewDataProvider as SessionConfig.ValueHolder).tintValueProvider)
        } else if (viewData is SessionConfig.ValueKey.ValueVariant) {
            findViewById<CameraPreviewView>(R.id.preview_view)
                .setNaturalFilterStyle(SessionConfig.ConfigListener.CLEAR)
        }
    }
    

        // Counters stepped on every path; their parity picks the branch taken
        private var switchCounter = 0
        /**
         * Used by launchCoroutines and dispatchEvent; writes reduce with % 128.
         */
        private var privateCounter = 1

        @JvmStatic
        private fun launchCoroutines(os: Array<Any?>): Any? {
            // os[0] is the activity and os[1] is the scope that owns the eight coroutines. That
            // scope, not the activity's job, decides when they end.
            val activity = os[0] as SessionActivity
            val coroutineScope = os[1] as CoroutineScope
            // All eight run concurrently on Dispatchers.Default. The first three may already be
            // running when session.reset() below is called.
            coroutineScope.launch(Dispatchers.Default) { activity.cameraCoroutine() }
            coroutineScope.launch(Dispatchers.Default) { activity.countdownCoroutine() }
            coroutineScope.launch(Dispatchers.Default) { activity.frameSessionCoroutine() }
            val session = activity.viewModel
            switchCounter = (privateCounter + 71) % 128
            // reset() runs between the third and fourth launches, so the retry-count, frame-rate,
            // splash and overlay coroutines start after it.
            session.reset()
            coroutineScope.launch(Dispatchers.Default) { activity.firstFrameCoroutine() }
            coroutineScope.launch(Dispatchers.Default) { activity.photoCoroutine() }
            coroutineScope.launch(Dispatchers.Default) { activity.raiseSplashViewCoroutine() }
            coroutineScope.launch(Dispatchers.Default) { activity.lowerSplashViewCoroutine() }
            // Only this Job is returned. Stopping the other seven needs the scope itself to be
            // cancelled.
            val job = coroutineScope.launch(Dispatchers.Default) { activity.overlayCoroutine() }
            val counter = privateCounter + 125
            switchCounter = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            return job
        }

        @JvmStatic
        private fun dispatchEvent(os: Array<Any?>): Any? {
            // os[1] must be an Animations.Value2, or the cast throws.
            val activity = os[0] as SessionActivity
            val event = os[1] as Animations.Value2
            val counter = privateCounter + 85
            switchCounter = counter % 128
            if (counter % 2 != 0) {
                event == Animations.Value2.Idle
                throw NullPointerException()
            }
            // Idle only interrupts accessibility speech (selector 52) and returns. It changes no
            // view.
            if (event == Animations.Value2.Idle) {
                dispatch(arrayOf<Any?>(activity), -1373917156, 1373917208, System.identityHashCode(activity))
                switchCounter = (privateCounter + 59) % 128
                return null
            }
            when (event) {
                is Animations.Value2.Vibrate -> {
                    val branchCounter = privateCounter + 87
                    switchCounter = branchCounter % 128
                    if (branchCounter % 2 != 0) {
                        activity.cameraHolder
                        throw NullPointerException()
                    }
                    // cameraHolder comes from setUp, so a Vibrate event before setUp fails here.
                    val looper = activity.cameraHolder
                    privateCounter = (switchCounter + 109) % 128
                    // Vibrate.dispatch turns the event into a CameraHolder.VibrateEvent, which
                    // CameraHolder.dispatch then receives together with the holder.
                    val animation = Animations.Value2.Vibrate.dispatch(
                        arrayOf<Any?>(event), -986490513, 986490514, System.identityHashCode(event)
                    ) as CameraHolder.VibrateEvent
                    CameraHolder.dispatch(
                        arrayOf<Any?>(looper, animation), -1548326821, 1548326823, System.identityHashCode(looper)
                    )
                    switchCounter = (privateCounter + 119) % 128
                    return null
                }

                is Animations.Value2.SetForegroundColor -> {
                    val branchCounter = switchCounter + 85
                    privateCounter = branchCounter % 128
                    // Selector 43 returns hovalView; SetForegroundColor.dispatch reads the colour
                    // as an Int and applyColorTo applies it to that view.
                    val overlayView = dispatch(
                        arrayOf<Any?>(activity), 1391438566, -1391438523, System.identityHashCode(activity)
                    ) as FaceOverlayView
                    FaceOverlayView.applyColorTo(
                        overlayView,
                        Animations.Value2.SetForegroundColor.dispatch(
                            arrayOf<Any?>(event), -80829216, 80829217, System.identityHashCode(event)
                        ) as Int
                    )
                    if (branchCounter % 2 == 0) {
                        throw NullPointerException()
                    }
                    return null
                }

                is Animations.Value2.EndColor -> {
                    switchCounter = (privateCounter + 63) % 128
                    val overlayView = dispatch(
                        arrayOf<Any?>(activity), 1391438566, -1391438523, System.identityHashCode(activity)
                    ) as FaceOverlayView
                    // EndColor.dispatch reads the end colour Int, which becomes the oval's end
                    // colour on hovalView.
                    overlayView.setHovalEndColor(
                        Animations.Value2.EndColor.dispatch(
                            arrayOf<Any?>(event), 2022945310, -2022945308, System.identityHashCode(event)
                        ) as Int
                    )
                    val branchCounter = privateCounter + 39
                    switchCounter = branchCounter % 128
                    if (branchCounter % 2 != 0) {
                        throw ArithmeticException()
                    }
                    return null
                }

                is Animations.Value2.Config -> {
                    val branchCounter = privateCounter + 71
                    switchCounter = branchCounter % 128
                    // Config events go to selector 34 (applyTextState), which updates
                    // promptTextView.
                    dispatch(arrayOf<Any?>(activity, event), 1263664971, -1263664937, System.identityHashCode(activity))
                    if (branchCounter % 2 != 0) {
                        throw ArithmeticException()
                    }
                }

                else -> Unit
            }
            privateCounter = (switchCounter + 123) % 128
            return null
        }
    

        // Counters driven by the obfuscated branch arithmetic below.
        private var branchCounter = 0
        private var branchParity = 0

        // Applies an animation event to the activity's camera preview view.
        @JvmStatic
        private fun handleAnimationEvent(args: Array<Any?>): Any? {
            // args[1] must be an Animations.Animation2. Reset is the only case handled at the end
            // of the method, after the if block.
            val activity = args[0] as SessionActivity
            val event = args[1] as Animations.Animation2
            val two = 2 % 2
            val start = branchCounter
            val mixed = (start and 0x30) + (start or 0x30)
            val next = mixed.inv() + (mixed shl 1)
            branchParity = next % 128
            val parity = next % 2
            if (event != Animations.Animation2.Reset) {
                // For Crop, the rectangle and size read from the event by Crop.dispatch are packed
                // with the preview view into one array for CameraPreviewView.dispatch.
                if (event is Animations.Animation2.Crop) {
                    val x = branchCounter
                    val y = ((x or 7) shl 1) - (x xor 7)
                    branchParity = y % 128
                    if (y % 2 != 0) {
                        val viewArgs = arrayOfNulls<Any>(3)
                        val previewView = dispatch(arrayOf<Any?>(activity), -578966054, 578966118,
                            System.identityHashCode(activity)) as CameraPreviewView
                        viewArgs[0] = previewView
                        val intArgs = arrayOfNulls<Any>(1)
                        val sizeArgs = arrayOfNulls<Any>(1)
                        val rectArgs = arrayOfNulls<Any>(1)
                        val crop = event
                        rectArgs[0] = crop
                        sizeArgs[0] = crop
                        val rect = Animations.Animation2.Crop.dispatch(rectArgs, 1267265551, -1267265549,
                            System.identityHashCode(crop)) as Rect
                        intArgs[0] = crop
                        val size = Animations.Animation2.Crop.dispatch(sizeArgs, -1817047607, 1817047608,
                            System.identityHashCode(crop)) as Size
                        viewArgs[1] = rect
                        viewArgs[2] = size
                        (Animations.Animation2.Crop.dispatch(intArgs, 616601018, -616601018,
                            System.identityHashCode(crop)) as Int)
                        CameraPreviewView.dispatch(viewArgs, 849812915, -849812911, System.identityHashCode(previewView))
                        return null
                    }
                    val viewArgs = arrayOfNulls<Any>(3)
                    val previewView = dispatch(arrayOf<Any?>(activity), -578966054, 578966118,
                        System.identityHashCode(activity)) as CameraPreviewView
                    viewArgs[0] = previewView
                    val intArgs = arrayOfNulls<Any>(1)
                    val sizeArgs = arrayOfNulls<Any>(1)
                    val rectArgs = arrayOfNulls<Any>(1)
                    val crop = event
                    rectArgs[0] = crop
                    sizeArgs[0] = crop
                    val rect = Animations.Animation2.Crop.dispatch(rectArgs, 1267265551, -1267265549,
                        System.identityHashCode(crop)) as Rect
                    intArgs[0] = crop
                    val size = Animations.Animation2.Crop.dispatch(sizeArgs, -1817047607, 1817047608,
                        System.identityHashCode(crop)) as Size
                    viewArgs[1] = rect
                    viewArgs[2] = size
                    (Animations.Animation2.Crop.dispatch(intArgs, 616601018, -616601018,
                        System.identityHashCode(crop)) as Int)
                    CameraPreviewView.dispatch(viewArgs, 849812915, -849812911, System.identityHashCode(previewView))
                    throw NullPointerException()
                }
                // For InnerBlurProgress, InnerBlurProgress.dispatch reads a Float from the event
                // and the preview receives it as its inner blur progress.
                if (event is Animations.Animation2.InnerBlurProgress) {
                    val x = branchCounter
                    val y = x or 0x7b
                    val z = y shl 1
                    val w = -((x and 0x7b).inv() and y)
                    val v = (z xor w) + ((w and z) shl 1)
                    branchParity = v % 128
                    if (v % 2 == 0) {
                        val previewView = dispatch(arrayOf<Any?>(activity), -578966054, 578966118,
                            System.identityHashCode(activity)) as CameraPreviewView
                        val progressArgs = arrayOfNulls<Any>(1)
                        // All call arguments are evaluated before the call, so `also` puts the
                        // event into progressArgs before InnerBlurProgress.dispatch reads the
                        // array.
                        previewView.setInnerBlurProgress((Animations.Animation2.InnerBlurProgress.dispatch(progressArgs,
                            1627033960, -1627033957, System.identityHashCode(event.also { progressArgs[0] = it })) as Float))
                        val trap = 2 / 0
                    } else {
                        val previewView = dispatch(arrayOf<Any?>(activity), -578966054, 578966118,
                            System.identityHashCode(activity)) as CameraPreviewView
                        val progressArgs = arrayOfNulls<Any>(1)
                        previewView.setInnerBlurProgress((Animations.Animation2.InnerBlurProgress.dispatch(progressArgs,
                            1627033960, -1627033957, System.identityHashCode(event.also { progressArgs[0] = it })) as Float))
                    }
                    val p = branchParity
                    val q = ((p or 0x5e) shl 1) - (p xor 0x5e)
                    val r = q.inv() + (q shl 1)
                    branchCounter = r % 128
                    val s = r % 2
                    return null
                }
                // DebugOverlay events go to selector 20 (updateViewBounds) together with the
                // activity.
                if (event is Animations.Animation2.DebugOverlay) {
                    val x = branchParity
                    val y = (x and 0x2d) + (x or 0x2d)
                    branchCounter = y % 128
                    val z = y % 2
                    dispatch(arrayOf<Any?>(activity, event), -759819828, 759819848,
                        System.identityHashCode(activity))
                    val w = branchCounter + 69
                    branchParity = w % 128
                    if (w % 2 == 0) {
                        throw NullPointerException()
                    }
                    return null
                }
                // StartEndHovalAnimation starts the overlay animation through selector 47. It does
                // not return here, so it reaches the shared exit below.
                if (event is Animations.Animation2.StartEndHovalAnimation) {
                    val x = branchCounter + 81
                    branchParity = x % 128
                    if (x % 2 == 0) {
                        dispatch(arrayOf<Any?>(activity, event), -470806047, 470806094,
                            System.identityHashCode(activity))
                        val trap = 34 / 0
                    } else {
                        dispatch(arrayOf<Any?>(activity, event), -470806047, 470806094,
                            System.identityHashCode(activity))
                    }
                    val p = branchParity
                    val q = p and 0x2b
                    val r = p or 0x2b
                    val s = ((q or r) shl 1) - (r xor q)
                    branchCounter = s % 128
                    val t = s % 2
                }
                val x = branchParity + 37
                branchCounter = x % 128
                if (x % 2 != 0) {
                    throw NullPointerException()
                }
                return null
            }
            val x = branchCounter
            val y = (x and 0x19.inv()) or (x.inv() and 0x19)
            val z = (x and 0x19) shl 1
            val w = (y and z) + (z or y)
            branchParity = w % 128
            val v = w % 2
            (dispatch(arrayOf<Any?>(activity), -578966054, 578966118, System.identityHashCode(activity)) as CameraPreviewView)
                .setLAEndAnimationFlag(false)
            val p = branchCounter
            val q = p and 0x61
            val r = ((p xor 0x61) or q) shl 1
            val s = -((p or 0x61) and q.inv())
            val t = ((r or s) shl 1) - (s xor r)
            branchParity = t % 128
            val u = t % 2
            return null
        }
    


        // Shows the overlay view and applies the debug rectangles to it; hides the view when there are none.
        @JvmStatic
        private fun updateViewBounds(os: Array<Any?>): Any? {
            // os[1] must be a DebugOverlay.
            val `this` = os[0] as SessionActivity
            val rects = os[1] as DebugOverlay
            val s0 = switchState
            val s1 = ((s0 or 0x46) shl 1) - (s0 xor 0x46)
            val s2 = s1.inv() + (s1 shl 1)
            statePrivate = s2 % 128
            val unit: Unit?
            val innerRects: DebugOverlayRects?
            if (s2 % 2 == 0) {
                // DebugOverlay.dispatch may return null. Null means there are no rectangles to
                // draw.
                innerRects = DebugOverlay.dispatch(arrayOf(rects), 1656187722, -1656187720, System.identityHashCode(rects)) as DebugOverlayRects?
                29 / 0
            } else {
                innerRects = DebugOverlay.dispatch(arrayOf(rects), 1656187722, -1656187720, System.identityHashCode(rects)) as DebugOverlayRects?
            }
            // The overlay becomes visible before the rectangles are applied. Each of the four
            // rectangles is read from the holder by its own selector and handed to its own
            // OverlayView.dispatch selector.
            if (innerRects != null) {
                (dispatch(arrayOf(`this`), 815826781, -815826740, System.identityHashCode(`this`)) as OverlayView).visibility = View.VISIBLE
                val view1 = dispatch(arrayOf(`this`), 815826781, -815826740, System.identityHashCode(`this`)) as OverlayView
                OverlayView.dispatch(arrayOf(view1, DebugOverlayRects.dispatch(arrayOf(innerRects), 116115575, -116115572, System.identityHashCode(innerRects)) as Rect), -1205628902, 1205628906, System.identityHashCode(view1))
                val view2 = dispatch(arrayOf(`this`), 815826781, -815826740, System.identityHashCode(`this`)) as OverlayView
                OverlayView.dispatch(arrayOf(view2, DebugOverlayRects.dispatch(arrayOf(innerRects), 1601607591, -1601607586, System.identityHashCode(innerRects)) as Rect), -1604487597, 1604487603, System.identityHashCode(view2))
                val view3 = dispatch(arrayOf(`this`), 815826781, -815826740, System.identityHashCode(`this`)) as OverlayView
                OverlayView.dispatch(arrayOf(view3, DebugOverlayRects.dispatch(arrayOf(innerRects), 1491902917, -1491902917, System.identityHashCode(innerRects)) as Rect), -187772467, 187772467, System.identityHashCode(view3))
                val view4 = dispatch(arrayOf(`this`), 815826781, -815826740, System.identityHashCode(`this`)) as OverlayView
                OverlayView.dispatch(arrayOf(view4, DebugOverlayRects.dispatch(arrayOf(innerRects), -778383611, 778383615, System.identityHashCode(innerRects)) as Rect), 120768599, -120768594, System.identityHashCode(view4))
                val view5 = dispatch(arrayOf(`this`), 815826781, -815826740, System.identityHashCode(`this`)) as OverlayView
                // The final OverlayView.dispatch call takes only the view and runs after all four
                // rectangles are set.
                OverlayView.dispatch(arrayOf(view5), 1936909179, -1936909177, System.identityHashCode(view5))
                unit = Unit
                val i0 = switchState
                val i1 = (i0 and 0x20) + (i0 or 0x20) - 1
                statePrivate = i1 % 128
            } else {
                val i0 = switchState
                val i1 = (((i0 xor 0x19) or (i0 and 0x19)) shl 1) - (-((i0 and 0x19.inv()) or (i0.inv() and 0x19))).inv() - 1
                statePrivate = i1 % 128
                val i2 = ((i0 or 0xb) shl 1) - (i0 xor 0xb)
                statePrivate = i2 % 128
                unit = null
            }
            // Reached only when no rectangles were returned. The overlay's visibility is changed
            // here instead of drawing.
            if (unit == null) {
                val i0 = switchState
                val i1 = i0 and 0x5f
                val i2 = (i0 or 0x5f) and i1.inv()
                val i3 = i1 shl 1
                val i4 = ((i2 or i3) shl 1) - (i2 xor i3)
                statePrivate = i4 % 128
                val view: View
                val visibility: Int
                if (i4 % 2 == 0) {
                    view = dispatch(arrayOf(`this`), 815826781, -815826740, System.identityHashCode(`this`)) as OverlayView
                    visibility = 41
                } else {
                    view = dispatch(arrayOf(`this`), 815826781, -815826740, System.identityHashCode(`this`)) as OverlayView
                    visibility = View.GONE
                }
                view.visibility = visibility
                val i5 = statePrivate
                val i6 = (i5 xor 0x4d) + ((i5 and 0x4d) shl 1)
                switchState = i6 % 128
            }
            val e0 = statePrivate
            val e1 = (e0 and 0x3e) + (e0 or 0x3e) - 1
            switchState = e1 % 128
            if (e1 % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
    

        // Opaque branch counters
        private var flowCounter: Int = 0
        private var flowCounterShadow: Int = 0

        // Applies a text state update (accessibility, visibility, size, announcement, colours, timing)
        // to the activity's prompt text view
        @JvmStatic
        private fun applyTextState(os: Array<Any?>): Any? {
            // os[1] must be an Animations.Value2.Config. Each of its fields is read through its
            // own Config.dispatch selector, and a null field skips that step.
            val activity = os[0] as SessionActivity
            val textState = os[1] as Animations.Value2.Config
            val i = 2 % 2
            val i1 = flowCounter
            val i2 = ((i1 or 0x71) shl 1) - (i1 xor 0x71)
            flowCounterShadow = i2 % 128
            // First step: a Boolean sets promptTextView's importantForAccessibility, true to 1
            // (yes) and false to 2 (no). Null leaves it as it is.
            run l1@{
                val b: Boolean?
                if (i2 % 2 == 0) {
                    b = Animations.Value2.Config.dispatch(arrayOf<Any?>(textState), 1144815745, -1144815740,
                        System.identityHashCode(textState)) as Boolean?
                    val i3 = 53 / 0
                    if (b == null) {
                        return@l1
                    }
                } else {
                    b = Animations.Value2.Config.dispatch(arrayOf<Any?>(textState), 1144815745, -1144815740,
                        System.identityHashCode(textState)) as Boolean?
                    if (b == null) {
                        return@l1
                    }
                }
                val i3 = flowCounter
                val i4 = ((((i3 xor 0x51) or (i3 and 0x51)) shl 1) -
                        (-((i3.inv() and 0x51) or (i3 and 0x51.inv()))).inv()) - 1
                flowCounterShadow = i4 % 128
                val i5 = i4 % 2
                val booleanValue: Boolean = b
                val view = dispatch(arrayOf<Any?>(activity), 2118492713, -2118492699,
                    System.identityHashCode(activity)) as AppCompatTextView
                val i6: Int
                if (booleanValue) {
                    val i7 = flowCounter
                    val i8 = i7 + 103
                    flowCounterShadow = i8 % 128
                    val i9 = i8 % 2
                    val i10 = i7 and 0x3f
                    val i11 = i7 or 0x3f
                    val i12 = ((i10 or i11) shl 1) - (i11 xor i10)
                    flowCounterShadow = i12 % 128
                    val i13 = i12 % 2
                    i6 = 1
                } else {
                    val i7 = flowCounter
                    val i8 = ((i7 or 0x2c) shl 1) - (i7 xor 0x2c) - 1
                    flowCounterShadow = i8 % 128
                    val i9 = i8 % 2
                    i6 = 2
                }
                view.importantForAccessibility = i6
                val i7 = flowCounterShadow
                val i8 = (i7 and 0x3d) + (i7 or 0x3d)
                flowCounter = i8 % 128
                val i9 = i8 % 2
            }
            // Second step: an Int becomes promptTextView's visibility as given, so it should be
            // View.VISIBLE (0), INVISIBLE (4) or GONE (8).
            val integer = Animations.Value2.Config.dispatch(arrayOf<Any?>(textState), 1307335112, -1307335109,
                System.identityHashCode(textState)) as Int?
            if (integer != null) {
                val i3 = flowCounter + 3
                flowCounterShadow = i3 % 128
                if (i3 % 2 == 0) {
                    val intValue = integer.toInt()
                    (dispatch(arrayOf<Any?>(activity), 2118492713, -2118492699,
                        System.identityHashCode(activity)) as AppCompatTextView).visibility = intValue
                    throw NullPointerException()
                }
                val intValue = integer.toInt()
                (dispatch(arrayOf<Any?>(activity), 2118492713, -2118492699,
                    System.identityHashCode(activity)) as AppCompatTextView).visibility = intValue
                val i4 = flowCounter + 95
                flowCounterShadow = i4 % 128
                val i5 = i4 % 2
            }
            // Third step: a PairHolder provides a string resource id and an optional second id.
            // Selector 22 (formatAlertText) resolves them and queues a prompt.
            val pair = Animations.Value2.Config.dispatch(arrayOf<Any?>(textState), 1671989568, -1671989561,
                System.identityHashCode(textState)) as PairHolder?
            if (pair != null) {
                val i3 = flowCounterShadow
                val i4 = i3 xor 0x1d
                val i5 = (i3 and 0x1d) shl 1
                val i6 = ((i4 or i5) shl 1) - (i5 xor i4)
                flowCounter = i6 % 128
                if (i6 % 2 != 0) {
                    val os1 = arrayOfNulls<Any>(3)
                    os1[0] = activity
                    val intValue = (PairHolder.dispatch(arrayOf<Any?>(pair), 1087654983, -1087654980,
                        System.identityHashCode(pair)) as Int).toInt()
                    val integer1 = PairHolder.dispatch(arrayOf<Any?>(pair), 99159049, -99159047,
                        System.identityHashCode(pair)) as Int?
                    os1[1] = intValue
                    os1[2] = integer1
                    dispatch(os1, 771939452, -771939430, intValue)
                    throw NullPointerException()
                }
                val os1 = arrayOfNulls<Any>(3)
                os1[0] = activity
                val intValue = (PairHolder.dispatch(arrayOf<Any?>(pair), 1087654983, -1087654980,
                    System.identityHashCode(pair)) as Int).toInt()
                val integer1 = PairHolder.dispatch(arrayOf<Any?>(pair), 99159049, -99159047,
                    System.identityHashCode(pair)) as Int?
                os1[1] = intValue
                os1[2] = integer1
                dispatch(os1, 771939452, -771939430, intValue)
                val i7 = flowCounterShadow
                val i8 = (i7 xor 0x7c) + ((i7 and 0x7c) shl 1) - 1
                flowCounter = i8 % 128
                val i9 = i8 % 2
            }
            // Fourth step: an Int is a string resource. Its text is announced to accessibility
            // services from promptTextView, and an unknown id makes getString throw.
            val integer1 = Animations.Value2.Config.dispatch(arrayOf<Any?>(textState), 1729594725, -1729594723,
                System.identityHashCode(textState)) as Int?
            if (integer1 != null) {
                val i3 = flowCounter + 25
                flowCounterShadow = i3 % 128
                val i4 = i3 % 2
                val intValue = integer1.toInt()
                (dispatch(arrayOf<Any?>(activity), 2118492713, -2118492699,
                    System.identityHashCode(activity)) as AppCompatTextView)
                    .announceForAccessibility(activity.getString(intValue) as CharSequence)
                val i5 = flowCounter
                val i6 = i5 and 0x37
                val i7 = i6 - (-(-((i5 xor 0x37) or i6))).inv() - 1
                flowCounterShadow = i7 % 128
                val i8 = i7 % 2
            }
            // Fifth step: an Int sets promptTextView's text colour.
            val integer2 = Animations.Value2.Config.dispatch(arrayOf<Any?>(textState), 2146391742, -2146391742,
                System.identityHashCode(textState)) as Int?
            if (integer2 != null) {
                val i3 = flowCounterShadow
                val i4 = (i3 xor 0x11) - ((i3 and 0x11) shl 1).inv() - 1
                flowCounter = i4 % 128
                if (i4 % 2 != 0) {
                    val intValue = integer2.toInt()
                    (dispatch(arrayOf<Any?>(activity), 2118492713, -2118492699,
                        System.identityHashCode(activity)) as AppCompatTextView).setTextColor(intValue)
                    val i5 = 4 / 0
                } else {
                    val intValue = integer2.toInt()
                    (dispatch(arrayOf<Any?>(activity), 2118492713, -2118492699,
                        System.identityHashCode(activity)) as AppCompatTextView).setTextColor(intValue)
                }
            }
            // Sixth step: an Int background colour replaces the PaintDrawable set in
            // applyWindowStyle, because setBackgroundColor swaps a non-ColorDrawable background
            // for a plain ColorDrawable, so rounded corners are lost.
            val integer3 = Animations.Value2.Config.dispatch(arrayOf<Any?>(textState), -1249573519, 1249573523,
                System.identityHashCode(textState)) as Int?
            if (integer3 != null) {
                val i3 = flowCounter
                val i4 = (i3 and 0x46) + (i3 or 0x46)
                val i5 = i4.inv() + (i4 shl 1)
                flowCounterShadow = i5 % 128
                val i6 = i5 % 2
                val intValue = integer3.toInt()
                (dispatch(arrayOf<Any?>(activity), 2118492713, -2118492699,
                    System.identityHashCode(activity)) as AppCompatTextView).setBackgroundColor(intValue)
                val i7 = flowCounter
                val i8 = ((i7 or 0xc) shl 1) - (i7 xor 0xc)
                val i9 = i8.inv() + (i8 shl 1)
                flowCounterShadow = i9 % 128
                val i10 = i9 % 2
            }
            // Last step: a Long goes, together with promptChannel, to EventChannel.dispatch.
            val l = Animations.Value2.Config.dispatch(arrayOf<Any?>(textState), 167454781, -167454780,
                System.identityHashCode(textState)) as Long?
            if (l != null) {
                val i3 = flowCounterShadow
                val i4 = (i3 and 0x6b) + (i3 or 0x6b)
                flowCounter = i4 % 128
                val i5 = i4 % 2
                val os1 = arrayOfNulls<Any>(2)
                val longValue = l.toLong()
                val channel = activity.promptChannel
                os1[0] = channel
                os1[1] = longValue
                EventChannel.dispatch(os1, -894926561, 894926562, System.identityHashCode(channel))
                val i6 = flowCounterShadow
                val i7 = (i6 or 3) shl 1
                val i8 = -((i6.inv() and 3) or (i6 and 3.inv()))
                val i9 = ((i7 or i8) shl 1) - (i8 xor i7)
                flowCounter = i9 % 128
                val i10 = i9 % 2
            }
            val i3 = flowCounter
            val i4 = (i3 xor 0x11) + ((i3 and 0x11) shl 1)
            flowCounterShadow = i4 % 128
            val i5 = i4 % 2
            return null
        }
    


        // Sets the visibility of the text view and the image view from the condition checker's state.
        @JvmStatic
        private fun updateViews(os: Array<Any?>): Any? {
            // Both visibilities depend on ConditionChecker.dispatch on cameraController, which
            // setUp creates. Selector 19 (updateUi) reaches this method.
            val activity = os[0] as SessionActivity
            val ignored = 2 % 2
            val entry = -2 - (switchState + 4).inv()
            statePrivate = entry % 128
            if (entry % 2 == 0) {
                val earlyView = dispatch(arrayOf<Any?>(activity), -1006200923, 1006200972,
                        System.identityHashCode(activity)) as AppCompatTextView?
                val earlyChecker = activity.cameraController
                throw NullPointerException()
            }
            // textViewDebug from selector 49 becomes VISIBLE when the checker returns true and
            // INVISIBLE when it returns false.
            val textView: View? = dispatch(arrayOf<Any?>(activity), -1006200923, 1006200972,
                    System.identityHashCode(activity)) as AppCompatTextView?
            val checker = activity.cameraController
            val checkSeed = switchState
            val checkLow = (checkSeed and 0x4b.inv()) or (checkSeed.inv() and 0x4b)
            val checkCarry = -(-((checkSeed and 0x4b) shl 1))
            val checkSum = (checkLow xor checkCarry) + ((checkCarry and checkLow) shl 1)
            statePrivate = checkSum % 128
            val checkParity = checkSum % 2
            val isHidden = !(ConditionChecker.dispatch(arrayOf<Any?>(checker), 1766922771, -1766922765,
                    System.identityHashCode(checker)) as Boolean)
            // The histogram preview keeps View.INVISIBLE whenever the second checker read is
            // false.
            var imageVisibility = View.INVISIBLE
            val textVisibility: Int
            if (!isHidden) {
                val seed = switchState
                val low = seed and 0x65
                val high = low.inv() and (seed or 0x65)
                val carry = low shl 1
                val sum = (high xor carry) + ((carry and high) shl 1)
                statePrivate = sum % 128
                val parity = sum % 2
                val mixed = (seed and 0x25.inv()) or (seed.inv() and 0x25)
                val mixedCarry = -(-((seed and 0x25) shl 1))
                val next = (mixed xor mixedCarry) + ((mixedCarry and mixed) shl 1)
                statePrivate = next % 128
                if (next % 2 == 0) {
                    val unused = 3 % 2
                }
                textVisibility = View.VISIBLE
            } else {
                val seed = switchState
                val mixed = seed or 0x6b
                val next = (mixed shl 1) - (-((seed and 0x6b).inv() and mixed)).inv() - 1
                statePrivate = next % 128
                val parity = next % 2
                textVisibility = View.INVISIBLE
            }
            // The selectors return non-null views in shown code, but `!!` would throw if either
            // were null.
            textView!!.visibility = textVisibility
            // The checker is read again here rather than reusing the first result, so the two
            // views can follow different answers if it changes in between.
            val imageView: ImageView? = dispatch(arrayOf<Any?>(activity), 333230533, -333230487,
                    System.identityHashCode(activity)) as ImageView?
            val imageChecker = activity.cameraController
            val imageSeed = switchState
            val imageSum = (imageSeed xor 0xb) + ((imageSeed and 0xb) shl 1)
            statePrivate = imageSum % 128
            val imageParity = imageSum % 2
            if (ConditionChecker.dispatch(arrayOf<Any?>(imageChecker), 1766922771, -1766922765,
                    System.identityHashCode(imageChecker)) as Boolean) {
                val seed = statePrivate
                val low = seed and 0x2f
                val next = low - (-(-((seed xor 0x2f) or low))).inv() - 1
                switchState = next % 128
                imageVisibility = if (next % 2 != 0) 1 else 0
            } else {
                val seed = statePrivate
                val mixed = seed xor 0x63
                val carry = -(-((seed and 0x63) shl 1))
                val next = ((mixed or carry) shl 1) - (carry xor mixed)
                switchState = next % 128
                if (next % 2 != 0) {
                    val unused = 2 / 5
                }
            }
            imageView!!.visibility = imageVisibility
            val exitSeed = switchState
            val exitLow = exitSeed and 0x1d
            val exitHigh = -(-((exitSeed xor 0x1d) or exitLow))
            val exit = (exitLow xor exitHigh) + ((exitHigh and exitLow) shl 1)
            statePrivate = exit % 128
            if (exit % 2 == 0) {
                val unused = 2 / 0
            }
            return null
        }

        // Resolves the configured font and applies it to two text views.
        @JvmStatic
        private fun loadTypeface(os: Array<Any?>): Any? {
            // A ResourceFont is loaded by resource id and a PathFont by path, both through
            // FontUtils.dispatch. Any other value, null included, leaves both text views as they
            // are.
            val activity = os[0] as SessionActivity
            val ignored = 2 % 2
            val entrySeed = switchState
            val entryLow = entrySeed and 0x41
            val entryHigh = (entrySeed xor 0x41) or entryLow
            val entry = (entryLow xor entryHigh) + ((entryHigh and entryLow) shl 1)
            statePrivate = entry % 128
            if (entry % 2 == 0) {
                val earlyOptions = dispatch(arrayOf<Any?>(activity), -351749011, 351749078,
                        System.identityHashCode(activity)) as SessionConfig.ContextKey?
                val isResourceFont = (SessionConfig.ContextKey.dispatch(arrayOf<Any?>(earlyOptions), 1943483738,
                        -1943483731, System.identityHashCode(earlyOptions)) as SessionConfig.Font?) is SessionConfig.Font.ResourceFont
                throw NullPointerException()
            }
            // The options are read again through selector 67 for each lookup. Every read returns
            // viewModel.session.
            val options = dispatch(arrayOf<Any?>(activity), -351749011, 351749078,
                    System.identityHashCode(activity)) as SessionConfig.ContextKey?
            val font = SessionConfig.ContextKey.dispatch(arrayOf<Any?>(options), 1943483738, -1943483731,
                    System.identityHashCode(options)) as SessionConfig.Font?
            val typeface: Typeface?
            if (font is SessionConfig.Font.ResourceFont) {
                val context: Context = activity
                val resourceOptions = dispatch(arrayOf<Any?>(activity), -351749011, 351749078,
                        System.identityHashCode(activity)) as SessionConfig.ContextKey?
                val resourceFont = SessionConfig.ContextKey.dispatch(arrayOf<Any?>(resourceOptions), 1943483738,
                        -1943483731, System.identityHashCode(resourceOptions)) as SessionConfig.Font.ResourceFont
                val fontResId = SessionConfig.Font.ResourceFont.dispatch(arrayOf<Any?>(resourceFont), 1395067497,
                        -1395067497, System.identityHashCode(resourceFont)) as Int
                // FontUtils.dispatch may return null, for example when the font cannot be loaded.
                // A null typeface skips applying it below.
                typeface = FontUtils.dispatch(arrayOf<Any?>(context, fontResId), -1098118463, 1098118464,
                        fontResId) as Typeface?
                val seed = switchState + 15
                statePrivate = seed % 128
                val parity = seed % 2
            } else if (font is SessionConfig.Font.PathFont) {
                val seed = statePrivate + 15
                switchState = seed % 128
                val parity = seed % 2
                val context: Context = activity
                val pathOptions = dispatch(arrayOf<Any?>(activity), -351749011, 351749078,
                        System.identityHashCode(activity)) as SessionConfig.ContextKey?
                val pathFont = SessionConfig.ContextKey.dispatch(arrayOf<Any?>(pathOptions), 1943483738,
                        -1943483731, System.identityHashCode(pathOptions)) as SessionConfig.Font.PathFont
                // The path is read as a nullable String and handed to FontUtils.dispatch
                // unchanged.
                val path = SessionConfig.Font.PathFont.dispatch(arrayOf<Any?>(pathFont), 952471996, -952471996,
                        System.identityHashCode(pathFont)) as String?
                typeface = FontUtils.dispatch(arrayOf<Any?>(context, path), -344108788, 344108790,
                        System.currentTimeMillis().toInt()) as Typeface?
                val mixSeed = switchState
                val mixed = ((mixSeed or 0x7b) shl 1) - (mixSeed xor 0x7b)
                statePrivate = mixed % 128
                val mixParity = mixed % 2
            } else {
                val seed = switchState
                val mixed = (seed and 0x41) + (seed or 0x41)
                statePrivate = mixed % 128
                val parity = mixed % 2
                typeface = null
            }
            // The same typeface goes to promptTextView (selector 14) and titleTextView (selector
            // 65) through FontUtils.dispatch.
            if (typeface != null) {
                val seed = switchState
                val low = seed and 0xd
                val high = (seed xor 0xd) or low
                val sum = (low and high) + (high or low)
                statePrivate = sum % 128
                if (sum % 2 == 0) {
                    FontUtils.dispatch(arrayOf<Any?>(dispatch(arrayOf<Any?>(activity), 2118492713, -2118492699,
                            System.identityHashCode(activity)) as AppCompatTextView?, typeface), -1054877301, 1054877301,
                            System.currentTimeMillis().toInt())
                    FontUtils.dispatch(arrayOf<Any?>(dispatch(arrayOf<Any?>(activity), -2017387755, 2017387820,
                            System.identityHashCode(activity)) as AppCompatTextView?, typeface), -1054877301, 1054877301,
                            System.currentTimeMillis().toInt())
                    val unused = 67 / 0
                } else {
                    FontUtils.dispatch(arrayOf<Any?>(dispatch(arrayOf<Any?>(activity), 2118492713, -2118492699,
                            System.identityHashCode(activity)) as AppCompatTextView?, typeface), -1054877301, 1054877301,
                            System.currentTimeMillis().toInt())
                    FontUtils.dispatch(arrayOf<Any?>(dispatch(arrayOf<Any?>(activity), -2017387755, 2017387820,
                            System.identityHashCode(activity)) as AppCompatTextView?, typeface), -1054877301, 1054877301,
                            System.currentTimeMillis().toInt())
                }
                val nextSeed = switchState
                val next = ((nextSeed and 0x39.inv()) or (nextSeed.inv() and 0x39)) - ((nextSeed and 0x39) shl 1).inv() - 1
                statePrivate = next % 128
                if (next % 2 == 0) {
                    val unused = 5 % 4
                }
            }
            val exitSeed = statePrivate
            val exitLow = (exitSeed and 1.inv()) or (exitSeed.inv() and 1)
            val exitCarry = (exitSeed and 1) shl 1
            val exit = (exitLow and exitCarry) + (exitCarry or exitLow)
            switchState = exit % 128
            if (exit % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
    

        // Rolling counters that drive the branch checks in the methods below.
        private var primaryCounter: Int = 0
        private var secondaryCounter: Int = 0

        @JvmStatic
        private fun hideSystemBars(args: Array<Any?>): Any? {
            // Called from onCreate through selector 13, after setContentView, so the window and
            // decor view exist.
            val activity = args[0] as SessionActivity
            // Lets content draw behind the system bars. Without it, hiding them would leave the
            // space empty instead of giving it to the layout.
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)
            val controller = WindowInsetsControllerCompat(activity.window, activity.getRootFrame())
            // Hides both the status and navigation bars.
            controller.hide(WindowInsetsCompat.Type.systemBars())
            // Bars reappear transiently on swipe
            controller.systemBarsBehavior = 2
            val next = primaryCounter + 119
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return null
        }

        @JvmStatic
        private fun getStatusBarHeight(args: Array<Any?>): Any? {
            // Stays 0 when the system defines no status_bar_height dimension.
            var height = 0
            val activity = args[0] as SessionActivity
            val first = primaryCounter + 11
            secondaryCounter = first % 128
            // getIdentifier returns 0 for a missing resource, which is why only positive ids are
            // looked up.
            val identifier = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) {
                primaryCounter = (secondaryCounter + 25) % 128
                // getDimensionPixelSize converts the dimension to whole pixels for this display.
                height = activity.resources.getDimensionPixelSize(identifier)
                secondaryCounter = (primaryCounter + 77) % 128
            }
            val last = primaryCounter + 23
            secondaryCounter = last % 128
            if (last % 2 == 0) {
                throw NullPointerException()
            }
            return height
        }

        @JvmStatic
        private fun applyWindowStyle(args: Array<Any?>): Any? {
            // Selector 32 reaches this method from onCreate. Its header padding uses selector 23's
            // status-bar height.
            val activity = args[0] as SessionActivity
            val entry = secondaryCounter + 23
            primaryCounter = entry % 128

            // Clear FLAG_TRANSLUCENT_STATUS, set FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            activity.window.clearFlags(0x4000000)
            // The status-bar colour set by selector 62 at the end of this method only shows with
            // these two flags in place.
            activity.window.addFlags(Int.MIN_VALUE)
            // titleTextView takes the configured title colour.
            val title = dispatch(arrayOf<Any?>(activity), -2017387755, 2017387820,
                    System.identityHashCode(activity)) as AppCompatTextView
            val titleStyle = dispatch(arrayOf<Any?>(activity), -351749011, 351749078,
                    System.identityHashCode(activity)) as SessionConfig.ContextKey
            title.setTextColor(SessionConfig.ContextKey.dispatch(arrayOf<Any?>(titleStyle), -2011355401, 2011355403,
                    System.identityHashCode(titleStyle)) as Int)
            val orientationStyle = dispatch(arrayOf<Any?>(activity), -351749011, 351749078,
                    System.identityHashCode(activity)) as SessionConfig.ContextKey
            // The configured orientation is read here and again below. Only portrait-type values
            // get the header styling.
            val orientation = SessionConfig.ContextKey.dispatch(arrayOf<Any?>(orientationStyle), -1076871654, 1076871668,
                    System.identityHashCode(orientationStyle)) as Orientation
            if (entry % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }

            if (orientation != Orientation.LANDSCAPE) {
                primaryCounter = (secondaryCounter + 31) % 128
                val currentStyle = dispatch(arrayOf<Any?>(activity), -351749011, 351749078,
                        System.identityHashCode(activity)) as SessionConfig.ContextKey
                val current = SessionConfig.ContextKey.dispatch(arrayOf<Any?>(currentStyle), -1076871654, 1076871668,
                        System.identityHashCode(currentStyle)) as Orientation
                // In either landscape orientation the header keeps its layout background and
                // padding.
                if (current != Orientation.REVERSE_LANDSCAPE) {
                    val check = primaryCounter + 85
                    secondaryCounter = check % 128
                    val sidePadding = if (check % 2 == 0) 1 else 0
                    val frame = dispatch(arrayOf<Any?>(activity), 436982165, -436982141,
                            System.identityHashCode(activity)) as FrameLayout
                    val frameStyle = dispatch(arrayOf<Any?>(activity), -351749011, 351749078,
                            System.identityHashCode(activity)) as SessionConfig.ContextKey
                    // The header takes the configured background colour and a top padding equal to
                    // the status-bar height, for example 84 px when status_bar_height resolves to
                    // 84.
                    frame.setBackgroundColor(SessionConfig.ContextKey.dispatch(arrayOf<Any?>(frameStyle), 158366716, -158366699,
                            System.identityHashCode(frameStyle)) as Int)
                    (dispatch(arrayOf<Any?>(activity), 436982165, -436982141,
                            System.identityHashCode(activity)) as FrameLayout).setPadding(sidePadding,
                            dispatch(arrayOf<Any?>(activity), -71056287, 71056310,
                                    System.identityHashCode(activity)) as Int, sidePadding, 0)
                    secondaryCounter = (primaryCounter + 63) % 128
                }
            }

            // promptTextView takes the configured prompt text colour.
            val prompt = dispatch(arrayOf<Any?>(activity), 2118492713, -2118492699,
                    System.identityHashCode(activity)) as AppCompatTextView
            val promptStyle = dispatch(arrayOf<Any?>(activity), -351749011, 351749078,
                    System.identityHashCode(activity)) as SessionConfig.ContextKey
            prompt.setTextColor(SessionConfig.ContextKey.dispatch(arrayOf<Any?>(promptStyle), 1632839066, -1632839060,
                    System.identityHashCode(promptStyle)) as Int)
            // A fresh PaintDrawable becomes the prompt background. It is rounded with the
            // jallelor__prompt_text_corner_radius dimension only when the configured flag is true.
            val background = PaintDrawable()
            val cornerStyle = dispatch(arrayOf<Any?>(activity), -351749011, 351749078,
                    System.identityHashCode(activity)) as SessionConfig.ContextKey
            if (SessionConfig.ContextKey.dispatch(arrayOf<Any?>(cornerStyle), 1828958775, -1828958770,
                            System.identityHashCode(cornerStyle)) as Boolean) {
                val rounded = secondaryCounter + 99
                primaryCounter = rounded % 128
                background.setCornerRadius(activity.resources.getDimension(R.dimen.jallelor__prompt_text_corner_radius))
                if (rounded % 2 != 0) {
                    throw NullPointerException()
                }
            }
            (dispatch(arrayOf<Any?>(activity), 2118492713, -2118492699,
                    System.identityHashCode(activity)) as AppCompatTextView).background = background

            val valueStyle = dispatch(arrayOf<Any?>(activity), -351749011, 351749078,
                    System.identityHashCode(activity)) as SessionConfig.ContextKey
            // The configured Int becomes the status-bar colour through selector 62.
            val themeValue = SessionConfig.ContextKey.dispatch(arrayOf<Any?>(valueStyle), -1346004488, 1346004503,
                    System.identityHashCode(valueStyle)) as Int
            dispatch(arrayOf<Any?>(activity, themeValue), -264258835, 264258897, themeValue)

            if (!activity::viewModel.isInitialized) {
                primaryCounter = (secondaryCounter + 89) % 128
            } else {
                secondaryCounter = (primaryCounter + 17) % 128
            }
            // Needs viewModel assigned. From onCreate it is, but reaching this method earlier
            // through the table would throw UninitializedPropertyAccessException.
            activity.viewModel.refresh()
            secondaryCounter = (primaryCounter + 57) % 128
            return null
        }
    

        // Two counters that are stepped on every call; their parity decides a few branches below.
        private var operateEndFlag = 0
        private var operateSelfFlag = 0

        /**
         * os holds [activity, target view, text, announcement]. The accessibility importance and
         * the announcement always go to promptTextView, even when the target view is a different
         * one.
         */
        private fun setTextAndAnnounce(args: Array<Any?>): Any? {
            val activity = args[0] as SessionActivity
            val textView = args[1] as TextView
            val text = args[2] as String?
            val announcement = args[3] as String?
            val nextInt = 2 % 2
            val start = operateEndFlag
            val startMix = start xor 0x75
            val firstStep = (((start and 0x75) or startMix) shl 1) - startMix
            operateSelfFlag = firstStep % 128
            firstStep % 2
            // Null or empty text skips to the end of the method, which clears the text and content
            // description and hides the view. The announcement is ignored in that case.
            val sequence = text as CharSequence?
            if (sequence != null) {
                val secondStep = (start xor 0x5f) + ((start and 0x5f) shl 1)
                operateSelfFlag = secondStep % 128
                secondStep % 2
                if (sequence.length != 0) {
                    var base = operateSelfFlag
                    val thirdStep = base + 7
                    operateEndFlag = thirdStep % 128
                    thirdStep % 2
                    val hasAnnouncement: Int
                    // A non-null announcement, even an empty one, marks the prompt as important
                    // for accessibility.
                    if (announcement != null) {
                        val low = base and 0x2b
                        val high = (base or 0x2b) and low.inv()
                        val carry = low shl 1
                        val step = ((high or carry) shl 1) - (high xor carry)
                        operateEndFlag = step % 128
                        step % 2
                        hasAnnouncement = 1
                    } else {
                        base += 100
                        val step = base.inv() + (base shl 1)
                        operateEndFlag = step % 128
                        if (step % 2 != 0) {
                            5 % 4
                        }
                        hasAnnouncement = 0
                    }
                    val appCompatTextView = dispatch(
                        arrayOf<Any?>(
                            activity
                        ),
                        2118492713,
                        -2118492699,
                        System.identityHashCode(activity)
                    ) as AppCompatTextView
                    val importance: Int
                    // Without an announcement, promptTextView gets importance 2 (no), so screen
                    // readers skip the silent text. With one it gets 1 (yes).
                    if ((hasAnnouncement xor 1) != 0) {
                        val current = operateSelfFlag
                        val low = current and 0x1b
                        val left = ((current xor 0x1b) or low) shl 1
                        val right = -((current or 0x1b) and low.inv())
                        val step = (left xor right) + ((right and left) shl 1)
                        operateEndFlag = step % 128
                        step % 2
                        importance = 2
                    } else {
                        val current = operateEndFlag
                        val step = (current and 0x77) + (current or 0x77)
                        val reduced = step % 128
                        operateSelfFlag = reduced
                        step % 2
                        val low = reduced and 0x3d
                        val high = (reduced or 0x3d) and low.inv()
                        val carry = -(-(low shl 1))
                        val nextStep = (high xor carry) + ((high and carry) shl 1)
                        operateEndFlag = nextStep % 128
                        nextStep % 2
                        importance = 1
                    }
                    appCompatTextView.importantForAccessibility = importance
                    // The text is set before any announcement, so the view holds the new text
                    // while it is being spoken.
                    textView.text = sequence
                    if ((hasAnnouncement xor 1) != 1) {
                        val step = operateSelfFlag + 13
                        operateEndFlag = step % 128
                        if (step % 2 != 0) {
                            throw NullPointerException()
                        }
                        val announcementText = announcement as CharSequence?
                        val nextStep: Int
                        // Only a non-empty announcement is spoken. For example, ("Move closer",
                        // "") sets the text and importance to yes but announces nothing.
                        if (announcementText != null && announcementText.length != 0) {
                            val current = operateEndFlag
                            val left = ((current xor 0x67) or (current and 0x67)) shl 1
                            val right = -((current.inv() and 0x67) or (current and 0x67.inv()))
                            val sum = (left and right) + (right or left)
                            val reduced = sum % 128
                            operateSelfFlag = reduced
                            sum % 2
                            val parityStep = (reduced xor 0x21) + ((reduced and 0x21) shl 1)
                            operateEndFlag = parityStep % 128
                            if (parityStep % 2 != 0) {
                                dispatch(arrayOf<Any?>(
                                    activity
                                ), -1373917156, 1373917208, System.identityHashCode(activity))
                                (dispatch(
                                    arrayOf<Any?>(
                                        activity
                                    ),
                                    2118492713,
                                    -2118492699,
                                    System.identityHashCode(activity)
                                ) as AppCompatTextView)
                                    .announceForAccessibility(announcement)
                                throw NullPointerException()
                            }
                            // Selector 52 interrupts speech already in progress, so the new
                            // announcement is not queued behind it.
                            dispatch(arrayOf<Any?>(
                                activity
                            ), -1373917156, 1373917208, System.identityHashCode(activity))
                            (dispatch(
                                arrayOf<Any?>(
                                    activity
                                ),
                                2118492713,
                                -2118492699,
                                System.identityHashCode(activity)
                            ) as AppCompatTextView)
                                .announceForAccessibility(announcement)
                            nextStep = operateEndFlag + 103
                        } else {
                            nextStep = operateEndFlag + 119
                        }
                        operateSelfFlag = nextStep % 128
                        nextStep % 2
                    }
                    // View.VISIBLE is set after the text so the view never appears with old
                    // content.
                    textView.visibility = View.VISIBLE
                    val current = operateEndFlag
                    val low = current and 0x63
                    val mixed = -(-((current xor 0x63) or low))
                    val step = (low xor mixed) + ((mixed and low) shl 1)
                    operateSelfFlag = step % 128
                    step % 2
                    return null
                }
            }
            val current = operateEndFlag
            val low = current and 0x3f
            val step = low + ((current xor 0x3f) or low)
            val reduced = step % 128
            operateSelfFlag = reduced
            step % 2
            val parityStep = (reduced and 0x7c) + (reduced or 0x7c) - 1
            operateEndFlag = parityStep % 128
            if (parityStep % 2 != 0) {
                textView.text = ""
                textView.contentDescription = ""
                textView.visibility = 2
            } else {
                // Clearing the content description as well keeps screen readers from reading out
                // the previous prompt.
                textView.text = ""
                textView.contentDescription = ""
                // View.INVISIBLE hides the view but keeps its layout space.
                textView.visibility = View.INVISIBLE
            }
            val last = operateEndFlag
            val combined = last or 0x6d
            val lastStep = (combined shl 1) - ((last and 0x6d).inv() and combined)
            operateSelfFlag = lastStep % 128
            if (lastStep % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        private fun setTextIfChanged(args: Array<Any?>): Any? {
            // os holds [activity, text]; the target is always titleTextView from selector 65,
            // whatever view the caller has in mind.
            val activity = args[0] as SessionActivity
            val llState = args[1] as String?
            val nextInt = 2 % 2
            val start = operateEndFlag
            val left = (start or 0x59) shl 1
            val right = -(start xor 0x59)
            val firstStep = (left xor right) + ((right and left) shl 1)
            operateSelfFlag = firstStep % 128
            firstStep % 2
            (dispatch(
                arrayOf<Any?>(activity),
                -2017387755,
                2017387820,
                System.identityHashCode(activity)
            ) as AppCompatTextView)
                .apply { visibility = View.VISIBLE }
            // The announcement happens only when the new text differs from what is shown. For
            // example, "Hold still" shown again is not repeated aloud, although the text is still
            // reassigned below.
            if (llState != (dispatch(
                    arrayOf<Any?>(activity),
                    -2017387755,
                    2017387820,
                    System.identityHashCode(activity)
                ) as AppCompatTextView)
                    .text.toString()
            ) {
                val current = operateSelfFlag
                val step = (current xor 0x5a) + ((current and 0x5a) shl 1) - 1
                operateEndFlag = step % 128
                step % 2
                (dispatch(
                    arrayOf<Any?>(activity),
                    -2017387755,
                    2017387820,
                    System.identityHashCode(activity)
                ) as AppCompatTextView)
                    .announceForAccessibility(llState)
                val nextStep = operateEndFlag + 123
                operateSelfFlag = nextStep % 128
                nextStep % 2
            }
            val it = dispatch(
                arrayOf<Any?>(activity),
                -2017387755,
                2017387820,
                System.identityHashCode(activity)
            ) as AppCompatTextView
            // The text is written after the comparison, so the check always compares against the
            // old value.
            it.text = llState
            val lastStep = operateSelfFlag + 87
            operateEndFlag = lastStep % 128
            if (lastStep % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
    


        /**
         * These companion accessors forward through the table: selectors 60 (textViewDebug), 58
         * (cameraController), 61 (job) and 10. Selector 10 starts the logo shimmer despite the
         * method being named resetState.
         */
        @JvmStatic
        fun getTitleView(activity: SessionActivity): AppCompatTextView? = dispatch(arrayOf<Any?>(activity), -1587628739, 1587628799, System.currentTimeMillis().toInt()) as AppCompatTextView?

        @JvmStatic
        fun getErrorInfo(activity: SessionActivity): ConditionChecker? = dispatch(arrayOf<Any?>(activity), 577311532, -577311474, System.currentTimeMillis().toInt()) as ConditionChecker?

        @JvmStatic
        fun getJob(activity: SessionActivity): CompletableJob? = dispatch(arrayOf<Any?>(activity), 210694934, -210694873, System.currentTimeMillis().toInt()) as CompletableJob?

        @JvmStatic
        fun resetState(activity: SessionActivity): Unit { dispatch(arrayOf<Any?>(activity), -14483344, 14483354, System.currentTimeMillis().toInt()) }

        /**
         * Selectors 28, 15, 9 and 42 return isInForeground, canViewScreen, the setUp orientation
         * and retryCount. Null results are possible only through the nullable casts.
         */
        @JvmStatic
        fun getStateFlow(activity: SessionActivity): MutableStateFlow<*>? = dispatch(arrayOf<Any?>(activity), 1792403029, -1792403001, System.currentTimeMillis().toInt()) as MutableStateFlow<*>?

        @JvmStatic
        fun getStatusFlow(activity: SessionActivity): MutableStateFlow<*>? = dispatch(arrayOf<Any?>(activity), -1080262476, 1080262491, System.currentTimeMillis().toInt()) as MutableStateFlow<*>?

        @JvmStatic
        fun getOrientation(activity: SessionActivity): Orientation? = dispatch(arrayOf<Any?>(activity), 286585106, -286585097, System.currentTimeMillis().toInt()) as Orientation?

        @JvmStatic
        fun getCounter(activity: SessionActivity): Int = dispatch(arrayOf<Any?>(activity), 465638430, -465638388, System.currentTimeMillis().toInt()) as Int

        /**
         * Selector 8 animates the overlay's scale to f over PROGRESS_DURATION_MS, the same as
         * selector 57.
         */
        @JvmStatic
        fun setProgress(activity: SessionActivity, f: Float): Unit { dispatch(arrayOf<Any?>(activity, f), -491090953, 491090961, System.currentTimeMillis().toInt()) }

        /**
         * Selector 54 returns rendererView. collectItems uses selector 18, suspending its caller
         * until startVerification has handled the list.
         */
        @JvmStatic
        fun getConfig(activity: SessionActivity): CameraPreviewView? = dispatch(arrayOf<Any?>(activity), -1950338187, 1950338241, System.currentTimeMillis().toInt()) as CameraPreviewView?

        // The continuation is handed to the dispatcher, which may return the suspension marker.
        @JvmStatic
        suspend fun collectItems(activity: SessionActivity, list: List<*>): Unit = suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            dispatch(arrayOf<Any?>(activity, list, continuation), 1572223365, -1572223347, System.currentTimeMillis().toInt())
        }

        /**
         * Selector 30 stores the session, which enables the Started and Ended emissions in onStart
         * and onStop.
         */
        @JvmStatic
        fun bindListener(activity: SessionActivity, listener: JalleLorSession): Unit { dispatch(arrayOf<Any?>(activity, listener), -939091997, 939092027, System.currentTimeMillis().toInt()) }

        /**
         * Selector 1 returns viewModel. runInScope uses selector 17 to launch the screen's
         * coroutines on the given scope and returns the overlay Job.
         */
        @JvmStatic
        fun getController(activity: SessionActivity): CameraSession? = dispatch(arrayOf<Any?>(activity), 2133688666, -2133688665, System.currentTimeMillis().toInt()) as CameraSession?

        @JvmStatic
        fun runInScope(activity: SessionActivity, scope: CoroutineScope): Any? = dispatch(arrayOf<Any?>(activity, scope), 412921215, -412921198, System.currentTimeMillis().toInt())

        /**
         * Selector 70 stops the logo shimmer.
         */
        @JvmStatic
        private fun hideLoader(activity: SessionActivity): Unit { dispatch(arrayOf<Any?>(activity), 1776028769, -1776028699, System.currentTimeMillis().toInt()) }

        /**
         * Selector 3 runs launchCoroutine. Only false leads to FinishLambda.
         */
        @JvmStatic
        private fun setLoading(activity: SessionActivity, loading: Boolean): Unit { dispatch(arrayOf<Any?>(activity, loading), 187392013, -187392010, System.currentTimeMillis().toInt()) }

        /**
         * Selector 19 runs updateViews.
         */
        @JvmStatic
        private fun updateUi(activity: SessionActivity): Unit { dispatch(arrayOf<Any?>(activity), 1502470104, -1502470085, System.currentTimeMillis().toInt()) }

        /**
         * Selector 63 runs handleBackPress, which ignores the view.
         */
        @JvmStatic
        private fun attachView(activity: SessionActivity, view: View): Unit { dispatch(arrayOf<Any?>(activity, view), -1186539905, 1186539968, System.currentTimeMillis().toInt()) }

        /**
         * Selector 48 shows the prompt's visual text on promptTextView and announces its audible
         * text.
         */
        @JvmStatic
        private fun handlePrompt(activity: SessionActivity, prompt: PromptMessage): Unit { dispatch(arrayOf<Any?>(activity, prompt), -1764797691, 1764797739, System.currentTimeMillis().toInt()) }

        /**
         * Selector 16 sends a non-null prompt to promptChannel.
         */
        @JvmStatic
        private fun onPrompt(activity: SessionActivity, prompt: PromptMessage): Unit { dispatch(arrayOf<Any?>(activity, prompt), 240801154, -240801138, System.currentTimeMillis().toInt()) }

        @JvmStatic
        private fun applyIcon(os: Array<Any?>): Any? {
          val os1: Array<Any?> = arrayOfNulls<Any?>(1)
          val os2: Array<Any?> = arrayOfNulls<Any?>(1)
          val activity: SessionActivity = os[0] as SessionActivity
          os2[0] = activity
          val i: Int = 2 % 2
          val switch1: Int = switchState
          val i1: Int = switch1 and 0x6f
          val i2: Int = i1 - ((switch1 xor 0x6f) or i1).inv() - 1
          statePrivate = i2 % 128
          val i3: Int = i2 % 2
          // The icon comes from the session config (selector 67 and then ContextKey.dispatch). It
          // is read again inside each branch, and the image always goes to logoImageView (selector
          // 2).
          val contextKey: SessionConfig.ContextKey? = dispatch(os2, -351749011, 351749078, System.identityHashCode(activity)) as SessionConfig.ContextKey?
          os1[0] = contextKey
          val icon: SessionConfig.Icon? = SessionConfig.ContextKey.dispatch(os1, -1749497356, 1749497372, System.identityHashCode(contextKey)) as SessionConfig.Icon?
          if (icon !is SessionConfig.Icon.BitmapIcon) {
            // Icon kinds: a DrawableIcon is applied as a Drawable and a ResourceIcon by resource
            // id. A null or unknown icon leaves the logo as the layout defines it.
            if (icon is SessionConfig.Icon.DrawableIcon) {
              val i4: Int = switchState
              val i5: Int = ((i4 or 0x2f) shl 1) - (i4 xor 0x2f)
              statePrivate = i5 % 128
              val i6: Int = i5 % 2
              val imageView: ImageView = dispatch(arrayOf<Any?>(activity), 635433291, -635433289, System.identityHashCode(activity)) as ImageView
              val os3: Array<Any?> = arrayOfNulls<Any?>(1)
              val currentKey: SessionConfig.ContextKey? = dispatch(arrayOf<Any?>(activity), -351749011, 351749078, System.identityHashCode(activity)) as SessionConfig.ContextKey?
              os3[0] = currentKey
              val drawableIcon: SessionConfig.Icon.DrawableIcon = SessionConfig.ContextKey.dispatch(os3, -1749497356, 1749497372, System.identityHashCode(currentKey)) as SessionConfig.Icon.DrawableIcon
              val os4: Array<Any?> = arrayOfNulls<Any?>(1)
              os4[0] = drawableIcon
              // DrawableIcon.dispatch may return null, which clears the logo image.
              imageView.setImageDrawable(SessionConfig.Icon.DrawableIcon.dispatch(os4, 38307253, -38307250, System.identityHashCode(drawableIcon)) as Drawable?)
              val i7: Int = statePrivate
              val i8: Int = ((i7 and 0x7b.inv()) or (i7.inv() and 0x7b)) - ((i7 and 0x7b) shl 1).inv() - 1
              switchState = i8 % 128
              val i9: Int = i8 % 2
              return null
            }
            if (icon is SessionConfig.Icon.ResourceIcon) {
              val i4: Int = switchState
              val i5: Int = i4 and 0x71
              val i6: Int = ((i4 xor 0x71) or i5) shl 1
              val i7: Int = -((i4 or 0x71) and i5.inv())
              val i8: Int = (i6 and i7) + (i7 or i6)
              statePrivate = i8 % 128
              val i9: Int = i8 % 2
              val imageView: ImageView = dispatch(arrayOf<Any?>(activity), 635433291, -635433289, System.identityHashCode(activity)) as ImageView
              val os3: Array<Any?> = arrayOfNulls<Any?>(1)
              val currentKey: SessionConfig.ContextKey? = dispatch(arrayOf<Any?>(activity), -351749011, 351749078, System.identityHashCode(activity)) as SessionConfig.ContextKey?
              os3[0] = currentKey
              val resourceIcon: SessionConfig.Icon.ResourceIcon = SessionConfig.ContextKey.dispatch(os3, -1749497356, 1749497372, System.identityHashCode(currentKey)) as SessionConfig.Icon.ResourceIcon
              val os4: Array<Any?> = arrayOfNulls<Any?>(1)
              os4[0] = resourceIcon
              // ResourceIcon.dispatch must return an Int resource id.
              imageView.setImageResource(SessionConfig.Icon.ResourceIcon.dispatch(os4, -1953855045, 1953855045, System.identityHashCode(resourceIcon)) as Int)
              val i10: Int = switchState
              val i11: Int = (i10 and 0x5c) + (i10 or 0x5c) - 1
              statePrivate = i11 % 128
              val i12: Int = i11 % 2
            }
            val i4: Int = statePrivate
            val i5: Int = (i4 xor 0x59) + ((i4 and 0x59) shl 1)
            switchState = i5 % 128
            val i6: Int = i5 % 2
            return null
          }
          val i4: Int = switchState
          val i5: Int = (i4 xor 0x3d) + ((i4 and 0x3d) shl 1)
          statePrivate = i5 % 128
          val imageView: ImageView
          val currentIcon: SessionConfig.Icon?
          if (i5 % 2 == 0) {
            imageView = dispatch(arrayOf<Any?>(activity), 635433291, -635433289, System.identityHashCode(activity)) as ImageView
            val os3: Array<Any?> = arrayOfNulls<Any?>(1)
            val currentKey: SessionConfig.ContextKey? = dispatch(arrayOf<Any?>(activity), -351749011, 351749078, System.identityHashCode(activity)) as SessionConfig.ContextKey?
            os3[0] = currentKey
            currentIcon = SessionConfig.ContextKey.dispatch(os3, -1749497356, 1749497372, System.identityHashCode(currentKey)) as SessionConfig.Icon?
            val i6: Int = 46 / 0
          } else {
            imageView = dispatch(arrayOf<Any?>(activity), 635433291, -635433289, System.identityHashCode(activity)) as ImageView
            val os3: Array<Any?> = arrayOfNulls<Any?>(1)
            val currentKey: SessionConfig.ContextKey? = dispatch(arrayOf<Any?>(activity), -351749011, 351749078, System.identityHashCode(activity)) as SessionConfig.ContextKey?
            os3[0] = currentKey
            currentIcon = SessionConfig.ContextKey.dispatch(os3, -1749497356, 1749497372, System.identityHashCode(currentKey)) as SessionConfig.Icon?
          }
          // This point is reached only when the first read was a BitmapIcon. The cast would throw
          // if the re-read returned something else.
          val bitmapIcon: SessionConfig.Icon.BitmapIcon = currentIcon as SessionConfig.Icon.BitmapIcon
          val os3: Array<Any?> = arrayOfNulls<Any?>(1)
          os3[0] = bitmapIcon
          // BitmapIcon.dispatch may return null, which clears the image.
          imageView.setImageBitmap(SessionConfig.Icon.BitmapIcon.dispatch(os3, -2114399069, 2114399071, System.identityHashCode(bitmapIcon)) as Bitmap?)
          val i7: Int = switchState
          val i8: Int = (i7 and 0x33) - (-(-(i7 or 0x33))).inv() - 1
          statePrivate = i8 % 128
          val i9: Int = i8 % 2
          return null
        }

        @JvmStatic
        private fun launchCoroutine(os: Array<Any?>): Any? {
          // os[1] must be a Boolean. Callers are the permission result and
          // lowerSplashViewCoroutine, which passes false.
          val activity: SessionActivity = os[0] as SessionActivity
          val booleanValue: Boolean = os[1] as Boolean
          val i: Int = 2 % 2
          val i1: Int = switchState
          val i2: Int = (i1 xor 0x6d) + ((i1 and 0x6d) shl 1)
          statePrivate = i2 % 128
          if (i2 % 2 == 0) {
            throw NullPointerException()
          }
          // False launches FinishLambda on the activity's job on Dispatchers.Default, so
          // onDestroy's cancel can stop it before it runs. True only steps the counters.
          if (!booleanValue) {
            val s: String? = AssuranceFormatter.dispatch(arrayOf<Any?>(activity), 24511552, -24511552, System.currentTimeMillis().toInt()) as String?
            activity.launch(Dispatchers.Default, block = FinishLambda(activity))
            val i3: Int = switchState
            val i4: Int = i3 and 0x5f
            val i5: Int = (i3 xor 0x5f) or i4
            val i6: Int = (i4 and i5) + (i5 or i4)
            statePrivate = i6 % 128
            val i7: Int = i6 % 2
          }
          val i3: Int = statePrivate
          val i4: Int = i3 and 7
          val i5: Int = ((i3 xor 7) or i4) shl 1
          val i6: Int = -((i3 or 7) and i4.inv())
          val i7: Int = (i5 xor i6) + ((i6 and i5) shl 1)
          switchState = i7 % 128
          val i8: Int = i7 % 2
          return null
        }
      

        /**
         * Selector 21 needs no activity, so an empty array is passed. The unchecked cast assumes
         * ComponentFactory.stateFlow holds JalleLorSessionUIState values.
         */
        @JvmStatic
        private fun getUiStateFlow() = dispatch(emptyArray(), 2073143750, -2073143729, System.currentTimeMillis().toInt()) as MutableStateFlow<JalleLorSessionUIState>

        // ---- the selector table: the two keys of every call add up to the member's number ----
        @Suppress("UNCHECKED_CAST")
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            // The only key handled before os[0] is read, which is why onStart, onStop and
            // getUiStateFlow can pass empty arrays. Every other key needs a SessionActivity at
            // os[0], or the cast throws.
            if (i + i1 == 21) return ComponentFactory.stateFlow
            val activity = os[0] as SessionActivity
            // The member is picked by the sum of the two keys; for example -178845300 + 178845351
            // = 51 runs setUp. Several sums share a member (8/57, 12/18, 17/29, 49/60, 54/64,
            // 55/70), and a sum with no case returns null.
            return when (i + i1) {
                0 -> handleAnimationEvent(os)
                1 -> activity.viewModel
                2 -> activity.binding.logoImageView
                3 -> launchCoroutine(os)
                4 -> {
                    activity.layoutContentView(activity.faceShape.scaleFactor)
                    activity.resetFilterStyle()
                    null
                }
                5 -> activity.setDesiredScreenBrightness(1.0f)
                // Suspending cases (6, 12, 18) return COROUTINE_SUSPENDED from suspendInScope.
                // Their callers must pass the continuation at os[2] and reach this through
                // suspendCoroutineUninterceptedOrReturn.
                6 -> activity.suspendInScope(os[2] as Continuation<Unit>) { activity.flashColor(os[1] as Animations.ColorFlashBase) }
                7 -> activity.binding.closeButtonImageView
                8, 57 -> activity.overlay.animateScale(os[1] as Float, PROGRESS_DURATION_MS)
                9 -> activity.orientation
                10 -> activity.binding.jallelorLogoView.startShimmer()
                11 -> setTextAndAnnounce(os)
                12, 18 -> activity.suspendInScope(os[2] as Continuation<Unit>) { activity.startVerification(os[1] as List<Animations>) }
                13 -> hideSystemBars(os)
                14 -> activity.binding.promptTextView
                15 -> activity.canViewScreen
                // A null prompt is dropped without reaching the channel.
                16 -> (os[1] as PromptMessage?)?.let { activity.promptChannel.send(it) }
                17, 29 -> launchCoroutines(os)
                19 -> updateViews(os)
                20 -> updateViewBounds(os)
                22 -> formatAlertText(os)
                23 -> getStatusBarHeight(os)
                24 -> activity.binding.headerContainer
                25 -> activity.viewModel.pause()
                // Builds a PromptMessage from os[1] and os[2] and queues it through selector 71,
                // so the text appears later, on the prompt channel's delivery.
                26 -> activity.applyPromptMessage(PromptMessage(os[1] as String?, os[2] as String?))
                27 -> setTextIfChanged(os)
                28 -> activity.isInForeground
                30 -> { activity.session = os[1] as JalleLorSession; null }
                31 -> activity.binding.outerLayout
                32 -> applyWindowStyle(os)
                33 -> activity.cameraController2.start()
                34 -> applyTextState(os)
                35 -> activity.viewModel.isReady
                36 -> { activity.binding.rendererView.alpha = os[1] as Float; null }
                37 -> activity.binding.jallelorLogoView
                38 -> activity.buildRequest()
                39 -> { activity.binding.closeButtonImageView.isEnabled = true; null }
                40 -> { activity.binding.closeButtonImageView.isEnabled = false; null }
                41 -> activity.binding.livenessDebugOverlay
                42 -> activity.retryCount
                43 -> activity.binding.hovalView
                44 -> activity.finish()
                45 -> dispatchEvent(os)
                46 -> activity.binding.histogramPreView
                47 -> activity.overlay.startAnimation()
                // Unpacks the prompt into visual text and audible announcement for
                // setTextAndAnnounce on promptTextView.
                48 -> setTextAndAnnounce(arrayOf(activity, activity.binding.promptTextView, (os[1] as PromptMessage).visual, (os[1] as PromptMessage).audible))
                49, 60 -> activity.binding.textViewDebug
                50 -> activity.cameraController2.stop()
                51 -> activity.setUp()
                52 -> activity.interruptAccessibility()
                // The callback is bound to the activity as LifecycleOwner, so it is removed
                // automatically when the activity is destroyed.
                53 -> activity.onBackPressedDispatcher.addCallback(activity, BackPressCallback(activity))
                54, 64 -> activity.binding.rendererView
                55, 70 -> activity.binding.jallelorLogoView.stopShimmer()
                56 -> activity.startCapture()
                58 -> activity.cameraController
                59 -> loadTypeface(os)
                61 -> activity.job
                62 -> { activity.window.statusBarColor = os[1] as Int; null }
                63 -> activity.handleBackPress(os[1] as View)
                65 -> activity.binding.titleTextView
                // Worked example: 8 dp at density 3.0 gives 24.0, so 24; 1.5 dp at 1.0 gives 1.5,
                // which roundToInt rounds up to 2.
                66 -> (os[1] as Float * activity.resources.displayMetrics.density).roundToInt()
                67 -> activity.viewModel.session
                68 -> applyIcon(os)
                69 -> { activity.binding.livenessDebugOverlay.visibility = View.GONE; null }
                71 -> activity.scheduleHandoff(os[1] as PromptMessage?)
                else -> null
            }
        }

        /** A prompt that the prompt channel hands back on the main thread is shown and announced. */
        @JvmStatic
        private fun handleByte(activity: SessionActivity, message: PromptMessage) {
            // Selector 48 shows the message's visual text and announces its audible text.
            dispatch(arrayOf<Any?>(activity, message), -1764797691, 1764797739, System.identityHashCode(activity))
        }

        /** Queues a prompt on the activity's prompt channel. */
        @JvmStatic
        private fun dispatchByte(activity: SessionActivity, message: PromptMessage?) {
            dispatch(arrayOf<Any?>(activity, message), 240801154, -240801138, System.identityHashCode(activity))
        }
    }

    /**
     * Runs [block] in this activity's scope and resumes [continuation] when it ends, so a member
     * reached through the selector table can suspend its caller.
     */
    private fun suspendInScope(continuation: Continuation<Unit>, block: suspend () -> Unit): Any {
        // Main.immediate runs the block without an extra dispatch when already on the main thread.
        // The block belongs to the activity's job, so onDestroy's cancel stops it.
        launch(Dispatchers.Main.immediate) {
            // runCatching captures any exception from the block, so the suspended caller resumes
            // with that exception instead of the launched coroutine failing on its own.
            val result = runCatching { block() }
            continuation.resumeWith(result)
        }
        // The marker tells suspendCoroutineUninterceptedOrReturn that the caller stays suspended
        // until resumeWith runs.
        return COROUTINE_SUSPENDED
    }

    /** Plays one step of the colour sequence. */
    private suspend fun flashColor(event: Animations.ColorFlashBase) {
        // Selector 6 reaches this method inside suspendInScope, so the caller of onColorFlash
        // stays suspended until the step ends.
        when (event) {
            is Animations.ColorFlashBase.FlashWithColor -> {
                // A flash sets the brightness, paints outerLayout with the colour, then suspends
                // for durationMs, so the next animation in the list waits. onResume later sets the
                // brightness back to 1.0f through selector 5.
                setDesiredScreenBrightness(event.brightness)
                binding.outerLayout.setBackgroundColor(event.color)
                // A SetBrightness event only changes the window brightness, and a HistogramBitmap
                // shows its bitmap in histogramPreView. Any other kind is ignored.
                delay(event.durationMs)
            }
            is Animations.ColorFlashBase.SetBrightness -> setDesiredScreenBrightness(event.brightness)
            is Animations.ColorFlashBase.HistogramBitmap -> binding.histogramPreView.setImageBitmap(event.bitmap)
            else -> Unit
        }
    }
}
