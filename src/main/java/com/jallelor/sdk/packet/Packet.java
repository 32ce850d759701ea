/*
 * Pairs a FaceStatus with an AnalysisMetrics payload so callers can test readiness and read both
 * parts. Both fields are final and set once in the constructor. isReady, getState and getPayload
 * each wrap the receiver in an array for dispatch, which picks a case from the sum of its first
 * two key arguments. Every path also advances two static counters shared by all instances, and
 * none of them changes the returned value.
 */
package com.jallelor.sdk.packet;

import com.jallelor.sdk.detector.AnalysisMetrics;

public final class Packet {
    private static int stateFlag = 1;
    private static int slot;
    private final FaceStatus state;
    private final AnalysisMetrics payload;

    // Selects the operation from the key arguments: 1 reads the state, 2 checks readiness, anything else reads the payload.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        int i4 = ~i;
        int i5 = ~i2;
        int i6 = ~(i | i3);
        // Checked bit by bit, this reduces to i + i2 and the terms with i3 cancel. isReady's pair
        // therefore gives 2, getState's gives 1 and getPayload's gives 0.
        int selector = i * 881 + i2 * 881 + (~(i5 | i3) | (~(i4 | i5) | ~(i4 | i3))) * -880
                + (i2 | ~(i4 | ~i3) | i6) * -880 + i6 * 880;
        switch (selector) {
            case 1: {
                Packet packet = (Packet) objArr[0];
                int i7 = 2 % 2;
                // From the initial stateFlag of 1, slot becomes 34.
                int i8 = stateFlag + 33;
                int i9 = i8 % 128;
                slot = i9;
                int i10 = i8 % 2;
                FaceStatus state = packet.state;
                // (a ^ b) + ((a & b) << 1) is a + b, so this is slot + 61.
                int i11 = (i9 ^ 61) + ((i9 & 61) << 1);
                stateFlag = i11 % 128;
                int i12 = i11 % 2;
                return state;
            }
            case 2: {
                Packet packet2 = (Packet) objArr[0];
                int i7 = 2 % 2;
                int i8 = stateFlag + 11;
                slot = i8 % 128;
                int i9 = i8 % 2;
                // Comparing by reference is enough for an enum constant, and a null state yields
                // false instead of an exception.
                if (packet2.state == FaceStatus.READY) {
                    int i10 = stateFlag;
                    int i11 = i10 + 99;
                    slot = i11 % 128;
                    int i12 = i11 % 2;
                    // (a & b) + (a | b) is a + b, so slot ends as stateFlag + 61 and the value
                    // written just above is replaced.
                    int i13 = (i10 & 62) + (i10 | 62) - 1;
                    slot = i13 % 128;
                    int i14 = i13 % 2;
                    return true;
                } else {
                    int i10 = stateFlag;
                    int i11 = (i10 ^ 15) + ((i10 & 15) << 1);
                    slot = i11 % 128;
                    int i12 = i11 % 2;
                    return false;
                }
            }
            default:
                return readPayload(objArr);
        }
    }

    /**
     * Both references are stored as given, and null is accepted for either.
     */
    public Packet(FaceStatus state, AnalysisMetrics payload) {
        this.state = state;
        this.payload = payload;
    }

    public final boolean isReady() {
        return ((Boolean) dispatch(new Object[]{this}, 1575332230, -1575332228, System.identityHashCode(this))).booleanValue();
    }

    public final AnalysisMetrics getPayload() {
        return (AnalysisMetrics) dispatch(new Object[]{this}, 1449993772, -1449993772, System.identityHashCode(this));
    }

    public final FaceStatus getState() {
        return (FaceStatus) dispatch(new Object[]{this}, -883196658, 883196659, System.identityHashCode(this));
    }

    private static Object readPayload(Object[] objArr) {
        Packet packet = (Packet) objArr[0];
        int i = 2 % 2;
        int i2 = stateFlag;
        // ((a | b) << 1) - (a ^ b) is a + b, so slot is set from stateFlag + 65.
        int i3 = ((i2 | 65) << 1) - (i2 ^ 65);
        slot = i3 % 128;
        int i4 = i3 % 2;
        AnalysisMetrics payload = packet.payload;
        if (i4 != 0) {
            int i5 = 34 / 0;
        }
        int i5 = i2 & 57;
        // (i2 | 57) & ~(i2 & 57) is i2 ^ 57; adding twice the AND gives stateFlag + 57.
        int i6 = ((i2 | 57) & ~i5) + (i5 << 1);
        slot = i6 % 128;
        int i7 = i6 % 2;
        return payload;
    }
}
