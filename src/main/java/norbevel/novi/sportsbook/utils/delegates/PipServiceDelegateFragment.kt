/*
 * Lets an event screen hand its player view to PipService and get it back. On create, the
 * fragment's lifecycle registers a receiver for the service's start broadcast; that receiver binds
 * to the running service, and onServiceConnected takes the service from the binder and calls
 * startPip. startPip gives the service the conformer's view, the window and a destroy callback,
 * and that callback later returns the same view through onDismiss. On destroy, the receiver is
 * unregistered, the binding is released and the service reference is cleared. createWebViewHandler
 * separately stores the stream's holder in the shared PipServiceWebViewHandler.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventWebViewHolder
import norbevel.novi.sportsbook.ui.views.InsideScrollWebView
import norbevel.novi.sportsbook.utils.pictureinpictureview.PipService
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import org.koin.core.context.GlobalContext

/**
 * Runs picture-in-picture for an event screen: once PipService reports that it started, the
 * delegate binds to it and moves the conformer's view into the floating window; when the window is
 * dismissed, the view is handed back to the conformer.
 */
class PipServiceDelegateFragment(
    private val fragment: Fragment,
    private val serviceConformer: PipServiceConformer
) {
    /**
     * Fetched lazily from the global Koin context, so the lookup happens on the first
     * createWebViewHandler call, not when the delegate is constructed.
     */
    private val pipServiceWebViewHandler: PipServiceWebViewHandler by lazy {
        GlobalContext.get().get<PipServiceWebViewHandler>()
    }

    /**
     * Non-null only between onServiceConnected and a disconnect or onDestroy; while it is null,
     * startPip and hidePip do nothing.
     */
    private var pipService: PipService? = null

    /**
     * Records that bindService succeeded, so onDestroy unbinds only a connection that exists;
     * unbindService on a connection that was never bound throws IllegalArgumentException.
     */
    private var isBound = false

    /**
     * True while the floating window shows this screen's view.
     */
    var isVisible: Boolean = false
        private set

    /**
     * Builds a new Intent on every read; requireContext throws if the fragment is not attached.
     */
    val pipServiceIntent: Intent
        get() = Intent(fragment.requireContext(), PipService::class.java)

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder of any other type leaves pipService null, and the startPip call below then
            // returns without doing anything.
            pipService = (binder as? PipService.PipBinder)?.service
            startPip()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            pipService = null
            // Only the flag is cleared here; onDismiss is not called, so the conformer is not
            // handed its view back when the service connection is lost.
            isVisible = false
        }
    }

    private val startedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != PipService.PIP_SERVICE_STARTED_ACTION) return
            // Flags 0 omits BIND_AUTO_CREATE, so this only attaches to the service that just
            // announced its start and never creates one; if bindService returns false, isBound
            // stays false.
            if (context?.bindService(Intent(context, PipService::class.java), serviceConnection, 0) == true) {
                isBound = true
            }
        }
    }

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; ContextCompat
                // applies the flag on the API levels that require it.
                ContextCompat.registerReceiver(
                    fragment.requireContext(),
                    startedReceiver,
                    IntentFilter(PipService.PIP_SERVICE_STARTED_ACTION),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // If the fragment has already lost its context, nothing is unregistered or
                // unbound, but the fields below are still reset.
                fragment.context?.let { context ->
                    context.unregisterReceiver(startedReceiver)
                    if (isBound) context.unbindService(serviceConnection)
                }
                isBound = false
                pipService = null
            }
        })
    }

    /**
     * Keeps the stream's model and login state in a holder of the view that goes into the window,
     * so the floating stream continues the one on screen.
     */
    fun createWebViewHandler(
        webViewModel: ServerWebViewsModel?,
        isPreviousUserLoggedIn: Boolean?,
        owner: LifecycleOwner
    ) {
        // The conformer's view goes into the holder only if it is an InsideScrollWebView; any
        // other view, or none, gives null there.
        val holder = LiveEventWebViewHolder(
            null,
            serviceConformer.getPipView() as? InsideScrollWebView,
            owner,
            fragment.activity?.window
        ).apply {
            this.webViewModel = webViewModel
            iframeHandler.isPreviousUserLoggedIn = isPreviousUserLoggedIn
        }
        // Overwrites whatever holder an earlier screen stored in the shared handler; the last
        // screen to call this wins.
        pipServiceWebViewHandler.liveEventWebViewHolder = holder
    }

    /**
     * Shows the conformer's view in the floating window of the bound service.
     */
    fun startPip() {
        // Returns quietly when the service is not bound yet or the conformer has no view;
        // onServiceConnected calls this again once the binding arrives.
        val service = pipService ?: return
        val view = serviceConformer.getPipView() ?: return
        val window = fragment.activity?.window
        service.setView(view)
        service.setStatusBarHeight(window)
        service.allowDoubleTap = true
        // The lambda captures this view, so onDismiss returns the view that was actually put into
        // the window, even if getPipView would now return a different one.
        service.destroyServiceCallback = {
            isVisible = false
            onDismiss(view)
        }
        service.initPip(window)
        // Set only after initPip returns, so an exception in the service calls leaves the flag
        // false.
        isVisible = true
    }

    fun hidePip() {
        // Does nothing when no service is bound; isVisible changes only through the destroy
        // callback or a disconnect, not here.
        pipService?.dismissPip()
    }

    private fun onDismiss(view: View) {
        // A fragment that is no longer added is not given the view back.
        if (fragment.isAdded) serviceConformer.onPipDismiss(view)
    }
}
