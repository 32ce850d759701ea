/*
 * Returns (string hash + seed) * prime, wrapping on int overflow; a null string throws.
 */
package ixrerex.core;

public abstract class HashCombiner {
    public static int combineStringHash(String string, int seed, int prime) {
        return (string.hashCode() + seed) * prime;
    }
}
