/*
 * Allocates zeroed storage for a set of transforms, sized by the constructor counts.
 */
package org.brotli.dec.kt

/**
 * Transformations on dictionary words.
 */
class Transforms(
    var numTransforms: Int,
    prefixSuffixLen: Int,
    prefixSuffixCount: Int
) {
    /**
     * Three slots per transform, so zero transforms gives an empty array.
     */
    var triplets: IntArray = IntArray(3 * numTransforms);
    var prefixSuffixStorage: ByteArray = ByteArray(prefixSuffixLen)
    var prefixSuffixHeads: IntArray = IntArray(prefixSuffixCount + 1)
    var params: ShortArray = ShortArray(numTransforms)

}
