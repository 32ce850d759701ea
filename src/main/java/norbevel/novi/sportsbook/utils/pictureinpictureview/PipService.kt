/*
 * Runs a foreground overlay service that lifts a view out of an activity and shows it shrunk in
 * floating windows above other apps. initPip adds an untouchable container window and a screenshot
 * placeholder, then moves the live view into the container and scales it down. When that animation
 * ends, a TouchOverlayView window is added on top, and PipTouchListener uses it to drag both
 * windows together. Callers set the target view and status bar height before initPip. A double tap
 * reopens the event through SplashActivity, and dismissPip fades both windows, then detaches the
 * view, restores its scale, invokes destroyServiceCallback and stops the service.
 */
package norbevel.novi.sportsbook.utils.pictureinpictureview

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import norbevel.novi.sportsbook.activities.SplashActivity
import norbevel.novi.sportsbook.managers.NotificationRoutingDestinations
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.PendingIntent
import android.app.Service
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import android.view.GestureDetector
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.ui.viewmodels.UserCookieSingleton
import norbevel.novi.sportsbook.utils.delegates.PipServiceWebViewHandler
import java.lang.ref.WeakReference
import novi.norbevel.library.models.Response
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Params for the interactive overlay window: not focusable so keys stay with the app underneath,
 * may extend past screen limits, and receives outside-touch events.
 */
internal fun View.getWindowManagerLayoutParams(statusBarHeight: Int) =
    this.getWindowManagerLayoutParams(
        statusBarHeight,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
    )

/**
 * Same placement with FLAG_NOT_TOUCHABLE, so the container window passes every touch through;
 * dragging goes through the overlay window laid over it.
 */
internal fun View.getWindowManagerLayoutParamsNotClickable(statusBarHeight: Int) =
    this.getWindowManagerLayoutParams(
        statusBarHeight,
        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    )

/**
 * WRAP_CONTENT application-overlay params placed where the view currently sits on screen; callers
 * override width and height afterwards.
 */
private fun View.getWindowManagerLayoutParams(statusBarHeight: Int, flag: Int) =
    WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        flag,
        PixelFormat.TRANSLUCENT
    ).apply {
        // Origin is the top-left corner, matching the screen coordinates copied in below.
        gravity = Gravity.TOP or Gravity.START
        this.setXYBasedOnView(this@getWindowManagerLayoutParams, statusBarHeight)
    }

/**
 * Example: a view at screen (0, 300) with a 75-pixel status bar gives x = 0, y = 225.
 */
fun WindowManager.LayoutParams.setXYBasedOnView(view: View, statusBarHeight: Int) {
    val location = intArrayOf(0, 0)
    view.getLocationOnScreen(location)
    x = location[0]
    y = location[1] - statusBarHeight
}

/**
 * Reads the top system window inset from the decor view; yields 0 when insets are null (view not
 * attached) or the lookup throws.
 */
fun Window.getStatusBarHeight(resources: Resources): Int {
   return try {
        val insets = ViewCompat.getRootWindowInsets(this.decorView)
        insets?.systemWindowInsetTop ?: 0
    } catch (e: Exception) {
        return 0
    }
}

/**
 * Registers a low-importance channel and returns its id, the same string as
 * PipService.NOTIFICATION_CHANNEL_ID used by startForeground.
 */
fun Context.createNotificationChannelForPip(): String {
    val channel = NotificationChannel(
        "picture_in_picture_service",
        "PictureInPictureService",
        NotificationManager.IMPORTANCE_LOW
    )

    getSystemService(Context.NOTIFICATION_SERVICE)
        .apply {
            (this as NotificationManager).createNotificationChannel(
                channel
            )
        }
    return "picture_in_picture_service"
}

/**
 * One SplashActivity intent carrying the event id ("-1" when null) and the event destination; the
 * caller launches it with startActivities.
 */
fun Context.getLiveEventActivityTaskStackBuilder(eventId: Int?): TaskStackBuilder {
    val resultPendingIntent: TaskStackBuilder = TaskStackBuilder.create(this)
    // Creates an intent that opens the event through the splash screen.
    Intent(this, SplashActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val bundle = Bundle()
        bundle.putString("event_id", eventId?.toString() ?: "-1")
        bundle.putString("destination", NotificationRoutingDestinations.event.toString())
        putExtras(bundle)
    }.let { resultPendingIntent.addNextIntent(it) }
    return resultPendingIntent
}

