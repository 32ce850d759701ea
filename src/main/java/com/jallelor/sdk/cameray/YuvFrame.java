/*
 * Wraps one camera frame stored as NV21 (a full luma plane followed by interleaved V/U byte pairs)
 * and exposes its timestamp, a colour or down-sampled grey bitmap, and the frame bytes rearranged
 * for a codec format. Each public method packs its arguments into an Object array and calls the
 * static dispatch, which turns its two integer codes into a key and runs one private worker. Every
 * worker reads and updates the static flowCounter and flowState fields, so all frames and threads
 * share them. planeForFormat first runs a reflective check cached in MethodCache and rethrows any
 * failure unchecked through sneakyThrow.
 */
package com.jallelor.sdk.cameray;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.jallelor.sdk.capture.SensorSample;
import com.jallelor.sdk.core.CheckType;
import com.jallelor.sdk.core.MethodCache;
import com.jallelor.sdk.utils.PixelUtils;
import com.jallelor.sdk.utils.RuntimeHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The constructor is package-private, so frames are only created inside this package.
 */
public final class YuvFrame implements CameraFrame {

    // Control-flow counters; the parity checks on them select the branch that is actually taken.
    private static int flowCounter = 1;
    private static int flowState;

    private final List<SensorSample> frames = new ArrayList<>();
    private final int width;
    private final int height;
    /**
     * Raw frame bytes, kept by reference rather than copied; every conversion expects width *
     * height * 3 / 2 bytes, luma first.
     */
    private final byte[] data;
    /**
     * Fixed once at construction; getTimestamp returns this same value for the life of the frame.
     */
    private final long timestamp;

    YuvFrame(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
        Object[] args = new Object[1];
        // The codes here sum to 2, and the boxed Long result is unboxed and stored; args[0] is set
        // inside the salt expression before the call runs.
        this.timestamp = ((Long) RuntimeHelper.dispatch(args, 1357004735, -1357004733,
                System.identityHashCode(args[0] = RuntimeHelper.INSTANCE))).longValue();
    }

    @Override
    public final long getTimestamp() {
        // Codes sum to 0, which matches no explicit key, so dispatch falls through to timestampOf;
        // the identity hash only fills the salt.
        return ((Long) dispatch(new Object[]{this}, -1297957273, 1297957273, System.identityHashCode(this))).longValue();
    }

    @Override
    public final Bitmap getBitmap() {
        // Codes sum to 3, routing to colorBitmap for a full-resolution RGB bitmap.
        return (Bitmap) dispatch(new Object[]{this}, -231761665, 231761668, System.identityHashCode(this));
    }

    @Override
    public final Bitmap getBitmapAt(int i) {
        // Codes sum to 2, routing to grayscaleBitmap with i as the sampling step; a step of zero
        // throws ArithmeticException in either branch there, because both divide or take a
        // remainder by step.
        return (Bitmap) dispatch(new Object[]{this, i}, -1761140707, 1761140709, i);
    }

    @Override
    public final byte[] getPlane(int i) {
        // Codes sum to 5, routing to planeForFormat with i as the requested codec colour format.
        return (byte[]) dispatch(new Object[]{this, i}, -1953595360, 1953595365, i);
    }

    private static byte[] toPlanar(byte[] data) {
        // Codes sum to 1, routing to convertToPlanar; the clock value is only a salt and does not
        // affect the route.
        return (byte[]) dispatch(new Object[]{data}, 953641811, -953641810, (int) System.currentTimeMillis());
    }

    private static byte[] toSemiPlanar(byte[] data) {
        // Codes sum to 4, routing to convertToSemiPlanar.
        return (byte[]) dispatch(new Object[]{data}, -2115778499, 2115778503, (int) System.currentTimeMillis());
    }

