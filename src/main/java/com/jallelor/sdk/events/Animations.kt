/*
 * Defines the sealed family of animation and screen events, grouped into Value2, ColorFlashBase
 * and Animation2, which carry vibration, colour, brightness, histogram, crop and overlay data.
 * Several classes keep their fields private and expose them through a static companion
 * dispatch(args, key, offset, identity), where args[0] is the receiver and args[1] is the other
 * object in equality checks. In every companion that uses the four arguments, the selector works
 * out to key + offset, so identity never changes the branch taken. EndColor, Config and
 * VisibilityValue keep integer counters in their companions that every instance shares, and many
 * branches update them. Some branches throw NullPointerException or ArithmeticException, depending
 * on whether a value computed from those counters is even or odd, so whether a call succeeds can
 * depend on the calls made before it.
 */
package com.jallelor.sdk.events

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size
import com.jallelor.sdk.config.CameraHolder

/**
 * Because the hierarchy is sealed, a when over Animations, or over any of its three nested groups,
 * can be exhaustive without an else branch.
 */
sealed class Animations {

    /**
     * Collects the value-style events: idle, vibration, colours and the optional-field Config.
     */
    sealed class Value2 : Animations() {

        object Idle : Value2()

        /** Asks the activity's vibration helper to play [event]. */
        class Vibrate(private val event: CameraHolder.VibrateEvent) : Value2() {
            /**
             * Returns the event no matter what key, offset and identity are, but args[0] must be a
             * Vibrate or the cast throws ClassCastException.
             */
            companion object {
                @JvmStatic
                fun dispatch(args: Array<Any?>, key: Int, offset: Int, identity: Int): Any? =
                    (args[0] as Vibrate).event
            }
        }

        /**
         * Like Vibrate, this exposes its private colour only through dispatch, which ignores its
         * three int arguments and casts args[0].
         */
        class SetForegroundColor(private val color: Int) : Value2() {
            companion object {
                @JvmStatic
                fun dispatch(args: Array<Any?>, key: Int, offset: Int, identity: Int): Any? =
                    (args[0] as SetForegroundColor).color
            }
        }

        /**
         * equals, hashCode, toString and endColor all run through dispatch, whose key and offset
         * arguments sum to 3, 1, 0 and 2 in that order.
         */
        class EndColor(private val color: Int) : Value2() {

            override fun equals(other: Any?): Boolean {
                return dispatch(arrayOf(this, other), 816759122, -816759119, System.identityHashCode(this)) as Boolean
            }

            override fun hashCode(): Int {
                return dispatch(arrayOf<Any?>(this), -163680092, 163680093, System.identityHashCode(this)) as Int
            }

            override fun toString(): String {
                return dispatch(arrayOf<Any?>(this), 1010893957, -1010893957, System.identityHashCode(this)) as String
            }

            fun endColor(): Int {
                return dispatch(arrayOf<Any?>(this), 2022945310, -2022945308, System.identityHashCode(this)) as Int
            }