class PipService : LifecycleService() {

    private val analytics: NoviAnalytics by inject()
    /**
     * Returned from every onBind; it holds the service only weakly.
     */
    private val binder = PipBinder(this)

    /**
     * Container window holding the reparented target view while PiP is shown; null when its window
     * has been removed.
     */
    var pipView: ViewGroup? = null
    private var touchOverlayView: TouchOverlayView? = null
    private var windowManager: WindowManager? = null
    /**
     * Weak so the service does not keep the activity's view alive; if unset or collected, initPip
     * returns without showing anything.
     */
    var targetViewWeakRef: WeakReference<View?> = WeakReference<View?>(null)
    private val userCookieSingleton: UserCookieSingleton by inject { parametersOf(null) }
    private val pipServiceWebViewHandler: PipServiceWebViewHandler by inject()

    /**
     * Runs during teardown before stopSelf, after the view has been detached and its scale reset.
     */
    var destroyServiceCallback: (() -> Unit)? = null
    /**
     * Gate for the double-tap action; it is cleared after one use, so it must be set true again to
     * allow another.
     */
    var allowDoubleTap: Boolean = false

    /**
     * The lambdas read the windows' layout params on each touch, so positions are always current;
     * the onUp handler does nothing.
     */
    private val pipTouchListener by lazy {
        PipTouchListener(
            { touchOverlayView?.layoutParams as? WindowManager.LayoutParams },
            { pipView?.layoutParams as? WindowManager.LayoutParams },
            ::onMove,
            {},
            {
                if (allowDoubleTap) {
                    getLiveEventActivityTaskStackBuilder(
                        pipServiceWebViewHandler.eventId
                    )
                        .startActivities()

                    analytics.fireEvent(EVENTS.PIP_DOUBLE_TAP)
                    allowDoubleTap = false
                }
            },
            GestureDetector(applicationContext, DoubleTapGestureListener())
        )
    }

    /**
     * Null until setStatusBarHeight runs; every use falls back to 0.
     */
    private var statusBarHeight: Int? = null

