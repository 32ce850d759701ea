/*
 * Declares an internal validator type that has only an empty companion object.
 */
package com.ixrerex.liveness.checks

internal class FacePositionValidator {
    companion object
}
