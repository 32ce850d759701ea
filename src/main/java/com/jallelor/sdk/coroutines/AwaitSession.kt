/*
 * Suspends until the controller's awaitNext returns the next RuntimeState; the input argument is
 * never read.
 */
package com.jallelor.sdk.coroutines

private suspend fun SessionController2.awaitSession(input: Any?): RuntimeState =
    awaitNext()