    /**
     * Keys 1 to 5 each select one worker and any other key runs timestampOf, so a caller passing
     * the wrong pair of codes gets a timestamp read instead of an error.
     */
    public static Object dispatch(Object[] args, int code, int offset, int salt) {
        int mixed = ~code | ~salt;
        // key resolves to code + offset; salt does not change it
        int key = code * -518 + offset * -518 + (~mixed | offset) * 519
                + (~(mixed | offset) | ~(code | offset | salt)) * -519 + (code | ~(offset | salt)) * 519;
        Object result;
        // For example code -1953595360 and offset 1953595365 give key 5, which reaches
        // planeForFormat through the nested ternary.
        if (key != 1) {
            if (key == 2) {
                return grayscaleBitmap(args);
            }
            if (key == 3) {
                return colorBitmap(args);
            }
            result = key != 4 ? key != 5 ? timestampOf(args) : planeForFormat(args) : convertToSemiPlanar(args);
        } else {
            result = convertToPlanar(args);
        }
        return result;
    }

    // Builds a grey bitmap from the luma plane, sampling every step-th pixel in both directions.
    private static Object grayscaleBitmap(Object[] args) {
        YuvFrame frame = (YuvFrame) args[0];
        // Only luma bytes are read; the chroma section of the data is ignored.
        int step = ((Number) args[1]).intValue();
        int sum = flowCounter + 77;
        int state = sum % 128;
        flowState = state;
        int[] pixels;
        int rowOffset;
        int pixelIndex;
        if (sum % 2 != 0) {
            pixels = new int[frame.width * frame.height << step % step];
            rowOffset = 1;
            pixelIndex = 1;
        } else {
            pixels = new int[frame.width * frame.height / (step * step)];
            rowOffset = 0;
            pixelIndex = 0;
        }
        flowCounter = (state + 109) % 128;
        // The bound row <= height - step drops a trailing partial block, so 640x480 at step 4
        // samples 120 rows of 160 pixels and fills 19200 entries.
        for (int row = 0; row <= frame.height - step; row += step) {
            flowCounter = (flowState + 41) % 128;
            flowState = (flowCounter + 63) % 128;
            int dataIndex = rowOffset;
            for (int col = 0; col <= frame.width - step; col += step) {
                flowCounter = (flowState + 103) % 128;
                // Removes the offset of 16 that video-range luma carries before the value goes
                // through PixelUtils.dispatch.
                int luma = (frame.data[dataIndex] & 0xff) - 16;
                int gray = ((Integer) PixelUtils.dispatch(new Object[]{luma}, -486565275, 486565275, luma))
                        .intValue();
                pixels[pixelIndex++] = Color.rgb(gray, gray, gray);
                dataIndex += step;
                flowState = (flowCounter + 119) % 128;
            }
            // Jumps step whole rows at once, skipping the rows between samples.
            rowOffset += frame.width * step;
            flowState = (flowCounter + 31) % 128;
        }
        // The output size is width / step by height / step, which matches the pixel count when
        // both sides divide evenly by step.
        Bitmap bitmap = Bitmap.createBitmap(pixels, frame.width / step, frame.height / step,
                Bitmap.Config.ARGB_8888);
        flowState = (flowCounter + 11) % 128;
        return bitmap;
    }

