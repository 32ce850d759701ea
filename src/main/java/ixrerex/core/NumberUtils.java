/*
 * Scales a fraction to a percent, truncating toward zero: 0.999 gives 99.
 */
package ixrerex.core;

public abstract class NumberUtils {
    public static final int toPercent(double d) {
        return (int) (d * ((double) 100));
    }
}
