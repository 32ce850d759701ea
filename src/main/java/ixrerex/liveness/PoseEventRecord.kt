/*
 * Mutable holder of one pose sample; each number starts at zero and faceRoi at null until a caller
 * sets it.
 */
package ixrerex.liveness

import android.graphics.Rect
import java.io.Serializable

/** One pose of the face as the liveness engine reported it. */
class PoseEventRecord : Serializable {
    var timestamp: Long = 0L
    var pseudoPitch: Int = 0
    var pseudoYaw: Int = 0
    var faceRoi: Rect? = null
    var shift: Int = 0
    var sequenceId: Int = 0
    var iod: Int = 0
}
