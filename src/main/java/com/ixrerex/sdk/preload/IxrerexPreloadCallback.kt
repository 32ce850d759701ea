/*
 * A single-method callback; preloadFinished carries no result or error.
 */
package com.ixrerex.sdk.preload

/** Hears when preloading the models has finished. */
interface IxrerexPreloadCallback {
    fun preloadFinished()
}
