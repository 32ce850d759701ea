/*
 * Flattens an AnalysisMetrics record and its SessionInfo wrapper into one JSONObject under short
 * keys. Each entry point packs its arguments into an Object array and goes through dispatch, which
 * adds the two integer keys to pick a worker: 0 writes the session entries, 2 the metric entries
 * and 1 a single optional double. The session worker calls the metrics one first, so the metric
 * keys and the time, state and sLux keys share one flat object rather than a nested one. Flags are
 * written as 1.0 or 0.0, and boxed doubles are written only when finite. Two static counters are
 * advanced along the way and shared by all workers.
 */
package com.jallelor.sdk.native_;

import com.jallelor.sdk.detector.AnalysisMetrics;
import com.jallelor.sdk.detector.SessionInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package-private with only static members, so code outside the package reaches it only through
 * the public dispatch.
 */
final class MetricsJsonBuilder {
    // Guard counters that are mixed on every step and decide some of the branches below.
    private static int guardCursor = 1;
    /**
     * Starts at 0. Every update reduces a non-negative sum modulo 128, so both counters stay
     * within 0..127.
     */
    private static int guardState;

    /**
     * The keys add up to 0, which falls through to the last branch of dispatch and runs
     * buildSessionJson.
     */
    static void putSessionInfo(final JSONObject jsonObject, final SessionInfo sessionInfo) throws JSONException {
        dispatch(new Object[]{jsonObject, sessionInfo}, -1639132987, 1639132987, (int) System.currentTimeMillis());
    }

    /**
     * The keys add up to 2 (1313157723 + -1313157721), which selects buildMetricsJson.
     */
    private static void putMetrics(final JSONObject jsonObject, final AnalysisMetrics metrics) throws JSONException {
        dispatch(new Object[]{jsonObject, metrics}, 1313157723, -1313157721, (int) System.currentTimeMillis());
    }

    /**
     * The keys add up to 1, which selects putFiniteValue; value may be null here.
     */
    private static void putDoubleValue(final JSONObject jsonObject, final String key, final Double value) throws JSONException {
        dispatch(new Object[]{jsonObject, key, value}, 1536892689, -1536892688, (int) System.currentTimeMillis());
    }

