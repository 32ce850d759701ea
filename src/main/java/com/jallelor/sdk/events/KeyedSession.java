/*
 * Combines signing with a stoppable coroutine scope and also exposes a key status.
 */
package com.jallelor.sdk.events;

import com.jallelor.sdk.crypto.KeyStatus;
import com.jallelor.sdk.utils.StoppableCoroutineScope;

public interface KeyedSession extends Signer, StoppableCoroutineScope {

    KeyStatus getSecureStore();
}
