/*
 * Bundles three descriptive strings with an optional lens facing, camera API and codec setting in
 * fields fixed at construction, assembled through a nested builder. The builder takes the strings
 * up front; its package-private with-methods set the other fields before build copies everything
 * into a new record, so only code in this package can attach them.
 */
package com.jallelor.sdk.config;

import com.jallelor.sdk.cameray.CameraApi;
import com.jallelor.sdk.cameray.LensFacing;
import com.jallelor.sdk.codec.CaseConfig;

public final class Record {

    private final CaseConfig callback;
    private final String code, tag, name;
    private final CameraApi kind;
    private final Double weight;
    private final LensFacing target;

    /**
     * Package-private, so outside code must go through the builder; no argument is checked, so any
     * field may be null.
     */
    Record(final String name, final String code, final String tag, final LensFacing target, final CameraApi kind, final Double weight, final CaseConfig callback) {
        this.name = name;
        this.code = code;
        this.tag = tag;
        this.target = target;
        this.kind = kind;
        this.weight = weight;
        this.callback = callback;
    }

    public final String getCode() {
        return code;
    }

    public final String getTag() {
        return tag;
    }

    public final String getName() {
        return name;
    }

    public final Double getWeight() {
        return weight;
    }

    public final LensFacing getTarget() {
        return target;
    }

    public final CameraApi getKind() {
        return kind;
    }

    public final CaseConfig getCallback() {
        return callback;
    }

    // True when a camera API has been set.
    public final boolean isActive() {
        return kind != null;
    }

    @Override
    public final String toString() {
        // For example, name A, code B and tag C give "A | B | C"; a null part prints as null.
        return name + " | " + code + " | " + tag;
    }

    public static final class Builder {

        private String name, code, tag;
        private LensFacing target;
        private CameraApi kind;
        // Never assigned here, so built records carry a null weight.
        private Double weight;
        private CaseConfig callback;

        public Builder(final String name, final String code, final String tag) {
            this.name = name;
            this.code = code;
            this.tag = tag;
        }

        /**
         * Each with-method returns this so calls chain; calling one again overwrites the earlier
         * value.
         */
        final Builder withTarget(final LensFacing target) {
            this.target = target;
            return this;
        }

        final Builder withKind(final CameraApi kind) {
            this.kind = kind;
            return this;
        }

        final Builder withCallback(final CaseConfig callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Each call makes a new record from the builder's current values, so one builder can yield
         * several records.
         */
        public final Record build() {
            return new Record(name, code, tag, target, kind, weight, callback);
        }
    }
}
