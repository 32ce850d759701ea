/*
 * Adapts an android.media.Image to the ImageSource interface, giving per-plane strides, image
 * dimensions and byte reads. The constructor caches each plane and its ByteBuffer in maps keyed by
 * PlaneType, pairing each enum constant with the plane at its ordinal index. Every public accessor
 * packs its receiver and arguments into an Object array and calls the static dispatch. Dispatch
 * derives a selector from a fixed key pair and routes to one helper. The helpers read from the
 * cached planes, buffers or image, and several of them update two static counters that all
 * instances share.
 */
package com.jallelor.sdk.cameray;

import android.media.Image;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

final class PlaneImageReader implements ImageSource {
    /**
     * Static, so one value is shared by every reader; several helpers replace it with the other
     * counter plus a constant, reduced modulo 128.
     */
    private static int flowCounter = 1;
    private static int flowToggle;
    /**
     * Filled once per PlaneType in the constructor, so the helpers' lookups find an entry for
     * every non-null plane type.
     */
    private final Map<ImageSource.PlaneType, Image.Plane> planes = new HashMap<>();
    private final Map<ImageSource.PlaneType, ByteBuffer> buffers = new HashMap<>();
    private final Image image;

    public PlaneImageReader(Image image) {
        this.image = image;
        // values() runs in ordinal order, so constant k takes getPlanes()[k]; an image with fewer
        // planes than PlaneType has constants throws ArrayIndexOutOfBoundsException here.
        for (ImageSource.PlaneType planeType : ImageSource.PlaneType.values()) {
            this.planes.put(planeType, this.image.getPlanes()[planeType.ordinal()]);
            // The map keeps one ByteBuffer per plane and every read uses it, so a position set by
            // one bulk read persists into the next call on that plane.
            this.buffers.put(planeType, this.image.getPlanes()[planeType.ordinal()].getBuffer());
        }
    }

    @Override
    public final int getRowStride(ImageSource.PlaneType planeType) {
        // dispatch returns Object, so the Integer cast and intValue turn the stride back into an
        // int.
        return ((Integer) dispatch(new Object[]{this, planeType}, 734391481, -734391477, System.identityHashCode(this))).intValue();
    }

    @Override
    public final int getPixelStride(ImageSource.PlaneType planeType) {
        return ((Integer) dispatch(new Object[]{this, planeType}, 190683935, -190683932, System.identityHashCode(this))).intValue();
    }

    @Override
    public final byte read(ImageSource.PlaneType planeType, int index) {
        // The index travels both inside args and as the salt that enters the selector arithmetic.
        return ((Byte) dispatch(new Object[]{this, planeType, Integer.valueOf(index)}, 1533066762, -1533066761, index)).byteValue();
    }

    @Override
    public final void read(ImageSource.PlaneType planeType, int position, byte[] destination, int offset, int length) {
        // Returns nothing; the copied bytes land in destination starting at offset.
        dispatch(new Object[]{this, planeType, Integer.valueOf(position), destination, Integer.valueOf(offset), Integer.valueOf(length)}, 713664661, -713664659, position);
    }

    @Override
    public final int getWidth() {
        return ((Integer) dispatch(new Object[]{this}, -380024741, 380024741, System.identityHashCode(this))).intValue();
    }

    @Override
    public final int getHeight() {
        return ((Integer) dispatch(new Object[]{this}, -435902297, 435902302, System.identityHashCode(this))).intValue();
    }

