package com.jallelor.sdk.events

sealed class Animations {

    sealed class HovalCommand : Animations() {

        class SetHovalEndColor(private val color: Int) : HovalCommand() {

            override fun equals(other: Any?): Boolean {
                // Routes through dispatch with this and the compared object. Dispatch gives a
                // Boolean for this pair of constants, and the cast relies on that.
                return dispatch(arrayOf(this, other), 816759122, -816759119, System.identityHashCode(this)) as Boolean
            }

            override fun hashCode(): Int {
                // The cast to Int relies on dispatch choosing hashCodeImpl for these constants.
                return dispatch(arrayOf<Any?>(this), -163680092, 163680093, System.identityHashCode(this)) as Int
            }

            override fun toString(): String {
                return dispatch(arrayOf<Any?>(this), 1010893957, -1010893957, System.identityHashCode(this)) as String
            }

            fun endColor(): Int {
                // Returns the stored color through the same dispatch path as the other members.
                return dispatch(arrayOf<Any?>(this), 2022945310, -2022945308, System.identityHashCode(this)) as Int
            }

            companion object {

                private var dispatchCounter = 1
                private var dispatchState = 0

                // Picks the member to run from a selector derived from the key, offset and identity arguments.
                @JvmStatic
                fun dispatch(args: Array<Any?>, key: Int, offset: Int, identity: Int): Any? {
                    val notOffset = offset.inv()
                    val mask = (notOffset or key or identity).inv()
                    // The selector is a mixed boolean and arithmetic combination of all three
                    // arguments, so a member is reached only by its exact key and offset pair.
                    // Changing either constant at a call site sends that call to a different
                    // branch.
                    val selector = key * 477 + offset * -475 + ((key.inv() or offset).inv() or mask) * -476 +
                        mask * 952 + (key or (notOffset or identity.inv())).inv() * 476
                    val result: Any?
                    if (selector != 1) {
                        if (selector != 2) {
                            // Any selector other than 1, 2 or 3 falls through to toStringImpl, so
                            // toStringImpl is the default branch.
                            result = if (selector != 3) toStringImpl(args) else equalsImpl(args)
                        } else {
                            val event = args[0] as SetHovalEndColor
                            val ignored = 2 % 2
                            // The two companion counters are shared by every instance of this
                            // class and are read and written without synchronisation. Concurrent
                            // calls interleave their updates.
                            val counter = dispatchCounter
                            val low = counter and 0x67
                            val high = (counter xor 0x67) or low
                            val step = ((low or high) shl 1) - (high xor low)
                            // Results are reduced modulo 128, so dispatchState stays below 128
                            // whenever the step is non-negative.
                            val state = step % 128
                            dispatchState = state
                            val parity = step % 2
                            val color = event.color
                            val next = ((state or 0x25) shl 1) -
                                (-((state.inv() and 0x25) or (state and 0x25.inv()))).inv() - 1
                            dispatchCounter = next % 128
                            val nextParity = next % 2
                            // The color returned here does not depend on the counter arithmetic
                            // around it. The arithmetic only advances the shared state.
                            result = color
                        }
                    } else {
                        result = hashCodeImpl(args)
                    }
                    return result
                }

                private fun equalsImpl(args: Array<Any?>): Any? {
                    val mismatch = false
                    val event = args[0] as SetHovalEndColor
                    val same: Boolean = true
                    val other = args[1]
                    val ignored = 2 % 2
                    var counter = dispatchCounter
                    // The step is derived from the shared counter. When it comes out odd, equality
                    // is never checked and a NullPointerException is thrown instead.
                    val step = ((counter and 0x3d.inv()) or (counter.inv() and 0x3d)) + ((counter and 0x3d) shl 1)
                    val state = step % 128
                    dispatchState = state
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    // Identity is tested first, so an object always equals itself once the parity
                    // check has passed.
                    if (event === other) {
                        val next = (counter xor 0x6b) + ((counter and 0x6b) shl 1)
                        dispatchState = next % 128
                        val parity = next % 2
                        return same
                    }
                    if (other is SetHovalEndColor) {
                        // In this branch, differing colors return true whenever the computed next
                        // value is even. The result therefore depends on the counter as well as on
                        // the colors.
                        if (event.color != other.color) {
                            val next = (((state xor 0x43) or (state and 0x43)) shl 1) -
                                ((state and 0x43.inv()) or (state.inv() and 0x43))
                            dispatchCounter = next % 128
                            return if (next % 2 == 0) true else mismatch
                        }
                        // Adding 117 to the counter decides whether equal colors return true or
                        // throw.
                        counter += 117
                        dispatchState = counter % 128
                        if (counter % 2 != 0) {
                            throw NullPointerException()
                        }
                        return same
                    }
                    // Any other type, including null, reaches this path. It returns false or
                    // throws, depending on the parity of the derived value.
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

                private fun hashCodeImpl(args: Array<Any?>): Any? {
                    val event = args[0] as SetHovalEndColor
                    val ignored = 2 % 2
                    // With the initial counter of 1, the step is 50. That is even, so the first
                    // call returns the hash. Once the counter becomes even, the step is odd and
                    // the call throws.
                    val step = dispatchCounter + 49
                    dispatchState = step % 128
                    val parity = step % 2
                    val color = event.color
                    if (parity != 0) {
                        // The hash is computed before the throw, but its value is discarded.
                        color.hashCode()
                        throw NullPointerException()
                    }
                    val hashCode = color.hashCode()
                    val state = dispatchState
                    val next = (state xor 0x35) + ((state and 0x35) shl 1)
                    dispatchCounter = next % 128
                    val nextParity = next % 2
                    return hashCode
                }

                private fun toStringImpl(args: Array<Any?>): Any? {
                    val event = args[0] as SetHovalEndColor
                    val ignored = 2 % 2
                    // The text is built before the parity check, so it is lost whenever the check
                    // throws.
                    val text = StringBuilder("SetHovalEndColor(color=").append(event.color).append(')').toString()
                    val state = dispatchState
                    val doubled = ((state xor 0x3d) or (state and 0x3d)) shl 1
                    val negated = -((state.inv() and 0x3d) or (state and 0x3d.inv()))
                    val next = (doubled and negated) + (negated or doubled)
                    dispatchCounter = next % 128
                    // This branch throws when the derived value is even. Whether toString succeeds
                    // therefore depends on the shared state left by earlier calls.
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    return text
                }

            }

        }

