/*
 * Picks the encoders on the device for a given configuration and a color format for the preferred
 * one. The static dispatch method routes on the sum of mode and seed: it can filter encoders by
 * MIME type, order them so names starting with "omx" come first, find a color format, or build the
 * filtered and sorted encoder list. The constructor gets a CaseConfig from the PayloadHolder,
 * builds that list, keeps its first two entries and asks for the first entry's color format.
 */
package com.jallelor.sdk.codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.Collections;

public final class CodecSelector {

    // Routes to a helper chosen by mode + seed; time does not change the choice.
    public static Object dispatch(Object[] args, int mode, int seed, int time) {
        // For example, -1208345066 + 1208345067 = 1 selects the MIME filter, 2131069474 -
        // 2131069472 = 2 the comparator, and 551632348 - 551632345 = 3 the color format; any other
        // sum, 0 included, builds the list.
        switch (mode + seed) {
            case 1: return supportsMimeType(args);
            case 2: return compareOmxPriority(args);
            case 3: return findSupportedColorFormat(args);
            default: {
                // The default branch needs args[0] to be a CaseConfig, or the cast throws
                // ClassCastException.
                CaseConfig config = (CaseConfig) args[0];
                ArrayList<MediaCodecInfo> list = new ArrayList<>();
                // the config's ordinal is used as the MediaCodecList kind
                MediaCodecInfo[] codecInfos = new MediaCodecList(config.ordinal()).getCodecInfos();
                for (MediaCodecInfo info : codecInfos) {
                    // Goes through case 1, so only encoders that report the config's MIME type are
                    // kept.
                    if ((Boolean) dispatch(new Object[]{info, config}, -1208345066, 1208345067, (int) System.currentTimeMillis())) {
                        list.add(info);
                    }
                }
                // Collections.sort is stable, so codecs that tie under the case 2 comparator keep
                // the order MediaCodecList gave them.
                Collections.sort(list,
                        (info1, info2) -> ((Integer) dispatch(new Object[]{info1, info2}, 2131069474, -2131069472,
                        (int) System.currentTimeMillis())).intValue());
                return list;
            }
        }
    }

    public final MediaCodecInfo primaryCodec;
    public final MediaCodecInfo secondaryCodec;
    public final PayloadHolder source;
    private ArrayList<MediaCodecInfo> codecs;
    public final int colorFormat;

    public CodecSelector(PayloadHolder payloadHolder) {
        this.source = payloadHolder;
        // The mode and seed sum to 0, so this call builds the filtered, sorted list from the
        // config returned by PayloadHolder.dispatch.
        ArrayList<MediaCodecInfo> listCodecs = (ArrayList) dispatch(new Object[]{(CaseConfig) PayloadHolder.dispatch(new Object[]{payloadHolder}, -1213787747, 1213787749, System.identityHashCode(payloadHolder))}, -243519644, 243519644, (int) System.currentTimeMillis());
        this.codecs = listCodecs;
        // If no encoder matches, the list is empty, get(0) throws IndexOutOfBoundsException, and
        // construction fails.
        this.primaryCodec = listCodecs.get(0);
        // With one codec, Math.min(1, 0) = 0, so the secondary codec is the same object as the
        // primary; with two or more it is the second in sorted order.
        this.secondaryCodec = listCodecs.get(Math.min(1, listCodecs.size() - 1));
        // Case 3 on the primary codec; the value is -1 when the codec reports none of the accepted
        // formats.
        this.colorFormat = ((Integer) dispatch(new Object[]{this.primaryCodec, (CaseConfig) PayloadHolder.dispatch(new Object[]{this.source}, -1213787747, 1213787749, System.identityHashCode(this.source))}, 551632348, -551632345, (int) System.currentTimeMillis())).intValue();
    }

    // Codecs whose name starts with "omx" sort first.
    private static Object compareOmxPriority(Object[] args) {
        MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) args[0];
        MediaCodecInfo mediaCodecInfo2 = (MediaCodecInfo) args[1];
        // Lowercasing lets a name such as "OMX.foo" match the "omx" prefix.
        boolean startsWith2 = mediaCodecInfo.getName().toLowerCase().startsWith("omx");
        boolean startsWith3 = mediaCodecInfo2.getName().toLowerCase().startsWith("omx");
        if (startsWith2 && !startsWith3) {
            return -1;
        }
        if (startsWith3 && !startsWith2) {
            return 1;
        }
        // Both or neither having the prefix counts as a tie.
        return 0;
    }

    private static Object supportsMimeType(Object[] args) {
        MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) args[0];
        CaseConfig config = (CaseConfig) args[1];
        // Decoders are rejected before their types are checked.
        if (!mediaCodecInfo.isEncoder()) {
            return false;
        }
        String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
        for (String type : supportedTypes) {
            // The match is exact and case-sensitive.
            if (type.equals(config.mimeType)) {
                return true;
            }
        }
        return false;
    }

    // Returns the first accepted YUV 4:2:0 color format of the codec, or -1.
    private static Object findSupportedColorFormat(Object[] args) {
        MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) args[0];
        CaseConfig config = (CaseConfig) args[1];
        MediaCodecInfo.CodecCapabilities capabilities = mediaCodecInfo.getCapabilitiesForType(config.mimeType);
        int index = 0;
        // Formats are scanned in the order the codec reports them, so the first accepted one wins
        // even when later ones would also be accepted.
        while (index < capabilities.colorFormats.length) {
            switch (capabilities.colorFormats[index]) {
                case 19:
                case 21:
                case 2130706688:
                    return capabilities.colorFormats[index];
                default:
                    index++;
                    break;
            }
        }
        return -1;
    }

    /**
     * Typed wrapper over case 3.
     */
    private static int getColorFormat(MediaCodecInfo info, CaseConfig config) {
        return ((Integer) dispatch(new Object[]{info, config}, 551632348, -551632345, (int) System.currentTimeMillis()))
                .intValue();
    }

    /**
     * Typed wrapper over case 1.
     */
    private static boolean isSupportedEncoder(MediaCodecInfo info, CaseConfig config) {
        return (Boolean) dispatch(new Object[]{info, config}, -1208345066, 1208345067, (int) System.currentTimeMillis());
    }

    /**
     * Typed wrapper over case 0.
     */
    private static ArrayList<MediaCodecInfo> listCodecs(CaseConfig config) {
        return (ArrayList) dispatch(new Object[]{config}, -243519644, 243519644, (int) System.currentTimeMillis());
    }
}
