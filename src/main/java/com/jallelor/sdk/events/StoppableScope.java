/*
 * Marks a stoppable coroutine scope that declares no members of its own.
 */
package com.jallelor.sdk.events;

import com.jallelor.sdk.utils.StoppableCoroutineScope;

public interface StoppableScope extends StoppableCoroutineScope {
}