            companion object {

                /**
                 * Both counters are shared by every EndColor, start at 1 and 0, and change on
                 * every dispatch, so each call depends on all earlier calls on any instance.
                 */
                private var dispatchCounter = 1
                private var dispatchState = 0

                // Picks the member to run from a selector derived from the key, offset and identity arguments.
                @JvmStatic
                fun dispatch(args: Array<Any?>, key: Int, offset: Int, identity: Int): Any? {
                    val notOffset = offset.inv()
                    val mask = (notOffset or key or identity).inv()
                    // Checked bit by bit, this expression always equals key + offset, because the
                    // identity terms cancel. equals passes 816759122 and -816759119, so the
                    // selector is 3.
                    val selector = key * 477 + offset * -475 + ((key.inv() or offset).inv() or mask) * -476 +
                        mask * 952 + (key or (notOffset or identity.inv())).inv() * 476
                    val result: Any?
                    if (selector != 1) {
                        if (selector != 2) {
                            // Selector 3 compares two instances, and any value other than 1, 2 or
                            // 3, such as toString's 0, formats the text.
                            result = if (selector != 3) toStringImpl(args) else equalsImpl(args)
                        } else {
                            // Selector 2 reads the colour and advances both counters without ever
                            // throwing. From the starting counter of 1, step is 1 + 103 = 104, so
                            // dispatchState becomes 104.
                            val event = args[0] as EndColor
                            val ignored = 2 % 2
                            val counter = dispatchCounter
                            val low = counter and 0x67
                            val high = (counter xor 0x67) or low
                            val step = ((low or high) shl 1) - (high xor low)
                            val state = step % 128
                            dispatchState = state
                            val parity = step % 2
                            val color = event.color
                            // next equals state + 37, so a state of 104 gives 141, and
                            // dispatchCounter becomes 141 % 128 = 13.
                            val next = ((state or 0x25) shl 1) -
                                (-((state.inv() and 0x25) or (state and 0x25.inv()))).inv() - 1
                            dispatchCounter = next % 128
                            val nextParity = next % 2
                            result = color
                        }
                    } else {
                        result = hashCodeImpl(args)
                    }
                    return result
                }

                /**
                 * Checks identity first, then the type of args[1], then the colour. Every path
                 * also writes dispatchState or dispatchCounter.
                 */
                private fun equalsImpl(args: Array<Any?>): Any? {
                    val mismatch = false
                    val event = args[0] as EndColor
                    val same: Boolean = true
                    val other = args[1]
                    val ignored = 2 % 2
                    var counter = dispatchCounter
                    // step equals counter + 61, so this call throws when dispatchCounter is even.
                    // From the starting value 1, step is 62 and the comparison continues.
                    val step = ((counter and 0x3d.inv()) or (counter.inv() and 0x3d)) + ((counter and 0x3d) shl 1)
                    val state = step % 128
                    dispatchState = state
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    // The same reference returns true after dispatchState is set to counter + 107,
                    // taken modulo 128.
                    if (event === other) {
                        val next = (counter xor 0x6b) + ((counter and 0x6b) shl 1)
                        dispatchState = next % 128
                        val parity = next % 2
                        return same
                    }
                    // Only another EndColor gets to the colour comparison. Any other type, null
                    // included, goes to the block that returns false.
                    if (other is EndColor) {
                        if (event.color != other.color) {
                            val next = (((state xor 0x43) or (state and 0x43)) shl 1) -
                                ((state and 0x43.inv()) or (state.inv() and 0x43))
                            dispatchCounter = next % 128
                            return if (next % 2 == 0) true else mismatch
                        }
                        // To reach this line, counter + 61 had to be even, so counter is odd,
                        // counter + 117 is even, and the check below always passes.
                        counter += 117
                        dispatchState = counter % 128
                        if (counter % 2 != 0) {
                            throw NullPointerException()
                        }
                        return same
                    }
                    // step2 works out to state + 125 and next to counter2 + 69. With a state of 62
                    // this gives 187, then 59, then 128, which is even, so false is returned.
                    val doubled = ((state xor 0x7d) or (state and 0x7d)) shl 1
                    val negated = -((state and 0x7d.inv()) or (state.inv() and 0x7d))
                    val step2 = ((doubled or negated) shl 1) - (doubled xor negated)
                    val counter2 = step2 % 128
                    dispatchCounter = counter2
                    val parity = step2 % 2
                    val doubled2 = ((counter2 xor 0x45) or (counter2 and 0x45)) shl 1
                    val negated2 = -((counter2.inv() and 0x45) or (counter2 and 0x45.inv()))
                    val next = ((doubled2 or negated2) shl 1) - (negated2 xor doubled2)
                    dispatchState = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    return false
                }

                /**
                 * Returns the colour's hash, which for an Int is the colour value itself, after
                 * advancing the shared counters.
                 */
                private fun hashCodeImpl(args: Array<Any?>): Any? {
                    val event = args[0] as EndColor
                    val ignored = 2 % 2
                    // step is dispatchCounter + 49, so the call throws when dispatchCounter is
                    // even. From 1 this gives 50, and hashing proceeds.
                    val step = dispatchCounter + 49
                    dispatchState = step % 128
                    val parity = step % 2
                    val color = event.color
                    if (parity != 0) {
                        color.hashCode()
                        throw NullPointerException()
                    }
                    val hashCode = color.hashCode()
                    val state = dispatchState
                    // next equals state + 53. A state of 50 gives 103, which becomes the new
                    // dispatchCounter.
                    val next = (state xor 0x35) + ((state and 0x35) shl 1)
                    dispatchCounter = next % 128
                    val nextParity = next % 2
                    return hashCode
                }

                /**
                 * The prefix of the text differs from the class name, so a log search for EndColor
                 * will not match this output.
                 */
                private fun toStringImpl(args: Array<Any?>): Any? {
                    val event = args[0] as EndColor
                    val ignored = 2 % 2
                    val text = StringBuilder("SetHovalEndColor(color=").append(event.color).append(')').toString()
                    val state = dispatchState
                    val doubled = ((state xor 0x3d) or (state and 0x3d)) shl 1
                    val negated = -((state.inv() and 0x3d) or (state and 0x3d.inv()))
                    // next works out to dispatchState + 61, so formatting throws when
                    // dispatchState is odd. From the starting state 0, next is 61 and the text is
                    // returned.
                    val next = (doubled and negated) + (negated or doubled)
                    dispatchCounter = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    return text
                }

            }

        }

