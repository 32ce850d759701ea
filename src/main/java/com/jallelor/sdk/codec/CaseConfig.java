/*
 * Maps a codec name from the session configuration to its MIME type. The lookup ignores case and
 * falls back to AVC, so "H265" gives HEVC while null, an empty name or any unknown name gives AVC.
 */
package com.jallelor.sdk.codec;

/**
 * The video codec a session streams in: its name in the session configuration and its MIME type.
 * The ordinal is the MediaCodecList kind searched for its encoders.
 */
public enum CaseConfig {
    AVC("h264", "video/avc"),
    HEVC("h265", "video/hevc");

    /**
     * The lower-case name that CodecList returns when it offers this codec.
     */
    public final String value;
    public final String mimeType;

    CaseConfig(String value, String mimeType) {
        this.value = value;
        this.mimeType = mimeType;
    }

    /** The codec named in the configuration; AVC for any name it doesn't know. */
    public static CaseConfig fromCodec(String codec) {
        for (CaseConfig config : values()) {
            if (config.value.equalsIgnoreCase(codec)) {
                return config;
            }
        }
        return AVC;
    }
}
