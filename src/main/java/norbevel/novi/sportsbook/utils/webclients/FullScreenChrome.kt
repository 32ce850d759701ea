/*
 * Turns a WebView's full-screen custom view into a rotated landscape player laid over the window's
 * decor view. When an event id is given, it also adds a side panel that hosts
 * LiveEventFullScreenFragment. onShowCustomView builds the hierarchy through a chain of factory
 * lambdas that pass a LiveStreamRotateLayoutModel along, adds it to the decor view, fades it in,
 * hides the system bars and starts a sensor-driven RotationListener whose callback rearranges the
 * panes and forwards the status to the fragment. onHideCustomView undoes this: sensor listener
 * first, then the fragment, the overlay, the system bars and finally the WebView callback. The
 * frameLayout, fullScreenView, mCustomViewCallback, sensorManager and rotationListener fields
 * carry state between the two passes, and later steps find views again by the fixed ids 2001,
 * 20001, 3001 and 100001.
 */
package norbevel.novi.sportsbook.utils.webclients

import android.content.Context
import android.graphics.Typeface
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.LiveEventFullScreenFragment
import norbevel.novi.sportsbook.ui.views.RotateLayout
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.fadeIn
import norbevel.novi.sportsbook.utils.extensions.fragmentActivity
import norbevel.novi.sportsbook.utils.extensions.opacityAnimation
import norbevel.novi.sportsbook.utils.extensions.putEnum
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import java.lang.ref.WeakReference

/**
 * windowWeakRef supplies the decor view, insets, insets controller and fragment activity; once it
 * is cleared, those steps do nothing. A non-null eventId turns on the odds side panel and its
 * button and is passed to the fragment as EVENT_ID. clickOnFullScreenCallback runs at the start of
 * every show that is not treated as a hide.
 */
