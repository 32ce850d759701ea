/*
 * Holds a one-way boolean flag for each instance: activate sets it and isActivated reads it. Both
 * go through the static dispatch method, which picks a branch from its key arguments. Every path
 * also rewrites the static stepSeed and stepState values, which all instances share.
 */
package com.jallelor.sdk.lifecycle;

public final class ActivationFlag {
    private static int stepSeed = 1;
    private static int stepState;
    private boolean activated = false;

    // Picks the operation from the three key arguments.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        int i3 = ~i;
        int i4 = ~i2;
        int i5 = ~i1;
        int i6 = i | i4;
        Object result;
        // In the keys the public methods pass, the first two sum to 0 in activate, which lands in
        // markActivated. In isActivated they sum to 1, which reaches the branch that returns the
        // flag boxed as a Boolean.
        if (i * 905 + i1 * -903 + (~(i3 | i2) | ~(i4 | i1)) * -1808 + (~(i6 | i1) | ~(i3 | i5 | i2)) * 904
                + (~i6 | (~(i1 | i3) | ~(i2 | i5))) * 904 != 1) {
            result = markActivated(args);
        } else {
            ActivationFlag flag = (ActivationFlag) args[0];
            int i7 = 2 % 2;
            int i8 = stepState + 18;
            int i9 = ~i8 + (i8 << 1);
            int i10 = i9 % 128;
            stepSeed = i10;
            int i11 = i9 % 2;
            boolean activated = flag.activated;
            int i12 = ((i10 ^ 9 | i10 & 9) << 1) - ~-(~i10 & 9 | i10 & ~9) - 1;
            stepState = i12 % 128;
            int i13 = i12 % 2;
            result = activated;
        }
        return result;
    }

    private static Object markActivated(Object[] args) {
        ActivationFlag flag = (ActivationFlag) args[0];
        int i = 2 % 2;
        int i1 = stepSeed;
        int i2 = i1 & 0x2f;
        int i3 = -(-(i1 | 0x2f));
        int i4 = (i2 & i3) + (i2 | i3);
        stepState = i4 % 128;
        int i5 = i4 % 2;
        // No code clears the flag, so once set it stays true for the life of the instance.
        flag.activated = true;
        int i6 = i1 & ~0x75 | ~i1 & 0x75;
        int i7 = (i1 & 0x75) << 1;
        int i8 = (i6 & i7) + (i6 | i7);
        stepState = i8 % 128;
        if (i8 % 2 != 0) {
            throw null;
        }
        return null;
    }

    public final void activate() {
        dispatch(new Object[]{this}, 1139121599, -1139121599, System.identityHashCode(this));
    }

    public final boolean isActivated() {
        return (Boolean) dispatch(new Object[]{this}, -1282693646, 1282693647, System.identityHashCode(this));
    }
}
