package com.jallelor.sdk.events

public sealed class Animations {

    public sealed class Value2 : Animations() {

        public class Config(
            private val enabled: Boolean?,
            private val limit: Int?,
            private val forValue: PairHolder?,
            private val doValue: Int?,
            private val capacity: Int?,
            private val index: Int?,
            private val ifValue: Long?
        ) : Value2() {

            private companion object {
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
                    // This equals start + 17 written bitwise. With switchState at 0 it gives 17,
                    // which is odd, so no exception is thrown and serial becomes 17.
                    val seed = ((shifted or negated) shl 1) - (negated xor shifted)
                    // Kotlin's % keeps the sign of the dividend, so a negative seed leaves a
                    // negative value in serial.
                    val seedState = seed % 128
                    serial = seedState
                    // An even seed throws before any field is compared, so this method can fail on
                    // the counter value alone, not only on its inputs.
                    if (seed % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    // Identical references are equal without reading any field. The sum below is
                    // seedState + 0x67, reduced mod 128.
                    if (self === other) {
                        val next = seedState + 3
                        switchState = next % 128
                        val sum = (seedState xor 0x67) + ((seedState and 0x67) shl 1)
                        switchState = sum % 128
                        return yes
                    }
                    // Any other type, including null, compares unequal. The two counters still
                    // advance first, and the sum below is state + 0x1b.
                    if (other !is Config) {
                        val low = start and 0x13
                        val high = -(-((start xor 0x13) or low))
                        val sum = (low xor high) + ((low and high) shl 1)
                        val state = sum % 128
                        serial = state
                        val next = (state and 0x1b) + (state or 0x1b)
                        switchState = next % 128
                        // An odd counter value throws here instead of returning false.
                        if (next % 2 != 0) {
                            throw ArithmeticException("/ by zero")
                        }
                        return no
                    }
                    // Fields are compared with != on nullable boxes, so two nulls match and a null
                    // never matches a value.
                    if (self.enabled != other.enabled) {
                        val state = switchState
                        val flip = state xor 0x4b
                        // This is state + 0x4b. Adding 101 next makes the parity decide whether
                        // the method throws or returns false.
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
                    // When limit differs, the remaining field checks are skipped and control falls
                    // to the unequal path at the end.
                    if (self.limit == other.limit) {
                        // PairHolder is compared with its own equals. Only the counter parity
                        // decides whether a mismatch throws or returns false.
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
                        // On this branch, and on the capacity branch, the counters change and the
                        // result is always false.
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
                        // For index and ifValue mismatches, the result depends on the parity of
                        // the counter sum, not only on the fields.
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
                        // All fields matched. The result is true unless the even-sum check throws.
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
                    // This path is reached only when limit differs, and it always returns false
                    // after serial is updated.
                    val state = switchState
                    val next = state + 95
                    serial = next % 128
                    val low = state and 0x55
                    val high = state or 0x55
                    val sum = (low and high) + (high or low)
                    serial = sum % 128
                    return no
                }
            }
        }
    }
}
