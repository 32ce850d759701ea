/*
 * Derives a device identifier. It reads the Android secure setting android_id, appends a fixed
 * suffix and hashes the result with SHA-256 into a lowercase hex string. Every entry point goes
 * through dispatch, which reduces its three key arguments to one value. The value 1 selects
 * deviceId, and anything else selects sha256Hex. Since deviceId itself calls sha256, obtaining an
 * identifier passes through dispatch twice. The static counters stateA and stateB are shared by
 * both handlers and rewritten as they run.
 */
package com.jallelor.sdk.errors;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DeviceIdHelper {
    private static int stateA = 1;
    private static int stateB = 0;

    // The key arguments select the handler; the counters are opaque bookkeeping.
    public static Object dispatch(Object[] args, int hashKey, int salt, int cls) {
        int notKey = ~hashKey;
        int keyAndCls = ~(~cls | notKey);
        // This is the only comparison here, so routing has exactly two outcomes.
        return hashKey * -337 + salt * 339 + (~(~salt | hashKey) | keyAndCls | ~(hashKey | cls)) * -338
                + ~(notKey | salt) * 338 + (~(hashKey | salt | cls) | keyAndCls) * 338 != 1 ? sha256Hex(args) : deviceId(args);
    }

    private static Object deviceId(Object[] args) {
        Context context = (Context) args[0];
        int padding = 2 % 2;
        // If the lookup yields null, the concatenation below still hashes the text null plus the
        // suffix, so the hash input is never null.
        String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
        try {
            // Appending the fixed suffix makes the output differ from a plain SHA-256 of
            // android_id.
            string = sha256(string + "Brightgate");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        int counter = stateA;
        int common = counter & 0x41;
        int diff = (counter | 0x41) & ~common;
        int carry = common << 1;
        int sum = (diff ^ carry) + ((diff & carry) << 1);
        stateB = sum % 128;
        if (sum % 2 != 0) {
            int trap = 69 / 0;
        }
        return string;
    }

    private static Object sha256Hex(Object[] args) {
        try {
            String input = (String) args[0];
            int padding = 2 % 2;
            // getInstance throws NoSuchAlgorithmException when SHA-256 is unavailable. The catch
            // at the end rethrows it unchanged, and that is how deviceId's catch can receive it.
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            // getBytes uses the platform default charset, so the hash of non-ASCII input depends
            // on that encoding.
            instance.update(input.getBytes());
            // SHA-256 yields 32 bytes, and with two hex digits per byte the final string is 64
            // characters.
            byte[] digest = instance.digest();
            StringBuilder stringBuilder = new StringBuilder();
            int length = digest.length;
            int seed = stateA + 68;
            int start = ~seed + (seed << 1);
            stateB = start % 128;
            int startParity = start % 2;
            int i = 0;
            while (i < length) {
                int before = stateA;
                int beforeCommon = before & 0x13;
                int beforeDiff = (before | 0x13) & ~beforeCommon;
                int beforeCarry = -(-(beforeCommon << 1));
                int beforeSum = (beforeDiff & beforeCarry) + (beforeDiff | beforeCarry);
                stateB = beforeSum % 128;
                int beforeParity = beforeSum % 2;
                // Masking with 255 turns a signed byte such as -1 into 255, so the result is ff
                // instead of ffffffff.
                String hexByte = Integer.toHexString(digest[i] & 255);
                int middle = stateA;
                int middleCommon = middle & 0x6d;
                int middleCarry = (middle ^ 0x6d | middleCommon) << 1;
                int middleDiff = -((middle | 0x6d) & ~middleCommon);
                int middleSum = (middleCarry & middleDiff) + (middleDiff | middleCarry);
                stateB = middleSum % 128;
                if (middleSum % 2 != 0) {
                    int middlePadding = 5 % 2;
                }
                // Left-pad each byte to two hex digits.
                while (hexByte.length() < 2) {
                    int pad = stateA;
                    int padSum = (pad & 0x27) + (pad | 0x27);
                    stateB = padSum % 128;
                    if (padSum % 2 != 0) {
                        hexByte = "0".concat(String.valueOf(hexByte));
                        int trap = 46 / 0;
                        continue;
                    }
                    // For example, byte 0x0a gives "a" from toHexString and becomes "0a" here.
                    hexByte = "0".concat(String.valueOf(hexByte));
                }
                stringBuilder.append(hexByte);
                // These four lines advance i by exactly one. For example, i=0 gives low 0, carry 2
                // and borrow -1, so i becomes ((-1 & 2) << 1) + (2 ^ -1) = 4 + (-3) = 1.
                int low = i & 1;
                int carry = (i ^ 1 | low) << 1;
                int borrow = -((i | 1) & ~low);
                i = ((borrow & carry) << 1) + (carry ^ borrow);
                int after = stateA;
                int afterSum = (after & ~0x71 | ~after & 0x71) + ((after & 0x71) << 1);
                stateB = afterSum % 128;
                int afterParity = afterSum % 2;
            }
            // The byte pairs are joined in digest order, which yields lowercase hex.
            String hex = stringBuilder.toString();
            int end = stateA;
            int endOr = end | 0xd;
            int endShift = endOr << 1;
            int endNeg = -(~(end & 0xd) & endOr);
            int endSum = ((endShift | endNeg) << 1) - (endNeg ^ endShift);
            stateB = endSum % 128;
            if (endSum % 2 != 0) {
                throw null;
            }
            return hex;
        } catch (Throwable thrown) {
            // Rethrows the original throwable, including checked ones, so callers see the real
            // exception type.
            throw rethrow(thrown);
        }
    }

    private static String sha256(String input) throws NoSuchAlgorithmException {
        // Passes the current time, truncated to int, as the third key.
        return (String) dispatch(new Object[]{input}, -150618290, 150618290, (int) System.currentTimeMillis());
    }

    public static String getDeviceId(Context context) {
        // Returns null when hashing fails inside deviceId.
        return (String) dispatch(new Object[]{context}, 414218125, -414218124, (int) System.currentTimeMillis());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler treat any throwable as T. The RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
