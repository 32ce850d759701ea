/*
 * Holds a width, a height and an Orientation for one frame, and every public accessor reaches them
 * only through the static dispatch method. Each accessor packs this object and any arguments into
 * an Object array and passes a key and chunk pair. The sum of that pair picks the worker:
 * readWidth, readHeight, readOrientation, setOrientation$core or setSize$core. Besides reading or
 * writing the instance fields, the workers advance the static guard and mark counters, which all
 * instances share and which are updated without synchronization.
 */
package com.jallelor.sdk.animation2;

import com.jallelor.sdk.cameray.Orientation;

public final class FrameSize {
    public final Orientation getOrientation() {
        // The key and chunk here sum to 3, which dispatch maps to readOrientation; the result is
        // cast back from Object.
        return (Orientation) dispatch(new Object[]{this}, 1437730205, -1437730202, System.identityHashCode(this));
    }

    public final int getHeight() {
        // The key and chunk sum to 0, which no case in dispatch matches, so its default case runs
        // readHeight; the returned Integer is unboxed here.
        return ((Integer) dispatch(new Object[]{this}, -475407344, 475407344, System.identityHashCode(this))).intValue();
    }

    public final int getWidth() {
        // The key and chunk sum to 1, which dispatch maps to readWidth; the boxed Integer is
        // unboxed here.
        return ((Integer) dispatch(new Object[]{this}, -310252236, 310252237, System.identityHashCode(this))).intValue();
    }

    public final void setOrientation(Orientation orientation) {
        // The key and chunk sum to 2, which routes to setOrientation$core; the null that dispatch
        // returns is discarded.
        dispatch(new Object[]{this, orientation}, 2116055767, -2116055765, System.identityHashCode(this));
    }

    public final void setSize(int width, int height) {
        // The key and chunk sum to 4, which routes to setSize$core. Width and height are autoboxed
        // into the array and read back there through Number.intValue.
        dispatch(new Object[]{this, width, height}, 647906496, -647906492, width);
    }

    /**
     * Class-wide counter that starts at 1; each worker overwrites it with a value reduced by %
     * 128, so it stays between -127 and 127.
     */
    private static int guard = 1;

    /**
     * Companion counter that starts at 0 and is reduced by % 128 in the same way; guard and mark
     * are each computed from the other's last value.
     */
    private static int mark;

    /**
     * Written only by setSize$core, together with width and in the same call; zero or negative
     * sizes are stored as given.
     */
    private int height;

    private int width;

    /**
     * Stays null until setOrientation is called and may be set back to null, since
     * setOrientation$core stores its argument unchecked.
     */
    private Orientation orientation;

    // The operation is selected by key + chunk: 1 width, 2 set orientation, 3 orientation, 4 set size, else height.
    public static Object dispatch(Object[] args, int key, int chunk, int salt) {
        int notChunk = ~chunk;
        int notKey = ~key;
        int selector = key * -500 + chunk * -500 + (~(notChunk | key) | ~(notKey | chunk | salt)) * 501
                + ~(notChunk | notKey) * 1002 + ~(notKey | ~salt | chunk) * 501;
        Object result;
        switch (selector) {
            case 1:
                result = readWidth(args);
                return result;
            case 2:
                result = setOrientation$core(args);
                return result;
            case 3:
                result = readOrientation(args);
                return result;
            case 4:
                result = setSize$core(args);
                return result;
            default:
                result = readHeight(args);
                return result;
        }
    }

    /**
     * Derives guard from mark, then returns this frame's width boxed as an Integer.
     */
    private static Object readWidth(Object[] args) {
        FrameSize self = (FrameSize) args[0];
        int mode = 2 % 2;
        int counter = mark;
        int low = counter & 0x3b;
        int next = ((counter ^ 0x3b | low) << 1) - ~-((counter | 0x3b) & ~low) - 1;
        guard = next % 128;
        int parity = next % 2;
        int value = self.width;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return Integer.valueOf(value);
    }

    /**
     * Derives mark from guard, then returns the height boxed as an Integer.
     */
    private static Object readHeight(Object[] args) {
        FrameSize self = (FrameSize) args[0];
        int mode = 2 % 2;
        int next = -2 - ~(guard + 122);
        mark = next % 128;
        int parity = next % 2;
        int value = self.height;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return Integer.valueOf(value);
    }

    /**
     * Derives mark from guard, then returns the stored Orientation, which may be null.
     */
    private static Object readOrientation(Object[] args) {
        FrameSize self = (FrameSize) args[0];
        int mode = 2 % 2;
        int counter = guard;
        int low = counter & 0x2b;
        int high = -(-(counter ^ 0x2b | low));
        int next = ((low | high) << 1) - (high ^ low);
        mark = next % 128;
        int parity = next % 2;
        Orientation value = self.orientation;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Stores the new orientation between two counter updates: mark is derived from guard, then
     * guard from the new mark.
     */
    private static Object setOrientation$core(Object[] args) {
        FrameSize self = (FrameSize) args[0];
        Orientation value = (Orientation) args[1];
        int mode = 2 % 2;
        int counter = guard;
        int next = (counter ^ 0x6a) + ((counter & 0x6a) << 1) - 1;
        int reduced = next % 128;
        mark = reduced;
        int parity = next % 2;
        self.orientation = value;
        int mixed = reduced ^ 0x63;
        int after = ((reduced & 0x63 | mixed) << 1) - ~-mixed - 1;
        guard = after % 128;
        int afterParity = after % 2;
        return null;
    }

    /**
     * Writes width before height on the same instance with no range check, and updates mark and
     * then guard around the writes.
     */
    private static Object setSize$core(Object[] args) {
        FrameSize self = (FrameSize) args[0];
        int sizeWidth = ((Number) args[1]).intValue();
        int sizeHeight = ((Number) args[2]).intValue();
        int mode = 2 % 2;
        int counter = guard;
        int low = counter & 0x39;
        int next = ((counter | 0x39) & ~low) - ~-(-(low << 1)) - 1;
        int reduced = next % 128;
        mark = reduced;
        int parity = next % 2;
        self.width = sizeWidth;
        self.height = sizeHeight;
        int combined = reduced | 0x65;
        int shifted = combined << 1;
        int negated = -(combined & ~(reduced & 0x65));
        int after = ((shifted | negated) << 1) - (negated ^ shifted);
        guard = after % 128;
        int afterParity = after % 2;
        return null;
    }
}