        /**
         * Every property is nullable and defaults to null. The constructor is private, so
         * instances can only be created inside this class.
         */
        class Config private constructor(
            private val handles: Boolean? = null,
            private val rewards: Int? = null,
            private val byAlpha: PairHolder? = null,
            private val effects: Int? = null,
            private val version: Int? = null,
            private val badges: Int? = null,
            private val certs: Long? = null
        ) : HovalCommand() {

            companion object {

                /**
                 * This companion keeps its own counters, separate from those of SetHovalEndColor,
                 * so calls on one type do not affect the other.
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
                        1 -> {
                            val config = args[0] as Config
                            val ignored = 2 % 2
                            val state = dispatchState
                            val step = (state and 0x30) + (state or 0x30) - 1
                            val counter = step % 128
                            dispatchCounter = counter
                            val parity = step % 2
                            // certs is read directly in this branch, with no parity check before
                            // it is returned.
                            result = config.certs
                            val low = counter and 0x15
                            val high = -(-((counter xor 0x15) or low))
                            val next = (low xor high) + ((high and low) shl 1)
                            dispatchState = next % 128
                            val nextParity = next % 2
                        }
                        2 -> result = readEffects(args)
                        3 -> result = readRewards(args)
                        4 -> {
                            val config = args[0] as Config
                            val ignored = 2 % 2
                            val state = dispatchState
                            val low = state and 0xd
                            val step = low + ((state xor 0xd) or low)
                            val counter = step % 128
                            dispatchCounter = counter
                            val parity = step % 2
                            // badges is read directly in this branch, with no parity check before
                            // it is returned.
                            result = config.badges
                            val low2 = counter and 0x55
                            val high = (counter xor 0x55) or low2
                            val next = ((low2 or high) shl 1) - (high xor low2)
                            dispatchState = next % 128
                            val nextParity = next % 2
                        }
                        5 -> result = readHandles(args)
                        // readMember and readOtherMember are called here, but their bodies do not
                        // appear in this companion.
                        6 -> result = readMember(args)
                        7 -> result = readByAlpha(args)
                        8 -> result = readOtherMember(args)
                        else -> result = readVersion(args)
                    }
                    return result
                }

                private fun readHandles(args: Array<Any?>): Any? {
                    val config = args[0] as Config
                    val ignored = 2 % 2
                    val state = dispatchState
                    val low = state xor 0x4b
                    val high = -(-((state and 0x4b) shl 1))
                    val step = ((low or high) shl 1) - (high xor low)
                    dispatchCounter = step % 128
                    val parity = step % 2
                    val handles = config.handles
                    // An even step leads to an integer division by zero, which throws
                    // ArithmeticException before handles is returned.
                    if (parity == 0) {
                        val trap = 93 / 0
                    }
                    return handles
                }

                private fun readRewards(args: Array<Any?>): Any? {
                    val config = args[0] as Config
                    val ignored = 2 % 2
                    val step = -2 - (dispatchState + 88).inv()
                    val counter = step % 128
                    dispatchCounter = counter
                    val parity = step % 2
                    val rewards = config.rewards
                    // An even step throws here, so rewards is returned only when the step derived
                    // from dispatchState is odd.
                    if (parity == 0) {
                        throw NullPointerException()
                    }
                    val next = ((counter and 0x7d.inv()) or (counter.inv() and 0x7d)) -
                        (-(-((counter and 0x7d) shl 1))).inv() - 1
                    dispatchState = next % 128
                    val nextParity = next % 2
                    return rewards
                }

                private fun readByAlpha(args: Array<Any?>): Any? {
                    val config = args[0] as Config
                    val ignored = 2 % 2
                    val state = dispatchState
                    val low = state and 0x75
                    // The counter written here feeds the derived value that is checked for parity
                    // below.
                    val step = low - (-(-((state xor 0x75) or low))).inv() - 1
                    val counter = step % 128
                    dispatchCounter = counter
                    val parity = step % 2
                    val byAlpha = config.byAlpha
                    val left = (counter or 0x7b) shl 1
                    val right = -(counter xor 0x7b)
                    val next = (left and right) + (right or left)
                    dispatchState = next % 128
                    // An odd derived value leads to a division by zero, which throws
                    // ArithmeticException after byAlpha has been read.
                    if (next % 2 != 0) {
                        val trap = 38 / 0
                    }
                    return byAlpha
                }

                private fun readEffects(args: Array<Any?>): Any? {
                    val config = args[0] as Config
                    val ignored = 2 % 2
                    val counter = dispatchCounter
                    val low = counter and 0x4b
                    val high = -(-(counter or 0x4b))
                    val step = (low xor high) + ((high and low) shl 1)
                    dispatchState = step % 128
                    val parity = step % 2
                    val effects = config.effects
                    // An odd step throws ArithmeticException, so effects is returned only for even
                    // steps.
                    if (parity != 0) {
                        val trap = 6 / 0
                    }
                    return effects
                }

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
                    val version = config.version
                    val low = state and 0xd
                    val next = (((state xor 0xd) or low) shl 1) - (-((state or 0xd) and low.inv())).inv() - 1
                    dispatchCounter = next % 128
                    // An even derived value throws NullPointerException. Otherwise the stored
                    // version, possibly null, is returned.
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    return version
                }

            }

        }

    }

}
