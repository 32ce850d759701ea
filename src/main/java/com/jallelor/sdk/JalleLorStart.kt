/*
 * Builds the session on the application context and attaches it in ComponentFactory, then launches
 * the camera screen. Attaching comes before the launch, so a waiting prepare resumes with this
 * session.
 */
package com.jallelor.sdk

import android.content.Context
import com.jallelor.sdk.capture.SessionConfig
import com.jallelor.sdk.coroutines.SessionController2
import com.jallelor.sdk.ui.CameraLauncher

/**
 * Starts a session with [token] against the session server at [host] (a ws:// or wss:// URL) and
 * opens its screen.
 */
fun JalleLor.start(context: Context, token: String, host: String, config: SessionConfig = SessionConfig()): JalleLorSession {
    val appContext = context.applicationContext
    val session = SessionController2(appContext, token, host, config)
    ComponentFactory.attach(session)
    CameraLauncher(appContext, config.ui.orientation).start()
    return session
}
