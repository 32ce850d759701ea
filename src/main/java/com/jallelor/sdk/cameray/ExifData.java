/*
 * Captures twenty photographic exposure and lens values, each held as a nullable Double, from
 * either a Camera2 TotalCaptureResult or an ExifInterface tag set. Both constructors pass raw
 * values to CameraValueConverter.dispatch, and for the aperture pair also to Dispatcher.dispatch,
 * then store what comes back. The capture-result path fills only seven fields and leaves the rest
 * null. Every public getter and toString calls the static dispatch method with this and a selector
 * pair, and dispatch picks the reading routine from the pair's sum. Those routines also advance
 * two static int fields shared by all instances, so the order of getter calls across the process
 * changes that state.
 */
package com.jallelor.sdk.cameray;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.exifinterface.media.ExifInterface;

import com.jallelor.sdk.utils.Dispatcher;

public final class ExifData {
    /**
     * Every field is final and may be null, which happens when the source gave no value or the
     * constructor used never fills that field.
     */
    private final Double aperture;
    private final Double componentsConfiguration;
    private final Double contrast;
    private final Double colorSpace;
    private final Double exposureBias;
    private final Double exposureTime;
    private final Double fNumber;
    private final Double focalLength;
    private final Double gainControl;
    private final Double iso;
    private final Double maxApertureValue;
    private final Double meteringMode;
    private final Double sensingMethod;
    private final Double saturation;
    private final Double whiteBalance;
    private final Double brightness;
    private final Double spatialFrequencyResponse;
    private final Double subjectArea;
    private final Double subjectDistance;
    private final Double subjectDistanceRange;

