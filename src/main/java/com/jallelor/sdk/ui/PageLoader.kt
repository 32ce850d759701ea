package com.jallelor.sdk.ui

import com.jallelor.sdk.ComponentFactory
import com.jallelor.sdk.JalleLorSession as Session

internal class PageLoader(private val loader: SessionActivity) {

    // Waits for the session, then hands it to the owning activity
    suspend fun loadPage() {
        val session: Session = ComponentFactory.prepare()
        // Binding happens only after prepare returns, so the listener never sees an unprepared
        // session.
        SessionActivity.bindListener(loader, session)
    }
}
