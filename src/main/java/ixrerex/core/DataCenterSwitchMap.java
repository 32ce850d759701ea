/*
 * Builds at class load a table indexed by IxrerexDataCenter ordinal, giving EU 1, US 2 and SG 3;
 * any other constant keeps the array default of 0.
 */
package ixrerex.core;

import com.ixrerex.sdk.enums.IxrerexDataCenter;

public abstract class DataCenterSwitchMap {
    public static final int[] $SwitchMap$com$ixrerex$sdk$enums$IxrerexDataCenter;

    static {
        int[] dataCenterMap = new int[IxrerexDataCenter.values().length];
        // NoSuchFieldError is caught per entry, so an absent constant leaves the other entries
        // filled.
        try {
            dataCenterMap[IxrerexDataCenter.EU.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dataCenterMap[IxrerexDataCenter.US.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            dataCenterMap[IxrerexDataCenter.SG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixrerex$sdk$enums$IxrerexDataCenter = dataCenterMap;
    }
}
