package com.jallelor.sdk.events

sealed class Animations {

    sealed class Value2 : Animations() {

        /**
         * Each accessor passes only the receiver, and the result is cast to a nullable type, so a
         * null result is returned as null rather than failing the cast.
         */
        class Config() : Value2() {

            fun asDefaultValue(): PairHolder? =
                dispatch(arrayOf<Any?>(this), 1671989568, -1671989561, System.identityHashCode(this)) as PairHolder?;

            fun asInteger(): Int? =
                dispatch(arrayOf<Any?>(this), 1307335112, -1307335109, System.identityHashCode(this)) as Int?;

            fun asBoolean(): Boolean? =
                dispatch(arrayOf<Any?>(this), 1144815745, -1144815740, System.identityHashCode(this)) as Boolean?;
        }
    }

    /**
     * The private constructor means only the types nested here can extend ColorFlashBase.
     */
    sealed class ColorFlashBase private constructor() : Animations() {

        object NewToken : ColorFlashBase() {
            private var index = 0;
            private var modulus = 1;

            /**
             * The seed is the initial index of 0, so the values worked out here come from
             * constants alone and run once when the object is first used.
             */
            init {
                val seed = index;
                val mixed = (seed xor 0x31) + ((seed and 0x31) shl 1);
                modulus = mixed % 128;
                val parity = mixed % 2;
            }
        }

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

        object DoToken : ColorFlashBase() {
            private var index = 0;
            private var modulus = 1;

            init {
                val mixed = index + 87;
                modulus = mixed % 128;
                val parity = mixed % 2;
            }
        }

        object CaseToken : ColorFlashBase() {
            private var index = 0;
            private var modulus = 1;

            init {
                val mixed = index + 17;
                modulus = mixed % 128;
                val parity = mixed % 2;
            }
        }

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
         * Each instance carries a fixed visibility of 4, and its equals, hashCode, toString and
         * getVisibility all run through the shared dispatch in the companion.
         */
        class VisibilityValue : ColorFlashBase() {

            /**
             * Nothing here reassigns this value, so every instance reports 4 and any two instances
             * compare equal.
             */
            private val visibility: Int = 4;

            override fun equals(other: Any?): Boolean =
                dispatch(arrayOf<Any?>(this, other), 2015627476, -2015627473, System.identityHashCode(this)) as Boolean;

            override fun hashCode(): Int =
                dispatch(arrayOf<Any?>(this), 1221745254, -1221745252, System.identityHashCode(this)) as Int;

            override fun toString(): String =
                dispatch(arrayOf<Any?>(this), -1166997543, 1166997543, System.identityHashCode(this)) as String;

            fun getVisibility(): Int =
                dispatch(arrayOf<Any?>(this), -1993290303, 1993290304, System.identityHashCode(this)) as Int;

            /**
             * index and modulus belong to the companion, so they are shared by every instance and
             * change on each dispatched call.
             */
            companion object {
                private var modulus = 1;
                private var index = 0;

                /**
                 * Selects the member to run from the mixed key values: 1 reads the visibility,
                 * 2 hashes it, 3 compares it, anything else formats it.
                 */
                @JvmStatic
                fun dispatch(args: Array<Any?>, key: Int, salt: Int, identity: Int): Any {
                    val mask = key.inv() or identity.inv();
                    // The selector combines key, salt and identity so that it depends on all
                    // three; each member passes its own fixed key and salt pair with its identity
                    // hash, and the branches below route on the result being 1, 2, 3 or anything
                    // else.
                    val selector = key * -518 + salt * -518 + (mask.inv() or salt) * 519 +
                            ((mask or salt).inv() or (key or salt or identity).inv()) * -519 +
                            (key or (salt or identity).inv()) * 519;
                    val result: Any;
                    if (selector != 1) {
                        if (selector != 2) {
                            if (selector != 3) {
                                // Every other selector value falls through to formatting, so
                                // args[0] must be a VisibilityValue here or the cast throws
                                // ClassCastException.
                                val target = args[0] as VisibilityValue;
                                val zero = 2 % 2;
                                // The text takes the form "GpaHeaderVisible(visibility=4)" for the
                                // default visibility of 4.
                                result = StringBuilder("GpaHeaderVisible(visibility=").append(target.visibility).append(')')
                                    .toString();
                                val seed = index;
                                val mixed = ((seed or 0x65) shl 1) - (seed xor 0x65);
                                modulus = mixed % 128;
                                val parity = mixed % 2;
                            } else {
                                // Comparing needs two arguments, so args must hold the receiver at
                                // 0 and the other object at 1.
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
                 * The receiver must be at args[0], because the cast to VisibilityValue throws on
                 * any other type.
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
                    // The value returned is the visibility read from the receiver before the
                    // second update of modulus.
                    return visibility;
                }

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
                    // The identity check comes first so that comparing an instance with itself
                    // returns true without reading any fields.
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
                    // Null and objects of any other type reach this branch, so equals(null)
                    // returns false rather than throwing.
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
                    // Equality rests only on the visibility value, so two distinct instances with
                    // the same visibility compare equal.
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
                    val next = ((seed or 0x45) shl 1) - ((seed and 0x45.inv()) or (seed.inv() and 0x45));
                    modulus = next % 128;
                    if (next % 2 == 0) {
                        val quotient = 25 / 0;
                    }
                    return equal;
                }

                private fun hashCodeImpl(args: Array<Any?>): Any {
                    val target = args[0] as VisibilityValue;
                    val zero = 2 % 2;
                    val seed = index;
                    val mixed = (seed and 0xf) + (seed or 0xf);
                    modulus = mixed % 128;
                    val parity = mixed % 2;
                    // The hash is derived only from visibility, matching the field equalsImpl
                    // compares, so equal instances always hash alike.
                    val hashCode = target.visibility.hashCode();
                    if (parity == 0) {
                        val quotient = 99 / 0;
                    }
                    return hashCode;
                }
            }
        }
    }
}