        /**
         * All seven fields are nullable and default to null, so Config() is valid. The generated
         * equals and hashCode cover all seven fields.
         */
        data class Config(
            val enabled: Boolean? = null,
            val limit: Int? = null,
            val forValue: PairHolder? = null,
            val doValue: Int? = null,
            val capacity: Int? = null,
            val index: Int? = null,
            val ifValue: Long? = null
        ) : Value2() {

            // The labels in this output do not match the property names.
            override fun toString(): String =
                "int(new=$enabled, try=$limit, for=$forValue, do=$doValue, case=$capacity, int=$index, if=$ifValue)"

            /**
             * key + offset is 7, which dispatch sends to readByAlpha, and that returns forValue.
             */
            fun asDefaultValue(): PairHolder? =
                dispatch(arrayOf<Any?>(this), 1671989568, -1671989561, System.identityHashCode(this)) as PairHolder?;

            /**
             * key + offset is 3, so this returns limit through readRewards, despite the method's
             * name.
             */
            fun asInteger(): Int? =
                dispatch(arrayOf<Any?>(this), 1307335112, -1307335109, System.identityHashCode(this)) as Int?;

            /**
             * key + offset is 5, so this returns enabled through readHandles.
             */
            fun asBoolean(): Boolean? =
                dispatch(arrayOf<Any?>(this), 1144815745, -1144815740, System.identityHashCode(this)) as Boolean?;

            companion object {

                /**
                 * Only fieldsEqual reads and writes these two. They are separate from the dispatch
                 * counters declared further down.
                 */
                private var serial = 1
                private var switchState = 0

                // Compares two Config instances (os[0] and os[1]) field by field.
                // serial and switchState are scrambling counters updated on every path.
                private fun fieldsEqual(os: Array<Any?>): Any {
                    val z = false
                    val no: Boolean = false
                    val self = os[0] as Config
                    val yes: Boolean = true
                    val other = os[1]
                    val start = switchState
                    val flipped = start xor 0x11
                    val shifted = ((start and 0x11) or flipped) shl 1
                    val negated = -flipped
                    // seed works out to switchState + 17, and the method throws when seed is even,
                    // meaning when switchState is odd. From 0, seed is 17 and serial becomes 17.
                    val seed = ((shifted or negated) shl 1) - (negated xor shifted)
                    val seedState = seed % 128
                    serial = seedState
                    if (seed % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    // The same reference gives true. switchState is written twice, and only the
                    // second value, seedState + 103, is kept.
                    if (self === other) {
                        val next = seedState + 3
                        switchState = next % 128
                        val sum = (seedState xor 0x67) + ((seedState and 0x67) shl 1)
                        switchState = sum % 128
                        return yes
                    }
                    // A non-Config argument, null included, gives false, unless next, which works
                    // out to state + 27, is odd. In that case it throws.
                    if (other !is Config) {
                        val low = start and 0x13
                        val high = -(-((start xor 0x13) or low))
                        val sum = (low xor high) + ((low and high) shl 1)
                        val state = sum % 128
                        serial = state
                        val next = (state and 0x1b) + (state or 0x1b)
                        switchState = next % 128
                        if (next % 2 != 0) {
                            throw ArithmeticException("/ by zero")
                        }
                        return no
                    }
                    // A difference in enabled returns false after the reduced state plus 101 goes
                    // to switchState. The call throws if that sum is odd.
                    if (self.enabled != other.enabled) {
                        val state = switchState
                        val flip = state xor 0x4b
                        val sum = (((state and 0x4b) or flip) shl 1) - flip
                        val reduced = sum % 128
                        serial = reduced
                        val next = reduced + 101
                        switchState = next % 128
                        if (next % 2 != 0) {
                            throw NullPointerException()
                        }
                        return no
                    }
                    // Fields are compared in the order enabled, limit, forValue, doValue,
                    // capacity, index, ifValue. A different limit skips all later fields and jumps
                    // to the block at the end.
                    if (self.limit == other.limit) {
                        if (self.forValue != other.forValue) {
                            val state = switchState
                            val low = state and 0x57
                            val sum = low + ((state xor 0x57) or low)
                            serial = sum % 128
                            val next = ((state or 0x47) shl 1) - (state xor 0x47)
                            serial = next % 128
                            if (next % 2 == 0) {
                                throw NullPointerException()
                            }
                            return no
                        }
                        if (self.doValue != other.doValue) {
                            val state = serial
                            val sum = (state and 0x39) + (state or 0x39)
                            switchState = sum % 128
                            val low = state and 9
                            val high = -(-((state xor 9) or low))
                            val next = ((low or high) shl 1) - (high xor low)
                            switchState = next % 128
                            return no
                        }
                        if (self.capacity != other.capacity) {
                            val state = serial
                            val low = state and 0x67
                            val sum = ((state or 0x67) and low.inv()) - (-(-(low shl 1))).inv() - 1
                            val reduced = sum % 128
                            switchState = reduced
                            val next = reduced + 3
                            serial = next % 128
                            return no
                        }
                        if (self.index != other.index) {
                            val state = serial
                            val low = state and 0x35
                            val shiftedSum = ((state xor 0x35) or low) shl 1
                            val negatedSum = -((state or 0x35) and low.inv())
                            val sum = (shiftedSum and negatedSum) + (negatedSum or shiftedSum)
                            switchState = sum % 128
                            return if (sum % 2 != 0) true else z
                        }
                        if (self.ifValue != other.ifValue) {
                            val state = switchState
                            val low = state and 0x43
                            val high = -(-((state xor 0x43) or low))
                            val sum = (low and high) + (high or low)
                            serial = sum % 128
                            return if (sum % 2 == 0) true else z
                        }
                        // All seven fields match here. sum is switchState + 91, and the method
                        // throws when that sum is even, so it returns true only while switchState
                        // is even.
                        val state = switchState
                        val low = state and 0x5b
                        val high = -(-((state xor 0x5b) or low))
                        val sum = (low xor high) + ((high and low) shl 1)
                        serial = sum % 128
                        if (sum % 2 == 0) {
                            throw ArithmeticException("/ by zero")
                        }
                        return yes
                    }
                    // Reached only when limit differs. It always returns false, and serial ends as
                    // switchState + 85, taken modulo 128.
                    val state = switchState
                    val next = state + 95
                    serial = next % 128
                    val low = state and 0x55
                    val high = state or 0x55
                    val sum = (low and high) + (high or low)
                    serial = sum % 128
                    return no
                }

                /**
                 * These counters serve only dispatch and the read helpers below. They start at 1
                 * and 0, like EndColor's, but are kept apart from them.
                 */
                private var dispatchCounter = 1
                private var dispatchState = 0

                // Picks the member to run from a selector derived from the key, offset and identity arguments.
                @JvmStatic
                fun dispatch(args: Array<Any?>, key: Int, offset: Int, identity: Int): Any? {
                    val notOffset = offset.inv()
                    val notIdentity = identity.inv()
                    val either = notOffset or notIdentity
                    val result: Any?
                    when (key * 51 + offset * -49 + (key or identity) * -50 +
                        ((key.inv() or notOffset or identity).inv() or (either or key).inv()) * 50 +
                        ((key or notIdentity).inv() or ((notOffset or key).inv() or either.inv())) * 50) {
                        // step is dispatchState + 47, so from 0 the counter becomes 47 and
                        // dispatchState then becomes 47 + 21 = 68. This branch never throws.
                        1 -> {
                            val config = args[0] as Config
                            val ignored = 2 % 2
                            val state = dispatchState
                            val step = (state and 0x30) + (state or 0x30) - 1
                            val counter = step % 128
                            dispatchCounter = counter
                            val parity = step % 2
                            result = config.ifValue
                            val low = counter and 0x15
                            val high = -(-((counter xor 0x15) or low))
                            val next = (low xor high) + ((high and low) shl 1)
                            dispatchState = next % 128
                            val nextParity = next % 2
                        }
                        2 -> result = readEffects(args)
                        3 -> result = readRewards(args)
                        // step is dispatchState + 13. Then dispatchState becomes the counter plus
                        // 85, taken modulo 128. This branch never throws.
                        4 -> {
                            val config = args[0] as Config
                            val ignored = 2 % 2
                            val state = dispatchState
                            val low = state and 0xd
                            val step = low + ((state xor 0xd) or low)
                            val counter = step % 128
                            dispatchCounter = counter
                            val parity = step % 2
                            result = config.index
                            val low2 = counter and 0x55
                            val high = (counter xor 0x55) or low2
                            val next = ((low2 or high) shl 1) - (high xor low2)
                            dispatchState = next % 128
                            val nextParity = next % 2
                        }
                        5 -> result = readHandles(args)
                        6 -> result = fieldsEqual(args)
                        7 -> result = readByAlpha(args)
                        // Case 8 uses the data class hash over all seven fields and leaves the
                        // counters untouched.
                        8 -> result = (args[0] as Config).hashCode()
                        else -> result = readVersion(args)
                    }
                    return result
                }

                /**
                 * step works out to dispatchState + 75, and dividing by zero throws
                 * ArithmeticException when step is even, meaning dispatchState is odd. From 0,
                 * step is 75 and enabled is returned.
                 */
                private fun readHandles(args: Array<Any?>): Any? {
                    val config = args[0] as Config
                    val ignored = 2 % 2
                    val state = dispatchState
                    val low = state xor 0x4b
                    val high = -(-((state and 0x4b) shl 1))
                    val step = ((low or high) shl 1) - (high xor low)
                    dispatchCounter = step % 128
                    val parity = step % 2
                    val handles = config.enabled
                    if (parity == 0) {
                        val trap = 93 / 0
                    }
                    return handles
                }

                /**
                 * step works out to dispatchState + 87, and the call throws when that is even.
                 * From 0 it gives 87, so limit is returned and dispatchState becomes (87 + 125) %
                 * 128 = 84.
                 */
                private fun readRewards(args: Array<Any?>): Any? {
                    val config = args[0] as Config
                    val ignored = 2 % 2
                    val step = -2 - (dispatchState + 88).inv()
                    val counter = step % 128
                    dispatchCounter = counter
                    val parity = step % 2
                    val rewards = config.limit
                    if (parity == 0) {
                        throw NullPointerException()
                    }
                    val next = ((counter and 0x7d.inv()) or (counter.inv() and 0x7d)) -
                        (-(-((counter and 0x7d) shl 1))).inv() - 1
                    dispatchState = next % 128
                    val nextParity = next % 2
                    return rewards
                }

                /**
                 * The counter becomes dispatchState + 117 and next becomes counter + 123. From 0
                 * that is 117, then 240, which is even, so forValue is returned and dispatchState
                 * becomes 112.
                 */
                private fun readByAlpha(args: Array<Any?>): Any? {
                    val config = args[0] as Config
                    val ignored = 2 % 2
                    val state = dispatchState
                    val low = state and 0x75
                    val step = low - (-(-((state xor 0x75) or low))).inv() - 1
                    val counter = step % 128
                    dispatchCounter = counter
                    val parity = step % 2
                    val byAlpha = config.forValue
                    val left = (counter or 0x7b) shl 1
                    val right = -(counter xor 0x7b)
                    val next = (left and right) + (right or left)
                    dispatchState = next % 128
                    if (next % 2 != 0) {
                        val trap = 38 / 0
                    }
                    return byAlpha
                }

                /**
                 * step is dispatchCounter + 75, and an odd step divides by zero, so the call fails
                 * whenever dispatchCounter is even. From 1, step is 76.
                 */
                private fun readEffects(args: Array<Any?>): Any? {
                    val config = args[0] as Config
                    val ignored = 2 % 2
                    val counter = dispatchCounter
                    val low = counter and 0x4b
                    val high = -(-(counter or 0x4b))
                    val step = (low xor high) + ((high and low) shl 1)
                    dispatchState = step % 128
                    val parity = step % 2
                    val effects = config.doValue
                    if (parity != 0) {
                        val trap = 6 / 0
                    }
                    return effects
                }

                /**
                 * step is dispatchCounter + 25 and next is state + 13. From 1 these give 26 and
                 * 39, which is odd, so capacity is returned and dispatchCounter becomes 39.
                 */
                private fun readVersion(args: Array<Any?>): Any? {
                    val config = args[0] as Config
                    val ignored = 2 % 2
                    val counter = dispatchCounter
                    val flipped = counter xor 0x19
                    val doubled = ((counter and 0x19) or flipped) shl 1
                    val negated = -flipped
                    val step = ((doubled or negated) shl 1) - (doubled xor negated)
                    val state = step % 128
                    dispatchState = state
                    val parity = step % 2
                    val version = config.capacity
                    val low = state and 0xd
                    val next = (((state xor 0xd) or low) shl 1) - (-((state or 0xd) and low.inv())).inv() - 1
                    dispatchCounter = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    return version
                }

            }

        }

    }

