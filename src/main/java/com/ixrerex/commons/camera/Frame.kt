/*
 * Bundles raw image bytes with capture metadata as one value. Equality, hashing and printing use
 * array content, not array identity; clone gives a shallow copy and Metadata.deepCopy a deeper
 * one.
 */
package com.ixrerex.commons.camera

import java.io.Serializable

/**
 * As a data class, its generated members would treat byteArray by reference, hence the overrides
 * below.
 */
data class Frame(var byteArray: ByteArray = ByteArray(0), var metadata: Metadata) : Cloneable {

    /**
     * Takes the metadata fields flat and wraps them in a new Metadata; isFlashOn cannot be passed
     * here and keeps its default of false.
     */
    constructor(
        byteArray: ByteArray = ByteArray(0),
        size: Size = Size(0, 0),
        rotation: Int = 0,
        iso: Int = 0,
        shutterSpeed: Long = 0L,
        orientation: Int = 0,
        isPortrait: Boolean = false,
        imageFormat: Int = 17,
        timeStamp: Long = System.currentTimeMillis()
    ) : this(
        byteArray,
        Metadata(
            size,
            rotation,
            iso,
            shutterSpeed,
            orientation,
            isPortrait,
            imageFormat,
            timeStamp
        )
    )

    data class Metadata(
        var size: Size = Size(0, 0),
        var rotation: Int = 0,
        var iso: Int = 0,
        var shutterSpeed: Long = 0L,
        var orientation: Int = 0,
        var isPortrait: Boolean = false,
        var imageFormat: Int = 17,
        var timestamp: Long = System.currentTimeMillis(),
        var isFlashOn: Boolean = false
    ) : Serializable {
        // copy() alone would share the mutable Size, so a fresh Size is built; changing width on
        // the copy then leaves the original untouched.
        fun deepCopy(): Metadata {
            return copy().apply {
                size = Size(
                    this@Metadata.size.width,
                    this@Metadata.size.height
                )
            }
        }

        override fun toString(): String {
            return """
            | size: $size
            | rotation: $rotation
            | iso: $iso
            | shutterSpeed: $shutterSpeed
            | orientation: $orientation
            | isPortrait: $isPortrait
            | imageFormat: $imageFormat
            | timestamp: $timestamp
            | isFlashOn: $isFlashOn
        """.trimMargin()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Frame) return false

        if (!byteArray.contentEquals(other.byteArray)) return false
        if (metadata != other.metadata) return false

        return true
    }

    override fun hashCode(): Int {
        var result = byteArray.contentHashCode()
        result = 31 * result + metadata.hashCode()
        return result
    }

    override fun toString(): String {
        return "Frame(byteArray=${byteArray.contentToString()}, metadata=$metadata)"
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Frame {
        // Shallow: the clone shares the same byteArray and Metadata instances, so writing into
        // either array or metadata shows in both.
        return super.clone() as Frame
    }
}
