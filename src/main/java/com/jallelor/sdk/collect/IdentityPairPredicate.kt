package com.jallelor.sdk.collect

import com.jallelor.sdk.events.FaceEvent

/**
 * Compares by reference, so two distinct events with equal contents still count as different; a
 * flow deduplicated with this drops only repeats of one instance.
 */
internal object IdentityPairPredicate : Function2<FaceEvent.Event, FaceEvent.Event, Boolean> {
    // Events are treated as equal only when they are the same instance
    override fun invoke(first: FaceEvent.Event, second: FaceEvent.Event) = first === second
}