    /**
     * The private constructor means only the classes nested here can extend ColorFlashBase.
     */
    sealed class ColorFlashBase private constructor() : Animations() {

        /**
         * The init block runs once, when the object is first used. Because index is still 0 then,
         * modulus becomes 49.
         */
        object NewToken : ColorFlashBase() {
            private var index = 0;
            private var modulus = 1;

            init {
                val seed = index;
                val mixed = (seed xor 0x31) + ((seed and 0x31) shl 1);
                modulus = mixed % 128;
                val parity = mixed % 2;
            }
        }

        /**
         * mixed works out to index + 13, so modulus becomes 13.
         */
        object TryToken : ColorFlashBase() {
            private var index = 0;
            private var modulus = 1;

            init {
                val seed = index;
                val flipped = seed xor 0xd;
                val mixed = ((((seed and 0xd) or flipped) shl 1) - (-flipped).inv()) - 1;
                modulus = mixed % 128;
                val parity = mixed % 2;
            }
        }

        /**
         * With index at 0, modulus becomes 87. Nothing here throws.
         */
        object DoToken : ColorFlashBase() {
            private var index = 0;
            private var modulus = 1;

            init {
                val mixed = index + 87;
                modulus = mixed % 128;
                val parity = mixed % 2;
            }
        }

