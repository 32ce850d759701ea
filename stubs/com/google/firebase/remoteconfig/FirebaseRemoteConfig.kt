// A stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which Maven Central
// does not serve. There is no Remote Config server here: the values are the in-app defaults given to
// setDefaultsAsync, and fetchAndActivate completes successfully with nothing new fetched. Test hook:
// a test sets the values it needs with
// FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("key" to value)), which replaces the
// defaults, as in Firebase.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    // The fetch interval has no server to apply to.
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults = defaults.mapValues { it.value.toString() }
        return Tasks.forResult(null)
    }

    /** Succeeds with false: no fetched config was activated, the defaults stay in force. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = defaults[key] ?: ""

    /** As in Firebase: "1", "true", "t", "yes", "y", "on" are true, anything else false. */
    fun getBoolean(key: String): Boolean =
        defaults[key]?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun getValue(key: String): FirebaseRemoteConfigValue {
        val value = getString(key)
        return object : FirebaseRemoteConfigValue {
            override fun asString(): String = value
        }
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

interface FirebaseRemoteConfigValue {
    fun asString(): String
}
