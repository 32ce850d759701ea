/*
 * Builds two lookup tables at class load, one for ScanMode and one for IxrerexCredentialCategory.
 * Each is indexed by a constant's ordinal and holds a case number from 1 to 3.
 */
package ixrerex.core;

import com.ixrerex.core.data.ScanMode;
import com.ixrerex.sdk.credentials.IxrerexCredentialCategory;

public abstract class CredentialCategorySwitchMap {
    public static final int[] $SwitchMap$com$ixrerex$core$data$ScanMode;
    public static final int[] $SwitchMap$com$ixrerex$sdk$credentials$IxrerexCredentialCategory;

    static {
        // The array is sized from values(), so every constant has a slot. For example, FACE_MANUAL
        // maps to 2, while an unlisted mode such as DOCFINDER stays 0.
        int[] scanModeMap = new int[ScanMode.values().length];
        // A constant missing from the enum at runtime raises NoSuchFieldError here; catching it
        // skips only that entry.
        try {
            scanModeMap[ScanMode.FACE_JALLELOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scanModeMap[ScanMode.FACE_MANUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scanModeMap[ScanMode.IXREREX_LIVENESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixrerex$core$data$ScanMode = scanModeMap;
        int[] categoryMap = new int[IxrerexCredentialCategory.values().length];
        try {
            categoryMap[IxrerexCredentialCategory.ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[IxrerexCredentialCategory.FACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[IxrerexCredentialCategory.DOCUMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixrerex$sdk$credentials$IxrerexCredentialCategory = categoryMap;
    }
}