    /**
     * Only successful responses set the cookie on the live event web view holder; failures are
     * ignored.
     */
    private val cookieObserver = Observer<Response<String>> {
        if (it?.isSuccess == true) {
            pipServiceWebViewHandler.liveEventWebViewHolder?.setCookie(it.value)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Also called on every onStartCommand, so the foreground notification is posted both at
        // creation and on each start request.
        startForeground()
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        startForeground()
        sendStartedBroadcast()

        // START_STICKY asks the system to recreate the service if it is killed.
        return Service.START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes both overlay windows and clears the shared web-view handler state so the next
        // session starts empty.
        removeViews()
        pipServiceWebViewHandler.eventId = null
        pipServiceWebViewHandler.liveEventWebViewHolder = null
    }

    override fun onBind(intent: Intent): IBinder {
        // LifecycleService.onBind dispatches its lifecycle event; the result is always this
        // service's PipBinder.
        super.onBind(intent)
        return binder
    }

    fun setView(view: View?) {
        targetViewWeakRef = WeakReference(view)
    }

    fun setStatusBarHeight(window: Window?) {
        // Stores null when window is null, which later uses treat as 0.
        statusBarHeight = window?.getStatusBarHeight(applicationContext.resources)
    }

    fun initPip(window: Window?) {
        // Without overlay permission, TYPE_APPLICATION_OVERLAY windows cannot be added, so the
        // service stops itself instead.
        if (!Settings.canDrawOverlays(this)) {
            stopSelf()
            return
        }

        // Clears windows from an earlier initPip so repeated calls do not stack overlays.
        removeViews()
        // With no target view the service keeps running but shows no windows.
        val targetView = targetViewWeakRef.get() ?: return

        touchOverlayView = TouchOverlayView(applicationContext)
        pipView = FrameLayout(applicationContext)
        val imageView = ImageView(applicationContext)

        // Placeholder window sized to the full, unscaled target view at its current on-screen
        // position.
        val layoutParams =
            targetView.getWindowManagerLayoutParams(statusBarHeight ?: 0).also {
                it.width = targetView.width
                it.height = targetView.height
            }


        // Container goes first; the screenshot window added next sits above it and hides the live
        // view while it is moved.
        windowManager?.addView(
            pipView,
            targetView.getWindowManagerLayoutParamsNotClickable(
                statusBarHeight ?: 0
            )
        )
        windowManager?.addView(
            imageView,
            layoutParams
        )

        // The screenshot keeps the view's pixels on screen while the live view is detached. A null
        // window means the callback never runs, leaving only the empty windows, and a null bitmap
        // still continues with an empty image.
        targetView.getScreenShot(window) { bitmap ->
            imageView.setImageBitmap(bitmap)

            // Deferred to the image view's queue so the screenshot is applied before the live view
            // leaves its parent.
            imageView.post {
                targetView.removeFromParent()
                pipView?.addView(targetView)
                targetView.bringToFront()

                // Posted so the scale animation starts after the container has taken the
                // reparented view.
                pipView?.post {
                    scaleDownPipView(imageView)
                }

                // Example: a 1080x608 target gives 810x456; the window picks this up when
                // onAnimationEnd calls updateViewLayout.
                pipView?.layoutParams?.apply {
                    width = (targetView.width * SCALE_MULTIPLIER).toInt()
                    height = (targetView.height * SCALE_MULTIPLIER).toInt()
                }
            }
        }
    }

    /**
     * Fades both windows together and tears down when the fade ends or is cancelled; if either
     * window is already gone, teardown runs at once. The close event fires in both cases.
     */
    fun dismissPip() {
        analytics.fireEvent(EVENTS.PIP_CLOSED)
        pipView?.let {
            touchOverlayView?.let {
                AnimatorSet().apply {
                    this.duration = DISMISS_ANIMATION_DURATION;

                    playTogether(
                        ObjectAnimator.ofFloat(pipView, View.ALPHA, 0f),
                        ObjectAnimator.ofFloat(touchOverlayView, View.ALPHA, 0f)
                    )

                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            // No Op
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            destroyPipService()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            destroyPipService()
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                            // No op
                        }

                    })

                    start()
                }
                // Skips the immediate teardown below; the animator listener performs it.
                return
            }
        }

        destroyPipService()
    }

    /**
     * Each window has its own try, so a failure on the first still removes the second; finally
     * nulls each field whatever the outcome.
     */
    private fun removeViews() {
        try {
            touchOverlayView?.let {
                windowManager?.removeView(it)
            }
        } catch (e: Exception) {
            Log.e(NOTIFICATION_CHANNEL_NAME, "", e)
        } finally {
            touchOverlayView = null
        }

        try {
            pipView?.let {
                windowManager?.removeView(it)
            }
        } catch (e: Exception) {
            Log.e(NOTIFICATION_CHANNEL_NAME, "", e)
        } finally {
            pipView = null
        }
    }

    /**
     * Scales the live view inside the container to SCALE_MULTIPLIER and drops the screenshot
     * window as the animation starts, since the real view now shows in its place.
     */
    private fun scaleDownPipView(screenshotView: View) {
        val targetView = targetViewWeakRef.get() ?: return
        AnimatorSet().apply {
            this.duration = SCALE_ANIMATION_DURATION;

            playTogether(
                ObjectAnimator.ofFloat(targetView, "scaleX", SCALE_MULTIPLIER),
                ObjectAnimator.ofFloat(targetView, "scaleY", SCALE_MULTIPLIER)
            )

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    windowManager?.removeView(screenshotView)
                }

                override fun onAnimationEnd(animation: Animator) {
                    // End and cancel both finish the setup, so the overlay is added even if the
                    // animation is interrupted.
                    onAnimationEnd()
                }

                override fun onAnimationCancel(animation: Animator) {
                    onAnimationEnd()
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // Not needed
                }

            })

            start()
        }
    }

    /**
     * Sizes the overlay's touch area and the container to the scaled size, wires the drag listener
     * and close button, then adds the overlay window last so it sits above the container.
     */
    private fun onAnimationEnd() {
        val targetView = targetViewWeakRef.get() ?: return
        val width = (targetView.width * SCALE_MULTIPLIER).toInt()
        val height = (targetView.height * SCALE_MULTIPLIER).toInt()

        touchOverlayView
            ?.findViewById<View>(R.id.pipTouchOverlay)
            ?.layoutParams
            ?.apply {
                this.width = width
                this.height = height
            }

        // Placed at the target view's current screen position, now inside the container.
        val touchDetectionLayoutParams =
            targetView.getWindowManagerLayoutParams(statusBarHeight ?: 0).apply {
                this.width = width
                this.height = height
            }

        // The close button calls dismissPip; the View passed to the lambda is ignored.
        touchOverlayView?.init(
            targetView,
            pipTouchListener,
            { dismissPip() }
        )

        pipView?.layoutParams?.apply {
            this.width = width
            this.height = height
        }

        // Applies the scaled size set above to the actual window.
        pipView?.let {
            windowManager?.updateViewLayout(it, it.layoutParams)
        }
        pipView?.background = ContextCompat.getDrawable(
            applicationContext,
            R.drawable.ic_gradient_background
        )
        pipView?.requestLayout()

        // Added last, so it is stacked above the container and receives the touches.
        windowManager?.addView(touchOverlayView, touchDetectionLayoutParams)
    }

    /**
     * PipTouchListener calls this on each move with both params already shifted by the drag
     * offset; updating both windows keeps them aligned.
     */
    private fun onMove(
        touchDetectionLayoutParams: WindowManager.LayoutParams,
        pipViewLayoutParams: WindowManager.LayoutParams
    ) {
        pipView?.let {
            windowManager?.updateViewLayout(it, pipViewLayoutParams)
        }
        touchOverlayView?.let {
            windowManager?.updateViewLayout(it, touchDetectionLayoutParams)
        }
    }

    /**
     * Returns the view at full scale and detached so the owner can reattach it. The callback runs
     * before stopSelf, and onDestroy then removes the windows.
     */
    private fun destroyPipService() {
        targetViewWeakRef.get()?.removeFromParent()
        targetViewWeakRef.get()?.also {
            it.scaleX = 1f
            it.scaleY = 1f
        }

        destroyServiceCallback?.invoke()
        stopSelf()
    }

    /**
     * Carries only the action and no extras, so receivers learn only that the service started.
     */
    private fun sendStartedBroadcast() {
        Intent().also { intent ->
            intent.action = PIP_SERVICE_STARTED_ACTION
            applicationContext.sendBroadcast(intent)
        }
    }

    /**
     * Ongoing, silent, low-priority notification whose tap opens this app's overlay-permission
     * settings. On API 26+, NOTIFICATION_CHANNEL_ID must already be registered, for example via
     * createNotificationChannelForPip.
     */
    private fun startForeground() {
        val notificationIntent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.fromParts("package", packageName, null)
        )
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(this, 0, notificationIntent, 0)

        val notification = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setContentTitle(applicationContext.getString(R.string.pip_notification_title))
            .setContentText(applicationContext.getString(R.string.pip_notification_content))
            .setColor(ContextCompat.getColor(this, R.color.notification_color))
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setOngoing(true)
            .setNotificationSilent()
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(pendingIntent)
            .also { builder ->
                builder.setStyle(NotificationCompat.BigTextStyle())
                builder.setCategory(NotificationCompat.CATEGORY_SERVICE)
            }
            .build()

        // A fixed NOTIFICATION_ID makes repeated calls replace the same notification instead of
        // adding new ones.
        startForeground(NOTIFICATION_ID, notification)
    }

    companion object {
        /**
         * Final PiP size as a fraction of the target view, used for both the animation and the
         * window sizes.
         */
        private const val SCALE_MULTIPLIER = 0.75f
        private const val SCALE_ANIMATION_DURATION = 300L
        private const val DISMISS_ANIMATION_DURATION = 250L
        /**
         * Action of the broadcast sent on each onStartCommand.
         */
        const val PIP_SERVICE_STARTED_ACTION = "PIP_SERVICE_STARTED_ACTION"
        const val NOTIFICATION_CHANNEL_ID: String = "picture_in_picture_service"
        const val NOTIFICATION_CHANNEL_NAME: String = "PictureInPictureService"
        const val NOTIFICATION_ID: Int = 101
    }

    /**
     * Holds the service weakly so a bound client does not keep it alive; service returns null once
     * it is collected.
     */
    class PipBinder(service: PipService) : Binder() {
        private val serviceWeakRef = WeakReference<PipService?>(service)
        val service: PipService?
            get() = serviceWeakRef.get()
    }
}