        /**
         * With index at 0, modulus becomes 17.
         */
        object CaseToken : ColorFlashBase() {
            private var index = 0;
            private var modulus = 1;

            init {
                val mixed = index + 17;
                modulus = mixed % 128;
                val parity = mixed % 2;
            }
        }

        /**
         * sum is index + 28, and mixed is sum - 1, so modulus becomes 27.
         */
        object CharToken : ColorFlashBase() {
            private var index = 0;
            private var modulus = 1;

            init {
                val seed = index;
                val sum = ((seed or 0x1c) shl 1) - (seed xor 0x1c);
                val mixed = sum.inv() + (sum shl 1);
                modulus = mixed % 128;
                val parity = mixed % 2;
            }
        }

        /** Screen brightness to set while the colours flash. */
        class SetBrightness(val brightness: Float) : ColorFlashBase()

        /** The histogram of the last captured frame, drawn by the debug view. */
        class HistogramBitmap(val bitmap: Bitmap) : ColorFlashBase()

        /** One flash of [color] at [brightness], held for [durationMs]. */
        class FlashWithColor(val color: Int, val brightness: Float, val durationMs: Long) : ColorFlashBase()

        /**
         * mixed works out to index + 41. Because index is 0 when init runs, mixed is 41, which is
         * odd, so the exception is not thrown and modulus becomes 41.
         */
        object ElseToken : ColorFlashBase() {
            private var index = 0;
            private var modulus = 1;

