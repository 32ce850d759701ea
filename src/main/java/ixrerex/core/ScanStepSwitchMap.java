/*
 * Builds two lookup tables at class load, both indexed by ordinal. One is for IxrerexScanStep and
 * covers two steps; the other is for ScanMode and covers nine modes. Each listed constant gets a
 * case number starting at 1.
 */
package ixrerex.core;

import com.ixrerex.core.data.ScanMode;
import com.ixrerex.sdk.enums.IxrerexScanStep;

public abstract class ScanStepSwitchMap {
    public static final int[] $SwitchMap$com$ixrerex$sdk$enums$IxrerexScanStep;
    public static final int[] $SwitchMap$com$ixrerex$core$data$ScanMode;

    static {
        // Only RETRY (1) and IMAGE_TAKEN (2) are set, so every other step, PREPARE for example,
        // reads as 0.
        int[] scanStepMap = new int[IxrerexScanStep.values().length];
        try {
            scanStepMap[IxrerexScanStep.RETRY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scanStepMap[IxrerexScanStep.IMAGE_TAKEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixrerex$sdk$enums$IxrerexScanStep = scanStepMap;
        // Nine modes are numbered 1 to 9 in listing order, with DOCFINDER first and WEB last;
        // catching NoSuchFieldError per entry skips only a constant absent at runtime.
        int[] scanModeMap = new int[ScanMode.values().length];
        try {
            scanModeMap[ScanMode.DOCFINDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scanModeMap[ScanMode.PDF417.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scanModeMap[ScanMode.FACE_MANUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            scanModeMap[ScanMode.MANUAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            scanModeMap[ScanMode.NFC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            scanModeMap[ScanMode.FACE_JALLELOR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            scanModeMap[ScanMode.IXREREX_LIVENESS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            scanModeMap[ScanMode.FILE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            scanModeMap[ScanMode.WEB.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixrerex$core$data$ScanMode = scanModeMap;
    }
}
