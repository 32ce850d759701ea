/*
 * Returns (value + seed) * prime, since Integer.hashCode returns the value itself.
 */
package ixrerex.core;

public abstract class IntHashCombiner {
    public static int combineIntHash(int intValue, int seed, int prime) {
        return (Integer.hashCode(intValue) + seed) * prime;
    }
}