            init {
                val seed = index;
                val common = seed and 0x29;
                val doubled = ((seed xor 0x29) or common) shl 1;
                val negated = -((seed or 0x29) and common.inv());
                val mixed = ((doubled or negated) shl 1) - (negated xor doubled);
                modulus = mixed % 128;
                if (mixed % 2 == 0) {
                    throw NullPointerException();
                }
            }
        }

        /**
         * visibility is fixed at 4 for every instance, so every instance formats, hashes and
         * compares on the same value.
         */
        class VisibilityValue : ColorFlashBase() {

            private val visibility: Int = 4;

            override fun equals(other: Any?): Boolean =
                dispatch(arrayOf<Any?>(this, other), 2015627476, -2015627473, System.identityHashCode(this)) as Boolean;

            override fun hashCode(): Int =
                dispatch(arrayOf<Any?>(this), 1221745254, -1221745252, System.identityHashCode(this)) as Int;

            override fun toString(): String =
                dispatch(arrayOf<Any?>(this), -1166997543, 1166997543, System.identityHashCode(this)) as String;

            fun getVisibility(): Int =
                dispatch(arrayOf<Any?>(this), -1993290303, 1993290304, System.identityHashCode(this)) as Int;

            companion object {
                /**
                 * These two counters are shared by every VisibilityValue. index changes only in
                 * equalsImpl, and that change affects which later calls throw.
                 */
                private var modulus = 1;
                private var index = 0;

                /**
                 * Selects the member to run from the mixed key values: 1 reads the visibility,
                 * 2 hashes it, 3 compares it, anything else formats it.
                 */
                @JvmStatic
                fun dispatch(args: Array<Any?>, key: Int, salt: Int, identity: Int): Any {
                    val mask = key.inv() or identity.inv();
                    // Checked bit by bit, this reduces to key + salt, with identity cancelling
                    // out. getVisibility passes -1993290303 and 1993290304, so its selector is 1.
                    val selector = key * -518 + salt * -518 + (mask.inv() or salt) * 519 +
                            ((mask or salt).inv() or (key or salt or identity).inv()) * -519 +
                            (key or (salt or identity).inv()) * 519;
                    val result: Any;
                    if (selector != 1) {
                        if (selector != 2) {
                            if (selector != 3) {
                                val target = args[0] as VisibilityValue;
                                val zero = 2 % 2;
                                result = StringBuilder("GpaHeaderVisible(visibility=").append(target.visibility).append(')')
                                    .toString();
                                // Formatting never throws, and it leaves index untouched. It only
                                // sets modulus to index + 101, taken modulo 128.
                                val seed = index;
                                val mixed = ((seed or 0x65) shl 1) - (seed xor 0x65);
                                modulus = mixed % 128;
                                val parity = mixed % 2;
                            } else {
                                result = equalsImpl(args);
                            }
                        } else {
                            result = hashCodeImpl(args);
                        }
                    } else {
                        result = readVisibility(args);
                    }
                    return result;
                }

                /**
                 * mixed works out to index + 87, so reading throws when index is odd. From the
                 * starting index 0 it gives 87, and 4 is returned.
                 */
                private fun readVisibility(args: Array<Any?>): Any {
                    val target = args[0] as VisibilityValue;
                    val zero = 2 % 2;
                    val seed = index;
                    val common = seed and 0x57;
                    val mixed = ((((seed xor 0x57) or common) shl 1) - (-(common.inv() and (seed or 0x57))).inv()) - 1;
                    modulus = mixed % 128;
                    val parity = mixed % 2;
                    val visibility = target.visibility;
                    if (parity == 0) {
                        throw NullPointerException();
                    }
                    val common2 = seed and 0x57;
                    val sum = common2 + ((seed xor 0x57) or common2);
                    modulus = sum % 128;
                    val sumParity = sum % 2;
                    return visibility;
                }

                /**
                 * sum works out to index + 65. Later branches update index, and that changes what
                 * later hashCodeImpl and readVisibility calls do.
                 */
                private fun equalsImpl(args: Array<Any?>): Any {
                    val notEqual: Boolean = false;
                    val target = args[0] as VisibilityValue;
                    val equal: Boolean = true;
                    val other = args[1];
                    val zero = 2 % 2;
                    val seed = index;
                    val common = seed and 0x41;
                    val diff = common.inv() and (seed or 0x41);
                    val carry = -(-(common shl 1));
                    val sum = (diff xor carry) + ((carry and diff) shl 1);
                    var rolled = sum % 128;
                    modulus = rolled;
                    val parity = sum % 2;
                    // From index 0, sum is 65 and rolled is 148, so index becomes 20. next is 20 +
                    // 107 = 127, which is odd, so true is returned.
                    if (target === other) {
                        rolled += 83;
                        val wrapped = rolled % 128;
                        index = wrapped;
                        val rolledParity = rolled % 2;
                        val next = (wrapped and 0x6c) + (wrapped or 0x6c) - 1;
                        modulus = next % 128;
                        if (next % 2 == 0) {
                            throw NullPointerException();
                        }
                        return equal;
                    }
                    // next is index + 75, and last is the wrapped value plus 51. From 0 these give
                    // 75, then 126, which is even, so false is returned and index becomes 126.
                    if (other !is VisibilityValue) {
                        val next = (seed xor 0x4c) + ((seed and 0x4c) shl 1) - 1;
                        val wrapped = next % 128;
                        modulus = wrapped;
                        val nextParity = next % 2;
                        val last = ((wrapped or 0x33) shl 1) - (wrapped xor 0x33);
                        index = last % 128;
                        if (last % 2 != 0) {
                            throw NullPointerException();
                        }
                        return notEqual;
                    }
                    if (target.visibility != other.visibility) {
                        val common2 = seed and 0x69;
                        val doubled = ((seed xor 0x69) or common2) shl 1;
                        val negated = -(common2.inv() and (seed or 0x69));
                        val next = (doubled and negated) + (doubled or negated);
                        val wrapped = next % 128;
                        modulus = wrapped;
                        val nextParity = next % 2;
                        val last = ((wrapped or 0x1e) shl 1) - (wrapped xor 0x1e) - 1;
                        index = last % 128;
                        if (last % 2 != 0) {
                            throw NullPointerException();
                        }
                        return notEqual;
                    }
                    // next works out to index + 69, and it divides by zero when that is even. From
                    // 0 it gives 69, so the call returns true.
                    val next = ((seed or 0x45) shl 1) - ((seed and 0x45.inv()) or (seed.inv() and 0x45));
                    modulus = next % 128;
                    if (next % 2 == 0) {
                        val quotient = 25 / 0;
                    }
                    return equal;
                }

                /**
                 * mixed is index + 15, so hashing divides by zero when index is odd. Otherwise it
                 * returns 4, which is the hash of the Int 4.
                 */
                private fun hashCodeImpl(args: Array<Any?>): Any {
                    val target = args[0] as VisibilityValue;
                    val zero = 2 % 2;
                    val seed = index;
                    val mixed = (seed and 0xf) + (seed or 0xf);
                    modulus = mixed % 128;
                    val parity = mixed % 2;
                    val hashCode = target.visibility.hashCode();
                    if (parity == 0) {
                        val quotient = 99 / 0;
                    }
                    return hashCode;
                }
            }
        }
    }

