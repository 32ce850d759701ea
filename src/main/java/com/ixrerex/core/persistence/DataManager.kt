/*
 * Session-wide registry keyed by class. get returns the stored model or creates, stores and
 * returns one reflectively; put replaces it; has checks presence without creating anything; clear
 * empties everything. All methods synchronize on the instance.
 */
package com.ixrerex.core.persistence

import com.ixrerex.core.model.StaticModel

/**
 * Holds one model per class for the running SDK session. A model that was never put is created
 * with its no-argument constructor on first access.
 */
class DataManager {
    private val models = HashMap<Class<*>, Any>()

    @Synchronized
    operator fun <T : Any> get(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return models.getOrPut(modelClass) {
            // isAccessible lets private constructors be used; a class without a no-argument
            // constructor throws here. Kotlin classes whose constructor parameters all have
            // defaults, like SettingsModel, get such a constructor.
            modelClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        } as T
    }

    @Synchronized
    fun <T : Any> put(modelClass: Class<T>, model: T) {
        // Replaces any earlier model of the class, including one that get created.
        models[modelClass] = model
    }

    @Synchronized
    fun has(modelClass: Class<out StaticModel>): Boolean = models.containsKey(modelClass)

    @Synchronized
    fun clear() = models.clear()
}
