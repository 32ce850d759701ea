/*
 * Builds at class load a table indexed by IxrerexCredentialPart ordinal. FRONT gives 1, BACK gives
 * 2, and every other part, such as NFC, gives 0.
 */
package ixrerex.core;

import com.ixrerex.sdk.enums.IxrerexCredentialPart;

public abstract class CredentialPartSwitchMap {
    public static final int[] $SwitchMap$com$ixrerex$sdk$enums$IxrerexCredentialPart;

    static {
        int[] credentialPartMap = new int[IxrerexCredentialPart.values().length];
        try {
            credentialPartMap[IxrerexCredentialPart.FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            credentialPartMap[IxrerexCredentialPart.BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixrerex$sdk$enums$IxrerexCredentialPart = credentialPartMap;
    }
}
