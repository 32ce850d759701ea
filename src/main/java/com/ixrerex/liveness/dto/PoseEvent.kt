/*
 * Parses pose data sent as a JSON array of objects into a PoseEventRecord. Each object may carry a
 * timestamp and a name/value pair, and the name picks which record field the value fills. The
 * constants above the class are the JSON keys and the names the parser recognises.
 */
package com.ixrerex.liveness.dto

import com.ixrerex.commons.log.Log
import ixrerex.liveness.FaceRoiParser
import ixrerex.liveness.PoseEventRecord
import org.json.JSONArray
import org.json.JSONException

/**
 * TIMESTAMP, NAME and VALUE are object keys; the other constants are values compared against the
 * NAME field.
 */
const val PSEUDO_PITCH = "pseudo_pitch"
const val SEQUENCE_ID = "sequence_id"
const val IOD = "iod"
const val SHIFT = "shift"
const val FACE_ROI = "face_roi"
const val PSEUDO_YAW = "pseudo_yaw"
const val TIMESTAMP = "timestamp"
const val NAME = "name"
const val VALUE = "value"

class PoseEvent {
    companion object {
        /**
         * Parses a JSON array of named pose values into a record.
         * Returns null for an empty array, a record without timestamp or invalid JSON.
         */
        fun fromString(message: String): PoseEventRecord? {
            // Stays null unless the loop finishes and the timestamp check passes.
            var result: PoseEventRecord? = null
            try {
                val array = JSONArray(message)
                if (array.length() == 0) {
                    return null
                }
                val record = PoseEventRecord()
                for (i in 0..<array.length()) {
                    // Elements that are not JSON objects give null here and are skipped.
                    val poseObject = array.optJSONObject(i)

                    if (poseObject != null) {
                        if (poseObject.has(TIMESTAMP)) {
                            // Any element may set the timestamp, and a later one overwrites an
                            // earlier one. Non-numeric text throws NumberFormatException, which is
                            // not caught here and reaches the caller.
                            record.timestamp = poseObject.getString(TIMESTAMP).toLong()
                        }
                        // A missing name becomes the empty string, so unknown or absent names
                        // change nothing. A repeated name overwrites the earlier value.
                        when (poseObject.optString(NAME, "")) {
                            PSEUDO_PITCH -> {
                                record.pseudoPitch = poseObject.getString(VALUE).toInt()
                            }

                            PSEUDO_YAW -> {
                                record.pseudoYaw = poseObject.getString(VALUE).toInt()
                            }

                            FACE_ROI -> {
                                val faceCoordinates =
                                    poseObject.getString(VALUE).split(",").map { it.toInt() }
                                record.faceRoi = FaceRoiParser.parse(faceCoordinates)
                            }

                            SHIFT -> {
                                record.shift = poseObject.getString(VALUE).toInt()
                            }

                            SEQUENCE_ID -> {
                                record.sequenceId = poseObject.getString(VALUE).toInt()
                            }

                            IOD -> {
                                record.iod = poseObject.getString(VALUE).toInt()
                            }
                        }
                    }
                }
                // Only a record with a nonzero timestamp is returned.
                if (record.timestamp != 0L)
                    result = record
            } catch (e: JSONException) {
                // A malformed array or a missing VALUE key is logged and swallowed, so the method
                // returns null.
                Log.e("Could not parse pose event: $e")
            }
            return result
        }
    }
}
