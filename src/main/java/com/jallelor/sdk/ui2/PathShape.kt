/*
 * Builds a closed, rounded outline from a 300 by 400 template that is scaled and offset by stored
 * values, and cuts prefixes of it by length fraction. Every public member packs its receiver and
 * arguments into an array and calls dispatchOp with a key pair. dispatchOp turns the keys into a
 * selector and runs the matching branch. Scale and offset live in fields that those branches write
 * and read, and path builds a new Path from them on each read. The PathMeasure comes from a lazy
 * supplier and is built once, from the path as it stands on first use, so later offset or scale
 * changes do not alter what segment measures.
 */
package com.jallelor.sdk.ui2

import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF

class PathShape {
    /**
     * lazy runs the supplier's invoke at most once, on the first read of value, and keeps that
     * result; in the default mode the first read is synchronized.
     */
    private val measureLazy: Lazy<PathMeasure> = lazy(PathMeasureSupplier(this))

    /**
     * The offset added to every template coordinate; it starts at the origin.
     */
    private var point: PointF = PointF(0.0f, 0.0f)

    /**
     * Multiplies every template coordinate, so 1 keeps the 300 by 400 size and 0.5 gives 150 by
     * 200.
     */
    private var scale: Float = 1.0f

    /**
     * The Boolean is derived from the stored offset's distance to the origin.
     */
    val isEmpty: Boolean
        get() = dispatchOp(arrayOf(this), 750380191, -750380185, System.identityHashCode(this)) as Boolean

    /**
     * Each read builds a new Path from the current scale and offset, so changing the returned
     * object does not affect this shape.
     */
    val path: Path
        get() = dispatchOp(arrayOf(this), 1944588233, -1944588229, System.identityHashCode(this)) as Path

    /**
     * The fraction is taken of the measured length: 0.5 on a length of 1000 returns the first 500
     * units from the outline's starting point.
     */
    fun segment(fraction: Float): Path {
        return dispatchOp(arrayOf(this, fraction), -2103569186, 2103569188, System.identityHashCode(this)) as Path
    }

    /**
     * Only stores the values; the outline moves on the next read of path.
     */
    fun updateOffset(x: Float, y: Float) {
        dispatchOp(arrayOf(this, x, y), 1273586280, -1273586279, System.identityHashCode(this))
    }

    /**
     * Only stores the value; no path or measure is rebuilt here.
     */
    fun updateScale(value: Float) {
        dispatchOp(arrayOf(this, value), 2000098771, -2000098768, System.identityHashCode(this))
    }

    /**
     * The segment branch dispatches with this same key pair, so both reach the one lazily built
     * measure.
     */
    private fun pathMeasure(): PathMeasure {
        return dispatchOp(arrayOf(this), 447166332, -447166332, System.identityHashCode(this)) as PathMeasure
    }

    /**
     * Serves as the lazy initializer, because lazy calls invoke; owner is the shape whose current
     * path gets measured.
     */
    private class PathMeasureSupplier(private val owner: PathShape) : () -> PathMeasure {
        val measure: PathMeasure
            get() = dispatchMeasure(arrayOf(this), 2064499756, -2064499755, System.identityHashCode(this)) as PathMeasure

        override fun invoke(): PathMeasure {
            return dispatchMeasure(arrayOf(this), -1803241510, 1803241510, System.identityHashCode(this)) as PathMeasure
        }

        companion object {
            // Counters that only steer the opaque branches below.
            private var guardFlag = 1
            private var cursorBackup = 0

            // The key pair selects either direct creation or the guarded path.
            @JvmStatic
            fun dispatchMeasure(args: Array<out Any?>, opKey: Int, opMask: Int, seed: Int): Any? {
                val notSeed = seed.inv()
                val notKey = opKey.inv()
                val result: Any?
                if (opKey * 522 + opMask * -520 + ((notSeed or opMask).inv() or opKey) * -1042 + (opMask or seed) * 521 +
                    ((opKey or notSeed or opMask).inv() or ((seed or notKey).inv() or (opMask.inv() or notKey).inv())) * 521 != 1) {
                    // The other route re-enters dispatchMeasure with the keys the measure property
                    // uses and returns what that call builds.
                    result = createMeasureImpl(args)
                } else {
                    val supplier = args[0] as PathMeasureSupplier
                    2 % 2
                    // Reading owner.path rebuilds the outline from the current scale and offset.
                    // forceClosed true measures it as a closed loop, so a fraction of 1 covers the
                    // whole way back to the start.
                    val measure = PathMeasure(supplier.owner.path, true)
                    val current = guardFlag
                    val shared = current and 0x5f
                    val mixed = (current xor 0x5f) or shared
                    val next = (shared xor mixed) + ((mixed and shared) shl 1)
                    cursorBackup = next % 128
                    next % 2
                    result = measure
                }
                return result
            }

            private fun createMeasureImpl(args: Array<out Any?>): Any? {
                val supplier = args[0] as PathMeasureSupplier
                2 % 2
                val current = guardFlag
                val combined = current or 0x29
                val doubled = combined shl 1
                val negated = -((current and 0x29).inv() and combined)
                val step = (doubled xor negated) + ((negated and doubled) shl 1)
                cursorBackup = step % 128
                if (step % 2 != 0) {
                    dispatchMeasure(arrayOf(supplier), 2064499756, -2064499755, System.identityHashCode(supplier)) as PathMeasure
                    throw NullPointerException()
                }
                // The result of the re-entered call is the only PathMeasure returned from this
                // route.
                val measure = dispatchMeasure(arrayOf(supplier), 2064499756, -2064499755, System.identityHashCode(supplier)) as PathMeasure
                val base = guardFlag
                val next = ((base or 0x27) shl 1) - (base xor 0x27)
                cursorBackup = next % 128
                next % 2
                return measure
            }
        }
    }

