/*
 * Both invoke and onAnimationEnd set the LA end-animation flag on the host's config to true,
 * throwing if the config is null.
 */
package com.jallelor.sdk.ui

internal class AnimationEndLambda(private val host: SessionActivity) : () -> Unit {

    override fun invoke() = hostContext()

    fun onAnimationEnd() = hostContext()

    private fun hostContext() {
        SessionActivity.getConfig(host)!!.setLAEndAnimationFlag(true)
    }
}
