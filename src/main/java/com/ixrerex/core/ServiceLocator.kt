/*
 * Builds one instance per interface from a factory on first lookup and caches it. Defaults exist
 * for the plugin registry, trust manager and backend config. All methods synchronize on the
 * object.
 */
package com.ixrerex.core

import android.content.Context
import com.ixrerex.core.network.BackendConfigInterface
import com.ixrerex.core.network.DefaultBackendConfig
import com.ixrerex.core.network.DefaultTrustManager
import com.ixrerex.core.network.TrustManagerInterface
import com.ixrerex.core.plugins.DefaultPluginRegistry
import com.ixrerex.core.plugins.PluginRegistryInterface

/**
 * Provides the implementation of each [Injected] interface, one instance per interface. An app
 * may [register] its own before the SDK starts.
 */
object ServiceLocator {
    private val factories = mutableMapOf<Class<*>, () -> Any>(
        PluginRegistryInterface::class.java to { DefaultPluginRegistry() },
        TrustManagerInterface::class.java to { DefaultTrustManager() },
        BackendConfigInterface::class.java to { DefaultBackendConfig() }
    )
    private val instances = mutableMapOf<Class<*>, Any>()
    private var initialized = false

    @JvmStatic
    @Synchronized
    fun init(context: Context) {
        initialized = true
    }

    @JvmStatic
    @Synchronized
    fun <T : Any> register(serviceInterface: Class<T>, factory: () -> T) {
        factories[serviceInterface] = factory
        // Dropping the cached instance makes the next lookup use the new factory. Instances
        // already handed out stay as they are.
        instances.remove(serviceInterface)
    }

    @JvmStatic
    @Synchronized
    fun <T : Any> getServiceImplementation(serviceInterface: Class<T>): T? {
        // An interface with no factory gives null. The first lookup runs the factory and caches
        // the result.
        val instance = instances[serviceInterface] ?: factories[serviceInterface]?.invoke()?.also { instances[serviceInterface] = it }
        // Class.cast throws ClassCastException if a factory built the wrong type.
        return serviceInterface.cast(instance)
    }
}