    companion object {
        // Counters that only steer the opaque branches below.
        private var guardFlag = 1
        private var cursorBackup = 0

        // The key pair selects the operation; the seed does not change the choice.
        @JvmStatic
        fun dispatchOp(args: Array<out Any?>, opKey: Int, opMask: Int, seed: Int): Any? {
            val notKey = opKey.inv()
            val notSeed = seed.inv()
            var empty = false
            val result: Any?
            when (opKey * -563 + opMask * 565 + ((opMask.inv() or notSeed).inv() or notKey or (opMask or seed).inv()) * -564 +
                (seed or (notKey or opMask)).inv() * 1128 + ((opKey or opMask).inv() or (notKey or notSeed).inv()) * 564) {
                // Selectors 1 to 6 each have a branch, and any other value falls through to
                // createMeasure.
                1 -> result = applyOffset(args)
                2 -> result = extractSegment(args)
                3 -> {
                    val shape = args[0] as PathShape
                    val newScale = (args[1] as Number).toFloat()
                    2 % 2
                    val current = guardFlag
                    val step = (current xor 0x6d) + ((current and 0x6d) shl 1)
                    val wrapped = step % 128
                    cursorBackup = wrapped
                    step % 2
                    // Only the field changes, so the next read of path picks up the new size.
                    shape.scale = newScale
                    val shared = wrapped and 0x21
                    val distinct = shared.inv() and (wrapped or 0x21)
                    val carry = -(-(shared shl 1))
                    val next = (distinct xor carry) + ((carry and distinct) shl 1)
                    guardFlag = next % 128
                    next % 2
                    result = null
                }

                4 -> result = buildPath(args)
                5 -> {
                    val factor = (args[0] as Number).toFloat()
                    val left = (args[1] as Number).toFloat()
                    val top = (args[2] as Number).toFloat()
                    2 % 2
                    // Closed outline in a 300 x 400 box, scaled by factor and moved to (left, top).
                    val outline = Path()
                    // With factor 2, left 10 and top 20, the outline starts at (310, 20), its
                    // right edge is x 610, its bottom is y 820 and its left edge is x 10.
                    val centerX = 150.0f * factor + left
                    val zeroOffset = 0.0f * factor
                    val topY = zeroOffset + top
                    outline.moveTo(centerX, topY)
                    val rightX = 300.0f * factor + left
                    val upperY = 83.12f * factor + top
                    val middleY = 190.4f * factor + top
                    // Four cubics run from top to right, bottom, left and back to top, each ending
                    // on an edge midpoint of the box. The side points sit at y 190.4 instead of
                    // 200, so the widest part is slightly above the vertical middle.
                    outline.cubicTo(273.57f * factor + left, topY, rightX, upperY, rightX, middleY)
                    val bottomY = 400.0f * factor + top
                    outline.cubicTo(rightX, 295.52f * factor + top, 245.49f * factor + left, bottomY, centerX, bottomY)
                    val leftX = zeroOffset + left
                    outline.cubicTo(54.51f * factor + left, bottomY, leftX, 297.68f * factor + top, leftX, middleY)
                    outline.cubicTo(leftX, upperY, factor * 26.43f + left, topY, centerX, topY)
                    val current = guardFlag
                    val next = (current xor 0x26) + ((current and 0x26) shl 1) - 1
                    cursorBackup = next % 128
                    next % 2
                    result = outline
                }

                6 -> {
                    val shape = args[0] as PathShape
                    2 % 2
                    val current = guardFlag
                    val combined = current or 0x5d
                    val step = (combined shl 1) - ((current and 0x5d).inv() and combined)
                    cursorBackup = step % 128
                    val parity = step % 2
                    // PointF.length is the distance from the origin, for example 5 for an offset
                    // of (3, 4), so only an offset of exactly (0, 0) reaches the zero case.
                    val length = shape.point.length()
                    if (if (parity != 0) length == 0.0f else length == 0.0f) {
                        val base = guardFlag
                        val doubled = ((base xor 0x47) or (base and 0x47)) shl 1
                        val negated = -((base.inv() and 0x47) or (base and 0x47.inv()))
                        val next = (doubled and negated) + (negated or doubled)
                        cursorBackup = next % 128
                        if (next % 2 == 0) {
                            empty = true
                        }
                    } else {
                        val base = guardFlag
                        val mixed = base xor 0xd
                        val carry = (base and 0xd) shl 1
                        val next = ((mixed or carry) shl 1) - (carry xor mixed)
                        cursorBackup = next % 128
                        next % 2
                    }
                    // empty starts false, so any nonzero offset yields false.
                    result = empty
                }

                else -> result = createMeasure(args)
            }
            return result
        }

        private fun createMeasure(args: Array<out Any?>): Any? {
            val shape = args[0] as PathShape
            2 % 2
            val raised = cursorBackup + 57
            guardFlag = raised % 128
            val parity = raised % 2
            // The first read invokes the supplier; later reads return the cached measure even
            // after scale or offset change.
            val measure = shape.measureLazy.value
            if (parity == 0) {
                throw NullPointerException()
            }
            val current = cursorBackup
            val shared = current and 0x79
            val mixed = (current xor 0x79) or shared
            val next = ((shared or mixed) shl 1) - (mixed xor shared)
            guardFlag = next % 128
            next % 2
            return measure
        }

        private fun applyOffset(args: Array<out Any?>): Any? {
            val shape = args[0] as PathShape
            val x = (args[1] as Number).toFloat()
            val y = (args[2] as Number).toFloat()
            2 % 2
            val raised = cursorBackup + 10
            val step = raised.inv() + (raised shl 1)
            guardFlag = step % 128
            step % 2
            // Writes into the existing PointF rather than replacing it.
            shape.point.x = x
            shape.point.y = y
            val current = guardFlag
            val mixed = (current and 0x2f.inv()) or (current.inv() and 0x2f)
            val carry = (current and 0x2f) shl 1
            val next = (mixed xor carry) + ((carry and mixed) shl 1)
            cursorBackup = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        private fun buildPath(args: Array<out Any?>): Any? {
            val values = arrayOfNulls<Any>(3)
            val shape = args[0] as PathShape
            2 % 2
            val raised = guardFlag + 3
            cursorBackup = raised % 128
            raised % 2
            // The array is filled in the order scale, x, y before the nested dispatch.
            val currentScale = shape.scale
            val x = shape.point.x
            val y = shape.point.y
            values[0] = currentScale
            values[1] = x
            values[2] = y
            // A new Path on every call; nothing here is cached.
            val outline = dispatchOp(values, -1094310781, 1094310786, System.currentTimeMillis().toInt()) as Path
            val current = guardFlag
            val shared = current and 0x3d
            val next = ((((current xor 0x3d) or shared) shl 1) - (-((current or 0x3d) and shared.inv())).inv()) - 1
            cursorBackup = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return outline
        }

        private fun extractSegment(args: Array<out Any?>): Any? {
            val lengthArgs = arrayOfNulls<Any>(1)
            val measureArgs = arrayOfNulls<Any>(1)
            val shape = args[0] as PathShape
            measureArgs[0] = shape
            val fraction = (args[1] as Number).toFloat()
            2 % 2
            // The segment starts empty. getSegment appends the part from distance 0 to fraction
            // times length, with startWithMoveTo true, so the result opens with a moveTo at the
            // outline's start. PathMeasure pins both distances to the range 0 to length, so a
            // fraction above 1 yields the whole outline and zero or a negative fraction leaves the
            // path empty.
            val segment = Path()
            // Both arrays hold the same shape and use the same key pair as pathMeasure(), so the
            // measure and its length come from one lazily built PathMeasure.
            lengthArgs[0] = shape
            (dispatchOp(measureArgs, 447166332, -447166332, System.identityHashCode(shape)) as PathMeasure)
                .getSegment(
                    0.0f,
                    fraction * (dispatchOp(lengthArgs, 447166332, -447166332, System.identityHashCode(shape)) as PathMeasure).length,
                    segment,
                    true
                )
            val current = guardFlag
            val shared = current and 9
            val next = ((((current xor 9) or shared) shl 1) - (-((current or 9) and shared.inv())).inv()) - 1
            cursorBackup = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            // The caller owns this new Path; later calls return a separate object.
            return segment
        }

        private fun createPath(scale: Float, x: Float, y: Float): Path {
            return dispatchOp(arrayOf(scale, x, y), -1094310781, 1094310786, System.currentTimeMillis().toInt()) as Path
        }
    }
}