open class FullScreenChrome(
    private val windowWeakRef: WeakReference<Window>,
    private val eventId: Int? = null,
    private val clickOnFullScreenCallback: (() -> Unit)? = null
): NoviChromeWebClient(){

    /**
     * Chooses the API 30+ branch for system bar handling, and also decides whether the button gets
     * a text label and the taller 65dp height instead of 45dp.
     */
    private val isAndroidApi30andAbove = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R
    /**
     * Invoked last in onHideCustomView, after every teardown step has been started.
     */
    var fullScreenHide: (() -> Unit)? = null
    /**
     * The content frame (id 20001) inside the black overlay. It holds the rotated layouts, takes
     * the inset padding and hosts the side-panel button, so the lookups of ids 100001 and 3001
     * search below it.
     */
    private var frameLayout: FrameLayout? = null
    /**
     * The black overlay added to the decor view; hideFullScreenView fades it out, removes it and
     * clears this field once the animation ends.
     */
    private var fullScreenView: LinearLayout? = null
    /**
     * Set on show and cleared only at the end of onHideCustomView, so onShowCustomView uses it to
     * tell whether full screen is already active.
     */
    private var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Taken from the view's context on show and cleared after hide; registerRotationListener gets
     * it as an argument instead of reading this field.
     */
    private var sensorManager: SensorManager? = null
    /**
     * Created by setRotationListener at the end of a show. showMarketOddsSideWindow reads its
     * current status for the fragment and falls back to RightRotated while it is still null, as on
     * the first show.
     */
    private var rotationListener: RotationListener? = null

    /**
     * Grants only the protected media resource, whatever resources the page's request asked for.
     */
    override fun onPermissionRequest(request: PermissionRequest) {
        request.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
    }

    /**
     * Also called from onShowCustomView when a second show arrives while one is active, so a
     * repeated full-screen request switches back out.
     */
    override fun onHideCustomView() {

        // Each step takes the previous step's return value. The sensor listener is removed first
        // so no rotation callback touches views being torn down. Then the fragment is dismissed,
        // the overlay fade-out starts, the bars come back and the WebView callback runs. The
        // overlay is removed only when its fade ends, while the bars are restored at once.
        sensorManager
            .let(resetSensorListener())
            .let(removeOddsSideWindow())
            .let(hideFullScreenView(windowWeakRef.get()?.decorView as? ViewGroup
            ))
            .let(restoreWindow())
            .let(runAndResetCustomViewCallback())

        // Cleared after the chain, which has already used it to unregister the listener.
        sensorManager = null
        fullScreenHide?.invoke()
    }

    override fun onShowCustomView(
        paramView: View,
        paramCustomViewCallback: WebChromeClient.CustomViewCallback
    ) {
        // A second request while mCustomViewCallback is still set is handled as a hide, and the
        // new callback passed in is not stored.
        if(mCustomViewCallback != null){
            onHideCustomView()
            return
        }

        clickOnFullScreenCallback?.invoke()

        this.mCustomViewCallback = paramCustomViewCallback
        // Null when the service is unavailable; the later sensor steps then register nothing.
        sensorManager = paramView.context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager

        // The chain runs in dependency order. First the rotated player and black overlay are made,
        // then the vertical parent and content frame wrap the player. The side panel and button
        // are added only when eventId is set; otherwise takeIf yields null and the elvis falls
        // back to the unchanged model. Next the tree is attached and faded in, and only after that
        // is the RotationListener created and registered.
        paramView
            .let { view ->
                Pair(
                    createNewRotateLayout(paramView.context)(view),
                    createFullScreenView(paramView.context)(view)
                )
            }
            .let(createLinearToAddRotation(paramView.context))
            .let(createFrameToAddLinear(paramView.context))
            .let {model ->
                model
                    .takeIf { eventId != null }
                    ?.let(applyFrameInsetsPadding())
                    ?.let(createMarketOddsSideWindowFrame(paramView.context))
                    ?.let(createImageViewToAddToLinear(paramView.context))
                    ?.let(showMarketOddsSideWindow())
                    ?: model
            }
            .let(addViews())
            .let(showFullScreenView())
            .let(setRotationListener())
            .let(registerRotationListener(sensorManager))
    }

    /**
     * Returns a factory that wraps the WebView's view in a RotateLayout filling its parent.
     */
    private fun createNewRotateLayout(context: Context): (View) -> RotateLayout {
        return { view ->
            RotateLayout(context).apply {
                // Turned -90 degrees and kept at alpha 0 until showFullScreenView fades it in
                // together with the overlay.
                angle = -90
                alpha = 0f
                addView(
                    view,
                    FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                    )
                )
            }
        }
    }

    /**
     * Wraps the rotated player in a vertical LinearLayout (id 2001) and starts the model with the
     * player, the black overlay and this parent. When the odds panel is built, it is appended to
     * the same parent as its second child.
     */
    private fun createLinearToAddRotation(context: Context): (Pair<RotateLayout, LinearLayout?>) -> LiveStreamRotateLayoutModel {
        return {pair ->
            val rotateLayout = pair.first
            val fullScreenLayout = pair.second

            LinearLayout(context).apply {
                id = 2001

                val params = FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )

                orientation = LinearLayout.VERTICAL
                layoutParams = params
            }.apply {
                rotateLayout
                    .apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        ).apply {
                            // Gives the player weight 0.3 inside the vertical parent.
                            weight = 0.3f
                        }
                    }
                    .let { addView(it) }
            }.let { linear ->
                LiveStreamRotateLayoutModel(
                    rotateLayout = rotateLayout,
                    fullScreenLayout = fullScreenLayout,
                    linearLayoutParent = linear
                )
            }
        }
    }

    /**
     * Creates the content frame (id 20001), stores it in frameLayout and places the vertical
     * parent in it. The model passes through unchanged, so later steps reach the frame through the
     * field.
     */
    private fun createFrameToAddLinear(context: Context): (LiveStreamRotateLayoutModel) -> LiveStreamRotateLayoutModel {
        return {model ->
            this@FullScreenChrome.frameLayout = FrameLayout(context).apply {
                id = 20001

                val params = LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )

                layoutParams = params

                // Clickable and focusable, so touches that no child handles are consumed by the
                // frame instead of reaching the content underneath.
                isClickable = true
                isFocusable = true
            }.apply {
                addView(model.linearLayoutParent)
            }

            model
        }
    }

    /**
     * Adds the side-panel toggle button to the content frame and returns the model unchanged. The
     * button starts GONE and appears only after the fragment reports a non-back removal through
     * onAddRemoveCallback.
     */
    private fun createImageViewToAddToLinear(context: Context): (LiveStreamRotateLayoutModel) -> LiveStreamRotateLayoutModel {
        return  {model ->
            val marketOddsLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            ).apply {
                weight = 0.7f
            }

            // 45dp wide, and 65dp tall on API 30+ to fit the label or 45dp otherwise. It is
            // anchored at the bottom with a 40dp left and 20dp bottom margin; handleRotation
            // rewrites the same params for each rotation.
            val params = FrameLayout.LayoutParams(
                dpToPx(45f),
                if(isAndroidApi30andAbove) dpToPx(65f) else dpToPx(45f),
                Gravity.BOTTOM
            ).apply {
                setMargins(
                    dpToPx(40f),
                    0,
                    0,
                    dpToPx(20f)
                )
            }

            frameLayout?.addView(
                setImageViewWithText(context) {
                    // The click re-pads the frame and shows the fragment again using the model
                    // captured here. That model already carries the insets read on the first show,
                    // so those cached values are reused rather than read again.
                    model
                        .let(applyFrameInsetsPadding())
                        .let(showMarketOddsSideWindow())
                }.invoke(Unit),
                params
            )

            model
        }
    }

    /**
     * Builds the toggle button: a vertical, centred container with a 32dp icon and, on API 30+
     * only, a bold 12sp white label 4dp below it.
     */
    private fun setImageViewWithText(context: Context, onClickAction: () -> Unit): (Unit) -> LinearLayout {
        return {
            val linearLayout = LinearLayout(context)
            val imageView = ImageView(context)
            val textView = if(isAndroidApi30andAbove) TextView(context) else null

            val imageViewParam =  LinearLayout.LayoutParams(
                dpToPx(32f),
                dpToPx(32f)
            )

            val textViewParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dpToPx(4f)
            }

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            imageView.setImageResource(R.drawable.ic_live_stream_filled_white)
            textView?.also { text ->
                text.text = text.resources.getString(R.string.bet_image_text)
                text.setTextColor(ContextCompat.getColor(context, R.color.white))
                text.setTypeface(text.typeface, Typeface.BOLD)
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }

            linearLayout.apply {
                // Id 3001 is how onAddRemoveCallback and rotationCallBack find this button again.
                id = 3001
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                addView(imageView, imageViewParam)
                if(textView != null) addView(textView, textViewParam)
                setBackgroundResource(R.drawable.shape_dark_opacity80_rounded)
                layoutParams = params
                // Starts at 90 degrees to match RightRotated, the status assumed before any sensor
                // reading; handleRotation switches it between 90 and -90.
                rotation = 90f
                visibility = View.GONE

                // Hides itself before running the action, so the button stays out of view while
                // the fragment is shown.
                setSafeOnClickListener {
                    visibility = View.GONE
                    onClickAction()
                }
            }

            linearLayout
        }
    }

    /**
     * The passed view is ignored. The factory makes the transparent black overlay and records it
     * in fullScreenView so hideFullScreenView can fade it out and remove it later.
     */
    private fun createFullScreenView(context: Context): (View) -> LinearLayout? {
        return {
            LinearLayout(context).apply {
                alpha = 0f
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorBlack
                    )
                )
            }.apply {
                fullScreenView = this
            }
        }
    }

    /**
     * Puts the content frame into the overlay, records the window's decor view in a model copy and
     * adds the overlay to it at full size. If the window is gone, decorView is null, nothing is
     * attached, and the later full-screen step does nothing.
     */
    private fun addViews(): (LiveStreamRotateLayoutModel) -> LiveStreamRotateLayoutModel {
        return {model ->
            model.fullScreenLayout?.orientation = LinearLayout.VERTICAL
            model.fullScreenLayout?.addView(frameLayout)

            model
                .copy(
                    decorView = windowWeakRef.get()?.decorView as? ViewGroup
                ).apply {
                    this.decorView?.addView(
                        this.fullScreenLayout,
                        FrameLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT
                        )
                    )
                }
        }
    }

    /**
     * Makes the overlay visible, then posts the animation to the overlay's message queue. The
     * posted work fades both the overlay and the rotated player from 0 to 1 and hides the system
     * bars when the fade ends.
     */
    private fun showFullScreenView(): (LiveStreamRotateLayoutModel) -> LiveStreamRotateLayoutModel{
        return {model ->
            model.fullScreenLayout?.visibility = View.VISIBLE

            model.fullScreenLayout
                ?.post {
                    Pair(0f, 1f).opacityAnimation(
                        views = arrayOf(
                            model.fullScreenLayout,
                            model.rotateLayout
                        ),
                        onAnimationEnd = setWindowToFullScreen(model.decorView)
                    )
                }

            model
        }
    }

    /**
     * Starts a 1-to-0 fade of the overlay and returns the decor view at once, so restoreWindow
     * runs without waiting. The overlay is removed from the decor view, and the field cleared,
     * only in the animation-end callback.
     */
    private fun hideFullScreenView(decorView: ViewGroup?): (Unit) -> ViewGroup? {
        return {
            Pair(1f, 0f).opacityAnimation(
                views = arrayOf(fullScreenView),
                onAnimationEnd = {
                    decorView?.removeView(fullScreenView)
                    fullScreenView = null
                }
            )

            decorView
        }
    }

    /**
     * Callback handed to the fragment. A true argument, meaning a back press, does nothing here.
     * False asks the content frame to remove the container found by id 100001, clears the frame's
     * inset padding and fades the toggle button in over 750 ms so the panel can be reopened.
     */
    private fun onAddRemoveCallback(model: LiveStreamRotateLayoutModel): (Boolean) -> Unit{
        return {backPressed ->
            if(!backPressed){
                val fullScreenFrame = frameLayout?.findViewById<FrameLayout>(100001)
                frameLayout?.removeView(fullScreenFrame)

                val textIV = frameLayout?.findViewById<LinearLayout>(3001)

                // Its return value is discarded; only the padding reset matters here.
                model
                    .let(applyFrameInsetsPadding(true))

                textIV?.let {view ->
                    view.fadeIn(
                        duration = 750L,
                        onEnd = {}
                    )
                }
            }
        }
    }

    /**
     * Builds the fragment container (id 100001) inside a second RotateLayout turned -90 degrees.
     * It appends that layout to the vertical parent after the player and records both views in a
     * model copy for later steps.
     */
    private fun createMarketOddsSideWindowFrame(context: Context): (LiveStreamRotateLayoutModel) -> LiveStreamRotateLayoutModel {
        return {model ->
            val frameLayout = FrameLayout(context).apply {
                val layoutParam = LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                ).apply {
                    weight = 0.7f
                }

                id = 100001

                layoutParams = layoutParam
            }

            val odds = RotateLayout(context).apply {
                val params = FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
                )

                layoutParams = params
                angle = -90
                alpha = 1f
                addView(
                    frameLayout,
                    FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                    )
                )
            }

            // Becomes the second child of the vertical parent, the pair that rotationCallBack
            // reorders.
            model.linearLayoutParent?.addView(odds)

            model.copy(
                rotateOddsLayout = odds,
                frameLayoutForFragment = frameLayout
            )
        }
    }

    /**
     * Creates LiveEventFullScreenFragment with the current rotation status and event id. It then
     * replaces whatever sits in the id 100001 container with it, under the fixed tag that
     * removeOddsSideWindow and notifyFragmentForRotation look up. Nothing happens if the window,
     * its activity or the container is missing.
     */
    private fun showMarketOddsSideWindow(): (LiveStreamRotateLayoutModel) -> LiveStreamRotateLayoutModel{
        return  { model ->
            val fragmentManager = windowWeakRef
                .get()
                ?.context
                ?.fragmentActivity()
                ?.supportFragmentManager

            // On the first show setRotationListener has not run yet, so the fragment starts with
            // RightRotated.
            val rotationStatus = rotationListener
                ?.currentRotationStatus
                ?: RotationListener.RotationStatus.RightRotated

            val bundle = Bundle()

            bundle.putEnum(
                "ROTATION_STATUS",
                rotationStatus
            )

            eventId?.let {
                bundle.putInt("EVENT_ID", it)
            }

            val fragment = LiveEventFullScreenFragment.newInstance(
                bundle,
                onAddRemoveCallback(model)
            )

            // commit only schedules the transaction, so on the first show it runs after addViews
            // has attached the container to the decor view.
            model.frameLayoutForFragment?.let {
                fragmentManager
                    ?.beginTransaction()
                    ?.setCustomAnimations(
                        R.anim.slide_from_right,
                        R.anim.slide_out_left
                    )
                    ?.replace(
                        it.id,
                        fragment,
                        "LiveEventFullScreenFragment.TAG"
                    )
                    ?.commit()
            }

            model
        }
    }

    /**
     * Looks up the fragment by the shared tag and asks it to dismiss itself. Nothing happens when
     * no fragment has that tag or it is of another type.
     */
    private fun removeOddsSideWindow(): (Unit) -> Unit{
        return {
            windowWeakRef
                .get()
                ?.context
                ?.fragmentActivity()
                ?.supportFragmentManager
                ?.findFragmentByTag("LiveEventFullScreenFragment.TAG")
                ?.let { fragment ->
                    if(fragment is LiveEventFullScreenFragment){
                        fragment.dismissEventOddsFragment().invoke(Unit)
                    }
                }
        }
    }

    /**
     * Runs for each status the RotationListener reports. It reorders the two panes, repositions
     * the button and the odds container, then forwards the status to the fragment.
     */
    private fun rotationCallBack(rotateOddsLayout: RotateLayout?): (RotationListener.RotationStatus) -> Unit {
        return { rotationStatus ->
            val fullScreenFrame = frameLayout?.findViewById<FrameLayout>(100001)

            // frameLayout itself has id 20001, so the first lookup returns the frame and the
            // second finds the button inside it.
            val textIV = frameLayout
                ?.findViewById<FrameLayout>(20001)
                ?.findViewById<LinearLayout>(3001)

            val parentLayout = rotateOddsLayout?.parent as? LinearLayout
            val currentLayout = parentLayout?.getChildAt(0)
            // bringChildToFront moves the first child to the end of the vertical parent. With the
            // player and the odds panel as its two children, each call swaps their order. Without
            // an odds panel the parent is null and nothing moves.
            parentLayout?.bringChildToFront(currentLayout)

            Pair(textIV, fullScreenFrame)
                .let(handleRotation(rotationStatus))
                .let(notifyFragmentForRotation())
        }
    }

    /**
     * LeftRotated moves the button to the top-right corner at -90 degrees and turns the odds
     * container 180 degrees. RightRotated restores the bottom-left placement from
     * createImageViewToAddToLinear at 90 degrees, with no container rotation. Other statuses leave
     * the views as they are, and the status is returned unchanged for the next step.
     */
    private fun handleRotation(rotationStatus: RotationListener.RotationStatus): (Pair<LinearLayout?, FrameLayout?>) -> RotationListener.RotationStatus {
        return {pair ->
            val textIV = pair.first
            val fullScreenFrame = pair.second

            when(rotationStatus){
                RotationListener.RotationStatus.LeftRotated -> {
                    val params = FrameLayout.LayoutParams(
                        dpToPx(45f),
                        if(isAndroidApi30andAbove) dpToPx(65f) else dpToPx(45f),
                        Gravity.END
                    ).apply {
                        // The 20dp top and 40dp right margins mirror the 40dp left and 20dp bottom
                        // margins of the RightRotated case.
                        setMargins(
                            0,
                            dpToPx(20f),
                            dpToPx(40f),
                            0)
                    }

                    textIV?.layoutParams = params
                    textIV?.rotation = -90f
                    fullScreenFrame?.rotation = -180f
                }
                RotationListener.RotationStatus.RightRotated -> {
                    val params = FrameLayout.LayoutParams(
                        dpToPx(45f),
                        if(isAndroidApi30andAbove) dpToPx(65f) else dpToPx(45f),
                        Gravity.BOTTOM
                    ).apply {
                        setMargins(
                            dpToPx(40f),
                            0,
                            0,
                            dpToPx(20f)
                        )
                    }

                    textIV?.layoutParams = params
                    textIV?.rotation = 90f
                    fullScreenFrame?.rotation = 0f
                }
                else -> {}
            }

            rotationStatus
        }
    }

    /**
     * Forwards the status to the fragment found by tag, if it is present and of the expected type.
     */
    private fun notifyFragmentForRotation(): (RotationListener.RotationStatus) -> Unit{
        return  {rotationStatus ->
            windowWeakRef
                .get()
                ?.context
                ?.fragmentActivity()
                ?.supportFragmentManager
                ?.findFragmentByTag("LiveEventFullScreenFragment.TAG")
                ?.let { fragment ->
                    if(fragment is LiveEventFullScreenFragment){
                        fragment.onStatusReceived(rotationStatus)
                    }
                }
        }
    }

    /**
     * Builds the listener around the rotated player, with a callback bound to the odds layout
     * (null when no side panel was made). It stores the listener in rotationListener so hide can
     * unregister it.
     */
    private fun setRotationListener(): (LiveStreamRotateLayoutModel) -> RotationListener {
        return { model ->
            RotationListener(
                model.rotateLayout,
                rotationCallBack(model.rotateOddsLayout)
            ).also {
                rotationListener = it
            }
        }
    }

    /**
     * With no sensor manager, or no sensor found, nothing is registered and rotation never changes
     * the layout.
     */
    private fun registerRotationListener(sensorManager: SensorManager?): (RotationListener) -> Unit {
        return  {listener ->
            sensorManager
                .let(getRotationSensor())
                ?.let { sensor ->
                    sensorManager
                        ?.registerListener(
                            listener,
                            sensor,
                            SensorManager.SENSOR_DELAY_NORMAL
                        )
                }
        }
    }

    /**
     * Runs when the fade-in ends. On API 30+ it lets content draw under the bars, then hides the
     * status and navigation bars with swipe-to-reveal. Below API 30 it only hides the bars through
     * the decor view's controller and leaves decor fitting unchanged. Nothing happens without a
     * decor view or window.
     */
    private fun setWindowToFullScreen(decorView: ViewGroup?): (Unit) -> Unit {
        return {
            decorView?.let {
                windowWeakRef
                    .get()
                    ?.apply {
                        if(isAndroidApi30andAbove){
                            WindowCompat.setDecorFitsSystemWindows(this, false)
                            val windowInsetsController =
                                WindowCompat.getInsetsController(this, it)
                            windowInsetsController.systemBarsBehavior =
                                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
                            windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())

                        }else{
                            ViewCompat.getWindowInsetsController(this.decorView)?.let { controller ->
                                controller.systemBarsBehavior =
                                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                                controller.hide(WindowInsetsCompat.Type.systemBars())
                                controller.hide(WindowInsetsCompat.Type.navigationBars())
                            }
                        }
                    }
            }
        }
    }

    /**
     * Reverses setWindowToFullScreen. Decor fitting is turned back on for every API level, then
     * the bars are shown: show-by-touch behaviour on API 30+, swipe behaviour below.
     */
    private fun restoreWindow(): (ViewGroup?) -> Unit {
        return { decorView ->
            decorView?.let {
                windowWeakRef
                    .get()
                    ?.apply {
                        WindowCompat.setDecorFitsSystemWindows(this, true)

                        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R){
                            val windowInsetsController =
                                WindowCompat.getInsetsController(this, it)
                            windowInsetsController.systemBarsBehavior =
                                WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_TOUCH
                            windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
                            windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
                        }else{
                            ViewCompat.getWindowInsetsController(this.decorView)?.let { controller ->
                                controller.systemBarsBehavior =
                                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                                controller.show(WindowInsetsCompat.Type.systemBars())
                                controller.show(WindowInsetsCompat.Type.navigationBars())
                            }
                        }
                    }
            }
        }
    }

    /**
     * Prefers the rotation vector sensor and falls back to the magnetic field sensor.
     */
    private fun getRotationSensor(): (SensorManager?) -> Sensor? {
        return { sensorManager ->
            sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) ?:
            sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        }
    }

    /**
     * Resets the listener, unregisters it from the given manager and drops the reference, so no
     * rotation callback reaches views that are being removed.
     */
    private fun resetSensorListener(): (SensorManager?) -> Unit {
        return  {sensorManager ->
            rotationListener?.reset()
            sensorManager?.unregisterListener(rotationListener)
            rotationListener = null
        }
    }

    /**
     * Tells the WebView the custom view is gone and clears the field, which lets the next
     * onShowCustomView build a new hierarchy instead of hiding.
     */
    private fun runAndResetCustomViewCallback(): (Any?) -> Unit {
        return {
            mCustomViewCallback?.onCustomViewHidden()
            mCustomViewCallback = null
        }
    }

    /**
     * Pads the content frame top and bottom by the system bar insets and caches them in the model,
     * so later calls reuse the first reading. Example: with nothing cached and insets of 24px top
     * and 48px bottom, the frame gets padding (0, 24, 0, 48) and the copy stores 24 and 48. A
     * later call with that copy applies 24 and 48 again. With removePaddings true, the padding is
     * cleared and the model returned unchanged.
     */
    private fun applyFrameInsetsPadding(removePaddings: Boolean = false): (LiveStreamRotateLayoutModel) -> LiveStreamRotateLayoutModel{
        return  padding@{model ->

            if(removePaddings){
                frameLayout?.setPadding(0, 0, 0, 0)
                return@padding model
            }

            // Without a window the insets are reset to zero and the padding is left untouched
            val decorView = windowWeakRef
                .get()
                ?.decorView
                ?: return@padding model.copy(
                    deviceTopInsetsMargin = 0,
                    deviceBottomInsetsMargin = 0
                )

            // If nothing is cached and this is null, both values stay null: the padding becomes
            // zero and the next call reads the insets again.
            val rootWindowInsets = ViewCompat.getRootWindowInsets(decorView)

            val top =
                model.deviceTopInsetsMargin
                    ?: rootWindowInsets
                    ?.getInsets(WindowInsetsCompat.Type.systemBars())
                    ?.top


            val bottom =
                model.deviceBottomInsetsMargin
                    ?: rootWindowInsets
                    ?.getInsets(WindowInsetsCompat.Type.systemBars())
                    ?.bottom


            frameLayout?.setPadding(0, top ?: 0, 0, bottom ?: 0)

            model.copy(
                deviceTopInsetsMargin = top,
                deviceBottomInsetsMargin = bottom
            )
        }
    }

    companion object{
        const val INVALID_SYSTEMUI_VISIBILITY: Int = -0x1
        const val FULL_SCREEN_VISIBILITY = 1
    }
}
