/*
 * Reads the device light sensor through Android's SensorManager and keeps the latest reading for
 * callers. The public start, stop and accuracy methods go through the static dispatch, which picks
 * a branch from base plus offset. The start branch registers this object as listener, the stop
 * branch unregisters it, and onSensorChanged stores each event's first value for getLightLevel to
 * return. Two static counters, cursor and switchState, are shared by all instances and are stepped
 * modulo 128 as the methods run.
 */
package com.jallelor.sdk.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class SensorReader implements SensorEventListener {
    /**
     * Each step stores switchState plus a fixed amount here, modulo 128.
     */
    private static int cursor = 1;
    private static int switchState = 0;
    /**
     * Stays -1 until the first sensor event arrives, so getLightLevel returns -1 before any
     * reading.
     */
    private float lightLevel = -1;
    private final SensorManager sensorManager;
    private final Sensor lightSensor;

    /**
     * Each caller passes a base and offset pair chosen to reach one branch: stopListening's pair
     * sums to 2, onAccuracyChanged's to 1, and startListeningAgain's to 0, which falls to the
     * start branch; the hash argument does not change the selector.
     */
    public static Object dispatch(Object[] args, int base, int offset, int hash) {
        int baseOnly = ~(~base | offset);
        int notHash = ~hash;
        int notOffset = ~offset;
        int hashOnly = ~(notHash | base);
        // evaluates to base + offset: 1 = accuracy change, 2 = stop, anything else = start
        int selector = base * 595 + offset * -1187 + (~(notHash | offset) | baseOnly) * -1188
                + (~(hash | notOffset) | baseOnly | hashOnly) * 594
                + (~(base | notOffset) | ~(notOffset | notHash) | hashOnly) * 594;
        Object result;
        if (selector != 1) {
            if (selector != 2) {
                result = startListening(args);
            } else {
                SensorReader reader = (SensorReader) args[0];
                int zero = 2 % 2;
                int state = switchState;
                int doubled = (state ^ 0x6d | state & 0x6d) << 1;
                int negated = -(~state & 0x6d | state & ~0x6d);
                // The terms add up to switchState plus 109, so with switchState 0 cursor becomes
                // 109.
                int next = (doubled & negated) + (negated | doubled);
                cursor = next % 128;
                int parity = next % 2;
                // Unregisters this reader from the light sensor that the start branch registered
                // it on.
                reader.sensorManager.unregisterListener(reader, reader.lightSensor);
                int after = switchState;
                // This equals switchState plus 39 and overwrites the cursor value set before the
                // unregister call.
                int sum = ((after | 0x27) << 1) - (after ^ 0x27);
                cursor = sum % 128;
                int afterParity = sum % 2;
                result = null;
            }
        } else {
            result = handleAccuracyChange(args);
        }
        return result;
    }

    public SensorReader(Context context)
            throws SensorUnavailableException {
        // Throws SensorUnavailableException when the system returns no sensor service, so
        // sensorManager is never null after construction.
        this.sensorManager = ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        if (this.sensorManager == null) {
            throw new SensorUnavailableException();
        }
        // Type 5 is Sensor.TYPE_LIGHT, the ambient light sensor; the constructor does not register
        // for it.
        this.lightSensor = this.sensorManager.getDefaultSensor(5);
    }

    /**
     * Called by the framework for each new reading; it is synchronized on this, so a write here
     * and a read in getLightLevel do not interleave.
     */
    @Override
    public final synchronized void onSensorChanged(SensorEvent event) {
        int zero = 2 % 2;
        int next = switchState + 83;
        cursor = next % 128;
        int parity = next % 2;
        // For the light sensor, values[0] holds illuminance in lux.
        this.lightLevel = event.values[0];
        int state = switchState;
        int xored = state & ~0xd | ~state & 0xd;
        int carry = -(-((state & 0xd) << 1));
        // The sum equals switchState plus 13 and replaces the cursor value that was computed from
        // switchState plus 83 above.
        int sum = (xored & carry) + (carry | xored);
        cursor = sum % 128;
        int afterParity = sum % 2;
    }

    /**
     * Handles onAccuracyChanged; the sensor and accuracy arguments are unpacked but do not affect
     * the outcome. switchState becomes cursor plus 123, modulo 128, so from cursor 1 it is 124 and
     * the method returns null.
     */
    private static Object handleAccuracyChange(Object[] args) {
        SensorReader reader = (SensorReader) args[0];
        Sensor sensor = (Sensor) args[1];
        ((Number) args[2]).intValue();
        int zero = 2 % 2;
        int state = cursor;
        int xored = state ^ 0x7b;
        int carry = (state & 0x7b) << 1;
        int next = ((xored | carry) << 1) - (carry ^ xored);
        switchState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Registers this reader for light updates. next is cursor plus 37, so from the initial cursor
     * of 1 next is 38, which is even, and delay 3 is used.
     */
    private static Object startListening(Object[] args) {
        SensorReader reader = (SensorReader) args[0];
        int zero = 2 % 2;
        int state = cursor;
        int common = state & 0x25;
        int combined = state ^ 0x25 | common;
        int next = (common ^ combined) + ((combined & common) << 1);
        switchState = next % 128;
        SensorManager manager;
        Sensor sensor;
        int delay;
        // the sampling delay follows the counter's parity
        if (next % 2 != 0) {
            manager = reader.sensorManager;
            sensor = reader.lightSensor;
            delay = 5;
        } else {
            manager = reader.sensorManager;
            sensor = reader.lightSensor;
            delay = 3;
        }
        // A rate of 3 matches SensorManager.SENSOR_DELAY_NORMAL.
        manager.registerListener(reader, sensor, delay);
        int after = switchState;
        int sum = ((after | 0x5e) << 1) - (after ^ 0x5e);
        // ~sum + 2*sum equals sum minus 1, so cursor ends at switchState plus 93; from 38 that is
        // 131, stored as 3.
        int adjusted = ~sum + (sum << 1);
        cursor = adjusted % 128;
        if (adjusted % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Returns the last stored reading, or -1 before the first event. switchState becomes cursor
     * plus 27, then cursor becomes switchState plus 89, so from cursor 1 they become 28 and 117.
     */
    public final synchronized float getLightLevel() {
        int zero = 2 % 2;
        int state = cursor;
        int common = state & 0x1b;
        int combined = state ^ 0x1b | common;
        int next = ((common | combined) << 1) - (combined ^ common);
        int nextState = next % 128;
        switchState = nextState;
        int parity = next % 2;
        float level = this.lightLevel;
        int after = ((nextState | 0x59) << 1) - (nextState ^ 0x59);
        cursor = after % 128;
        int afterParity = after % 2;
        return level;
    }

    /**
     * The arguments -226204719 and 226204721 add to 2, which selects the unregister branch.
     */
    public final void stopListening() {
        dispatch(new Object[]{
                this
        }, -226204719, 226204721, System.identityHashCode(this));
    }

    /**
     * The two arguments cancel to 0, which falls through to the start branch; among these public
     * methods, this is the one that begins listening.
     */
    public final void startListeningAgain() {
        dispatch(new Object[]{
                this
        }, 2054382543, -2054382543, System.identityHashCode(this));
    }

    /**
     * Framework callback routed through dispatch with a pair summing to 1; accuracy is passed as
     * hash but does not alter the branch.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        dispatch(new Object[]{
                this, sensor, accuracy
        }, 226364436, -226364435, accuracy);
    }
}
