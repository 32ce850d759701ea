package com.jallelor.sdk.collect

import com.jallelor.sdk.events.Animations
import com.jallelor.sdk.events.FaceEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/** Collects the session's progress snapshots and forwards each one to [SimpleFlowCollector]. */
internal class CollectProgressLambda(
  private val source: FaceSession,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // The cast is unchecked; element types are only checked per value in emit.
    @Suppress("UNCHECKED_CAST")
    (FaceSession.progressFlow(source) as Flow<Any?>).collect(SimpleFlowCollector(source))
  }
}

/** Hands every received progress snapshot over to the main dispatcher. */
class SimpleFlowCollector(
  private val source: FaceSession,
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    // Any value other than a non-null PointSnapshot makes this cast throw, which ends the
    // collection.
    val snapshot = value as FaceEvent.PointSnapshot
    // Emit suspends until the main-thread block finishes, so snapshots are applied one at a time
    // and in arrival order.
    withContext(Dispatchers.Main, ApplyProgressLambda(source, snapshot))
  }
}

/** Posts the remaining fraction (1 - progress) of a snapshot as an animation event. */
internal class ApplyProgressLambda(
  private val source: FaceSession,
  private val snapshot: FaceEvent.PointSnapshot,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Progress is inverted into what is left: a progress of 0.25 posts Remaining(0.75).
    FaceSession.dispatchAnimations(
      source,
      arrayOf<Animations>(Animations.Animation2.InnerBlurProgress(1.0f - snapshot.progress().toFloat())),
    )
  }
}