    // Converts the NV21 frame to a full-size RGB bitmap.
    private static Object colorBitmap(Object[] args) {
        YuvFrame frame = (YuvFrame) args[0];
        int state = flowState;
        flowCounter = (state + 41) % 128;
        int width = frame.width;
        float halfWidth = width / 2.0F;
        // Number of luma bytes; the interleaved chroma begins at this index.
        int frameSize = width * frame.height;
        int[] pixels = new int[frameSize];
        flowCounter = (state + 51) % 128;
        int rowOffset = 0;
        int pixelIndex = 0;
        for (int row = 0; row < frame.height; row++) {
            flowState = (flowCounter + 59) % 128;
            flowCounter = (flowState + 97) % 128;
            int dataIndex = rowOffset;
            for (int col = 0; col < frame.width; col++) {
                flowState = (flowCounter + 109) % 128;
                // Each 2x2 block of luma shares one chroma pair; for width 640, row 3 and col 5
                // this gives 1 * 320 + 2.5, truncated to 322, so the pair sits at frameSize + 644.
                int chromaIndex = (int) ((int) (row / 2.0F) * halfWidth + col / 2.0F);
                int lumaValue = (frame.data[dataIndex] & 0xff) - 16;
                int luma = ((Integer) PixelUtils.dispatch(new Object[]{lumaValue}, -486565275, 486565275,
                        lumaValue)).intValue();
                int chromaOffset = chromaIndex << 1;
                byte[] data = frame.data;
                // NV21 puts V in the even byte of each pair and U in the odd byte.
                int u = data[frameSize + chromaOffset + 1] & 0xff;
                int v = data[frameSize + chromaOffset] & 0xff;
                // Red and blue use 1436 / 1024 (about 1.402) and 1814 / 1024 (about 1.772), and
                // the constants 179 and 227 are about 128 times those factors, which recentres
                // chroma stored around 128.
                int red = luma + v * 1436 / 1024 - 179;
                int green = luma - 46549 * u / 131072 + 44 - v * 93604 / 131072 + 91;
                int blue = luma + u * 1814 / 1024 - 227;
                int redValue = ((Integer) PixelUtils.dispatch(new Object[]{red}, -486565275, 486565275, red))
                        .intValue();
                int greenValue = ((Integer) PixelUtils.dispatch(new Object[]{green}, -486565275, 486565275, green))
                        .intValue();
                // Each channel goes through the same PixelUtils.dispatch call as luma before
                // Color.rgb packs the pixel.
                pixels[pixelIndex] = Color.rgb(redValue, greenValue,
                        ((Integer) PixelUtils.dispatch(new Object[]{blue}, -486565275, 486565275, blue))
                                .intValue());
                pixelIndex++;
                dataIndex++;
                flowCounter = (flowState + 5) % 128;
            }
            rowOffset += frame.width;
            flowState = (flowCounter + 31) % 128;
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, frame.width, frame.height, Bitmap.Config.ARGB_8888);
        flowCounter = (flowState + 45) % 128;
        return bitmap;
    }