    /**
     * Expects a JSONObject in args[0] and an AnalysisMetrics in args[1]; a wrong type or null
     * metrics ends as a ClassCastException or NullPointerException passed out through rethrow.
     * Keys already in the object are overwritten by put.
     */
    private static Object buildMetricsJson(Object[] args) {
        try {
            JSONObject jsonObject = (JSONObject) args[0];
            AnalysisMetrics metrics = (AnalysisMetrics) args[1];
            new HashMap();
            // Plain numeric fields are written directly, while the boxed optional ones go through
            // putDoubleValue further down.
            jsonObject.put("F", metrics.fValue);
            jsonObject.put("A", metrics.upperAValue);
            jsonObject.put("a", metrics.aValue);
            jsonObject.put("c", metrics.cValue);
            jsonObject.put("e", metrics.eValue);
            jsonObject.put("hMedian", metrics.hMedian);
            jsonObject.put("hoMedian", metrics.hoMedian);
            jsonObject.put("i", metrics.iValue);
            // Each flag below is stored as a double, 1.0 or 0.0, not as a JSON boolean.
            double qiValue;
            if (!metrics.qiFlag) {
                System.currentTimeMillis();
                System.currentTimeMillis();
                qiValue = 0.0d;
            } else {
                int current = guardState;
                // ((c | 0x66) << 1) - (c ^ 0x66) equals c + 0x66, so next is c + 101. From
                // guardState 0 this gives 101, and the following step adds 35 to reach 136 % 128 =
                // 8.
                int next = ((current | 0x66) << 1) - (current ^ 0x66) - 1;
                int reduced = next % 128;
                guardCursor = reduced;
                int mixed = reduced ^ 0x23;
                int following = ((reduced & 0x23 | mixed) << 1) - mixed;
                guardState = following % 128;
                qiValue = 1.0d;
            }
            jsonObject.put("qi", qiValue);
            jsonObject.put("n", metrics.nValue);
            double qnValue;
            if (metrics.qnFlag) {
                int current = guardCursor;
                // (c & 0x71) + (c | 0x71) is c + 113, and its parity picks the value written for
                // qn.
                int next = (current & 0x71) + (current | 0x71);
                guardState = next % 128;
                if (next % 2 == 0) {
                    qnValue = 1.0d;
                } else {
                    qnValue = 0.0d;
                }
            } else {
                // -2 - ~(g + 10) equals g + 9.
                int next = -2 - ~(guardState + 10);
                guardCursor = next % 128;
                qnValue = 0.0d;
            }
            jsonObject.put("qn", qnValue);
            jsonObject.put("s", metrics.sValue);
            jsonObject.put("so", metrics.soValue);
            jsonObject.put("t", metrics.tValue);
            double qtValue;
            if (metrics.qtFlag) {
                int current = guardCursor;
                // (c ^ 0xf) + ((c & 0xf) << 1) is c + 15. It is written to guardState and then
                // replaced at once by c + 45.
                int next = (current ^ 0xf) + ((current & 0xf) << 1);
                guardState = next % 128;
                int following = current + 45;
                guardState = following % 128;
                qtValue = 1.0d;
            } else {
                int current = guardState;
                // Reduces to c + 77.
                int next = ((current | 0x4d) << 1) - (current ^ 0x4d);
                guardCursor = next % 128;
                qtValue = 0.0d;
            }
            jsonObject.put("qt", qtValue);
            jsonObject.put("v", metrics.vValue);
            jsonObject.put("z", metrics.zValue);
            jsonObject.put("vo", metrics.voValue);
            double tbValue;
            if (metrics.tbFlag) {
                int current = guardState;
                // The sum is built from its XOR part and its doubled AND part, which gives c +
                // 0x2f = c + 47. guardCursor takes it modulo 128, and guardState then gets that
                // plus 25.
                int common = current & 0x2f;
                int differing = (current | 0x2f) & ~common;
                int carry = common << 1;
                int next = (differing ^ carry) + ((differing & carry) << 1);
                int reduced = guardCursor = next % 128;
                int following = reduced + 25;
                guardState = following % 128;
                tbValue = 1.0d;
            } else {
                int current = guardState;
                int next = (current ^ 0x64) + ((current & 0x64) << 1) - 1;
                guardCursor = next % 128;
                tbValue = 0.0d;
            }
            jsonObject.put("tb", tbValue);
            double tcValue;
            if (!metrics.tcFlag) {
                int current = guardState;
                int next = (current ^ 0x6f) + ((current & 0x6f) << 1);
                guardCursor = next % 128;
                tcValue = 0.0d;
            } else {
                int current = guardCursor;
                int next = (current & 0x5e) + (current | 0x5e) - 1;
                guardState = next % 128;
                if (next % 2 == 0) {
                    tcValue = 1.0d;
                } else {
                    tcValue = 0.0d;
                }
            }
            jsonObject.put("tc", tcValue);
            double tfValue;
            if (!metrics.tfFlag) {
                int current = guardState;
                int common = current & 0x61;
                int doubled = (current ^ 0x61 | common) << 1;
                int negated = -((current | 0x61) & ~common);
                int next = (doubled ^ negated) + ((negated & doubled) << 1);
                guardCursor = next % 128;
                tfValue = 0.0d;
            } else {
                int current = guardState;
                int common = current & 0x67;
                int differing = (current | 0x67) & ~common;
                int carry = -(-(common << 1));
                int next = (differing ^ carry) + ((differing & carry) << 1);
                int reduced = next % 128;
                guardCursor = reduced;
                tfValue = next % 2 == 0 ? 0.0d : 1.0d;
                int toggled = reduced & ~0x7b | ~reduced & 0x7b;
                int shifted = -(-((reduced & 0x7b) << 1));
                int following = (toggled ^ shifted) + ((shifted & toggled) << 1);
                guardState = following % 128;
            }
            jsonObject.put("tf", tfValue);
            jsonObject.put("sd", metrics.sdValue);
            double suValue;
            if (metrics.suFlag) {
                int current = guardState;
                int next = (current & 0xb) + (current | 0xb);
                guardCursor = next % 128;
                if (next % 2 != 0) {
                    suValue = 1.0d;
                } else {
                    suValue = 0.0d;
                }
            } else {
                int next = guardCursor + 53;
                guardState = next % 128;
                suValue = 0.0d;
            }
            jsonObject.put("su", suValue);
            // slValue starts at 1.0 and only the unset branch lowers it to 0.0, unlike the other
            // flags, which assign in both branches.
            double slValue = 1.0d;
            if (metrics.slFlag) {
                int current = guardState;
                int next = (current ^ 0x79) + ((current & 0x79) << 1);
                int reduced = guardCursor = next % 128;
                int following = reduced + 91;
                guardState = following % 128;
            } else {
                int next = guardCursor + 107;
                guardState = next % 128;
                slValue = 0.0d;
            }
            jsonObject.put("sl", slValue);
            jsonObject.put("p", metrics.pValue);
            // These optional metrics are boxed Doubles, and putDoubleValue leaves a key out when
            // its value is null, NaN or infinite, so readers must treat these keys as possibly
            // absent.
            putDoubleValue(jsonObject, "sa", metrics.saValue);
            putDoubleValue(jsonObject, "sb", metrics.sbValue);
            putDoubleValue(jsonObject, "eb", metrics.ebValue);
            putDoubleValue(jsonObject, "mm", metrics.mmValue);
            putDoubleValue(jsonObject, "cs", metrics.csValue);
            putDoubleValue(jsonObject, "sm", metrics.smValue);
            putDoubleValue(jsonObject, "cc", metrics.ccValue);
            putDoubleValue(jsonObject, "st", metrics.stValue);
            putDoubleValue(jsonObject, "ct", metrics.ctValue);
            putDoubleValue(jsonObject, "gc", metrics.gcValue);
            putDoubleValue(jsonObject, "wb", metrics.wbValue);
            putDoubleValue(jsonObject, "dr", metrics.drValue);
            putDoubleValue(jsonObject, "ma", metrics.maValue);
            putDoubleValue(jsonObject, "sf", metrics.sfValue);
            int current = guardState;
            // This mix reduces to c + 55, because the doubled OR plus the negated XOR is the
            // ordinary sum of c and 0x37.
            int doubled = (current ^ 0x37 | current & 0x37) << 1;
            int negated = -(~current & 0x37 | current & ~0x37);
            int next = (doubled ^ negated) + ((negated & doubled) << 1);
            guardCursor = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        } catch (Throwable th) {
            // Any failure, including a JSONException from put, leaves unchanged and unwrapped.
            throw rethrow(th);
        }
    }

