/*
 * Builds three lookup tables at class load, for ScanMode, IxrerexCredentialPart and
 * IxrerexScanStep. Each is indexed by a constant's ordinal and holds a case number. Entries are
 * written one per try block, so a constant absent from its enum at runtime raises
 * NoSuchFieldError. That error is caught, and only that constant's own slot stays 0.
 */
package ixrerex.core;

import com.ixrerex.core.data.ScanMode;
import com.ixrerex.sdk.enums.IxrerexCredentialPart;
import com.ixrerex.sdk.enums.IxrerexScanStep;

public abstract class ScanModeSwitchMap {
    public static final int[] $SwitchMap$com$ixrerex$core$data$ScanMode;
    public static final int[] $SwitchMap$com$ixrerex$sdk$enums$IxrerexCredentialPart;
    public static final int[] $SwitchMap$com$ixrerex$sdk$enums$IxrerexScanStep;

    static {
        // Three modes get 1 to 3 in the order IXREREX_LIVENESS, FACE_MANUAL, FACE_JALLELOR. This
        // order differs from CredentialCategorySwitchMap, where FACE_JALLELOR is 1, so a case
        // number must be read against the table it came from.
        int[] scanModeMap = new int[ScanMode.values().length];
        try {
            scanModeMap[ScanMode.IXREREX_LIVENESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scanModeMap[ScanMode.FACE_MANUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scanModeMap[ScanMode.FACE_JALLELOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Each final field receives its array only after that array is filled, and class
        // initialization completes before other code can read these fields.
        $SwitchMap$com$ixrerex$core$data$ScanMode = scanModeMap;
        // Case numbers are local to each table, so FRONT here is 1 while IXREREX_LIVENESS is 1 in
        // the table above.
        int[] credentialPartMap = new int[IxrerexCredentialPart.values().length];
        try {
            credentialPartMap[IxrerexCredentialPart.FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            credentialPartMap[IxrerexCredentialPart.BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            credentialPartMap[IxrerexCredentialPart.MULTIPART.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            credentialPartMap[IxrerexCredentialPart.NFC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            credentialPartMap[IxrerexCredentialPart.FACE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            credentialPartMap[IxrerexCredentialPart.DOCUMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            credentialPartMap[IxrerexCredentialPart.DIGITAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixrerex$sdk$enums$IxrerexCredentialPart = credentialPartMap;
        // Fifteen scan steps get 1 through 15 in listing order, from PREPARE at 1 to
        // ADDON_SCAN_PART at 15. For example, RETRY gives 13 here but 1 in ScanStepSwitchMap.
        int[] scanStepMap = new int[IxrerexScanStep.values().length];
        try {
            scanStepMap[IxrerexScanStep.PREPARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scanStepMap[IxrerexScanStep.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scanStepMap[IxrerexScanStep.ATTACH_ACTIVITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            scanStepMap[IxrerexScanStep.ATTACH_FILE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            scanStepMap[IxrerexScanStep.DIGITAL_IDENTITY_VIEW.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            scanStepMap[IxrerexScanStep.SCAN_VIEW.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            scanStepMap[IxrerexScanStep.THIRD_PARTY_VERIFICATION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            scanStepMap[IxrerexScanStep.IMAGE_TAKEN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            scanStepMap[IxrerexScanStep.NEXT_PART.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            scanStepMap[IxrerexScanStep.PROCESSING.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            scanStepMap[IxrerexScanStep.CONFIRMATION_VIEW.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            scanStepMap[IxrerexScanStep.REJECT_VIEW.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            scanStepMap[IxrerexScanStep.RETRY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            scanStepMap[IxrerexScanStep.CAN_FINISH.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            scanStepMap[IxrerexScanStep.ADDON_SCAN_PART.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixrerex$sdk$enums$IxrerexScanStep = scanStepMap;
    }
}
