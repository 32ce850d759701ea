/*
 * Returns the running platform's SDK_INT as a boxed Double for every selector, not only sum 0; the
 * class has no instances.
 */
package com.jallelor.sdk.detector;

import android.os.Build;

/** Fixed inputs of the detector rules: sum 0 gives the device's API level. */
final class ExpressionInputs {

    private ExpressionInputs() {
    }

    static Object dispatch(Object[] args, int key, int offset, int seed) {
        return (double) Build.VERSION.SDK_INT;
    }
}
