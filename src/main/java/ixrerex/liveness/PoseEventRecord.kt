package ixrerex.liveness

import android.graphics.Rect
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/** One pose of the face as the liveness engine reported it. */
class PoseEventRecord : Serializable {
    var timestamp: Long = 0L
    var pseudoPitch: Int = 0
    var pseudoYaw: Int = 0
    /** Rect is not Serializable, so the region is written as its left, top, right and bottom. */
    @Transient
    var faceRoi: Rect? = null
    var shift: Int = 0
    var sequenceId: Int = 0
    var iod: Int = 0

    private fun writeObject(output: ObjectOutputStream) {
        output.defaultWriteObject()
        output.writeObject(faceRoi?.let { intArrayOf(it.left, it.top, it.right, it.bottom) })
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        faceRoi = (input.readObject() as IntArray?)?.let { Rect(it[0], it[1], it[2], it[3]) }
    }
}
