package com.jallelor.sdk.state;

import java.util.concurrent.atomic.AtomicInteger;

public final class ValueHolder {
    /**
     * lastSlot and switchSlot are static, so every ValueHolder and every ViewState_ call reads and
     * rewrites the same pair; each update takes % 128 of a non-negative sum, which keeps both in
     * 0..127.
     */
    private static int lastSlot = 1;
    private static int switchSlot = 0;

    /**
     * getLimit (case 8) returns limit and may increment it; getIndex (case 3) only reads it.
     */
    private int limit;
    /**
     * getTotal (case 6) returns total and then adds one to it; getPosition (case 2) only reads it.
     */
    private int total;
    private double ratio;
    private int offset;
    /**
     * getSequence hands out this final reference, so every caller works on the same counter
     * object.
     */
    private final AtomicInteger sequence = new AtomicInteger();

    public final int getLimit() {
        // 2079742124 + -2079742116 = 8, so this call runs case 8.
        return (int) ViewState_(new Object[]{this}, 2079742124, -2079742116, System.identityHashCode(this));
    }

    public final int getTotal() {
        // -174205386 + 174205392 = 6, which selects case 6, the branch that also increments total.
        return (int) ViewState_(new Object[]{this}, -174205386, 174205392, System.identityHashCode(this));
    }

    public final void setRatio(double d) {
        // The two keys sum to 0, which matches no case, so the default branch stores the ratio.
        ViewState_(new Object[]{this, Double.valueOf(d)}, 449080266, -449080266, System.identityHashCode(this));
    }

    public final double getRatio() {
        // The keys sum to 4, selecting case 4.
        return (double) ViewState_(new Object[]{this}, 148594412, -148594408, System.identityHashCode(this));
    }

    public final void setOffset(int i) {
        // The keys sum to 5 (case 5); i is passed as hash, which the selector ignores.
        ViewState_(new Object[]{this, Integer.valueOf(i)}, 1811050543, -1811050538, i);
    }

    public final int getOffset() {
        // The keys sum to 1, selecting case 1.
        return (int) ViewState_(new Object[]{this}, 1243161721, -1243161720, System.identityHashCode(this));
    }

    public final AtomicInteger getSequence() {
        // The keys sum to 7, selecting case 7.
        return (AtomicInteger) ViewState_(new Object[]{this}, 1151167719, -1151167712, System.identityHashCode(this));
    }

    public final int getIndex() {
        // The keys sum to 3, selecting case 3, which reads limit.
        return (int) ViewState_(new Object[]{this}, 1053469636, -1053469633, System.identityHashCode(this));
    }

    public final int getPosition() {
        // The keys sum to 2, selecting case 2, which reads total.
        return (int) ViewState_(new Object[]{this}, 901608668, -901608666, System.identityHashCode(this));
    }

