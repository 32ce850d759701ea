/*
 * Emits Screen.Loading2 into the screen flow of the owner's current state, suspending for as long
 * as that emit call does.
 */
package com.jallelor.sdk.coroutines

import com.jallelor.sdk.events.Screen

private suspend fun emitLoadingScreen(
    owner: SessionController2
) {
    owner
        .stateOf()
        .screenFlow()
        .emit(Screen.Loading2)
}
