/*
 * OpenGL ES 2.0 helpers that create and set up textures, compile shaders, link programs and read
 * raw resource text. Every public entry point packs its arguments into an Object array and calls
 * dispatch, which computes a selector from three ints and runs one helper. Helpers call dispatch
 * again for sub-steps: buildProgram reads two resource texts and then links them, and linkProgram
 * compiles each shader in turn. Along every path the two static ints switchState and tempState are
 * updated with bit arithmetic, and some branches test the parity of those values. The GL calls
 * need a current GL context on the calling thread.
 */
package com.jallelor.sdk.gl;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.jallelor.sdk.logging.IPLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * OpenGL helpers for textures, shaders and programs.
 */
public final class GlUtils {
    /**
     * Shared with tempState by every helper: each step reads one of them, adds a constant through
     * bit arithmetic and stores the result modulo 128 in one of them, so both stay within
     * -127..127.
     */
    private static int switchState;
    /**
     * Starts at 1, so the first helper to run reads 1 here.
     */
    private static int tempState = 1;

    /**
     * Routes to the helper selected by the encoded operation arguments.
     */
    public static Object dispatch(Object[] args, int op, int opMask, int noise) {
        // The complements are computed once for the selector formula below and are not used
        // anywhere else.
        int notOp = ~op;
        int notNoise = ~noise;
        int notMask = ~opMask;
        int either = notOp | notMask;
        // The selector is a sum of weighted bitwise terms over op, opMask and noise. Values 1 to 5
        // each pick one helper, and any other value, including 0, falls through to the texture
        // branch.
        int selector = op * 868 + opMask * 868 + (~(notOp | notNoise) | ~(notMask | notNoise)) * -867
                + (~either | ~(notOp | noise) | ~(notMask | noise)) * -1734
                + (~(op | notMask | noise) | (~(opMask | notOp | noise) | ~(notNoise | either))) * 867;
        Object result;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        if (selector != 5) {
                            // The texture branch reads a GL target enum from args[0].
                            // GL_TEXTURE_EXTERNAL_OES takes the external-texture setup, and every
                            // other target gets the 2D parameter set below.
                            int target = ((Number) args[0]).intValue();
                            int unusedMod = 2 % 2;
                            int state = tempState;
                            // -2 - ~x equals x - 1, and (s ^ 0x24) + ((s & 0x24) << 1) equals s +
                            // 0x24, so next is tempState + 35. With the starting tempState of 1,
                            // next is 36, so the even branch runs.
                            int next = -2 - ~((state ^ 0x24) + ((state & 0x24) << 1));
                            switchState = next % 128;
                            int[] textures;
                            configured: {
                                repeatWrap: {
                                    if (next % 2 != 0) {
                                        textures = new int[0];
                                        GLES20.glGenTextures(1, textures, 0);
                                        GLES20.glBindTexture(target, textures[1]);
                                        // Breaking out of repeatWrap skips the external-texture
                                        // setup and continues at the GL_TEXTURE_2D parameter
                                        // calls.
                                        if (target != GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
                                            break repeatWrap;
                                        }
                                    } else {
                                        // The one-element array receives the single name from
                                        // glGenTextures, and index 0 is both the name bound here
                                        // and the id returned at the end.
                                        textures = new int[1];
                                        GLES20.glGenTextures(1, textures, 0);
                                        GLES20.glBindTexture(target, textures[0]);
                                        if (target != GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
                                            break repeatWrap;
                                        }
                                    }
                                    // GL_TEXTURE_EXTERNAL_OES only supports clamp-to-edge wrapping
                                    GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                                    GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                                    GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                                    GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                                    int externalState = tempState;
                                    // (s & 0x4a) + (s | 0x4a) equals s + 0x4a, so this stores
                                    // tempState + 73 modulo 128.
                                    int externalNext = (externalState & 0x4a) + (externalState | 0x4a) - 1;
                                    switchState = externalNext % 128;
                                    int externalParity = externalNext % 2;
                                    // Leaving configured skips the GL_TEXTURE_2D calls, so the
                                    // external texture keeps its clamp-to-edge settings.
                                    break configured;
                                }
                                // These calls are written against GL_TEXTURE_2D, not
                                // against target. A different non-external target stays bound with
                                // default parameters while the 2D unit's parameters change.
                                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                                // GL_REPEAT is used for both wrap axes of the 2D texture.
                                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
                                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
                                int plainState = switchState;
                                // plainMixed is the state XOR 0x27 and plainCarry is twice their
                                // AND. Since 2(a | b) - (a ^ b) equals a + b, plainNext works out
                                // to switchState + 39.
                                int plainMixed = plainState & ~0x27 | ~plainState & 0x27;
                                int plainCarry = (plainState & 0x27) << 1;
                                int plainNext = ((plainMixed | plainCarry) << 1) - (plainCarry ^ plainMixed);
                                // Unlike the other steps in this branch, this one writes
                                // tempState.
                                tempState = plainNext % 128;
                                int plainParity = plainNext % 2;
                            }
                            // Both configured paths end here, so the returned id is the first
                            // generated name whatever target was given.
                            int textureId = textures[0];
                            int endState = tempState;
                            // 2(s | 0x1b) - (s ^ 0x1b) equals s + 27.
                            int endNext = ((endState | 0x1b) << 1) - (endState ^ 0x1b);
                            switchState = endNext % 128;
                            int endParity = endNext % 2;
                            result = textureId;
                        } else {
                            result = compileShader(args);
                        }
                    } else {
                        result = linkProgram(args);
                    }
                } else {
                    result = readRawResource(args);
                }
            } else {
                result = createTexture2D(args);
            }
        } else {
            result = buildProgram(args);
        }
        return result;
    }

    /**
     * Calls dispatch with target 3553, GL_TEXTURE_2D, and the same op and mask constants that
     * createTexture passes, so it returns a texture set up as a 2D texture. The rest of the method
     * compares two values built from separate clock reads; they decide only whether the method
     * throws, not what it returns.
     */
    private static Object createTexture2D(Object[] args) {
        int unusedMod = 2 % 2;
        int state = tempState;
        int shared = state & 0x41;
        // Adding the masked-out bits to the doubled shared bits equals s + 0x41, so next is
        // tempState + 65.
        int next = ((state | 0x41) & ~shared) + (shared << 1);
        switchState = next % 128;
        int parity = next % 2;
        int texture = ((Integer) dispatch(new Object[]{3553}, -1244271153, 1244271153, 3553)).intValue();
        // The first clock read feeds left, and the second read below feeds the value it is
        // compared against.
        int now = (int) System.currentTimeMillis();
        int nowInverted = ~now & (~now | now);
        int notMixed = ~(nowInverted & 0x522d2cfa | nowInverted ^ 0x522d2cfa);
        int scaled = -(-((notMixed & 0x990d100 | notMixed ^ 0x990d100) * 529));
        int scaledLow = 0x31a3a2c0 & scaled;
        int scaledHigh = -(-(scaled | 0x31a3a2c0));
        int notCombined = ~(now | 0x522d2cfa);
        int overlap = 0x1991d162 & notCombined;
        int difference = (notCombined | 0x1991d162) & ~overlap;
        int left = ((scaledLow | scaledHigh) << 1) - (scaledHigh ^ scaledLow)
                - ~((difference & overlap | difference ^ overlap) * 529) - 1;
        int later = (int) System.currentTimeMillis();
        int laterInverted = ~later;
        int flipped = 0x3fe779ef & laterInverted | 0xc0188610 & later;
        int kept = 0x3fe779ef & later;
        int spread = 0xc2188f3a & laterInverted | later & 0x3de770c5;
        int spreadBits = 0xc2188f3a & later;
        int notSpread = ~(spread & spreadBits | spread ^ spreadBits);
        int lowBits = laterInverted & 0x385696b;
        int lowRest = ~lowBits & (laterInverted | 0x385696b);
        int notLow = ~(lowBits & lowRest | lowRest ^ lowBits);
        int both = notSpread & notLow;
        int onlyOne = (notSpread | notLow) & ~both;
        int partial = -2
                - ~(-2 - ~(-424706303 - ~-~(~(kept & flipped | flipped ^ kept) * -301))
                        - ~-(-((onlyOne & both | onlyOne ^ both) * -301)));
        int blended = laterInverted & 0xfc7a9694 | 0x385696b & later;
        int blendedBits = later & 0xfc7a9694;
        int blendedAll = blendedBits & blended | blended ^ blendedBits;
        int blendedNone = (blendedAll | ~blendedAll) & ~blendedAll;
        int recombined = ~blendedNone & 0xc2188f3a | blendedNone & 0x3de770c5;
        int recombinedBits = blendedNone & 0xc2188f3a;
        int weighted = (recombinedBits & recombined | recombined ^ recombinedBits) * 301;
        int sumBits = ~weighted & partial | ~partial & weighted;
        int sumCarry = -(-((weighted & partial) << 1));
        // When left is greater, the method throws instead of returning the texture.
        if (left > ((sumBits | sumCarry) << 1) - (sumCarry ^ sumBits)) {
            ((Object) null).hashCode();
            throw null;
        }
        return texture;
    }

    /**
     * Reads args[0] as the Context and args[1] and args[2] as the vertex and fragment resource
     * ids. Each id is loaded as text through dispatch, and both strings then go to dispatch with
     * the createProgram constants to be compiled and linked.
     */
    private static Object buildProgram(Object[] args) {
        Object[] programArgs = new Object[2];
        Object[] fragmentArgs = new Object[2];
        Object[] vertexArgs = new Object[2];
        // The same Context goes into vertexArgs[0] here and into fragmentArgs[0] below, so both
        // resource reads use one Context.
        Context context = (Context) (vertexArgs[0] = (Context) args[0]);
        int vertexResId = ((Number) args[1]).intValue();
        int fragmentResId = ((Number) args[2]).intValue();
        int unusedMod = 2 % 2;
        // tempState becomes switchState + 99 modulo 128.
        int next = switchState + 99;
        tempState = next % 128;
        int parity = next % 2;
        vertexArgs[1] = vertexResId;
        fragmentArgs[0] = context;
        // These are the constants loadRawText passes; the resource id also serves as the noise
        // argument.
        String vertexSource = (String) dispatch(vertexArgs, -1526770992, 1526770995, vertexResId);
        fragmentArgs[1] = fragmentResId;
        programArgs[0] = vertexSource;
        programArgs[1] = (String) dispatch(fragmentArgs, -1526770992, 1526770995, fragmentResId);
        // These are the constants createProgram passes; the clock value only fills the noise
        // argument.
        int program = ((Integer) dispatch(programArgs, 1599410134, -1599410130, (int) System.currentTimeMillis())).intValue();
        int state = tempState;
        // (s & 5) + (s | 5) equals s + 5. An odd result throws instead of returning the program
        // id.
        int after = (state & 5) + (state | 5);
        switchState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return program;
    }

    /**
     * Compiles the vertex and fragment sources in args[0] and args[1] through dispatch with
     * loadShader's constants, then creates a program, attaches both shaders and links it. The link
     * status is not queried, so the program id is returned whether or not linking succeeded.
     */
    private static Object linkProgram(Object[] args) {
        // This boxed zero is the result of the vertex-shader and glCreateProgram failure returns.
        Integer zero = 0;
        String vertexSource = (String) args[0];
        String fragmentSource = (String) args[1];
        int unusedMod = 2 % 2;
        int state = tempState;
        // The inner expression is s + 32, and -2 - ~x is x - 1, so next is tempState + 31; from a
        // state of 1 that is 32, which is even.
        int next = -2 - ~(((state | 0x20) << 1) - (state ^ 0x20));
        switchState = next % 128;
        // 35633 is GL_VERTEX_SHADER, 35632 is GL_FRAGMENT_SHADER
        if (next % 2 != 0) {
            ((Integer) dispatch(new Object[]{35633, vertexSource}, -1637296785, 1637296790, 35633)).intValue();
            ((Object) null).hashCode();
            throw null;
        }
        // A zero id means compileShader could not create or compile the vertex shader, so the
        // program is never created.
        int vertexShader = ((Integer) dispatch(new Object[]{35633, vertexSource}, -1637296785, 1637296790, 35633)).intValue();
        if (vertexShader == 0) {
            int failState = tempState;
            int failShared = failState & 0x71;
            int failMixed = -(-(failState ^ 0x71 | failShared));
            int failNext = (failShared & failMixed) + (failMixed | failShared);
            switchState = failNext % 128;
            int failParity = failNext % 2;
            return zero;
        }
        int fragmentShader = ((Integer) dispatch(new Object[]{35632, fragmentSource}, -1637296785, 1637296790, 35632)).intValue();
        if (fragmentShader == 0) {
            int failState = switchState;
            // (s & 0x12) + (s | 0x12) - 1 equals s + 17. An even value makes the returned failure
            // result 1, and an odd one makes it 0.
            int failNext = (failState & 0x12) + (failState | 0x12) - 1;
            tempState = failNext % 128;
            int failResult;
            if (failNext % 2 == 0) {
                failResult = 1;
            } else {
                failResult = 0;
            }
            int retryNext = (failState ^ 0x22) + ((failState & 0x22) << 1) - 1;
            tempState = retryNext % 128;
            if (retryNext % 2 == 0) {
                int crash = 55 / 0;
                return failResult;
            }
            return failResult;
        }
        // glCreateProgram returns 0 when it cannot create a program object.
        int program = GLES20.glCreateProgram();
        if (program == 0) {
            int failState = tempState;
            int failFlip = failState ^ 0x69;
            int failDouble = (failState & 0x69 | failFlip) << 1;
            int failNegated = -failFlip;
            int failNext = (failDouble ^ failNegated) + ((failNegated & failDouble) << 1);
            switchState = failNext % 128;
            int failParity = failNext % 2;
            int failShared = failState & 0x7b;
            int failMixed = failState ^ 0x7b | failShared;
            int failLast = (failShared ^ failMixed) + ((failMixed & failShared) << 1);
            switchState = failLast % 128;
            int failLastParity = failLast % 2;
            return zero;
        }
        // The shaders are attached only after both compiled; glLinkProgram then runs without any
        // status check.
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int linkState = switchState;
        // (s ^ 7) + ((s & 7) << 1) equals s + 7. An even result throws instead of returning the
        // program.
        int linkNext = (linkState ^ 7) + ((linkState & 7) << 1);
        tempState = linkNext % 128;
        if (linkNext % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return program;
    }

    /**
     * Creates a shader of the GL type in args[0], loads the source from args[1] and compiles it. A
     * failed compile passes the info log and the tag MyGLUtils to IPLog.dispatch, deletes the
     * shader and returns 0.
     */
    private static Object compileShader(Object[] args) {
        Integer zero = 0;
        int type = ((Number) args[0]).intValue();
        String source = (String) args[1];
        int unusedMod = 2 % 2;
        int state = tempState;
        // Doubling (s ^ 0x79 | s & 0x79), which is s | 0x79, and subtracting s ^ 0x79 equals s +
        // 121.
        int next = ((state ^ 0x79 | state & 0x79) << 1) - (~state & 0x79 | state & ~0x79);
        switchState = next % 128;
        if (next % 2 != 0) {
            GLES20.glCreateShader(type);
            throw null;
        }
        int shader = GLES20.glCreateShader(type);
        // glCreateShader returns 0 when no shader object was created, for example for an invalid
        // type.
        if (shader == 0) {
            int failNext = tempState + 87;
            switchState = failNext % 128;
            int failParity = failNext % 2;
            return zero;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        // glGetShaderiv writes GL_COMPILE_STATUS into status[0], where 0 is GL_FALSE.
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            int failState = tempState;
            int failShared = failState & 0x31;
            int failDouble = (failState ^ 0x31 | failShared) << 1;
            int failNegated = -((failState | 0x31) & ~failShared);
            int failNext = (failDouble & failNegated) + (failNegated | failDouble);
            switchState = failNext % 128;
            if (failNext % 2 != 0) {
                IPLog.dispatch(new Object[]{"MyGLUtils", GLES20.glGetShaderInfoLog(shader)}, -1288503715, 1288503716, (int) System.currentTimeMillis());
            } else {
                IPLog.dispatch(new Object[]{"MyGLUtils", GLES20.glGetShaderInfoLog(shader)}, -1288503715, 1288503716, (int) System.currentTimeMillis());
            }
            // The failed shader's id is not returned, so deleting it here is the only place its
            // object is freed.
            GLES20.glDeleteShader(shader);
            int cleanState = switchState;
            int cleanShared = cleanState & 0x11;
            int cleanNext = cleanShared + (cleanState ^ 0x11 | cleanShared);
            tempState = cleanNext % 128;
            if (cleanNext % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return zero;
        }
        // ~b + (b << 1) equals b - 1, so okNext is tempState + 25. An odd value throws instead of
        // returning the shader.
        int okBase = tempState + 26;
        int okNext = ~okBase + (okBase << 1);
        switchState = okNext % 128;
        if (okNext % 2 != 0) {
            throw null;
        }
        return shader;
    }

    /**
     * Opens the raw resource args[1] through the Context in args[0], copies it byte by byte into a
     * ByteArrayOutputStream and returns ByteArrayOutputStream.toString, which decodes with the
     * platform default charset. A caught IOException at any stage gives an empty string. A missing
     * resource id is not caught here, because openRawResource reports it with an unchecked
     * exception.
     */
    private static Object readRawResource(Object[] args) {
        Context context = (Context) args[0];
        int resId = ((Number) args[1]).intValue();
        int unusedMod = 2 % 2;
        String text;
        readFailed: {
            InputStream input;
            OutputStream output;
            int read;
            try {
                input = context.getResources().openRawResource(resId);
                output = new ByteArrayOutputStream();
                // The first byte is read before the loop so that the loop can test for -1, end of
                // stream, on entry; an empty resource gives an empty string.
                read = input.read();
            } catch (IOException ignored) {
                break readFailed;
            }
            int state = tempState;
            int shared = state & 0xf;
            int mixed = state ^ 0xf | shared;
            // shared plus mixed equals (s & 0xf) + (s | 0xf), so next is tempState + 15.
            int next = (shared ^ mixed) + ((mixed & shared) << 1);
            switchState = next % 128;
            int parity = next % 2;
            while (true) {
                if (read != -1) {
                    int loopState = switchState;
                    int loopNext = ((loopState | 0x48) << 1) - (loopState ^ 0x48) - 1;
                    tempState = loopNext % 128;
                    int loopParity = loopNext % 2;
                    try {
                        output.write(read);
                        // Each pass writes the byte already read and then reads the next one, so
                        // the -1 end marker is never written.
                        read = input.read();
                    } catch (IOException ignored) {
                        // A read failure partway through leaves the loop and ends at the
                        // empty-string return, dropping the bytes already copied.
                        break;
                    }
                    int stepState = tempState;
                    int stepShared = stepState & 0x5d;
                    int stepNext = ((stepState | 0x5d) & ~stepShared) + (stepShared << 1);
                    switchState = stepNext % 128;
                    int stepParity = stepNext % 2;
                    continue;
                }
                try {
                    // The text is taken before close, but an IOException from close still skips
                    // this return and yields the empty string.
                    text = output.toString();
                    input.close();
                } catch (IOException ignored) {
                    break;
                }
                int doneState = tempState;
                int doneNext = (doneState ^ 0x6a) + ((doneState & 0x6a) << 1) - 1;
                switchState = doneNext % 128;
                if (doneNext % 2 != 0) {
                    int unusedRemainder = 3 % 3;
                }
                int endNext = switchState + 87;
                tempState = endNext % 128;
                int endParity = endNext % 2;
                return text;
            }
        }
        // Reached only from a caught IOException.
        text = "";
        int fallbackNext = switchState + 87;
        tempState = fallbackNext % 128;
        int fallbackParity = fallbackNext % 2;
        return text;
    }

    /**
     * Packs the context and id in the order readRawResource reads them and passes the id as the
     * noise argument, the same constants buildProgram uses.
     */
    private static String loadRawText(Context context, int resId) {
        return (String) dispatch(new Object[]{context, Integer.valueOf(resId)}, -1526770992, 1526770995, resId);
    }

    /**
     * Packs the type and source in the order compileShader reads them; the type doubles as the
     * noise argument.
     */
    private static int loadShader(int type, String source) {
        return ((Integer) dispatch(new Object[]{Integer.valueOf(type), source}, -1637296785, 1637296790, type)).intValue();
    }

    /**
     * The sources go in as args[0] and args[1], the order linkProgram reads; the clock value only
     * fills the noise argument.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        return ((Integer) dispatch(new Object[]{vertexSource, fragmentSource}, 1599410134, -1599410130, (int) System.currentTimeMillis())).intValue();
    }

    /**
     * Passes the context, then the vertex and fragment resource ids, the order buildProgram reads;
     * the vertex id doubles as the noise argument.
     */
    public static int createProgramFromResources(Context context, int vertexResId, int fragmentResId) {
        return ((Integer) dispatch(new Object[]{context, Integer.valueOf(vertexResId), Integer.valueOf(fragmentResId)}, 2082604489, -2082604488, vertexResId)).intValue();
    }

    /**
     * For target GL_TEXTURE_EXTERNAL_OES (36197) the texture is set to linear filtering with
     * clamp-to-edge wrapping. Any other target sets the GL_TEXTURE_2D parameters to linear
     * filtering with repeat wrapping.
     */
    public static int createTexture(int target) {
        // The target is boxed as the only element, which the texture branch reads as args[0].
        return ((Integer) dispatch(new Object[]{Integer.valueOf(target)}, -1244271153, 1244271153, target)).intValue();
    }

    public static int nowMillis() {
        // The argument array is empty; of the helpers, only createTexture2D reads nothing from
        // args.
        return ((Integer) dispatch(new Object[0], -105868559, 105868561, (int) System.currentTimeMillis())).intValue();
    }
}
