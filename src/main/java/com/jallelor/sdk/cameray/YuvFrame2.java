/*
 * Copies a camera image's Y, U and V planes into tightly packed arrays when the frame is built,
 * keeping one U and one V sample per 2x2 block of pixels. The frame can then be converted to a
 * colour ARGB bitmap, to a grey bitmap built from luma alone, or to planar or semi-planar byte
 * arrays. Every public method routes through the static dispatch method, which picks an operation
 * from the sum of its first two codes. The static counters are shared by all instances and are
 * rewritten on every call.
 */
package com.jallelor.sdk.cameray;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import com.jallelor.sdk.capture.SensorSample;
import com.jallelor.sdk.core.Marker;
import com.jallelor.sdk.core.ReflectionCache;
import com.jallelor.sdk.utils.Dispatcher;
import com.jallelor.sdk.utils.TimeSource;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class YuvFrame2 implements CameraFrame {

  private final byte[] yPlane;
  private final byte[] uPlane;
  private final byte[] vPlane;
  private final int width, height;
  private final long timestamp;
  private final List<SensorSample> items = new ArrayList<>();

  private YuvFrame2(ImageSource imageSource) {
    // Width and height match the source, so a 640x480 source gives width 640,
    // height 480, a 307200-byte Y plane and 76800-byte U and V planes.
    this.width = imageSource.getWidth();
    this.height = imageSource.getHeight();
    yPlane = new byte[width * height];
    int index = 0;
    for (int r = 0; r < height; r++) {
      // The source offset is the row stride times the row, and only width bytes are copied per
      // row, so any padding at the end of each source row is dropped.
      imageSource.copyPlaneBytes(ImageSource.PlaneType.Y, imageSource.getRowStride2(ImageSource.PlaneType.Y) * r, yPlane, index, width);
      index += width;
    }

    // The U plane's strides are also used to read V, so both chroma planes are read at the same
    // offsets.
    int uvStrideP = imageSource.getPixelStride2(ImageSource.PlaneType.U);
    int uvStrideR = imageSource.getRowStride2(ImageSource.PlaneType.U);

    uPlane = new byte[yPlane.length / 4];
    vPlane = new byte[yPlane.length / 4];

    int outIndex = 0;
    int inIndex = 0;
    for (int r = 0; r < height / 2; r++) {
      for (int c = 0; c < width / 2; c++) {
        uPlane[outIndex] = imageSource.getPlaneByte(ImageSource.PlaneType.U, inIndex);
        vPlane[outIndex] = imageSource.getPlaneByte(ImageSource.PlaneType.V, inIndex);
        outIndex += 1;
        // With a pixel stride of 2 and a 640-wide frame, samples are read at 0, 2, 4 and on to 638
        // across 320 columns.
        inIndex += uvStrideP;
      }
      // Move from the end of the sampled row to the start of the next chroma row.
      inIndex += uvStrideR - (width / 2) * uvStrideP;
    }
    // The timestamp is the value TimeSource.dispatch returns while the frame is built, not a value
    // read from the image source.
    Object[] timeArgs = new Object[1];
    timestamp = ((Long) TimeSource.dispatch(timeArgs, 1357004735, -1357004733,
        System.identityHashCode(timeArgs[0] = TimeSource.INSTANCE))).longValue();
  }

  // Bookkeeping counters: stateValue always stays odd and stateIndex even,
  // so the branches that test their parity are never taken.
  private static int stateValue;
  private static int stateIndex;

  static {
    stateValue = 1;
    stateIndex = 0;
  }

  /**
   * Selectors: 1 gives the ARGB bitmap, 2 the timestamp, 3 planar bytes, 4 the downscaled bitmap
   * and 5 the codec conversion; any other sum, such as 0 from readSemiPlanarBytes, gives
   * semi-planar bytes. For example, getTimestamp passes -851936362 and 851936364, which sum to 2.
   */
  public static Object dispatch(Object[] args, int id, int requestCode, int resultCode) {
    // The operation is selected by the sum of the first two codes.
    int selector = id + requestCode;
    if (selector == 1) {
      YuvFrame2 frame = (YuvFrame2) args[0];
      int counter = stateIndex + 87;
      stateValue = counter % 128;
      float uvRowStride;
      int[] pixels;
      int pixelIndex;
      if (counter % 2 == 0) {
        uvRowStride = frame.width - 2.0F;
        pixels = new int[frame.yPlane.length];
        pixelIndex = 1;
      } else {
        uvRowStride = frame.width / 2.0F;
        pixels = new int[frame.yPlane.length];
        pixelIndex = 0;
      }
      stateValue = (stateIndex + 91) % 128;
      int rowStart = 0;
      for (int row = 0; row < frame.height; row++) {
        int rowCounter = stateIndex + 63;
        stateValue = rowCounter % 128;
        int yIndex = rowStart;
        for (int column = (rowCounter % 2 == 0 ? 1 : 0); column < frame.width; column++) {
          stateValue = (stateIndex + 69) % 128;
          // With uvRowStride equal to width/2, a 640-wide frame at row 5 and column 7 gives
          // (int)(2 * 320 + 3.5) = 643, which is the chroma sample shared by that 2x2 block.
          int uvIndex = (int) ((int) (row / 2.0F) * uvRowStride + column / 2.0F);
          // Luma is shifted down by the video-range black level of 16 before conversion.
          int lumaInput = (frame.yPlane[yIndex] & 0xFF) - 16;
          int luma = ((Integer) Dispatcher.dispatch(new Object[]{lumaInput}, -486565275, 486565275, lumaInput)).intValue();
          int u = frame.uPlane[uvIndex] & 0xFF;
          int v = frame.vPlane[uvIndex] & 0xFF;
          // Fixed-point YUV to RGB conversion with the chroma offset folded into the constants.
          int red = luma + v * 1436 / 1024 - 179;
          // Neutral chroma u = v = 128 gives red = luma + 179 - 179, green = luma - 45 - 91 + 135
          // and blue = luma + 226 - 227, so the pixel stays grey to within 1. Integer division
          // truncates at each step.
          int green = luma - 46549 * u / 131072 - v * 93604 / 131072 + 135;
          int blue = luma + u * 1814 / 1024 - 227;
          int clampedRed = ((Integer) Dispatcher.dispatch(new Object[]{red}, -486565275, 486565275, red)).intValue();
          int clampedGreen = ((Integer) Dispatcher.dispatch(new Object[]{green}, -486565275, 486565275, green)).intValue();
          // Color.rgb sets alpha to 255, and pixels are filled row by row to match the bitmap's
          // row-major order.
          pixels[pixelIndex] = Color.rgb(clampedRed, clampedGreen,
              ((Integer) Dispatcher.dispatch(new Object[]{blue}, -486565275, 486565275, blue)).intValue());
          yIndex++;
          stateIndex = (stateValue + 77) % 128;
          pixelIndex++;
        }
        rowStart += frame.width;
        stateValue = (stateIndex + 19) % 128;
      }
      Bitmap bitmap = Bitmap.createBitmap(pixels, frame.width, frame.height, Bitmap.Config.ARGB_8888);
      stateIndex = (stateValue + 55) % 128;
      return bitmap;
    }
    if (selector == 2) {
      YuvFrame2 frame = (YuvFrame2) args[0];
      int state = stateValue;
      stateIndex = (state + 29) % 128;
      long frameTimestamp = frame.timestamp;
      stateIndex = (state + 91) % 128;
      return frameTimestamp;
    }
    if (selector == 3) {
      return toPlanarBytes(args);
    }
    if (selector == 4) {
      return createDownscaledBitmap(args);
    }
    if (selector == 5) {
      return convertForCodec(args);
    }

    // Semi-planar layout: the Y plane followed by interleaved U and V samples.
    YuvFrame2 frame = (YuvFrame2) args[0];
    int counter = stateValue + 65;
    stateIndex = counter % 128;
    int writeIndex;
    byte[] bytes;
    int planeIndex = 0;
    if (counter % 2 != 0) {
      writeIndex = frame.width + frame.height;
      bytes = new byte[(int) (writeIndex % 1.5F)];
      System.arraycopy(frame.yPlane, 1, bytes, 0, frame.yPlane.length);
      planeIndex = 1;
    } else {
      // A 640x480 frame needs 307200 luma bytes plus 153600 interleaved chroma bytes, which is
      // 460800 in all.
      writeIndex = frame.width * frame.height;
      bytes = new byte[(int) (writeIndex * 1.5F)];
      System.arraycopy(frame.yPlane, 0, bytes, 0, frame.yPlane.length);
    }
    // Chroma pairs are written right after the Y data with U first, so U[0] lands at 307200 and
    // V[0] at 307201.
    while (planeIndex < frame.uPlane.length) {
      int state = stateIndex;
      stateValue = (state + 115) % 128;
      int nextIndex = writeIndex + 1;
      bytes[writeIndex] = frame.uPlane[planeIndex];
      writeIndex += 2;
      bytes[nextIndex] = frame.vPlane[planeIndex];
      planeIndex++;
      stateValue = (state + 39) % 128;
    }
    stateValue = (stateIndex + 117) % 128;
    return bytes;
  }

  /**
   * Keeps one luma sample per scale x scale block, taken from its top-left corner, and ignores
   * chroma, so the result is grey. A 640x480 frame at scale 4 gives a 160x120 bitmap. A scale of 0
   * throws ArithmeticException when the array size is computed.
   */
  private static Object createDownscaledBitmap(Object[] args) {
    YuvFrame2 frame = (YuvFrame2) args[0];
    int scale = ((Number) args[1]).intValue();
    stateValue = (stateIndex + 39) % 128;
    int[] pixels = new int[frame.yPlane.length / (scale * scale)];
    int pixelIndex = 0;
    int rowStart = 0;
    for (int row = 0; row <= frame.height - scale; row += scale) {
      int rowCounter = stateIndex + 105;
      stateValue = rowCounter % 128;
      int column = (rowCounter % 2 == 0 ? 1 : 0);
      stateIndex = (stateValue + 101) % 128;
      int yIndex = rowStart;
      while (column <= frame.width - scale) {
        stateIndex = (stateValue + 11) % 128;
        int lumaInput = (frame.yPlane[yIndex] & 0xFF) - 16;
        int gray = ((Integer) Dispatcher.dispatch(new Object[]{lumaInput}, -486565275, 486565275, lumaInput)).intValue();
        pixels[pixelIndex] = Color.rgb(gray, gray, gray);
        yIndex += scale;
        column += scale;
        stateValue = (stateIndex + 5) % 128;
        pixelIndex++;
      }
      // Advancing by width * scale skips the scale - 1 rows between sampled rows.
      rowStart += frame.width * scale;
      stateIndex = (stateValue + 85) % 128;
    }
    Bitmap bitmap = Bitmap.createBitmap(pixels, frame.width / scale, frame.height / scale, Bitmap.Config.ARGB_8888);
    int counter = stateIndex + 89;
    stateValue = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
    return bitmap;
  }

  /**
   * Maps a codec colour format to a byte layout. Before the format is checked, it calls the static
   * method "do" with Marker.AND1, so an unsupported format still makes that call first.
   */
  private static Object convertForCodec(Object[] args) {
    try {
      YuvFrame2 frame = (YuvFrame2) args[0];
      int format = ((Number) args[1]).intValue();
      stateIndex = (stateValue + 45) % 128;
      Marker marker = Marker.AND1;
      try {
        Object[] markerArgs = {marker};
        // The Method is reused from ReflectionCache.cache when present; otherwise it is resolved
        // and stored under the same key.
        Object method = ReflectionCache.cache.get(1936232862);
        if (method == null) {
          method = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0) + 31,
              (char) (62476 - TextUtils.indexOf("", "")), android.os.Process.getGidForName("") + 155))
              .getMethod("do", Marker.class);
          ReflectionCache.cache.put(1936232862, method);
        }
        ((Method) method).invoke(null, markerArgs);
      } catch (Throwable e) {
        // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
        // cause is rethrown to surface the original error.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // 19: planar YUV420; 21 and 2130706688: semi-planar YUV420.
      if (format != 19) {
        if (format != 21 && format != 2130706688) {
          throw new IllegalArgumentException("Unsupported codec format ".concat(String.valueOf(format)));
        }
        // Selector 0 gives the semi-planar layout.
        byte[] bytes = (byte[]) dispatch(new Object[]{frame}, -1391123637, 1391123637, System.identityHashCode(frame));
        stateIndex = (stateValue + 51) % 128;
        return bytes;
      }
      // Selector 3 gives the planar layout.
      byte[] bytes = (byte[]) dispatch(new Object[]{frame}, -1486244036, 1486244039, System.identityHashCode(frame));
      int counter = stateValue + 103;
      stateIndex = counter % 128;
      if (counter % 2 != 0) {
        throw new ArithmeticException("/ by zero");
      }
      return bytes;
    } catch (Throwable thrown) {
      // IllegalArgumentException and exceptions rethrown from the reflective call reach the caller
      // unchanged, without being declared.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Lays out all of Y, then all of U, then all of V. For 640x480, U starts at 307200 and V at
   * 384000.
   */
  private static Object toPlanarBytes(Object[] args) {
    YuvFrame2 frame = (YuvFrame2) args[0];
    stateIndex = (stateValue + 25) % 128;
    int frameSize = frame.width * frame.height;
    byte[] bytes = new byte[(int) (frameSize * 1.5F)];
    System.arraycopy(frame.yPlane, 0, bytes, 0, frame.yPlane.length);
    System.arraycopy(frame.uPlane, 0, bytes, frameSize, frame.uPlane.length);
    System.arraycopy(frame.vPlane, 0, bytes, frameSize + frame.uPlane.length, frame.vPlane.length);
    int counter = stateIndex + 111;
    stateValue = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
    return bytes;
  }

  /**
   * The planes are copied out of the image through PlaneImageReader, which the private constructor
   * reads as an ImageSource.
   */
  public YuvFrame2(android.media.Image image) {
    this(new PlaneImageReader(image));
  }

  @Override
  public final long getTimestamp() {
    return ((Long) dispatch(new Object[]{this}, -851936362, 851936364, System.identityHashCode(this))).longValue();
  }

  @Override
  public final byte[] getPlane(int index) {
    return (byte[]) dispatch(new Object[]{this, index}, 720644125, -720644120, index);
  }

  @Override
  public final Bitmap toBitmap() {
    return (Bitmap) dispatch(new Object[]{this}, 1132160987, -1132160986, System.identityHashCode(this));
  }

  @Override
  public final Bitmap getDownscaledBitmap(int scale) {
    // Selector 4; the scale must be positive.
    return (Bitmap) dispatch(new Object[]{this, scale}, 687741729, -687741725, scale);
  }

  private byte[] readPlanarBytes() {
    // Selector 3: planar Y, U, V.
    return (byte[]) dispatch(new Object[]{this}, -1486244036, 1486244039, System.identityHashCode(this));
  }

  private byte[] readSemiPlanarBytes() {
    // Selector 0: Y followed by interleaved U and V.
    return (byte[]) dispatch(new Object[]{this}, -1391123637, 1391123637, System.identityHashCode(this));
  }

  /**
   * T is inferred as RuntimeException at the call site, so checked throwables escape without a
   * throws clause. The return type lets callers write throw sneakyThrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