    // The selector expression works out to left + right; hash does not change the chosen case.
    public static Object ViewState_(Object[] args, int left, int right, int hash) {
        int inverted = ~left;
        // Every case casts args[0] to ValueHolder; case 5 and the default also read args[1] as a
        // Number, so a missing or non-numeric second element ends in an exception.
        switch (left * -380 + right * 382 + (right | hash | inverted) * -381
                + (~(left | right) | (~(~hash | right) | ~(~right | inverted))) * 381
                + ~(inverted | right) * 381) {
            case 1: {
                ValueHolder holder = (ValueHolder) args[0];
                int zero = 2 % 2;
                // -2 - ~x equals x - 1, so next is lastSlot + 39; from the initial lastSlot of 1
                // that gives 40, which is even, and the offset is returned.
                int next = -2 - ~(lastSlot + 40);
                switchSlot = next % 128;
                int parity = next % 2;
                int value = holder.offset;
                // An odd next dereferences null, so the call ends in a NullPointerException
                // instead of returning.
                if (parity != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return value;
            }
            case 2: {
                ValueHolder holder = (ValueHolder) args[0];
                int zero = 2 % 2;
                int current = lastSlot;
                // The xor-plus-shifted-and sum equals current + 0x55 (85); with lastSlot 1, next
                // is 86, even, and total is returned.
                int next = (current ^ 0x55) + ((current & 0x55) << 1);
                switchSlot = next % 128;
                int parity = next % 2;
                int value = holder.total;
                if (parity != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                // switchSlot is then overwritten with (lastSlot + 61) % 128, for example 62 when
                // lastSlot is 1.
                current += 61;
                switchSlot = current % 128;
                int afterParity = current % 2;
                return value;
            }
            case 3: {
                ValueHolder holder = (ValueHolder) args[0];
                int zero = 2 % 2;
                int current = switchSlot;
                int low = current & 0x13;
                int high = -(-(current ^ 0x13 | low));
                // low and high reduce to current & 0x13 and current | 0x13, so next is current +
                // 19; from switchSlot 0 this stores 19 in lastSlot.
                int next = ((low | high) << 1) - (high ^ low);
                int stored = next % 128;
                lastSlot = stored;
                int parity = next % 2;
                int value = holder.limit;
                int masked = stored & 0x23;
                // after is stored + 35 (19 + 35 = 54 in the example); an odd result throws before
                // limit is returned.
                int after = masked - ~(stored ^ 0x23 | masked) - 1;
                switchSlot = after % 128;
                if (after % 2 != 0) {
                    throw null;
                }
                return value;
            }
            case 4: {
                ValueHolder holder = (ValueHolder) args[0];
                int zero = 2 % 2;
                int current = switchSlot;
                // (a & b) + (a | b) equals a + b, so next is switchSlot + 51, and after works out
                // to stored + 87; this case has no throwing path.
                int next = (current & 0x33) + (current | 0x33);
                int stored = next % 128;
                lastSlot = stored;
                int parity = next % 2;
                double value = holder.ratio;
                int after = ((stored | 0x58) << 1) - (stored ^ 0x58) - 1;
                switchSlot = after % 128;
                int afterParity = after % 2;
                return value;
            }
            case 5: {
                ValueHolder holder = (ValueHolder) args[0];
                int value = ((Number) args[1]).intValue();
                int zero = 2 % 2;
                int current = lastSlot;
                // next is lastSlot + 89 and after adds 95, so from lastSlot 1 the values are 90
                // and 185; only an even after throws.
                int next = (current ^ 0x59) + ((current & 0x59) << 1);
                int stored = switchSlot = next % 128;
                int parity = next % 2;
                // The offset is stored as given.
                holder.offset = value;
                // The throw check follows the assignment, so a call that throws has already
                // changed offset.
                int after = stored + 95;
                lastSlot = after % 128;
                if (after % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return null;
            }
            case 6: {
                ValueHolder holder = (ValueHolder) args[0];
                int zero = 2 % 2;
                // next is lastSlot + 95 and after is lastSlot + 105; with lastSlot 1 these are 96
                // and 106, both even.
                int next = lastSlot + 95;
                switchSlot = next % 128;
                int parity = next % 2;
                int value = holder.total;
                // Returns the previous total and increments it.
                holder.total = value + 1;
                int current = lastSlot;
                int masked = current & 0x69;
                // total is written before this check, so when after is odd the call throws with
                // the increment already kept.
                int after = masked + (current ^ 0x69 | masked);
                switchSlot = after % 128;
                if (after % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return value;
            }
            case 7: {
                ValueHolder holder = (ValueHolder) args[0];
                int zero = 2 % 2;
                int current = switchSlot;
                int doubled = (current ^ 0x5b | current & 0x5b) << 1;
                int negated = -(current & ~0x5b | ~current & 0x5b);
                // next works out to current + 91 and goes into lastSlot, but the value below,
                // (current + 5) % 128, replaces it before the return.
                int next = (doubled ^ negated) + ((doubled & negated) << 1);
                lastSlot = next % 128;
                int parity = next % 2;
                AtomicInteger value = holder.sequence;
                int combined = current | 5;
                int shifted = combined << 1;
                int reduced = -(~(current & 5) & combined);
                int after = (shifted ^ reduced) + ((reduced & shifted) << 1);
                lastSlot = after % 128;
                int afterParity = after % 2;
                return value;
            }
            case 8: {
                ValueHolder holder = (ValueHolder) args[0];
                int zero = 2 % 2;
                int current = lastSlot;
                int doubled = (current ^ 0xd | current & 0xd) << 1;
                int negated = -(current & ~0xd | ~current & 0xd);
                // next is lastSlot + 13; with lastSlot 1 it is 14, even, so limit is incremented,
                // while any even lastSlot makes next odd and leaves limit unchanged.
                int next = (doubled & negated) + (doubled | negated);
                switchSlot = next % 128;
                int parity = next % 2;
                int value = holder.limit;
                // Returns the previous limit; it is incremented only when the slot parity is even.
                if (parity != 0) {
                    holder.limit = value;
                } else {
                    holder.limit = value + 1;
                }
                // -2 - ~x is x - 1 and the inner term is current + 48, so switchSlot becomes
                // (current + 47) % 128.
                int after = -2 - ~(((current | 0x30) << 1) - (current ^ 0x30));
                switchSlot = after % 128;
                int afterParity = after % 2;
                return value;
            }
            default: {
                ValueHolder holder = (ValueHolder) args[0];
                double value = ((Number) args[1]).doubleValue();
                int zero = 2 % 2;
                int current = switchSlot;
                // next is switchSlot + 41 and after reduces to stored + 53; the ratio is written
                // with no parity check, so this branch has no throwing path.
                int next = (current & 0x29) + (current | 0x29);
                int stored = next % 128;
                lastSlot = stored;
                int parity = next % 2;
                holder.ratio = value;
                int mixed = stored ^ 0x35;
                int doubledMix = (stored & 0x35 | mixed) << 1;
                int negatedMix = -mixed;
                int after = ((doubledMix | negatedMix) << 1) - (doubledMix ^ negatedMix);
                switchSlot = after % 128;
                int afterParity = after % 2;
                return null;
            }
        }
    }
}