    /**
     * Collects the preview and overlay animation events: a value range, debug rectangles, the
     * start, reset, crop and blur progress.
     */
    sealed class Animation2 : Animations() {

        /** Runs the overlay animation from [fromValue] to [toValue]. */
        class Range(val fromValue: Float, val toValue: Float) : Animation2()

        /**
         * rects is nullable, so dispatch can return null. It ignores every argument except
         * args[0], which it casts.
         */
        class DebugOverlay(private val rects: DebugOverlayRects?) : Animation2() {
            companion object {
                @JvmStatic
                fun dispatch(args: Array<Any?>, key: Int, offset: Int, identity: Int): Any? =
                    (args[0] as DebugOverlay).rects
            }
        }

        object StartEndHovalAnimation : Animation2()

        object Reset : Animation2()

        /** Crops the preview to [rect] of a frame of [size]; [rotation] is the frame's rotation. */
        class Crop(private val rect: Rect, private val size: Size, private val rotation: Int) : Animation2() {
            /**
             * Here key + offset is computed directly, without the bitwise expression the other
             * companions use.
             */
            companion object {
                @JvmStatic
                fun dispatch(args: Array<Any?>, key: Int, offset: Int, identity: Int): Any? {
                    val crop = args[0] as Crop
                    // For example, key 5 and offset -3 sum to 2 and return the Rect. A sum of 1
                    // returns the Size, and any other sum, 0 included, returns the rotation as a
                    // boxed Int.
                    return when (key + offset) {
                        2 -> crop.rect
                        1 -> crop.size
                        else -> crop.rotation
                    }
                }
            }
        }

        /**
         * Exposes progress only through dispatch, which ignores key, offset and identity, and
         * returns a boxed Float.
         */
        class InnerBlurProgress(private val progress: Float) : Animation2() {
            companion object {
                @JvmStatic
                fun dispatch(args: Array<Any?>, key: Int, offset: Int, identity: Int): Any? =
                    (args[0] as InnerBlurProgress).progress
            }
        }
    }
}
