/*
 * Holds a LensFacing and an int sequence per instance, and these are written and read only through
 * the static dispatch method. Each public accessor packs its arguments into an Object array and
 * passes fixed key values to dispatch. The arithmetic on those keys picks one of three handlers:
 * one returns the stored LensFacing, one stores a new pair through storeState, and the default
 * returns the sequence as an Integer. The static counters stateA and stateB are shared by all
 * instances, and they feed neither field nor any returned value.
 */
package com.jallelor.sdk.dispatch;

import com.jallelor.sdk.cameray.LensFacing;

public final class StateHolder {
    /**
     * Set only in storeState; null until the first store.
     */
    private LensFacing callback;
    /**
     * Set only in storeState; 0 until the first store.
     */
    private int sequence;

    /**
     * Shared by every instance; each handler path overwrites stateB, and some overwrite stateA as
     * well.
     */
    private static int stateA = 1;
    private static int stateB = 0;

    // The key arguments select the handler; the counters are opaque bookkeeping.
    public static Object dispatch(Object[] args, int hashKey, int salt, int cls) {
        int notKey = ~hashKey;
        int notSalt = ~salt;
        int eitherNot = notKey | notSalt;
        int notCls = ~cls;
        Object result;
        // Only the values 1 and 2 have their own handlers, and any other value falls through to
        // the default, which returns the sequence.
        switch (hashKey * -919 + salt * -919 + (~(eitherNot | cls) | ~(notSalt | notCls | hashKey)) * 920
                + (~eitherNot | ~(notKey | notCls)) * 920
                + (~(hashKey | notSalt | cls) | (~(salt | notKey | cls) | ~(eitherNot | notCls))) * 920) {
            case 1:
                StateHolder stateHolder1 = (StateHolder) args[0];
                int padding1 = 2 % 2;
                int current1 = stateA;
                int shifted = current1 + 123;
                stateB = shifted % 128;
                int parity1 = shifted % 2;
                // Returns the stored reference; the counter arithmetic around it has no effect on
                // the result.
                result = stateHolder1.callback;
                int mixed = (current1 & 0x34) + (current1 | 0x34) - 1;
                stateB = mixed % 128;
                int parity2 = mixed % 2;
                break;
            case 2:
                result = storeState(args);
                break;
            default:
                StateHolder stateHolder2 = (StateHolder) args[0];
                int padding2 = 2 % 2;
                int current2 = stateA;
                int sum = (current2 & 0x5c) + (current2 | 0x5c) - 1;
                int counter = sum % 128;
                stateB = counter;
                int parity3 = sum % 2;
                int next = (counter ^ 0x6d) + ((counter & 0x6d) << 1);
                stateA = next % 128;
                int parity4 = next % 2;
                // Boxes the stored sequence, which getSequence later unboxes with intValue.
                result = Integer.valueOf(stateHolder2.sequence);
                break;
        }
        return result;
    }

    private static Object storeState(Object[] args) {
        // args must hold the instance, a LensFacing and a Number, in that order. A wrong type
        // throws ClassCastException, and a shorter array throws ArrayIndexOutOfBoundsException.
        StateHolder stateHolder = (StateHolder) args[0];
        LensFacing lensFacing = (LensFacing) args[1];
        int intValue = ((Number) args[2]).intValue();
        int padding = 2 % 2;
        int counter = stateB;
        int common = counter & 0x71;
        int sum = ((counter ^ 0x71 | common) << 1) - ((counter | 0x71) & ~common);
        int next = stateA = sum % 128;
        int parity = sum % 2;
        // Replaces the previous pair, and a null lensFacing is stored as is.
        stateHolder.callback = lensFacing;
        stateHolder.sequence = intValue;
        int check = -2 - ~(next + 50);
        stateB = check % 128;
        if (check % 2 != 0) {
            int trap = 27 / 0;
        }
        // Returns null, and update discards it.
        return null;
    }

    public final void update(LensFacing lensFacing, int sequence) {
        // Boxes the sequence so storeState can read it back through Number.intValue. The raw
        // sequence also goes in as the third key.
        dispatch(new Object[]{this, lensFacing, Integer.valueOf(sequence)}, -1318182472, 1318182474, sequence);
    }

    public final int getSequence() {
        // Casts the dispatch result to Integer and unboxes it.
        return ((Integer) dispatch(new Object[]{this}, 2064774332, -2064774332, System.identityHashCode(this))).intValue();
    }

    public final LensFacing getCallback() {
        return (LensFacing) dispatch(new Object[]{this}, 520956103, -520956102, System.identityHashCode(this));
    }
}
