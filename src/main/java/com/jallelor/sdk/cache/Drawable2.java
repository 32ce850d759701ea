/*
 * Drawable2 keeps a position and a PreviewCallbacks listener, and relays the position to one
 * listener callback per public notify method. Each notify method, and getPosition, wraps this in a
 * one-element array and calls dispatch with two constants whose sum picks a private handler. Each
 * handler then calls its one callback with the position. Two static counters, state and token, are
 * shared by every instance and are rewritten around each callback. Subclasses supply update, and
 * isSupported reports false.
 */
package com.jallelor.sdk.cache;

import com.jallelor.sdk.animation3.PreviewCallbacks;

public abstract class Drawable2 {
    /**
     * Static counters shared by every instance and handler. They start at state 1 and token 0.
     * Each handler sets one to the other plus a fixed offset, mod 128, which keeps both in 0..127.
     */
    private static int state = 1;
    private static int token;
    /**
     * Value passed to every listener callback and returned by getPosition. It is protected so
     * subclasses can set it, and nothing in this class assigns it.
     */
    protected int position;
    private PreviewCallbacks listener;

    /**
     * The listener is stored as given. Handlers dereference it on each notify, so a null listener
     * fails at the first callback rather than here.
     */
    public Drawable2(PreviewCallbacks listener) {
        this.listener = listener;
    }

    /**
     * Handler for sum 1: it takes its Drawable2 from slot 0 of the array, sets state to token +
     * 65, calls onContinue, then sets token to state + 101, both mod 128. From the initial
     * counters, state becomes 65 and token becomes (65 + 101) % 128 = 38.
     */
    private static Object continueChange(Object[] objArr) {
        Drawable2 drawable2 = (Drawable2) objArr[0];
        int i = 2 % 2;
        int i1 = token;
        int i2 = i1 & 0x41;
        int i3 = i1 ^ 0x41 | i2;
        // This computes i1 + 0x41, since 2·(x | y) − (x ^ y) equals x + y.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        state = i4 % 128;
        int i5 = i4 % 2;
        drawable2.listener.onContinue(drawable2.position);
        int i6 = -2 - ~(state + 102);
        token = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return null;
    }

    // Selects the handler by i2 + i3; i4 does not change the result.
    public static Object dispatch(Object[] objArr, int i2, int i3, int i4) {
        // The switch expression reduces to i2 + i3 for every bit pattern of i2, i3 and i4,
        // wrapping on overflow, so callers pick a case by the sum. For example, getPosition passes
        // −72272084 and 72272088, whose sum 4 selects the position case. Any sum outside 1..13
        // falls to default.
        int i5 = ~i2;
        int i6 = ~(~i4 | i5);
        switch (i2 * -337 + i3 * 339 + (~(~i3 | i2) | i6 | ~(i2 | i4)) * -338 + ~(i5 | i3) * 338
                + (~(i2 | i3 | i4) | i6) * 338) {
            case 1:
                return continueChange(objArr);
            case 2:
                return extendsChange(objArr);
            case 3:
                return finallyChange(objArr);
            // Position case: it returns the field boxed as an Integer, which getPosition unboxes,
            // and calls no listener method. State is written twice and ends at token + 93 mod 128.
            case 4: {
                Drawable2 drawable2 = (Drawable2) objArr[0];
                int i7 = 2 % 2;
                int i8 = token;
                int i9 = (i8 ^ 0x65) + ((i8 & 0x65) << 1);
                state = i9 % 128;
                int i10 = i9 % 2;
                int position = drawable2.position;
                int i11 = i8 & 0x5d;
                int i12 = (i8 | 0x5d) & ~i11;
                int i13 = -(-(i11 << 1));
                int i14 = ((i12 | i13) << 1) - (i12 ^ i13);
                state = i14 % 128;
                int i15 = i14 % 2;
                return position;
            }
            case 5:
                return switchChange(objArr);
            case 6:
                return booleanChange(objArr);
            case 7:
                return volatileChange(objArr);
            case 8:
                return defaultChange(objArr);
            // Sets state to token + 79, calls onPackageChanged, then sets token to the new state +
            // 73, both mod 128.
            case 9: {
                Drawable2 drawable22 = (Drawable2) objArr[0];
                int i7 = 2 % 2;
                int i8 = token;
                int i9 = (i8 ^ 0x4f) + ((i8 & 0x4f) << 1);
                state = i9 % 128;
                int i10 = i9 % 2;
                drawable22.listener.onPackageChanged(drawable22.position);
                int i11 = state;
                int i12 = i11 & 0x49;
                int i13 = -(-(i11 | 0x49));
                int i14 = ((i12 | i13) << 1) - (i13 ^ i12);
                token = i14 % 128;
                int i15 = i14 % 2;
                return null;
            }
            case 10: {
                Drawable2 drawable23 = (Drawable2) objArr[0];
                int i7 = 2 % 2;
                int i8 = state;
                // These lines compute state + 0x3d as 2·(state | 0x3d) minus state ^ 0x3d. The
                // result goes to token before onStrictChanged, and token is then replaced by state
                // + 97 mod 128.
                int i9 = (i8 ^ 0x3d | i8 & 0x3d) << 1;
                int i10 = -(~i8 & 0x3d | i8 & ~0x3d);
                int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
                token = i11 % 128;
                int i12 = i11 % 2;
                drawable23.listener.onStrictChanged(drawable23.position);
                int i13 = state + 97;
                token = i13 % 128;
                int i14 = i13 % 2;
                return null;
            }
            case 11:
                return privateChange(objArr);
            case 12:
                return interfaceChange(objArr);
            case 13:
                return abstractChange(objArr);
            // Sum 0, used by notifyTransientChanged, lands here, as does any sum no case lists.
            default:
                return transientChange(objArr);
        }
    }

