/*
 * Keeps a public list of Drawable2 listeners. enqueue packs the receiver and the listener into an
 * array and hands it to dispatch, which ignores its three key arguments and appends the listener.
 */
package com.jallelor.sdk.cache;

import java.util.ArrayList;

public final class Queue2 {
    private static int stateFlag = 1;
    private static int slot;
    public final ArrayList<Drawable2> listeners = new ArrayList<>();

    // Adds the listener; the counter arithmetic around it does not affect the result.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        Queue2 queue2 = (Queue2) objArr[0];
        Drawable2 drawable2 = (Drawable2) objArr[1];
        int i5 = 2 % 2;
        int i6 = slot;
        // Equals slot + 21, because (a ^ b) + ((a & b) << 1) is a + b; starting from slot 0 this
        // gives 21.
        int i7 = (i6 ^ 22) + ((i6 & 22) << 1) - 1;
        stateFlag = i7 % 128;
        int i8 = i7 % 2;
        // ArrayList keeps duplicates and null, so adding the same listener twice stores it twice.
        queue2.listeners.add(drawable2);
        int i9 = stateFlag;
        int i10 = (i9 & 95) + (i9 | 95);
        slot = i10 % 128;
        int i11 = i10 % 2;
        return null;
    }

    public final void enqueue(Drawable2 d2) {
        dispatch(new Object[]{this, d2}, 248909295, -248909295, System.identityHashCode(this));
    }
}
