/*
 * Holds encoder options by name, filled from a JSON object by dispatch. get returns null for any
 * name never copied in, and dispatch ignores key, offset and seed.
 */
package com.jallelor.sdk.codec;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Encoder options from the session configuration, by name. */
public final class OptionSet {
    private final Map<String, Object> values = new HashMap<>();

    public final Object get(String name) {
        return values.get(name);
    }

    /** (option set, JSON object): copies every entry of the object into the set. */
    public static Object dispatch(Object[] args, int key, int offset, int seed) {
        OptionSet optionSet = (OptionSet) args[0];
        JSONObject json = (JSONObject) args[1];
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            // Repeated dispatch calls merge into the same map, and a later value replaces an
            // earlier one that has the same name.
            optionSet.values.put(name, json.opt(name));
        }
        return null;
    }
}
