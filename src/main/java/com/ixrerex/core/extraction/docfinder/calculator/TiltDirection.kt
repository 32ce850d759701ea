/*
 * Names the four directions a tilt can point.
 */
package com.ixrerex.core.extraction.docfinder.calculator

enum class TiltDirection {
    UP, DOWN, LEFT, RIGHT
}