    /**
     * Builds the values from one Camera2 result. Only aperture, fNumber, iso, exposureTime,
     * focalLength, subjectDistance and exposureBias can end up non-null here.
     */
    public ExifData(TotalCaptureResult totalCaptureResult) {
        // LENS_APERTURE is a Float, and the same selector pair is used for every Float lens key
        // below: aperture, focal length and focus distance. The one result is stored in both
        // aperture and fNumber, so on this path the two getters return the same value.
        Double d = (Double) CameraValueConverter.dispatch(new Object[]{totalCaptureResult.get(CaptureResult.LENS_APERTURE)}, 1618122387, -1618122385, (int) System.currentTimeMillis());
        this.aperture = d;
        this.fNumber = d;
        // SENSOR_SENSITIVITY is an Integer, and a missing or zero value leaves iso null without
        // calling the converter.
        Integer num = (Integer) totalCaptureResult.get(CaptureResult.SENSOR_SENSITIVITY);
        // Integer keys, here and for exposure compensation, share one selector pair that differs
        // from the pair used for Float keys.
        this.iso = num == null || num.intValue() == 0 ? null : (Double) CameraValueConverter.dispatch(new Object[]{num}, 205039518, -205039517, (int) System.currentTimeMillis());
        Long l = (Long) totalCaptureResult.get(CaptureResult.SENSOR_EXPOSURE_TIME);
        // Camera2 reports exposure time in nanoseconds, so dividing by 1e9 gives seconds. For
        // example, 33,333,333 ns becomes about 0.0333 s and 1,000,000,000 ns becomes 1.0. A null
        // or zero reading stays null.
        this.exposureTime = l == null || l.longValue() == 0 ? null : Double.valueOf(((double) l.longValue()) / 1.0E9d);
        this.focalLength = (Double) CameraValueConverter.dispatch(new Object[]{totalCaptureResult.get(CaptureResult.LENS_FOCAL_LENGTH)}, 1618122387, -1618122385, (int) System.currentTimeMillis());
        // No capture-result key is read for brightness, so it is null on this path.
        this.brightness = null;
        this.subjectDistance = (Double) CameraValueConverter.dispatch(new Object[]{totalCaptureResult.get(CaptureResult.LENS_FOCUS_DISTANCE)}, 1618122387, -1618122385, (int) System.currentTimeMillis());
        // CONTROL_AE_EXPOSURE_COMPENSATION is an Integer count of compensation steps. Unlike
        // sensitivity, it is passed on without a null or zero check.
        this.exposureBias = (Double) CameraValueConverter.dispatch(new Object[]{totalCaptureResult.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION)}, 205039518, -205039517, (int) System.currentTimeMillis());
        // The remaining twelve fields, from subjectArea on, have no capture-result source and are
        // fixed at null.
        this.subjectArea = null;
        this.meteringMode = null;
        this.colorSpace = null;
        this.sensingMethod = null;
        this.componentsConfiguration = null;
        this.saturation = null;
        this.contrast = null;
        this.gainControl = null;
        this.whiteBalance = null;
        this.subjectDistanceRange = null;
        this.maxApertureValue = null;
        this.spatialFrequencyResponse = null;
    }

    /**
     * Builds the values from EXIF tags, and here every field can be filled. Each tag is read as a
     * string through getAttribute, which returns null when the tag is absent, and every string
     * goes through the same CameraValueConverter selector pair.
     */
    public ExifData(ExifInterface exifInterface) {
        // ApertureValue and FNumber are both converted before either field is assigned, because
        // aperture and fNumber each take both values.
        Double apertureValue = (Double) CameraValueConverter.dispatch(new Object[]{exifInterface.getAttribute("ApertureValue")}, -166581727, 166581727, (int) System.currentTimeMillis());
        Double d = (Double) CameraValueConverter.dispatch(new Object[]{exifInterface.getAttribute("FNumber")}, -166581727, 166581727, (int) System.currentTimeMillis());
        // aperture passes ApertureValue first and FNumber second. fNumber below uses the reverse
        // order, so each field leads with its own tag.
        this.aperture = (Double) Dispatcher.dispatch(new Object[]{apertureValue, d}, -509346333, 509346340, (int) System.currentTimeMillis());
        this.exposureTime = (Double) CameraValueConverter.dispatch(new Object[]{exifInterface.getAttribute("ExposureTime")}, -166581727, 166581727, (int) System.currentTimeMillis());
        this.iso = (Double) CameraValueConverter.dispatch(new Object[]{exifInterface.getAttribute("ISOSpeedRatings")}, -166581727, 166581727, (int) System.currentTimeMillis());
        this.fNumber = (Double) Dispatcher.dispatch(new Object[]{d, apertureValue}, -509346333, 509346340, (int) System.currentTimeMillis());
        this.brightness = (Double) CameraValueConverter.dispatch(new Object[]{exifInterface.getAttribute("BrightnessValue")}, -166581727, 166581727, (int) System.currentTimeMillis());
        this.focalLength = (Double) CameraValueConverter.dispatch(new Object[]{exifInterface.getAttribute("FocalLength")}, -166581727, 166581727, (int) System.currentTimeMillis());
        this.subjectDistance = (Double) CameraValueConverter.dispatch(new Object[]{exifInterface.getAttribute("SubjectDistance")}, -166581727, 166581727, (int) System.currentTimeMillis());
        this.exposureBias = (Double) CameraValueConverter.dispatch(new Object[]{exifInterface.getAttribute("ExposureBiasValue")}, -166581727, 166581727, (int) System.currentTimeMillis());
        // SubjectArea is read as one attribute string and stored as a single Double like the
        // scalar tags.
        this.subjectArea = (Double) CameraValueConverter.dispatch(new Object[]{exifInterface.getAttribute("SubjectArea")}, -166581727, 166581727, (int) System.currentTimeMillis());
        this.meteringMode = (Double) CameraValueConverter.dispatch(new Object[]{exifInterface.getAttribute("MeteringMode")}, -166581727, 166581727, (int) System.currentTimeMillis());
        this.colorSpace = (Double) CameraValueConverter.dispatch(new Object[]{exifInterface.getAttribute("ColorSpace")}, -166581727, 166581727, (int) System.currentTimeMillis());
        this.sensingMethod = (Double) CameraValueConverter.dispatch(new Object[]{exifInterface.getAttribute("SensingMethod")}, -166581727, 166581727, (int) System.currentTimeMillis());
        this.componentsConfiguration = (Double) CameraValueConverter.dispatch(new Object[]{exifInterface.getAttribute("ComponentsConfiguration")}, -166581727, 166581727, (int) System.currentTimeMillis());
        this.saturation = (Double) CameraValueConverter.dispatch(new Object[]{exifInterface.getAttribute("Saturation")}, -166581727, 166581727, (int) System.currentTimeMillis());
        this.contrast = (Double) CameraValueConverter.dispatch(new Object[]{exifInterface.getAttribute("Contrast")}, -166581727, 166581727, (int) System.currentTimeMillis());
        this.gainControl = (Double) CameraValueConverter.dispatch(new Object[]{exifInterface.getAttribute("GainControl")}, -166581727, 166581727, (int) System.currentTimeMillis());
        this.whiteBalance = (Double) CameraValueConverter.dispatch(new Object[]{exifInterface.getAttribute("WhiteBalance")}, -166581727, 166581727, (int) System.currentTimeMillis());
        this.subjectDistanceRange = (Double) CameraValueConverter.dispatch(new Object[]{exifInterface.getAttribute("SubjectDistanceRange")}, -166581727, 166581727, (int) System.currentTimeMillis());
        this.maxApertureValue = (Double) CameraValueConverter.dispatch(new Object[]{exifInterface.getAttribute("MaxApertureValue")}, -166581727, 166581727, (int) System.currentTimeMillis());
        this.spatialFrequencyResponse = (Double) CameraValueConverter.dispatch(new Object[]{exifInterface.getAttribute("SpatialFrequencyResponse")}, -166581727, 166581727, (int) System.currentTimeMillis());
    }

    /**
     * The selector pair sums to 6, the case that builds the EXIFData{...} text. That text lists
     * all twenty fields in a fixed order, and null fields print as null.
     */
    @Override
    public final String toString() {
        return (String) dispatch(new Object[]{this}, -1076713187, 1076713193, System.identityHashCode(this));
    }

    /**
     * 1321738695 + -1321738680 sums to 15, the case that reads spatialFrequencyResponse.
     */
    public final Double getSpatialFrequencyResponse() {
        return (Double) dispatch(new Object[]{this}, 1321738695, -1321738680, System.identityHashCode(this));
    }

    /**
     * The pair sums to 9, handled inline in dispatch, which reads maxApertureValue.
     */
    public final Double getMaxApertureValue() {
        return (Double) dispatch(new Object[]{this}, 1644260025, -1644260016, System.identityHashCode(this));
    }

    /**
     * The pair sums to 11, routed to the subjectDistanceRange reader.
     */
    public final Double getSubjectDistanceRange() {
        return (Double) dispatch(new Object[]{this}, -1251257671, 1251257682, System.identityHashCode(this));
    }

    /**
     * The pair sums to 14, routed to the whiteBalance reader.
     */
    public final Double getWhiteBalance() {
        return (Double) dispatch(new Object[]{this}, 392850913, -392850899, System.identityHashCode(this));
    }

    /**
     * The pair sums to 0. No case matches, so the default branch reads gainControl.
     */
    public final Double getGainControl() {
        return (Double) dispatch(new Object[]{this}, -1186890059, 1186890059, System.identityHashCode(this));
    }

    /**
     * The pair sums to 2, handled inline in dispatch, which reads contrast.
     */
    public final Double getContrast() {
        return (Double) dispatch(new Object[]{this}, -1023614304, 1023614306, System.identityHashCode(this));
    }

    /**
     * The pair sums to 16, routed to the saturation reader.
     */
    public final Double getSaturation() {
        return (Double) dispatch(new Object[]{this}, -1682345823, 1682345839, System.identityHashCode(this));
    }

    /**
     * The pair sums to 4, routed to the componentsConfiguration reader.
     */
    public final Double getComponentsConfiguration() {
        return (Double) dispatch(new Object[]{this}, -861614605, 861614609, System.identityHashCode(this));
    }

    /**
     * The pair sums to 7, routed to the sensingMethod reader.
     */
    public final Double getSensingMethod() {
        return (Double) dispatch(new Object[]{this}, -561942847, 561942854, System.identityHashCode(this));
    }

    /**
     * The pair sums to 20, routed to the colorSpace reader.
     */
    public final Double getColorSpace() {
        return (Double) dispatch(new Object[]{this}, 1667439887, -1667439867, System.identityHashCode(this));
    }

    /**
     * The pair sums to 5, routed to the meteringMode reader.
     */
    public final Double getMeteringMode() {
        return (Double) dispatch(new Object[]{this}, 1434485304, -1434485299, System.identityHashCode(this));
    }

    /**
     * The pair sums to 3, routed to the subjectArea reader.
     */
    public final Double getSubjectArea() {
        return (Double) dispatch(new Object[]{this}, 744346559, -744346556, System.identityHashCode(this));
    }

    /**
     * The pair sums to 8, routed to the exposureBias reader, which leaves the static state alone.
     */
    public final Double getExposureBias() {
        return (Double) dispatch(new Object[]{this}, -1174363046, 1174363054, System.identityHashCode(this));
    }

    /**
     * The pair sums to 17, handled inline in dispatch, which reads subjectDistance.
     */
    public final Double getSubjectDistance() {
        return (Double) dispatch(new Object[]{this}, -18073007, 18073024, System.identityHashCode(this));
    }

    /**
     * The pair sums to 1, routed to the brightness reader.
     */
    public final Double getBrightness() {
        return (Double) dispatch(new Object[]{this}, 656815469, -656815468, System.identityHashCode(this));
    }

    /**
     * The pair sums to 19, routed to the focalLength reader.
     */
    public final Double getFocalLength() {
        return (Double) dispatch(new Object[]{this}, -1989473540, 1989473559, System.identityHashCode(this));
    }

    /**
     * The pair sums to 10, routed to the fNumber reader.
     */
    public final Double getFNumber() {
        return (Double) dispatch(new Object[]{this}, -1323344517, 1323344527, System.identityHashCode(this));
    }

    /**
     * The pair sums to 13, routed to the iso reader.
     */
    public final Double getIso() {
        return (Double) dispatch(new Object[]{this}, -1319197195, 1319197208, System.identityHashCode(this));
    }

    /**
     * The pair sums to 18, routed to the exposureTime reader.
     */
    public final Double getExposureTime() {
        return (Double) dispatch(new Object[]{this}, 627942019, -627942001, System.identityHashCode(this));
    }

    /**
     * The pair sums to 12, routed to the aperture reader.
     */
    public final Double getAperture() {
        return (Double) dispatch(new Object[]{this}, -1176607339, 1176607351, System.identityHashCode(this));
    }

    // Obfuscation state, updated on every accessor call; its parity decides whether an accessor throws.
    private static int dispatchCounter = 1;
    /**
     * Second shared value, starting at 0 as an int default. Like dispatchCounter, it is written by
     * any instance's getters without synchronization. Each write is reduced modulo 128 and the
     * largest addend is 113, so both fields stay in 0..127 and the sums never overflow.
     */
    private static int dispatchState;

    /**
     * Shared entry point for the getters and toString. Every case casts args[0] to ExifData, so
     * any other object there raises ClassCastException. Sums 1 to 20 pick a named case, and every
     * other sum falls to the default gainControl reader.
     */
    public static Object dispatch(Object[] args, int key, int offset, int salt) {
        Object result;
        // The obfuscated selector always reduces to key + offset; salt does not affect it.
        switch (key + offset) {
            case 1:
                result = getBrightness(args);
                break;
            // Contrast is read inline. dispatchState is only read here, and dispatchCounter is the
            // value left changed.
            case 2: {
                ExifData exifData = (ExifData) args[0];
                int state = dispatchState;
                dispatchCounter = (state + 59) % 128;
                result = exifData.contrast;
                dispatchCounter = (state + 29) % 128;
                break;
            }
            case 3:
                result = getSubjectArea(args);
                break;
            case 4:
                result = getComponentsConfiguration(args);
                break;
            case 5:
                result = getMeteringMode(args);
                break;
            case 6: {
                ExifData exifData = (ExifData) args[0];
                result = new StringBuilder("EXIFData{aperture=").append(exifData.aperture).append(", exposureTime=").append(exifData.exposureTime).append(", iso=").append(exifData.iso).append(", fNumber=").append(exifData.fNumber).append(", focalLength=").append(exifData.focalLength).append(", brightness=").append(exifData.brightness).append(", subjectDistance=").append(exifData.subjectDistance).append(", exposureBias=").append(exifData.exposureBias).append(", subjectArea=").append(exifData.subjectArea).append(", meteringMode=").append(exifData.meteringMode).append(", colorSpace=").append(exifData.colorSpace).append(", sensingMethod=").append(exifData.sensingMethod).append(", componentsConfiguration=").append(exifData.componentsConfiguration).append(", saturation=").append(exifData.saturation).append(", contrast=").append(exifData.contrast).append(", gainControl=").append(exifData.gainControl).append(", whiteBalance=").append(exifData.whiteBalance).append(", subjectDistanceRange=").append(exifData.subjectDistanceRange).append(", maxApertureValue=").append(exifData.maxApertureValue).append(", spatialFrequencyResponse=").append(exifData.spatialFrequencyResponse).append('}').toString();
                // After the string is built, only dispatchCounter changes, to (dispatchState + 47)
                // % 128.
                dispatchCounter = (dispatchState + 47) % 128;
                break;
            }
            case 7:
                result = getSensingMethod(args);
                break;
            case 8:
                result = getExposureBias(args);
                break;
            // Example with dispatchCounter 1: dispatchState becomes 38, then dispatchCounter
            // becomes (38 + 89) % 128 = 127.
            case 9: {
                ExifData exifData = (ExifData) args[0];
                int state = (dispatchCounter + 37) % 128;
                dispatchState = state;
                result = exifData.maxApertureValue;
                dispatchCounter = (state + 89) % 128;
                break;
            }
            case 10:
                result = getFNumber(args);
                break;
            case 11:
                result = getSubjectDistanceRange(args);
                break;
            case 12:
                result = getAperture(args);
                break;
            case 13:
                result = getIso(args);
                break;
            case 14:
                result = getWhiteBalance(args);
                break;
            case 15:
                result = getSpatialFrequencyResponse(args);
                break;
            case 16:
                result = getSaturation(args);
                break;
            // Same shape as the maxApertureValue case with other addends. From dispatchCounter 1,
            // dispatchState becomes 18 and dispatchCounter becomes 93.
            case 17: {
                ExifData exifData = (ExifData) args[0];
                int state = (dispatchCounter + 17) % 128;
                dispatchState = state;
                result = exifData.subjectDistance;
                dispatchCounter = (state + 75) % 128;
                break;
            }
            case 18:
                result = getExposureTime(args);
                break;
            case 19:
                result = getFocalLength(args);
                break;
            case 20:
                result = getColorSpace(args);
                break;
            // Reached for sum 0 from getGainControl and for any sum outside 1..20.
            default:
                result = getGainControl(args);
                break;
        }
        return result;
    }

    /**
     * Reads aperture for case 12. Both writes to dispatchState start from the same entry counter,
     * so (counter + 7) % 128 is what remains. From counter 1 that is 8.
     */
    private static Object getAperture(Object[] args) {
        ExifData exifData = (ExifData) args[0];
        int counter = dispatchCounter;
        dispatchState = (counter + 103) % 128;
        Double value = exifData.aperture;
        int next = counter + 7;
        dispatchState = next % 128;
        if (next % 2 != 0) {
            int i = 96 / 0;
        }
        return value;
    }

    /**
     * Reads exposureTime for case 18. The new dispatchCounter is (dispatchState + 95) % 128, so an
     * entry state of 0 gives 95.
     */
    private static Object getExposureTime(Object[] args) {
        ExifData exifData = (ExifData) args[0];
        int next = dispatchState + 95;
        dispatchCounter = next % 128;
        Double value = exifData.exposureTime;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Reads iso for case 13. dispatchCounter becomes (dispatchState + 43) % 128, so an entry state
     * of 100 gives 143 % 128 = 15.
     */
    private static Object getIso(Object[] args) {
        ExifData exifData = (ExifData) args[0];
        int next = dispatchState + 43;
        dispatchCounter = next % 128;
        Double value = exifData.iso;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Reads fNumber for case 10. Both writes to dispatchCounter use the dispatchState read on
     * entry, and the final value is (state + 1) % 128.
     */
    private static Object getFNumber(Object[] args) {
        ExifData exifData = (ExifData) args[0];
        int state = dispatchState;
        int next = state + 67;
        dispatchCounter = next % 128;
        Double value = exifData.fNumber;
        if (next % 2 == 0) {
            int i = 40 / 0;
        }
        dispatchCounter = (state + 1) % 128;
        return value;
    }

    /**
     * Reads focalLength for case 19, updating both fields in sequence. From state 0,
     * dispatchCounter becomes 3, then dispatchState becomes 40.
     */
    private static Object getFocalLength(Object[] args) {
        ExifData exifData = (ExifData) args[0];
        int counter = (dispatchState + 3) % 128;
        dispatchCounter = counter;
        Double value = exifData.focalLength;
        int next = counter + 37;
        dispatchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Reads brightness for case 1. Only dispatchState changes, to (dispatchCounter + 83) % 128.
     */
    private static Object getBrightness(Object[] args) {
        ExifData exifData = (ExifData) args[0];
        int next = dispatchCounter + 83;
        dispatchState = next % 128;
        Double value = exifData.brightness;
        if (next % 2 != 0) {
            int i = 1 / 0;
        }
        return value;
    }

    /**
     * Reads exposureBias for case 8. It works only from the instance's identity hash and neither
     * reads nor writes the static fields.
     */
    private static Object getExposureBias(Object[] args) {
        ExifData exifData = (ExifData) args[0];
        int hash = System.identityHashCode(exifData);
        // Both sides reduce to constants, so the check below never holds.
        int left = 1324 * (~hash | 0x2200c303) + 0x86b0e572 - 1324 * ~(hash | 0x2200c303) - 1222823456;
        int right = 501 * (~(hash | 0x9fefbdff) | 0x1ca09122) + 0x7c952f18 - 56966240 + 501 * ~(~hash | 0x9fefbdff);
        Double value = exifData.exposureBias;
        if (left > right) {
            throw null;
        }
        return value;
    }

    /**
     * Reads subjectArea for case 3. From state 0, dispatchCounter becomes 73, then dispatchState
     * becomes (73 + 73) % 128 = 18.
     */
    private static Object getSubjectArea(Object[] args) {
        ExifData exifData = (ExifData) args[0];
        int counter = (dispatchState + 73) % 128;
        dispatchCounter = counter;
        Double value = exifData.subjectArea;
        int next = counter + 73;
        dispatchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Reads meteringMode for case 5. From counter 1, dispatchState becomes 110, then
     * dispatchCounter becomes 205 % 128 = 77.
     */
    private static Object getMeteringMode(Object[] args) {
        ExifData exifData = (ExifData) args[0];
        int next = dispatchCounter + 109;
        int state = next % 128;
        dispatchState = state;
        Double value = exifData.meteringMode;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        dispatchCounter = (state + 95) % 128;
        return value;
    }

    /**
     * Reads colorSpace for case 20. From state 0, dispatchCounter becomes 53, then dispatchState
     * becomes 166 % 128 = 38.
     */
    private static Object getColorSpace(Object[] args) {
        ExifData exifData = (ExifData) args[0];
        int next = dispatchState + 53;
        int counter = next % 128;
        dispatchCounter = counter;
        Double value = exifData.colorSpace;
        if (next % 2 == 0) {
            throw null;
        }
        dispatchState = (counter + 113) % 128;
        return value;
    }

    /**
     * Reads sensingMethod for case 7. dispatchCounter is written twice from the entry state, and
     * (state + 29) % 128 remains.
     */
    private static Object getSensingMethod(Object[] args) {
        ExifData exifData = (ExifData) args[0];
        int state = dispatchState;
        dispatchCounter = (state + 97) % 128;
        Double value = exifData.sensingMethod;
        int next = state + 29;
        dispatchCounter = next % 128;
        if (next % 2 == 0) {
            int i = 96 / 0;
        }
        return value;
    }

    /**
     * Reads componentsConfiguration for case 4. From counter 1, dispatchState becomes 70, then
     * dispatchCounter becomes 159 % 128 = 31.
     */
    private static Object getComponentsConfiguration(Object[] args) {
        ExifData exifData = (ExifData) args[0];
        int state = (dispatchCounter + 69) % 128;
        dispatchState = state;
        Double value = exifData.componentsConfiguration;
        int next = state + 89;
        dispatchCounter = next % 128;
        if (next % 2 == 0) {
            int i = 32 / 0;
        }
        return value;
    }

    /**
     * Reads saturation for case 16. dispatchCounter is set twice, both times from the entry value
     * of dispatchState, and (state + 7) % 128 is what remains.
     */
    private static Object getSaturation(Object[] args) {
        ExifData exifData = (ExifData) args[0];
        int state = dispatchState;
        int next = state + 15;
        dispatchCounter = next % 128;
        Double value = exifData.saturation;
        if (next % 2 == 0) {
            int i = 60 / 0;
        }
        int following = state + 7;
        dispatchCounter = following % 128;
        if (following % 2 == 0) {
            int i = 66 / 0;
        }
        return value;
    }

    /**
     * Reads gainControl for the default case. dispatchState becomes (dispatchCounter + 59) % 128,
     * so counter 1 gives 60.
     */
    private static Object getGainControl(Object[] args) {
        ExifData exifData = (ExifData) args[0];
        int next = dispatchCounter + 59;
        dispatchState = next % 128;
        Double value = exifData.gainControl;
        if (next % 2 != 0) {
            int i = 33 / 0;
        }
        return value;
    }

    /**
     * Reads whiteBalance for case 14. dispatchState is written twice from the entry counter, and
     * (counter + 101) % 128 remains, which is 102 from counter 1.
     */
    private static Object getWhiteBalance(Object[] args) {
        ExifData exifData = (ExifData) args[0];
        int counter = dispatchCounter;
        dispatchState = (counter + 85) % 128;
        Double value = exifData.whiteBalance;
        int next = counter + 101;
        dispatchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Reads subjectDistanceRange for case 11. The final dispatchState is (entry counter + 19) %
     * 128, so counter 1 gives 20.
     */
    private static Object getSubjectDistanceRange(Object[] args) {
        ExifData exifData = (ExifData) args[0];
        int counter = dispatchCounter;
        dispatchState = (counter + 67) % 128;
        Double value = exifData.subjectDistanceRange;
        int next = counter + 19;
        dispatchState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Reads spatialFrequencyResponse for case 15. dispatchCounter becomes (dispatchState + 97) %
     * 128, so an entry state of 50 gives 147 % 128 = 19.
     */
    private static Object getSpatialFrequencyResponse(Object[] args) {
        ExifData exifData = (ExifData) args[0];
        int next = dispatchState + 97;
        dispatchCounter = next % 128;
        Double value = exifData.spatialFrequencyResponse;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }
}