    /**
     * Writes value under key only when it is a finite number. org.json's put rejects NaN and
     * infinities with a JSONException, so skipping them keeps one bad metric from failing the
     * whole build.
     */
    private static Object putFiniteValue(Object[] args) {
        try {
            JSONObject jsonObject = (JSONObject) args[0];
            String key = (String) args[1];
            Double value = (Double) args[2];
            int current = guardState;
            // Reduces to c + 43; for example, guardState 0 gives guardCursor 43.
            int next = (current ^ 0x2c) + ((current & 0x2c) << 1) - 1;
            int reduced = next % 128;
            guardCursor = reduced;
            // Breaking out of this labelled block skips the write but still runs the counter
            // update after it.
            finite: {
                if (value != null) {
                    int checked = (reduced ^ 0x66) + ((reduced & 0x66) << 1) - 1;
                    guardState = checked % 128;
                    if (!value.isNaN()) {
                        int cursor = guardCursor;
                        int step = (cursor & 0x49) - ~(cursor | 0x49) - 1;
                        guardState = step % 128;
                        if (step % 2 != 0) {
                            boolean infinite = value.isInfinite();
                            int trap = 84 / 0;
                            if (infinite) {
                                break finite;
                            }
                        } else if (value.isInfinite()) {
                            break finite;
                        }
                        int cursorAgain = guardCursor;
                        // sum is c + 24, and ~sum + (sum << 1) equals sum - 1, so stepAgain is c +
                        // 23.
                        int sum = (cursorAgain & 0x18) + (cursorAgain | 0x18);
                        int stepAgain = ~sum + (sum << 1);
                        guardState = stepAgain % 128;
                        if (stepAgain % 2 != 0) {
                            jsonObject.put(key, value);
                            throw null;
                        }
                        jsonObject.put(key, value);
                        int last = guardCursor;
                        // Reduces to last + 23, the XOR part plus twice the AND part.
                        int mixed = (last & ~0x17 | ~last & 0x17) - ~-(-((last & 0x17) << 1)) - 1;
                        guardState = mixed % 128;
                    }
                }
            }
            int tail = guardCursor;
            // Runs on every path, whether the value was written or skipped, and sets guardState to
            // guardCursor + 83 modulo 128.
            int tailNext = (tail & 0x54) + (tail | 0x54) - 1;
            guardState = tailNext % 128;
            return null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Expects a JSONObject in args[0] and a SessionInfo in args[1], whose metrics are written
     * first into the same object.
     */
    private static Object buildSessionJson(Object[] args) {
        try {
            JSONObject jsonObject = (JSONObject) args[0];
            SessionInfo sessionInfo = (SessionInfo) args[1];
            int current = guardState;
            int common = current & 0x17;
            int doubled = (current ^ 0x17 | common) << 1;
            int negated = -((current | 0x17) & ~common);
            int next = (doubled ^ negated) + ((negated & doubled) << 1);
            guardCursor = next % 128;
            // Goes through dispatch with keys that add up to 2, so all metric keys are in place
            // before time and state are added.
            putMetrics(jsonObject, sessionInfo.metrics);
            jsonObject.put("time", sessionInfo.time);
            jsonObject.put("state", sessionInfo.state);
            // sLux is optional; when it is null the key is left out instead of being written as
            // JSON null.
            if (sessionInfo.sLux != null) {
                int cursor = guardState;
                int shared = cursor & 0xd;
                int combined = cursor ^ 0xd | shared;
                // Reduces to cursor + 13.
                int step = ((shared | combined) << 1) - (combined ^ shared);
                guardCursor = step % 128;
                if (step % 2 == 0) {
                    jsonObject.put("sLux", sessionInfo.sLux);
                    int trap = 58 / 0;
                } else {
                    jsonObject.put("sLux", sessionInfo.sLux);
                }
                // -2 - ~x equals x - 1, so guardCursor becomes guardState + 65 modulo 128.
                int after = -2 - ~(guardState + 66);
                guardCursor = after % 128;
            }
            int tail = guardCursor;
            int toggled = tail & ~0x45 | ~tail & 0x45;
            int shifted = -(-((tail & 0x45) << 1));
            // (a & b) + (a | b) equals a + b, giving tail + 69.
            int tailNext = (toggled & shifted) + (shifted | toggled);
            guardState = tailNext % 128;
            if (tailNext % 2 != 0) {
                throw null;
            }
            return null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Picks the handler from an arithmetic mix of the two keys; the seed does not change the result.
    public static Object dispatch(Object[] args, int first, int second, int seed) {
        // With mask = ~seed | first, the mask terms always add up to (first & second) - 1. The
        // whole expression then collapses to first + second.
        int mask = ~seed | first;
        int selector = first * -494 + second * -494 + ~(first | second) * -495 + mask * 495 + (~(~first | ~second) | ~mask) * 495;
        // Any sum other than 1 or 2, including 0 from putSessionInfo, runs buildSessionJson.
        return selector == 1 ? putFiniteValue(args) : selector == 2 ? buildMetricsJson(args) : buildSessionJson(args);
    }

    /**
     * Declares only a type parameter in its throws clause, so a checked Throwable can leave the
     * callers without being wrapped or declared. The return type lets call sites write throw
     * rethrow(th), so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
