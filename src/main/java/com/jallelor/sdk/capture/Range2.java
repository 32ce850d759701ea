/*
 * Holds a capacity fixed at construction, a running maximum that starts at 0, and a low/high pair
 * that starts at 1 and 1. Every public method packs its receiver and arguments into an array and
 * hands it to dispatch. Dispatch picks an operation from the sum of its first two key arguments.
 * Each path also advances two static counters that all instances share.
 */
package com.jallelor.sdk.capture;

public final class Range2 {
    private static int stateFlag = 1;
    private static int slot;
    private int max;
    private final int capacity;
    private int low;
    private int high;

    // Selects the operation from the key arguments: 1 reads max, 2 raises max, 3 reads high,
    // 4 sets low and high, 5 reads low, anything else reads the capacity.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        int i4 = ~i;
        int i5 = ~(i | i2);
        // Checked bit by bit, the weighted terms reduce to i + i2 for every input, and i3 cancels
        // out. For setBounds, 729218593 + -729218589 gives 4.
        int selector = i * -375 + i2 * -375 + (~(~i2 | i4) | i3 | i5) * 376 + (~(i | ~i3) | i5) * -376
                + (~(i4 | i3) | i2) * 376;
        switch (selector) {
            case 1:
                return readMax(objArr);
            case 2: {
                Range2 range = (Range2) objArr[0];
                int intValue = ((Number) objArr[1]).intValue();
                int i6 = 2 % 2;
                int i7 = stateFlag;
                // (a & b) + (a | b) is a + b, so this is stateFlag + 107; from the initial
                // stateFlag of 1, slot becomes 108.
                int i8 = (i7 & 107) + (i7 | 107);
                int i9 = i8 % 128;
                slot = i9;
                int i10 = i8 % 2;
                // Only a strictly larger value replaces max. Equal or smaller values leave it
                // unchanged, and so does any negative value while max is still 0.
                if (intValue > range.max) {
                    // Same addition identity, so this is slot + 63 once the trailing minus one is
                    // applied.
                    int i11 = (i9 ^ 64) + ((i9 & 64) << 1) - 1;
                    int i12 = i11 % 128;
                    stateFlag = i12;
                    int i13 = i11 % 2;
                    range.max = intValue;
                    int i14 = i12 & ~93 | ~i12 & 93;
                    int i15 = -(-((i12 & 93) << 1));
                    int i16 = (i14 & i15) + (i14 | i15);
                    slot = i16 % 128;
                    int i17 = i16 % 2;
                }
                int i11 = slot;
                int i12 = i11 & 105;
                int i13 = ((i11 ^ 105 | i12) << 1) - ((i11 | 105) & ~i12);
                stateFlag = i13 % 128;
                int i14 = i13 % 2;
                return null;
            }
            case 3:
                return readHigh(objArr);
            case 4:
                return applyBounds(objArr);
            case 5:
                return readLow(objArr);
            default:
                return readCapacity(objArr);
        }
    }

    /**
     * max is not set here, so it keeps the int default 0 until updateMax raises it.
     */
    public Range2(int i) {
        this.capacity = i;
        this.low = 1;
        this.high = 1;
    }

    /**
     * Backs getStep and returns the value given to the constructor.
     */
    private static Object readCapacity(Object[] objArr) {
        Range2 range = (Range2) objArr[0];
        int i = 2 % 2;
        int i1 = stateFlag;
        int i2 = i1 & 115;
        int i3 = i1 ^ 115 | i2;
        // i3 is stateFlag | 115 and i2 is stateFlag & 115, so their sum is stateFlag + 115.
        int i4 = (i2 & i3) + (i3 | i2);
        int i5 = i4 % 128;
        slot = i5;
        int i6 = i4 % 2;
        int capacity = range.capacity;
        if (i6 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i7 = i5 ^ 75;
        int i8 = (i5 & 75) << 1;
        int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
        stateFlag = i9 % 128;
        int i10 = i9 % 2;
        return capacity;
    }

    /**
     * Backs getMax.
     */
    private static Object readMax(Object[] objArr) {
        Range2 range = (Range2) objArr[0];
        int i = 2 % 2;
        int i1 = stateFlag;
        // ((a | b) << 1) - (a ^ b) is a + b, so slot is set from stateFlag + 65.
        int i2 = ((i1 | 65) << 1) - (i1 ^ 65);
        slot = i2 % 128;
        int i3 = i2 % 2;
        int max = range.max;
        if (i3 != 0) {
            int i4 = 54 / 0;
        }
        int i4 = -2 - ~((i1 ^ 48) + ((i1 & 48) << 1));
        slot = i4 % 128;
        int i5 = i4 % 2;
        return max;
    }

    /**
     * Backs getFloor and returns the low bound from the last setBounds call, or 1 before any call.
     */
    private static Object readLow(Object[] objArr) {
        Range2 range = (Range2) objArr[0];
        int i = 2 % 2;
        int i1 = slot;
        // Works out to slot + 31: the identity gives slot + 32, then one is subtracted.
        int i2 = ((i1 | 32) << 1) - (i1 ^ 32) - 1;
        int i3 = i2 % 128;
        stateFlag = i3;
        int i4 = i2 % 2;
        int low = range.low;
        if (i4 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i5 = ((i3 | 101) << 1) - (i3 ^ 101);
        slot = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 37 / 0;
            return low;
        }
        return low;
    }

    /**
     * Backs getCeiling and returns the high bound, which is 1 until setBounds runs.
     */
    private static Object readHigh(Object[] objArr) {
        Range2 range = (Range2) objArr[0];
        int i = 2 % 2;
        int i1 = slot;
        int i2 = i1 & 41;
        int i3 = ((i1 | 41) & ~i2) - ~(i2 << 1) - 1;
        int i4 = i3 % 128;
        stateFlag = i4;
        int i5 = i3 % 2;
        int high = range.high;
        if (i5 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i6 = i4 & ~39 | ~i4 & 39;
        int i7 = -(-((i4 & 39) << 1));
        int i8 = (i6 ^ i7) + ((i6 & i7) << 1);
        slot = i8 % 128;
        int i9 = i8 % 2;
        return high;
    }

    /**
     * Backs setBounds. Both bounds are stored as given, so setBounds(5, 2) leaves low 5 and high 2
     * with no reordering.
     */
    private static Object applyBounds(Object[] objArr) {
        Range2 range = (Range2) objArr[0];
        int intValue = ((Number) objArr[1]).intValue();
        int intValue1 = ((Number) objArr[2]).intValue();
        int i = 2 % 2;
        int i1 = stateFlag;
        int i2 = (i1 & 43) + (i1 | 43);
        slot = i2 % 128;
        if (i2 % 2 != 0) {
            range.low = intValue;
            range.high = intValue1;
            ((Object) null).hashCode();
            throw null;
        }
        range.low = intValue;
        range.high = intValue1;
        return null;
    }

    public final void setBounds(int i, int i2) {
        // The key pair sums to 4, which selects applyBounds. The low bound passed as the third
        // argument plays no part in the selection.
        dispatch(new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2)}, 729218593, -729218589, i);
    }

    public final void updateMax(int i) {
        // The key pair sums to 2, which selects the max-raising case.
        dispatch(new Object[]{this, Integer.valueOf(i)}, 1152938369, -1152938367, i);
    }

    public final int getMax() {
        // The key pair sums to 1, which selects readMax.
        return ((Integer) dispatch(new Object[]{this}, 1811229904, -1811229903, System.identityHashCode(this))).intValue();
    }

    public final int getFloor() {
        // The key pair sums to 5, which selects readLow.
        return ((Integer) dispatch(new Object[]{this}, -630236137, 630236142, System.identityHashCode(this))).intValue();
    }

    public final int getCeiling() {
        // The key pair sums to 3, which selects readHigh.
        return ((Integer) dispatch(new Object[]{this}, 1315627832, -1315627829, System.identityHashCode(this))).intValue();
    }

    public final int getStep() {
        // The key pair sums to 0, which falls to the default case, so this returns the capacity.
        return ((Integer) dispatch(new Object[]{this}, 1051550283, -1051550283, System.identityHashCode(this))).intValue();
    }
}
