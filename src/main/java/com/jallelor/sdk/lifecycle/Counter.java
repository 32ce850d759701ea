/*
 * Wraps one AtomicInteger per instance: add forwards a delta and getCounter returns the
 * AtomicInteger itself, both routed through the static dispatch. dispatch sends each call to
 * addToCounter or readCounter by its key arguments. Each helper also rewrites the static stepSeed
 * and stepState shared by all instances. Because the returned object is the live field, later add
 * calls show up to every holder of that reference, and changes made through the reference show up
 * in the counter.
 */
package com.jallelor.sdk.lifecycle;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counter {
    private static int stepSeed = 1;
    private static int stepState;
    private final AtomicInteger counter = new AtomicInteger(0);

    // Picks the operation from the three key arguments.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        int i3 = ~i;
        int i4 = ~i1;
        // add passes keys whose first two sum to 1, which selects addToCounter, and getCounter
        // passes keys summing to 0, which selects readCounter. For example, add(5) passes {this,
        // 5}, so args[1] carries the delta 5.
        return i * 70 + i1 * -68 + (~(i3 | i4 | i2) | ~(i | i1 | i2)) * 69
                + (~(i1 | i2) | (~(i3 | i2) | ~(i3 | i1))) * -69 + ~(i | i4) * 69 != 1 ? readCounter(args) : addToCounter(args);
    }

    private static Object readCounter(Object[] args) {
        Counter owner = (Counter) args[0];
        int i = 2 % 2;
        int i1 = stepSeed;
        int i2 = (i1 ^ 0x2d | i1 & 0x2d) << 1;
        int i3 = -(~i1 & 0x2d | i1 & ~0x2d);
        int i4 = (i2 & i3) + (i3 | i2);
        stepState = i4 % 128;
        int i5 = i4 % 2;
        AtomicInteger integer = owner.counter;
        if (i5 != 0) {
            int i6 = 35 / 0;
        }
        return integer;
    }

    private static Object addToCounter(Object[] args) {
        Counter owner = (Counter) args[0];
        // args[1] must be a Number; add boxes its int argument into this slot, so the cast holds
        // for calls made through add.
        int intValue = ((Number) args[1]).intValue();
        int i = 2 % 2;
        int i1 = stepState + 95;
        stepSeed = i1 % 128;
        int i2 = i1 % 2;
        // addAndGet updates atomically, so concurrent add calls from several threads are not lost.
        // The arithmetic after this line only derives local values and a comparison and does not
        // touch the counter again.
        owner.counter.addAndGet(intValue);
        int i3 = ~intValue;
        int i4 = 0x2a05bf84 & i3 | 0xd5fa407b & intValue | 0x2a05bf84 & intValue;
        int i5 = (i4 | ~i4) & ~i4;
        int i6 = -(-((i5 & 0x118404a | 0x118404a ^ i5) * 345));
        int i7 = (0xfdba25e8 ^ i6) + ((i6 & 0xfdba25e8) << 1);
        int i8 = 0x2a05bf84 & i3 | 0x2a05bf84 ^ i3;
        int i9 = (i8 | ~i8) & ~i8;
        int i10 = -(-((i9 & 0x20010c84 | i9 ^ 0x20010c84) * 345));
        int i11 = ~i10 & i7 | ~i7 & i10;
        int i12 = (i10 & i7) << 1;
        int i13 = (i11 & i12) + (i12 | i11);
        int i14 = 0xfee7bfb5 & i3 | 0x118404a & intValue;
        int i15 = 0xfee7bfb5 & intValue;
        int i16 = ~(i15 & i14 | i14 ^ i15) * 345;
        int i17 = (i13 ^ i16 | i13 & i16) << 1;
        int i18 = -(i16 & ~i13 | ~i16 & i13);
        int i19 = ((i17 | i18) << 1) - (i18 ^ i17);
        int i20 = 0x1508b55c & i3 | intValue & 0xeaf74aa3;
        int i21 = intValue & 0x1508b55c;
        int i22 = ~(i21 & i20 | i20 ^ i21);
        int i23 = ~i22 & 0x656950e9 | 0x9a96af16 & i22;
        int i24 = i22 & 0x656950e9;
        int i25 = (i24 & i23 | i23 ^ i24) * 191;
        int i26 = 0x825df8d1 & i25;
        int i27 = i25 | 0x825df8d1;
        int i28 = ((i26 | i27) << 1) - (i27 ^ i26);
        int i29 = i3 & 0xeaf74aa3 | ~i3 & 0x1508b55c;
        int i30 = i3 & 0x1508b55c;
        int i31 = ~(i29 & i30 | i29 ^ i30);
        int i32 = 0x606140a1 ^ i31;
        int i33 = i31 & 0x606140a1;
        int i34 = (i33 & i32 | i32 ^ i33) * 191;
        int i35 = i28 & i34;
        int i36 = (i28 ^ i34 | i35) << 1;
        int i37 = -((i34 | i28) & ~i35);
        if (i19 > ((i36 | i37) << 1) - (i37 ^ i36)) {
            int i38 = 7 / 0;
        }
        return null;
    }

    public final void add(int i) {
        dispatch(new Object[]{this, i}, 1601089981, -1601089980, i);
    }

    public final AtomicInteger getCounter() {
        // The cast works because readCounter returns the counter field object itself.
        return (AtomicInteger) dispatch(new Object[]{this}, -210166294, 210166294, System.identityHashCode(this));
    }
}