    // The selector computed from key and keyOffset picks the operation to run.
    public static Object dispatch(Object[] args, int key, int keyOffset, int salt) {
        // Complements of all three inputs feed a weighted sum of bitwise terms in wrapping int
        // arithmetic, so salt also takes part in the selector.
        int notOffset = ~keyOffset;
        int notKey = ~key;
        int notSalt = ~salt;
        int selector = key * 495 + keyOffset * -493 + (key | notOffset) * -988 + (keyOffset | notKey | notSalt) * 494
                + (~(key | keyOffset) | (~(notSalt | keyOffset) | ~(notOffset | notKey))) * 494;
        Object result;
        // Selector 1 reads one byte, 2 copies a range, 3 reads pixel stride, 4 reads row stride
        // inline, 5 reads height, and any other value reads the width.
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        result = selector != 5 ? readWidth(args) : readHeight(args);
                    } else {
                        PlaneImageReader reader = (PlaneImageReader) args[0];
                        ImageSource.PlaneType planeType = (ImageSource.PlaneType) args[1];
                        int zero = 2 % 2;
                        int state = flowCounter;
                        // 2(a|b) - (a^b) equals a + b, so next is flowCounter + 0x6f; from the
                        // initial flowCounter of 1 it is 112, and flowToggle becomes 112.
                        int next = ((state | 0x6f) << 1) - (state ^ 0x6f);
                        flowToggle = next % 128;
                        int parity = next % 2;
                        // The stride comes from the cached Image.Plane, and the counter arithmetic
                        // around it does not change it.
                        int rowStride = reader.planes.get(planeType).getRowStride();
                        int toggle = flowToggle;
                        int masked = toggle & 5;
                        // (t&5) + ((t^5)|(t&5)) equals (t&5) + (t|5), which is t + 5; with
                        // flowToggle 112, flowCounter becomes 117.
                        int advanced = masked + (toggle ^ 5 | masked);
                        flowCounter = advanced % 128;
                        int advancedParity = advanced % 2;
                        result = rowStride;
                    }
                } else {
                    result = readPixelStride(args);
                }
            } else {
                result = readInto(args);
            }
        } else {
            result = readByte(args);
        }
        return result;
    }

    private static Object readWidth(Object[] args) {
        PlaneImageReader reader = (PlaneImageReader) args[0];
        int zero = 2 % 2;
        int toggle = flowToggle;
        int masked = toggle & 0x35;
        // combined equals toggle | 0x35, and xor plus shifted carry adds masked to it, giving
        // toggle + 0x35, so flowCounter becomes (flowToggle + 53) % 128.
        int combined = -(-(toggle ^ 0x35 | masked));
        int next = (masked ^ combined) + ((combined & masked) << 1);
        flowCounter = next % 128;
        int parity = next % 2;
        // The width comes straight from the Image, and the counter updates around it leave it
        // unchanged.
        int width = reader.image.getWidth();
        int state = flowCounter;
        int widened = state | 0x19;
        int doubled = widened << 1;
        int negated = -(~(state & 0x19) & widened);
        // Twice (state | 0x19) minus (state ^ 0x19) equals state + 0x19, so flowToggle becomes
        // (flowCounter + 25) % 128.
        int advanced = (doubled & negated) + (negated | doubled);
        flowToggle = advanced % 128;
        if (advanced % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return width;
    }

    private static Object readHeight(Object[] args) {
        PlaneImageReader reader = (PlaneImageReader) args[0];
        int zero = 2 % 2;
        int toggle = flowToggle;
        // Xor plus shifted carry is plain addition, so flowCounter becomes (flowToggle + 93) %
        // 128.
        int next = (toggle ^ 0x5d) + ((toggle & 0x5d) << 1);
        flowCounter = next % 128;
        int parity = next % 2;
        int height = reader.image.getHeight();
        int state = flowCounter;
        // (a & b) + (a | b) equals a + b, so flowToggle becomes (flowCounter + 59) % 128.
        int advanced = (state & 0x3b) + (state | 0x3b);
        flowToggle = advanced % 128;
        if (advanced % 2 != 0) {
            int failure = 79 / 0;
            return height;
        }
        return height;
    }

    private static Object readInto(Object[] args) {
        PlaneImageReader reader = (PlaneImageReader) args[0];
        ImageSource.PlaneType planeType = (ImageSource.PlaneType) args[1];
        int position = ((Number) args[2]).intValue();
        byte[] destination = (byte[]) args[3];
        int offset = ((Number) args[4]).intValue();
        int length = ((Number) args[5]).intValue();
        int zero = 2 % 2;
        // These expressions depend only on position and feed the comparison below; both of its
        // paths position the buffer and copy the same bytes.
        int both = 0xd1542f47 & position;
        int onlyOne = (0xd1542f47 | position) & ~both;
        int notPosition = ~position;
        int inverted = ~(onlyOne & both | onlyOne ^ both);
        int xored = 0x22238088 ^ inverted;
        int anded = inverted & 0x22238088;
        int scaled = (anded & xored | xored ^ anded) * 104;
        int doubled = (0x3bc39d9 ^ scaled | 0x3bc39d9 & scaled) << 1;
        int negated = -(scaled & 0xfc43c626 | 0x3bc39d9 & ~scaled);
        int leftBase = ((doubled | negated) << 1) - (negated ^ doubled);
        int notPositionAgain = ~position;
        int masked = (notPositionAgain | 0xb377a389) & 0x2eabd0b8;
        int widened = (notPositionAgain | 0xbffff3b9) & ~masked;
        int merged = widened & masked | widened ^ masked;
        int scaledMerged = -(-(((merged | ~merged) & ~merged) * -104));
        int sumXor = leftBase ^ scaledMerged;
        int sumCarry = (scaledMerged & leftBase) << 1;
        int keyXor = 0xb377a389 ^ position;
        int keyAnd = 0xb377a389 & position;
        int rightInverted = ~(0x77ed5e8f ^ position | 0x77ed5e8f & position);
        int rightScaled = (rightInverted & 0xb7a18023 | (~rightInverted & 0xb7a18023 | 0x485e7fdc & rightInverted)) * 262;
        int rightDoubled = (0xa82ec57f | rightScaled) << 1;
        int rightNegated = -(rightScaled & 0x57d13a80 | 0xa82ec57f & ~rightScaled);
        int rightAnd = 0x77ed5e8f & notPosition;
        int rightNot = ~((0x77ed5e8f | notPosition) & ~rightAnd | rightAnd);
        int rightLow = rightNot & 0x37a10003;
        int rightHigh = (rightNot | 0x37a10003) & ~rightLow;
        int rightMerged = rightHigh & rightLow | rightHigh ^ rightLow;
        if ((sumXor ^ sumCarry) + ((sumCarry & sumXor) << 1) - ~-(-((keyXor & keyAnd | keyXor ^ keyAnd) * 104)) - 1 <= (rightDoubled ^ rightNegated)
                + ((rightNegated & rightDoubled) << 1) - 25780800 - ~((rightMerged & 0x80008020 | (0x7fff7fdf & rightMerged | ~rightMerged & 0x80008020)) * 262)
                - 1) {
            ByteBuffer buffer = reader.buffers.get(planeType);
            ((Buffer) buffer).position(position);
            buffer.get(destination, offset, length);
            throw null;
        }
        ByteBuffer buffer = reader.buffers.get(planeType);
        ((Buffer) buffer).position(position);
        // Copies length bytes into destination from offset and moves the shared buffer's position
        // forward by length; if fewer than length bytes remain, BufferUnderflowException is
        // thrown.
        buffer.get(destination, offset, length);
        return null;
    }

    private static Object readByte(Object[] args) {
        PlaneImageReader reader = (PlaneImageReader) args[0];
        ImageSource.PlaneType planeType = (ImageSource.PlaneType) args[1];
        int index = ((Number) args[2]).intValue();
        int zero = 2 % 2;
        int toggle = flowToggle;
        int masked = toggle & 0xd;
        int combined = toggle | 0xd;
        // By the same or-doubling identity this equals toggle + 13, so flowCounter becomes
        // (flowToggle + 13) % 128.
        int next = ((masked | combined) << 1) - (combined ^ masked);
        flowCounter = next % 128;
        int parity = next % 2;
        ByteBuffer buffer = reader.buffers.get(planeType);
        if (parity == 0) {
            buffer.get(index);
            throw null;
        }
        // Absolute get(int) leaves the buffer position unchanged, unlike readInto; an index
        // outside 0 to limit minus 1 throws IndexOutOfBoundsException.
        return buffer.get(index);
    }

    private static Object readPixelStride(Object[] args) {
        PlaneImageReader reader = (PlaneImageReader) args[0];
        ImageSource.PlaneType planeType = (ImageSource.PlaneType) args[1];
        int zero = 2 % 2;
        int state = flowCounter;
        int masked = state & 0x57;
        // combined equals state | 0x57, so next is state + 87 and flowToggle becomes (flowCounter
        // + 87) % 128.
        int combined = -(-(state ^ 0x57 | masked));
        int next = (masked ^ combined) + ((combined & masked) << 1);
        flowToggle = next % 128;
        if (next % 2 != 0) {
            reader.planes.get(planeType).getPixelStride();
            ((Object) null).hashCode();
            throw null;
        }
        // The pixel stride is the byte distance between adjacent samples in a row of the cached
        // plane.
        int pixelStride = reader.planes.get(planeType).getPixelStride();
        int current = flowCounter;
        int summed = (current & 0x7a) + (current | 0x7a);
        // ~summed is -summed - 1, so advanced is summed - 1, which is flowCounter + 121; that
        // value modulo 128 then replaces flowToggle.
        int advanced = ~summed + (summed << 1);
        flowToggle = advanced % 128;
        if (advanced % 2 != 0) {
            int failure = 70 / 0;
            return pixelStride;
        }
        return pixelStride;
    }
}
