package com.jallelor.sdk.capture

import com.jallelor.sdk.cameray.CameraState2
import com.jallelor.sdk.session.SessionState

/**
 * Combines the latest session and camera states into one pair, so a combine of the two flows can
 * hand both values downstream together.
 */
internal class PairSuspendLambda : suspend (SessionState, CameraState2) -> Pair<SessionState, CameraState2> {
    override suspend fun invoke(p1: SessionState, p2: CameraState2): Pair<SessionState, CameraState2> = p1 to p2
}
