package com.jallelor.sdk

/** A session together with the state it has just reached. */
data class JalleLorSessionState(
    val session: JalleLorSession,
    val state: JalleLorState,
)
