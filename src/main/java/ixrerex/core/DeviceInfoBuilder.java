/*
 * Builds a JSON object describing the SDK platform and version, plus the device's manufacturer,
 * model, OS release, build display and kernel version.
 */
package ixrerex.core;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DeviceInfoBuilder {

    public static JSONObject createDeviceInfo() throws JSONException {
        return new JSONObject().put("sdk-platform", "Android").put("sdk-version", "4.11.0 (1)").put("manufacturer", Build.MANUFACTURER).put("model", Build.MODEL).put("software-version", Build.VERSION.RELEASE).put("software-build-number", Build.DISPLAY).put("kernel-version", System.getProperty("os.version"));
    }

}
