/*
 * Maps protobuf wire numbers to ClientMotion.MotionType values for the protobuf runtime.
 * findValueByNumber and forNumber both go through dispatch, which picks lookupEnum or lookupDirect
 * from its three integer keys. lookupEnum unpacks an instance call and re-enters dispatch with
 * just the number, while lookupDirect calls MotionType.forNumber. The two static counters are read
 * and rewritten by both lookups on each call.
 */
package com.jallelor.sdk.network.model.proto;

import com.google.protobuf.Internal;

final class MotionEnumMap implements Internal.EnumLiteMap {
    /**
     * Written modulo 128 by lookupDirect and read by lookupEnum to compute switchState.
     */
    private static int privateState = 1;
    private static int switchState;

    // Routes to the instance lookup or to the direct enum lookup, depending on the key values.
    public static Object dispatch(Object[] args, int key1, int key2, int key3) {
        int notKey1 = ~key1;
        int notKey2 = ~key2;
        int notKey3 = ~key3;
        int neither = ~(key3 | key1);
        // Only whether this sum equals 1 matters: any other value goes to lookupEnum, which
        // expects the map at args[0] and the number at args[1], and exactly 1 goes to
        // lookupDirect, which expects the number at args[0].
        return key1 * -519 + key2 * 521 + (~(key2 | key3) | ~(notKey1 | notKey2 | notKey3)) * 520 + (~(notKey2 | notKey3) | neither) * -1040
                + (~(key1 | notKey2) | ~(notKey1 | notKey3) | neither) * 520 != 1 ? lookupEnum(args) : lookupDirect(args);
    }

    private static Object lookupEnum(Object[] args) {
        MotionEnumMap map = (MotionEnumMap) args[0];
        Object[] forwardArgs = new Object[1];
        int intValue = ((Number) args[1]).intValue();
        int i = 2 % 2;
        int state = privateState;
        int doubled = (state ^ 0x37 | state & 0x37) << 1;
        int negated = -(~state & 0x37 | state & ~0x37);
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        // These values only update switchState and choose a branch below, and both branches make
        // the same dispatch call.
        switchState = sum % 128;
        int parity = sum % 2;
        forwardArgs[0] = intValue;
        ClientMotion.MotionType motionType;
        if (parity != 0) {
            // Re-enters dispatch with the number alone at index 0, the layout lookupDirect reads.
            motionType = (ClientMotion.MotionType) dispatch(forwardArgs, -423634863, 423634864, intValue);
            int i2 = 14 / 0;
        } else {
            motionType = (ClientMotion.MotionType) dispatch(forwardArgs, -423634863, 423634864, intValue);
        }
        int next = privateState + 81;
        switchState = next % 128;
        if (next % 2 != 0) {
            int i3 = 57 / 0;
        }
        return motionType;
    }

    private static Object lookupDirect(Object[] args) {
        int intValue = ((Number) args[0]).intValue();
        int i = 2 % 2;
        int next = switchState + 13;
        privateState = next % 128;
        int parity = next % 2;
        // Generated protobuf forNumber returns null for a number with no matching constant, and
        // that null is passed back unchanged.
        ClientMotion.MotionType motionType = ClientMotion.MotionType.forNumber(intValue);
        int state = switchState;
        int toggled = state & ~0x3f | ~state & 0x3f;
        int doubled = -(-((state & 0x3f) << 1));
        int sum = (toggled & doubled) + (doubled | toggled);
        privateState = sum % 128;
        if (sum % 2 == 0) {
            int i2 = 79 / 0;
        }
        return motionType;
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int i) {
        // Packs this and the number in the order lookupEnum unpacks them.
        return (Internal.EnumLite) dispatch(new Object[]{this, i}, 1115242058, -1115242058, i);
    }

    private static ClientMotion.MotionType forNumber(int i) {
        // Uses the same keys as lookupEnum's inner call, with the number alone at args[0].
        return (ClientMotion.MotionType) dispatch(new Object[]{i}, -423634863, 423634864, i);
    }
}
