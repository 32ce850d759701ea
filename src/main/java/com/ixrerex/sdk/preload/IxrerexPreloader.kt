/*
 * Singleton that downloads models in the background through a coroutine on the main dispatcher.
 * init must run first: it sets up the service locator, plugin registry, encrypted CDN cache and
 * model loader, and preloadIfNeeded, cancel and clean check for it. At most one preload job runs
 * at a time; cancel stops it and tells the weakly held callback that preloading finished. dispose
 * clears the flag and callback and cancels every child of the scope.
 */
package com.ixrerex.sdk.preload

import android.content.Context

import com.ixrerex.commons.log.Log
import com.ixrerex.core.ServiceLocator
import com.ixrerex.core.cdn.CDNCache
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.plugins.PluginRegistryInterface

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

import ixrerex.core.ChainedProgressListener
import ixrerex.core.CdnModelLoader
import ixrerex.core.PreloadTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

@Suppress("unused")
object IxrerexPreloader {

    internal var pluginRegistry: PluginRegistryInterface? = null

    internal var callback: WeakReference<IxrerexPreloadCallback>? = null

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later preloads can still
     * launch after a failure.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main) + SupervisorJob()

    private var isInitialized: Boolean = false

    private lateinit var cdnCache: CDNCache

    var cdnModelLoader: CdnModelLoader? = null
        internal set

    private var preloadingJob: Job? = null

    private val counter = AtomicInteger(0)

    /** Initializes the [IxrerexPreloader]. */
    fun init(context: Context) {

        val cdnCache = CDNCache(isEncrypted = true).apply {
            directory = Environment.getDataDirectory(context)
            cdnDownloadListener = object : ChainedProgressListener() {
                // Each query increments the shared counter, so the limit reports exceeded from the
                // 301st query on; nothing in this object resets the counter.
                override val isRateLimitExceeded: Boolean
                    get() = counter.getAndIncrement() >= 300
            }
        }
        init(context, cdnCache, CdnModelLoader(cdnCache))
    }

    internal fun init(context: Context, cdnCache: CDNCache, cdnModelLoader: CdnModelLoader) {
        ServiceLocator.init(context)
        pluginRegistry = ServiceLocator.getServiceImplementation(PluginRegistryInterface::class.java)
        this.cdnCache = cdnCache
        this.cdnModelLoader = cdnModelLoader
        isInitialized = true
    }

    /** Resets the preloader instance. */
    fun dispose() {
        isInitialized = false
        callback = null
        // Cancels the children rather than the scope itself, so the scope stays usable after a
        // later init.
        mainScope.coroutineContext.cancelChildren()
    }

    /**
     * Triggers asynchronous model preloading and downloading.
     * @throws IllegalStateException if [init] wasn't called yet
     */
    @Throws(IllegalStateException::class)
    fun preloadIfNeeded() {
        check(isInitialized) { "init(context) must be called before using this function" }
        // A second call while a preload is still active is ignored; a finished or cancelled job
        // lets a new one start.
        if (preloadingJob?.isActive == true) return
        if (callback?.get() == null) {
            Log.w("IxrerexPreloader", "Preload started without callback attached!")
        }
        preloadingJob = mainScope.launch { PreloadTask().run() }
    }

    /**
     * Sets a callback triggered for model download progress and completion.
     */
    fun setCallback(callback: IxrerexPreloadCallback) {
        this.callback = WeakReference(callback)
    }

    /**
     * Cancels any running preload and notifies the callback that preloading finished.
     * @throws IllegalStateException if [init] wasn't called yet
     */
    @Throws(IllegalStateException::class)
    fun cancel() {
        check(isInitialized) { "init(context) must be called before using this function" }
        preloadingJob?.cancel()
        preloadingJob = null
        // The callback is notified even when no job was running.
        callback?.get()?.preloadFinished()
    }

    /**
     * Removes all currently downloaded models.
     * @throws IllegalStateException if [init] wasn't called yet
     */
    @Throws(IllegalStateException::class)
    fun clean() {
        check(isInitialized) { "init(context) must be called before using this function" }
        // Deletes the whole cache directory, including the directory itself, not only its files.
        cdnCache.directory.deleteRecursively()
    }
}