    // Runs the integrity check, then returns the frame data in the layout the codec format needs.
    private static Object planeForFormat(Object[] args) {
        try {
            YuvFrame frame = (YuvFrame) args[0];
            int format = ((Number) args[1]).intValue();
            int sum = flowCounter + 39;
            flowState = sum % 128;
            Throwable failure;
            check: {
                if (sum % 2 != 0) {
                    try {
                        Object[] checkArgs = {CheckType.AND1};
                        // The check Method is looked up once, then cached under this integer key
                        // so later calls skip the reflective class load.
                        Object method = MethodCache.methods.get(1936232862);
                        if (method == null) {
                            int length = 31 - Color.blue(0);
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class<?>) MethodCache.loadClass(length,
                                    (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 62476),
                                    154 - (ViewConfiguration.getTapTimeout() >> 16)))
                                    .getMethod("do", CheckType.class);
                            MethodCache.methods.put(1936232862, method);
                        }
                        ((Method) method).invoke(null, checkArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break check;
                    }
                    throw null;
                }
                try {
                    Object[] checkArgs = {CheckType.AND1};
                    Object method = MethodCache.methods.get(1936232862);
                    if (method == null) {
                        method = ((Class<?>) MethodCache.loadClass(KeyEvent.keyCodeFromString("") + 31,
                                (char) (62476 - (android.os.Process.myPid() >> 22)),
                                154 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                .getMethod("do", CheckType.class);
                        MethodCache.methods.put(1936232862, method);
                    }
                    ((Method) method).invoke(null, checkArgs);
                } catch (Throwable e) {
                    failure = e;
                    break check;
                }
                // Format 19 gets the planar layout, 21 and 2130706688 get the semi-planar layout,
                // and any other value raises IllegalArgumentException.
                if (format != 19) {
                    if (format != 21 && format != 2130706688) {
                        throw new IllegalArgumentException("Unsupported codec format ".concat(String.valueOf(format)));
                    }
                    byte[] semiPlanar = (byte[]) dispatch(new Object[]{frame.data}, -2115778499, 2115778503,
                            (int) System.currentTimeMillis());
                    int next = flowState + 39;
                    flowCounter = next % 128;
                    if (next % 2 == 0) {
                        int trap = 99 / 0;
                    }
                    return semiPlanar;
                }
                byte[] planar = (byte[]) dispatch(new Object[]{frame.data}, 953641811, -953641810,
                        (int) System.currentTimeMillis());
                int next = flowCounter + 5;
                flowState = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return planar;
            }
            // Method.invoke wraps errors thrown by the check, so the underlying cause is rethrown
            // when present, otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Passes every throwable on unwrapped, checked ones included, without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    private static Object timestampOf(Object[] args) {
        YuvFrame frame = (YuvFrame) args[0];
        int sum = flowState + 49;
        int counter = sum % 128;
        flowCounter = counter;
        if (sum % 2 == 0) {
            throw null;
        }
        // Reads the value fixed in the constructor; nothing in this class changes it.
        long timestamp = frame.timestamp;
        counter += 123;
        flowState = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return timestamp;
    }

    // Swaps the bytes of every interleaved chroma pair (NV21 <-> NV12).
    private static Object convertToSemiPlanar(Object[] args) {
        byte[] source = (byte[]) args[0];
        flowState = (flowCounter + 105) % 128;
        // A 640x480 frame of 460800 bytes gives 307200 luma bytes and 153600 chroma bytes.
        int lumaSize = (int) (source.length / 1.5);
        int chromaSize = lumaSize / 2;
        byte[] result = new byte[source.length];
        // Luma is copied unchanged; only the chroma section is rewritten.
        System.arraycopy(source, 0, result, 0, lumaSize);
        flowState = (flowCounter + 29) % 128;
        // Steps over chroma two bytes at a time and swaps each pair, so applying the method twice
        // gives back the input order.
        for (int i = lumaSize; i < lumaSize + chromaSize; i += 2) {
            flowState = (flowCounter + 39) % 128;
            result[i] = source[i + 1];
            result[i + 1] = source[i];
            flowCounter = (flowState + 103) % 128;
        }
        int sum = flowState + 69;
        flowCounter = sum % 128;
        if (sum % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    // Splits the interleaved chroma of an NV21 frame into two separate planes.
    private static Object convertToPlanar(Object[] args) {
        byte[] source = (byte[]) args[0];
        int sum = flowCounter + 105;
        flowState = sum % 128;
        int lumaSize;
        int planeSize;
        byte[] result;
        if (sum % 2 != 0) {
            lumaSize = (int) (source.length * 1.5);
            planeSize = lumaSize % 3;
            result = new byte[source.length];
            System.arraycopy(source, 1, result, 1, lumaSize);
        } else {
            // For 640x480, 460800 bytes give 307200 luma bytes and planes of 76800 bytes each, one
            // quarter of the luma size.
            lumaSize = (int) (source.length / 1.5);
            planeSize = lumaSize / 4;
            result = new byte[source.length];
            System.arraycopy(source, 0, result, 0, lumaSize);
        }
        flowState = (flowCounter + 51) % 128;
        for (int i = 0; i < planeSize; i++) {
            flowState = (flowCounter + 11) % 128;
            // Pair i sits at lumaSize + 2i; its first byte (V in NV21) lands in the second plane
            // and its second byte (U) in the first, giving luma, U plane, then V plane.
            int sourceIndex = lumaSize + i * 2;
            result[lumaSize + i + planeSize] = source[sourceIndex];
            result[lumaSize + i] = source[sourceIndex + 1];
            flowCounter = (flowState + 115) % 128;
        }
        int end = flowCounter + 49;
        flowState = end % 128;
        if (end % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Type erasure turns the cast into a no-op, so the throwable leaves unchanged; the return type
     * only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
