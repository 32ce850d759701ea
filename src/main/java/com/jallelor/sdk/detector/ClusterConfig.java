/*
 * Holds a JSON object of named rule texts and hands one out by a numeric selector. parse builds
 * the holder and uses an empty object when the JSON is null. dispatch turns the sum of key and
 * offset into a rule name and reads that rule's text, so on an empty configuration every lookup
 * gives "0".
 */
package com.jallelor.sdk.detector;

import android.content.Context;

import org.json.JSONObject;

/**
 * The detector's rules from the session configuration ("clux_parameters"): each is the text of an
 * Expression, read by the selector of its rule.
 */
public final class ClusterConfig {
    private final JSONObject rules;

    /**
     * Only parse calls this, so rules is never null.
     */
    private ClusterConfig(JSONObject rules) {
        this.rules = rules;
    }

    public static ClusterConfig parse(Context context, JSONObject json) {
        return new ClusterConfig(json != null ? json : new JSONObject());
    }

    /** The rule text for the selector sum, or "0" where the configuration has no such rule. */
    public static Object dispatch(Object[] args, int key, int offset, int seed) {
        ClusterConfig config = (ClusterConfig) args[0];
        String name;
        // Only key plus offset is read. Sums 2, 5 and 6, negative sums and sums above 17 all fall
        // to "tf"; for example, key 3 with offset 3 reads "tf".
        switch (key + offset) {
            case 0: name = "tb"; break;
            case 1: name = "ev"; break;
            case 3: name = "tc"; break;
            case 4: name = "sd"; break;
            case 7: name = "to"; break;
            case 8: name = "pa"; break;
            case 9: name = "rs"; break;
            case 10: name = "hp"; break;
            case 11: name = "eo"; break;
            case 12: name = "sm"; break;
            case 13: name = "sl"; break;
            case 14: name = "cl"; break;
            case 15: name = "ca"; break;
            case 16: name = "su"; break;
            case 17: name = "sc"; break;
            default: name = "tf"; break;
        }
        // optString also gives the text of a value that isn't a string, so a stored number 2.5
        // comes back as "2.5".
        return config.rules.optString(name, "0");
    }

    @Override
    public String toString() {
        return "ClusterConfig(" + rules + ")";
    }
}
