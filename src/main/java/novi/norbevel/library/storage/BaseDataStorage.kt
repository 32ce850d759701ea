/*
 * Stores values of T as JSON strings in a Preferences DataStore, with subclasses supplying the
 * conversion. An in-memory map holds the same JSON under the same key names. Both reads check it
 * before the store and fill it after a store hit. Failures in save and both reads are printed and
 * swallowed, not thrown.
 */
package novi.norbevel.library.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

abstract class BaseDataStorage<T>(private val dataStore: DataStore<Preferences>) {

    val cache = HashMap<String, String>()


    private fun getKey(dataStoreKeyName: String): Preferences.Key<String> {
        return stringPreferencesKey(dataStoreKeyName)
    }

    protected abstract fun fromJson(json: String): T
    protected abstract fun toJson(value: T): String

    /**
     * Returns at once and the write runs later on an IO coroutine, so a read straight after may
     * not see the new value.
     */
    fun save(value: T, keyName: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dataStore.edit { prefs ->
                    val json = toJson(value)
                    prefs[getKey(keyName)] = json
                    // Set after the store entry, inside the edit block, so a throwing toJson
                    // changes neither.
                    cache[keyName] = json
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Cold flow that emits at most one value and then completes. A missing key or an exception
     * ends it with no emission.
     */
    fun getAsync(dataStoreKeyName: String): Flow<T> {
        return flow<T> {
            try {
                cache[dataStoreKeyName]?.let {
                    emit(fromJson(it))
                    return@flow
                }

                val theValue = dataStore.data
                    .map { prefs ->
                        prefs[getKey(dataStoreKeyName)]
                    }
                    .firstOrNull()

                theValue?.let {
                    emit(fromJson(theValue).also {
                        cache[dataStoreKeyName] = theValue
                    })
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Without the flag, a cache miss returns null without reading the store. With it, the calling
     * thread blocks until the store is read.
     */
    fun getSync(dataStoreKeyName: String, useThreadBlockingFallback: Boolean): T? {
        try {
            cache[dataStoreKeyName]?.let {
                return fromJson(it)
            }

            if (useThreadBlockingFallback) {
                val value = runBlocking {
                    // A missing key becomes an empty string, which is decoded and cached like any
                    // other value.
                    dataStore.data
                        .firstOrNull()
                        ?.let { prefs ->
                            prefs[getKey(dataStoreKeyName)]
                        }
                        ?: ""
                }

                val result = fromJson(value)
                cache[dataStoreKeyName] = value
                return result
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null

    }

}