    /**
     * Handler for sum 2: it sets state to token + 65 mod 128, calls onExtendsChanged, then sets
     * token to state + 81 mod 128.
     */
    private static Object extendsChange(Object[] objArr) {
        Drawable2 drawable2 = (Drawable2) objArr[0];
        int i = 2 % 2;
        int i1 = token;
        int i2 = (i1 & 0x41) + (i1 | 0x41);
        state = i2 % 128;
        if (i2 % 2 == 0) {
            drawable2.listener.onExtendsChanged(drawable2.position);
            ((Object) null).hashCode();
            throw null;
        }
        drawable2.listener.onExtendsChanged(drawable2.position);
        int i3 = state + 81;
        token = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Handler for sum 3: token becomes state + 93 mod 128 before onFinallyChanged and state + 33
     * mod 128 after it. The later mask lines compute that second addition.
     */
    private static Object finallyChange(Object[] objArr) {
        Drawable2 drawable2 = (Drawable2) objArr[0];
        int i = 2 % 2;
        int i1 = state;
        int i2 = i1 ^ 0x5d;
        int i3 = (i1 & 0x5d | i2) << 1;
        int i4 = -i2;
        int i5 = (i3 & i4) + (i3 | i4);
        token = i5 % 128;
        if (i5 % 2 != 0) {
            drawable2.listener.onFinallyChanged(drawable2.position);
            int i6 = 17 / 0;
        } else {
            drawable2.listener.onFinallyChanged(drawable2.position);
        }
        int i6 = state;
        int i7 = i6 & 0x21;
        int i8 = (i6 ^ 0x21 | i7) << 1;
        int i9 = -((i6 | 0x21) & ~i7);
        int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
        token = i10 % 128;
        int i11 = i10 % 2;
        return null;
    }

    /**
     * Handler for sum 13: state becomes token + 75 mod 128 before onAbstractChanged and token + 11
     * mod 128 after it. Token itself is left unchanged.
     */
    private static Object abstractChange(Object[] objArr) {
        Drawable2 drawable2 = (Drawable2) objArr[0];
        int i = 2 % 2;
        int i1 = token;
        int i2 = i1 & 0x4b;
        int i3 = (i1 | 0x4b) & ~i2;
        int i4 = i2 << 1;
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        state = i5 % 128;
        if (i5 % 2 == 0) {
            drawable2.listener.onAbstractChanged(drawable2.position);
            int i6 = 3 / 0;
        } else {
            drawable2.listener.onAbstractChanged(drawable2.position);
        }
        int i6 = token;
        int i7 = (i6 ^ 0xb) + ((i6 & 0xb) << 1);
        state = i7 % 128;
        if (i7 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Handler for sum 7: token becomes state + 113 mod 128, then onVolatileChanged is called with
     * the position.
     */
    private static Object volatileChange(Object[] objArr) {
        Drawable2 drawable2 = (Drawable2) objArr[0];
        int i = 2 % 2;
        int i1 = state;
        int i2 = i1 & 0x71;
        int i3 = i1 ^ 0x71 | i2;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        token = i4 % 128;
        if (i4 % 2 != 0) {
            drawable2.listener.onVolatileChanged(drawable2.position);
            ((Object) null).hashCode();
            throw null;
        }
        drawable2.listener.onVolatileChanged(drawable2.position);
        return null;
    }

    /**
     * Default handler: token becomes state + 29 mod 128 before onTransientChanged and state + 67
     * mod 128 after it.
     */
    private static Object transientChange(Object[] objArr) {
        Drawable2 drawable2 = (Drawable2) objArr[0];
        int i = 2 % 2;
        int i1 = state;
        int i2 = i1 & 0x1d;
        int i3 = (i1 ^ 0x1d | i2) << 1;
        int i4 = -((i1 | 0x1d) & ~i2);
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        token = i5 % 128;
        int i6 = i5 % 2;
        drawable2.listener.onTransientChanged(drawable2.position);
        int i7 = state;
        int i8 = i7 | 0x43;
        // ~-x equals x − 1 and the masked term is state ^ 0x43, so this line is 2·(state | 0x43) −
        // (state ^ 0x43), which is state + 67.
        int i9 = (i8 << 1) - ~-(~(i7 & 0x43) & i8) - 1;
        token = i9 % 128;
        if (i9 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Handler for sum 6: state becomes token + 63 mod 128 (63 when token is 0), then
     * onBooleanChanged is called.
     */
    private static Object booleanChange(Object[] objArr) {
        Drawable2 drawable2 = (Drawable2) objArr[0];
        int i = 2 % 2;
        int i1 = token + 63;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            drawable2.listener.onBooleanChanged(drawable2.position);
            int i2 = 7 / 0;
        } else {
            drawable2.listener.onBooleanChanged(drawable2.position);
        }
        return null;
    }

    /**
     * Handler for sum 12: token becomes state + 91 mod 128, onInterfaceChanged runs, then state
     * becomes that token + 79 mod 128.
     */
    private static Object interfaceChange(Object[] objArr) {
        Drawable2 drawable2 = (Drawable2) objArr[0];
        int i = 2 % 2;
        int i1 = state;
        int i2 = i1 & 0x5b;
        int i3 = (i1 ^ 0x5b | i2) << 1;
        int i4 = -((i1 | 0x5b) & ~i2);
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        token = i5 % 128;
        int i6 = i5 % 2;
        drawable2.listener.onInterfaceChanged(drawable2.position);
        int i7 = token + 79;
        state = i7 % 128;
        if (i7 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Handler for sum 11: token becomes state + 11 mod 128 before onPrivateChanged and state + 107
     * mod 128 after it.
     */
    private static Object privateChange(Object[] objArr) {
        Drawable2 drawable2 = (Drawable2) objArr[0];
        int i = 2 % 2;
        int i1 = state;
        int i2 = i1 & ~0xb | ~i1 & 0xb;
        int i3 = -(-((i1 & 0xb) << 1));
        int i4 = (i2 & i3) + (i3 | i2);
        token = i4 % 128;
        int i5 = i4 % 2;
        drawable2.listener.onPrivateChanged(drawable2.position);
        int i6 = state;
        // -2 - ~y equals y − 1, and the inner sum is state + 0x6c, which gives state + 107.
        int i7 = -2 - ~((i6 & 0x6c) + (i6 | 0x6c));
        token = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 79 / 0;
        }
        return null;
    }

    /**
     * Handler for sum 5: state is set to token + 23, then after onSwitchChanged it is overwritten
     * with token + 69. Both are mod 128 and both use the same unchanged token.
     */
    private static Object switchChange(Object[] objArr) {
        Drawable2 drawable2 = (Drawable2) objArr[0];
        int i = 2 % 2;
        int i1 = token + 23;
        state = i1 % 128;
        int i2 = i1 % 2;
        drawable2.listener.onSwitchChanged(drawable2.position);
        int i3 = token;
        int i4 = (i3 ^ 0x45) + ((i3 & 0x45) << 1);
        state = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Handler for sum 8: token becomes state + 123 mod 128, then onDefaultChanged is called.
     */
    private static Object defaultChange(Object[] objArr) {
        Drawable2 drawable2 = (Drawable2) objArr[0];
        int i = 2 % 2;
        int i1 = state;
        int i2 = (i1 | 0x7b) << 1;
        int i3 = -(~i1 & 0x7b | i1 & ~0x7b);
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        token = i4 % 128;
        if (i4 % 2 != 0) {
            drawable2.listener.onDefaultChanged(drawable2.position);
            int i5 = 46 / 0;
        } else {
            drawable2.listener.onDefaultChanged(drawable2.position);
        }
        return null;
    }

    /**
     * Always returns false. It writes token twice, state + 71 and then state + 33 mod 128, and
     * only the second value remains.
     */
    public boolean isSupported() {
        int i = 2 % 2;
        int i1 = state;
        int i2 = i1 & 0x47;
        int i3 = -(-(i1 ^ 0x47 | i2));
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        token = i4 % 128;
        int i5 = i4 % 2;
        int i6 = i1 + 33;
        token = i6 % 128;
        int i7 = i6 % 2;
        return false;
    }

    /**
     * The two constants sum to 4, which selects the case returning the position. The identity hash
     * only feeds bits that cancel out of the switch value.
     */
    public final int getPosition() {
        return ((Integer) dispatch(new Object[]{this}, -72272084, 72272088, System.identityHashCode(this))).intValue();
    }

    /**
     * Each notify method passes this as the array's only element plus a constant pair whose sum
     * matches its handler, here 7 for onVolatileChanged. The returned null is discarded.
     */
    public final void notifyVolatileChanged() {
        dispatch(new Object[]{this}, 973788882, -973788875, System.identityHashCode(this));
    }

    public final void notifyStrictChanged() {
        dispatch(new Object[]{this}, -1519076510, 1519076520, System.identityHashCode(this));
    }

    public final void notifyPackageChanged() {
        dispatch(new Object[]{this}, -353374100, 353374109, System.identityHashCode(this));
    }

    public final void notifyInterfaceChanged() {
        dispatch(new Object[]{this}, 1302787443, -1302787431, System.identityHashCode(this));
    }

    public final void notifyPrivateChanged() {
        dispatch(new Object[]{this}, 1702167321, -1702167310, System.identityHashCode(this));
    }

    public final void notifyTransientChanged() {
        // The constants cancel to 0, which has no case and so reaches the default transient
        // handler.
        dispatch(new Object[]{this}, 753011941, -753011941, System.identityHashCode(this));
    }

    public final void notifyFinallyChanged() {
        dispatch(new Object[]{this}, 1850413982, -1850413979, System.identityHashCode(this));
    }

    public final void notifyContinue() {
        // Sum 1 routes to the onContinue handler.
        dispatch(new Object[]{this}, -539212003, 539212004, System.identityHashCode(this));
    }

    public final void notifyAbstractChanged() {
        dispatch(new Object[]{this}, 1081260842, -1081260829, System.identityHashCode(this));
    }

    public final void notifyExtendsChanged() {
        dispatch(new Object[]{this}, 579266786, -579266784, System.identityHashCode(this));
    }

    public final void notifyDefaultChanged() {
        dispatch(new Object[]{this}, 1540965049, -1540965041, System.identityHashCode(this));
    }

    public final void notifySwitchChanged() {
        dispatch(new Object[]{this}, -811137474, 811137479, System.identityHashCode(this));
    }

    public final void notifyBooleanChanged() {
        dispatch(new Object[]{this}, -1020679084, 1020679090, System.identityHashCode(this));
    }

    /**
     * Abstract hook for subclasses, and nothing in this class calls it.
     */
    public abstract void update();
}
