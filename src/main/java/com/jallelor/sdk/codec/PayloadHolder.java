/*
 * Holds a CaseConfig together with an OptionSet built from a JSONObject, and sends every read and
 * the JSON parse through the static dispatch method. The caller-facing constructor, fromJson,
 * getOptions and getConfig each pass a pair of constants whose sum picks the branch. Each path
 * also updates the two static counters, which are shared by all instances and not synchronized.
 * Parsing only creates the set and, when JSON is present, hands it to OptionSet's own dispatch.
 */
package com.jallelor.sdk.codec;

import org.json.JSONObject;

public final class PayloadHolder {

    // Rolling counters mutated on each dispatch; the arithmetic below only obscures small additions.
    private static int primaryCounter = 1;

    private static int secondaryCounter;

    private final CaseConfig config;

    private final OptionSet options;

    /**
     * Stores both references as given; the public constructor derives the options before
     * delegating here.
     */
    private PayloadHolder(CaseConfig config, OptionSet options) {
        this.config = config;
        this.options = options;
    }

    public PayloadHolder(CaseConfig config, JSONObject json) {
        // The sum -1536860739 + 1536860739 = 0 is neither 1 nor 2, so dispatch takes the parse
        // branch.
        this(config, (OptionSet) dispatch(new Object[]{json}, -1536860739, 1536860739, (int) System.currentTimeMillis()));
    }

    private static OptionSet fromJson(JSONObject json) {
        return (OptionSet) dispatch(new Object[]{json}, -1536860739, 1536860739, (int) System.currentTimeMillis());
    }

    private static Object parse(Object[] parameters) {
        JSONObject json = (JSONObject) parameters[0];
        int i = 2 % 2;
        OptionSet optionSet = new OptionSet();
        // Null JSON still yields a new, empty OptionSet instead of null.
        if (json == null) {
            int next = primaryCounter + 107;
            int wrapped = secondaryCounter = next % 128;
            int parity = next % 2;
            int following = wrapped + 35;
            primaryCounter = following % 128;
            int followingParity = following % 2;
            return optionSet;
        }
        OptionSet.dispatch(new Object[]{optionSet, json}, 1258920280, -1258920278, System.identityHashCode(optionSet));
        int current = primaryCounter;
        // These three lines reduce to current + 123, so from the initial primaryCounter of 1 the
        // counter becomes 124.
        int doubled = (current ^ 0x7b | current & 0x7b) << 1;
        int negated = -(~current & 0x7b | current & ~0x7b);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        secondaryCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 11 / 0;
        }
        return optionSet;
    }

    public final OptionSet getOptions() {
        // The sum 1017032551 - 1017032550 = 1 routes to unwrap, which returns the stored options.
        return (OptionSet) dispatch(new Object[]{this}, 1017032551, -1017032550, System.identityHashCode(this));
    }

    public final CaseConfig getConfig() {
        // The sum -1213787747 + 1213787749 = 2 makes dispatch read the config field inline.
        return (CaseConfig) dispatch(new Object[]{this}, -1213787747, 1213787749, System.identityHashCode(this));
    }

    private static Object unwrap(Object[] parameters) {
        PayloadHolder payloadHolder = (PayloadHolder) parameters[0];
        int i = 2 % 2;
        int current = secondaryCounter;
        int doubled = (current ^ 0x59 | current & 0x59) << 1;
        int negated = -(~current & 0x59 | current & ~0x59);
        // Reduces to secondaryCounter + 89, and the step below then adds 45 to the wrapped value.
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        int wrapped = next % 128;
        primaryCounter = wrapped;
        int parity = next % 2;
        OptionSet options = payloadHolder.options;
        if (parity == 0) {
            int unused = 97 / 0;
        }
        int following = (wrapped & 0x2e) + (wrapped | 0x2e) - 1;
        secondaryCounter = following % 128;
        if (following % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return options;
    }

    // Selects the operation from the two key arguments: 1 returns the options, 2 the config, anything else parses JSON.
    public static Object dispatch(Object[] parameters, int index, int arg1, int arg2) {
        int notIndex = ~index;
        int notArg1 = ~arg1;
        // For any ints this equals index + arg1 with two's-complement wraparound; for example
        // 1017032551 + (-1017032550) = 1.
        int selector = index * -700 + arg1 * 702 + ~(notIndex | notArg1) * 701 + (notIndex | arg1) * -701 + notArg1 * 701;
        Object result;
        if (selector != 1) {
            if (selector != 2) {
                result = parse(parameters);
            } else {
                PayloadHolder payloadHolder = (PayloadHolder) parameters[0];
                int i = 2 % 2;
                int current = secondaryCounter;
                int mixed = current ^ 0x15;
                int carry = (current & 0x15) << 1;
                // Adds 21 to secondaryCounter through XOR and carry, and the result modulo 128
                // goes into primaryCounter.
                int next = (mixed ^ carry) + ((carry & mixed) << 1);
                int wrapped = next % 128;
                primaryCounter = wrapped;
                int parity = next % 2;
                result = payloadHolder.config;
                int following = (wrapped ^ 0x2d) + ((wrapped & 0x2d) << 1);
                secondaryCounter = following % 128;
                int followingParity = following % 2;
            }
        } else {
            result = unwrap(parameters);
        }
        return result;
    }
}
