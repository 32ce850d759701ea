/*
 * Defines an abstract camera session that runs as a coroutine scope on the given dispatcher and
 * shares its flows with whoever built it. The lifecycle hooks are empty, so subclasses supply
 * their behaviour, while stop passes through to the base scope. UI updates go out on commands, and
 * an active flag is kept apart from the lifecycle calls.
 */
package com.jallelor.sdk.core

import android.graphics.SurfaceTexture
import android.util.Size

import com.jallelor.sdk.cameray.CameraState2
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.capture.SessionConfig
import com.jallelor.sdk.config.CameraConfig
import com.jallelor.sdk.events.Animations
import com.jallelor.sdk.events.SessionEvent
import com.jallelor.sdk.events.Screen
import com.jallelor.sdk.utils.BaseCoroutineScope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class CameraSession(
    open val session: SessionConfig.ContextKey,
    open val intEvents: MutableSharedFlow<Int>,
    open val textureEvents: MutableSharedFlow<SurfaceTexture?>,
    open val config: CameraConfig,
    open val previewSize: MutableStateFlow<Size?>,
    open val rotation: MutableStateFlow<Int?>,
    open val orientation: MutableStateFlow<Orientation?>,
    open val targetOrientation: MutableStateFlow<Orientation>,
    open val outputSize: StateFlow<Size?>,
    open val frameInfo: StateFlow<CameraState2?>,
    open val commands: MutableSharedFlow<Screen>,
    open val events: MutableSharedFlow<SessionEvent>,
    open val statusText: StateFlow<String?>,
    context: CoroutineDispatcher,
) : BaseCoroutineScope(context) {

    /**
     * Changed only through setActive; no lifecycle hook here reads or writes it.
     */
    private var active: Boolean = false

    open val isReady: Boolean = true

    // Lifecycle hooks; subclasses supply the behaviour.
    open fun start() {
    }

    /** Applies the session's screen options again, e.g. after the screen was rebuilt. */
    open fun refresh() {
    }

    open fun reset() {
    }

    open fun pause() {
    }

    /**
     * Overrides that drop the super call skip the base scope's stop.
     */
    override fun stop() {
        super.stop()
    }

    open fun finish() {
    }

    fun emitPermissions(vararg lines: Animations) {
        // tryEmit never suspends; if commands cannot take the update at once, it returns false and
        // the update is dropped.
        commands.tryEmit(Screen.UpdateUI(lines.toList()))
    }

    fun setActive(arg: Boolean) {
        active = arg
    }

    val isActive: Boolean
        get() = active

    companion object {
        /**
         * JvmStatic lets Java callers reach makePair without the Companion reference.
         */
        @JvmStatic
        fun makePair(first: Int, second: Int?): Pair<Int, Int?> = Pair(first, second)
    }
}
