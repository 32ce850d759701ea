package com.jallelor.sdk.capture

/** Suspending combiner that drops both values and only signals with [Unit]. */
internal val ClassSuspendLambda: suspend (Any?, Any?) -> Unit = { _, _ -> }
