/*
 * Names the three frame encodings: JPEG stills, or AVC or HEVC video.
 */
package com.jallelor.sdk.codec

/** How the frames of a session's video are encoded. */
enum class EncoderType {
    JPEG,
    AVC,
    HEVC,
}
