/*
 * Holds a camera API handle and a list of camera specs and answers four queries over that list:
 * whether it is empty, its first entry, the first entry matching any requested lens facing, and a
 * text form. Each query method calls dispatch with two integer constants and the object's identity
 * hash, and dispatch uses those constants to choose the static helper that does the work. Two
 * static counters are shared by every instance and rewritten on each call. Each counter update
 * adds a constant to the other counter and reduces the result mod 128.
 */
package com.jallelor.sdk.cameray;

import java.util.Iterator;
import java.util.List;

public final class CameraSpecs {
    /**
     * Both counters start non-negative and only have small positive constants added before the %
     * 128, so they stay within 0..127.
     */
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    /**
     * Read only by describe, which prints it in the text form.
     */
    private final CameraApi sdk;

    /**
     * Stored exactly as the constructor received it. Every query reads it in iteration order.
     */
    private final List<CameraSpec> cameras;

    // Picks the implementation from the three key arguments and updates the flow counters.
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        int notFirst = ~first;
        int notSecond = ~second;
        int notFirstOrSecond = notFirst | notSecond;
        int notHash = ~hash;
        int firstOrNotHash = first | notHash;
        // The selector always equals first + second with int wraparound, and hash cancels out. A
        // per-bit truth table of the three masked terms shows this: for example, with bits f=1,
        // s=1, h=0 the terms give 569+569-1136-568+568 = 2. So toString's pair 1361534445 and
        // -1361534444 gives 1, findCamera's gives 2, getFirstCamera's gives 3, and isEmpty's pair
        // sums to 0, which takes the default branch.
        int selector = first * 569 + second * 569 + (~notFirstOrSecond | ~(notFirst | notHash) | ~(notSecond | notHash)) * -1136
                + (~(notFirst | hash) | ~(notSecond | hash) | ~(firstOrNotHash | second)) * -568
                + (~firstOrNotHash | ~(second | notHash) | ~(notFirstOrSecond | hash)) * 568;
        Object result;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    CameraSpecs cameraSpecs = (CameraSpecs) args[0];
                    int ignored = 2 % 2;
                    int step = secondaryCounter + 85;
                    primaryCounter = step % 128;
                    int stepParity = step % 2;
                    // The default branch answers the emptiness query, and the result is returned
                    // as a boxed Boolean.
                    boolean empty = cameraSpecs.cameras.isEmpty();
                    int current = primaryCounter;
                    int common = current & 0x67;
                    int exclusive = (current | 0x67) & ~common;
                    int carry = -(-(common << 1));
                    // The expression (a|b)*2 - (a^b) equals a+b, so sum is primaryCounter + 0x67.
                    int sum = ((exclusive | carry) << 1) - (exclusive ^ carry);
                    secondaryCounter = sum % 128;
                    int sumParity = sum % 2;
                    result = empty;
                } else {
                    result = selectFirst(args);
                }
            } else {
                result = selectByLensFacing(args);
            }
        } else {
            result = describe(args);
        }
        return result;
    }

    /**
     * Keeps both references as given, without copying or checking for null.
     */
    CameraSpecs(CameraApi cameraApi, List<CameraSpec> cameraSpecs) {
        sdk = cameraApi;
        cameras = cameraSpecs;
    }

    /**
     * Returns null for an empty list, otherwise element 0.
     */
    private static Object selectFirst(Object[] args) {
        CameraSpecs cameraSpecs = (CameraSpecs) args[0];
        int ignored = 2 % 2;
        int current = primaryCounter;
        int common = current & 0x5f;
        int either = -(-(current ^ 0x5f | common));
        int sum = ((common | either) << 1) - (either ^ common);
        secondaryCounter = sum % 128;
        if (sum % 2 != 0) {
            ((Boolean) dispatch(new Object[]{cameraSpecs}, 1841781337, -1841781337, System.identityHashCode(cameraSpecs)))
                    .booleanValue();
            ((Object) null).hashCode();
            throw null;
        }
        // Checks emptiness by calling dispatch with the constants that sum to 0, the same ones
        // isEmpty uses.
        if ((Boolean) dispatch(new Object[]{cameraSpecs}, 1841781337, -1841781337, System.identityHashCode(cameraSpecs))) {
            int emptyCurrent = secondaryCounter;
            int emptyCommon = emptyCurrent & 0x33;
            int emptySum = ((emptyCurrent | 0x33) & ~emptyCommon) + (emptyCommon << 1);
            primaryCounter = emptySum % 128;
            if (emptySum % 2 == 0) {
                int crash = 13 / 0;
            }
            return null;
        }
        // The list's get(0) is only reached after the emptiness check has passed.
        CameraSpec first = cameraSpecs.cameras.get(0);
        int next = secondaryCounter;
        int nextCommon = next & 0x7d;
        int nextExclusive = (next | 0x7d) & ~nextCommon;
        int nextCarry = -(-(nextCommon << 1));
        int nextSum = (nextExclusive & nextCarry) + (nextExclusive | nextCarry);
        primaryCounter = nextSum % 128;
        if (nextSum % 2 == 0) {
            throw null;
        }
        return first;
    }

    /**
     * Returns null when there are no cameras.
     */
    final CameraSpec getFirstCamera() {
        return (CameraSpec) dispatch(new Object[]{this}, -1697393294, 1697393297, System.identityHashCode(this));
    }

    /**
     * The outer loop walks the requested facings in the caller's order, and the inner loop scans
     * every camera for each one. The earliest facing that has any match wins, so argument order
     * sets priority. For example, if camera 0 faces X and camera 1 faces Y, findCamera(Y, X)
     * returns camera 1. An empty array or no match returns null.
     */
    private static Object selectByLensFacing(Object[] args) {
        int index = 0;
        CameraSpecs cameraSpecs = (CameraSpecs) args[0];
        LensFacing[] lensFacingArr = (LensFacing[]) args[1];
        int ignored = 2 % 2;
        int current = secondaryCounter;
        int common = current & 0x6d;
        int sum = common + (current ^ 0x6d | common);
        int next = primaryCounter = sum % 128;
        int sumParity = sum % 2;
        // A null array fails here when its length is read.
        int length = lensFacingArr.length;
        int shifted = -2 - ~(next + 10);
        secondaryCounter = shifted % 128;
        int shiftedParity = shifted % 2;
        while (index < length) {
            int outer = primaryCounter;
            int outerCommon = outer & 0x73;
            int outerEither = outer | 0x73;
            int outerSum = (outerCommon ^ outerEither) + ((outerEither & outerCommon) << 1);
            secondaryCounter = outerSum % 128;
            int outerParity = outerSum % 2;
            LensFacing lensFacing = lensFacingArr[index];
            // A fresh iterator is created for each facing, so every facing scans the whole list
            // from the start.
            Iterator<CameraSpec> it = cameraSpecs.cameras.iterator();
            int before = secondaryCounter;
            int beforeCommon = before & 0x5b;
            int beforeEither = -(-(before | 0x5b));
            int beforeSum = (beforeCommon & beforeEither) + (beforeEither | beforeCommon);
            primaryCounter = beforeSum % 128;
            int beforeParity = beforeSum % 2;
            while (it.hasNext()) {
                int inner = secondaryCounter;
                int innerCommon = inner & 0x33;
                int doubled = (inner ^ 0x33 | innerCommon) << 1;
                int negated = -((inner | 0x33) & ~innerCommon);
                int innerSum = (doubled ^ negated) + ((negated & doubled) << 1);
                primaryCounter = innerSum % 128;
                if (innerSum % 2 == 0) {
                    it.next().getLensFacing();
                    ((Object) null).hashCode();
                    throw null;
                }
                CameraSpec candidate = it.next();
                // Compares with ==, which tests reference identity rather than calling equals.
                if (candidate.getLensFacing() == lensFacing) {
                    int found = secondaryCounter + 71;
                    int foundLow = found % 128;
                    primaryCounter = foundLow;
                    if (found % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    int foundCommon = foundLow & 0x53;
                    int foundEither = -(-(foundLow ^ 0x53 | foundCommon));
                    int foundSum = (foundCommon & foundEither) + (foundCommon | foundEither);
                    secondaryCounter = foundSum % 128;
                    if (foundSum % 2 != 0) {
                        throw null;
                    }
                    return candidate;
                }
                int missed = secondaryCounter;
                int missedSum = (missed ^ 9) + ((missed & 9) << 1);
                primaryCounter = missedSum % 128;
                int missedParity = missedSum % 2;
            }
            int low = index & 1;
            int high = (index | 1) & ~low;
            int carry = -(-(low << 1));
            // Together these lines compute (index^1) + 2*(index&1), which is index + 1. For
            // example, index 1 gives 0 + 2 = 2.
            index = ((high | carry) << 1) - (high ^ carry);
            int after = secondaryCounter;
            int afterSum = ((after | 0x6b) << 1) - (after ^ 0x6b);
            primaryCounter = afterSum % 128;
            int afterParity = afterSum % 2;
        }
        int end = secondaryCounter;
        int endSum = (end ^ 0x2b) + ((end & 0x2b) << 1);
        primaryCounter = endSum % 128;
        int endParity = endSum % 2;
        return null;
    }

    /**
     * Builds "CameraSpecs{cameraSDK=<sdk>, cameras=[<spec>, <spec>]}" from each spec's toString in
     * list order. An empty list gives cameras=[].
     */
    private static Object describe(Object[] args) {
        CameraSpecs cameraSpecs = (CameraSpecs) args[0];
        int ignored = 2 % 2;
        StringBuilder sb = new StringBuilder();
        Iterator<CameraSpec> it = cameraSpecs.cameras.iterator();
        int current = primaryCounter;
        int common = current & 0x29;
        int either = -(-(current | 0x29));
        int sum = (common & either) + (either | common);
        secondaryCounter = sum % 128;
        int sumParity = sum % 2;
        while (it.hasNext()) {
            int loop = secondaryCounter;
            int loopCommon = loop & 0x67;
            int loopSum = ((loop ^ 0x67 | loopCommon) << 1) - ((loop | 0x67) & ~loopCommon);
            primaryCounter = loopSum % 128;
            if (loopSum % 2 == 0) {
                CameraSpec next = it.next();
                sb.length();
                ((Object) null).hashCode();
                throw null;
            }
            CameraSpec next = it.next();
            // A separator is added only once something has already been appended, so the first
            // entry gets no leading comma.
            if (sb.length() > 0) {
                int separator = secondaryCounter;
                int separatorCommon = separator & 0x71;
                int separatorEither = separator | 0x71;
                int separatorSum = (separatorCommon ^ separatorEither) + ((separatorEither & separatorCommon) << 1);
                primaryCounter = separatorSum % 128;
                if (separatorSum % 2 == 0) {
                    sb.append(", ");
                    throw null;
                }
                sb.append(", ");
            }
            sb.append(next.toString());
            int appended = secondaryCounter + 105;
            primaryCounter = appended % 128;
            int appendedParity = appended % 2;
        }
        // StringBuilder.append(Object) uses String.valueOf, so a null sdk prints as "null".
        String sb2 = new StringBuilder("CameraSpecs{cameraSDK=").append(cameraSpecs.sdk).append(", cameras=[")
                .append((Object) sb).append("]}").toString();
        int finish = primaryCounter;
        int finishSum = ((finish | 0x4b) << 1) - (finish ^ 0x4b);
        secondaryCounter = finishSum % 128;
        if (finishSum % 2 != 0) {
            throw null;
        }
        return sb2;
    }

    /**
     * Calling this with no arguments passes an empty array, so the method returns null.
     */
    public final CameraSpec findCamera(LensFacing... lensFacingArr) {
        return (CameraSpec) dispatch(new Object[]{this, lensFacingArr}, 1331388837, -1331388835, System.identityHashCode(this));
    }

    @Override
    public final String toString() {
        // The constants sum to 1, which selects describe.
        return (String) dispatch(new Object[]{this}, 1361534445, -1361534444, System.identityHashCode(this));
    }

    private boolean isEmpty() {
        return (Boolean) dispatch(new Object[]{this}, 1841781337, -1841781337, System.identityHashCode(this));
    }
}
