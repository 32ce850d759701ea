// A stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which Maven Central
// does not serve. fetchAndActivate does the config server's part: it activates the console's values
// that the app's jobs need, from stubs/remote_config.json (from the working directory, the project's
// folder in Maven runs): each key with its value, a JSON value served as its text, "${backend.url}"
// as the backend's base URL (the system property backend.url, else the app's default). It answers
// true when that changed the active values, as in Firebase. Keys the file does not hold answer the
// in-app defaults given to setDefaultsAsync, which replaces the defaults. Activated values win over
// defaults, as in Firebase, so a test sets with
// FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("key" to value)) only keys that the
// file does not hold.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParser
import java.io.File
import norbevel.novi.sportsbook.BuildConfig

class FirebaseRemoteConfig private constructor() {

    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    @Volatile
    private var activated: Map<String, String> = emptyMap()

    // The fetch interval has no server to apply to.
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults = defaults.mapValues { it.value.toString() }
        return Tasks.forResult(null)
    }

    /** Activates the file's values; true when they were not the active ones yet. */
    fun fetchAndActivate(): Task<Boolean> {
        // The file is read on every call, and the task comes back already complete; a missing or
        // malformed file throws right here, where Firebase would return a failed task instead.
        val text = File("stubs/remote_config.json").readText()
            .replace("\${backend.url}", System.getProperty("backend.url", BuildConfig.BACKEND_URL))
        val fetched = JsonParser.parseString(text).asJsonObject.entrySet()
            .associate { (key, value) -> key to if (value.isJsonPrimitive) value.asString else value.toString() }
        val changed = fetched != activated
        activated = fetched
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = activated[key] ?: defaults[key] ?: ""

    /** As in Firebase: "1", "true", "t", "yes", "y", "on" are true, anything else false. */
    fun getBoolean(key: String): Boolean =
        getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun getValue(key: String): FirebaseRemoteConfigValue {
        val value = getString(key)
        // This value only has asString, while Firebase's value also offers asBoolean, asLong,
        // asDouble and getSource.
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
