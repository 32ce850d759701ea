/*
 * Resolves plugin modules by class name through ReflectionUtil and caches each created instance
 * per AvailablePlugin under one lock. A plugin counts as available only when its class and every
 * declared dependency class are found. getPlugin checks dependencies before taking the lock, then
 * creates and caches the instance on the first successful request.
 */
package com.ixrerex.core.plugins

import com.ixrerex.core.util.ReflectionUtil
import java.util.EnumMap
import ixrerex.core.AvailablePlugin
import ixrerex.core.PluginDependency

class DefaultPluginRegistry : PluginRegistryInterface {

    /**
     * All reads and writes of pluginCache happen while holding this object.
     */
    @JvmField
    val lock = Any()

    @JvmField
    val pluginCache = EnumMap<AvailablePlugin, Plugin>(AvailablePlugin::class.java)

    override fun clearCache() {
        // Each cached plugin is unloaded before the map is emptied, so the next getPlugin call
        // creates a fresh instance.
        synchronized(lock) {
            pluginCache.forEach {
                it.value.unload()
            }
            pluginCache.clear()
        }
    }

    override fun <T : Plugin> getPlugin(pluginModule: AvailablePlugin): T? {
        if (pluginModule.dependencies.isEmpty().not() && pluginModule.dependencies.isNotEmpty()) {
            pluginModule.dependencies.forEach {
                if (!hasDependency(it)) {
                    return null
                }
            }
        }
        synchronized(lock) {
            var plugin = pluginCache[pluginModule]
            if (plugin == null) {
                val pluginInstance = ReflectionUtil.getClass(pluginModule.className)
                if (pluginInstance != null) {
                    // A class that cannot be instantiated, or is not a Plugin, yields null and is
                    // not cached, so later calls retry.
                    plugin = try {
                        pluginInstance.newInstance() as? Plugin
                    } catch (e: Exception) {
                        null
                    }
                    if (plugin != null) {
                        pluginCache[pluginModule] = plugin
                    }
                }
            }

            // T is erased, so a wrong T surfaces as a cast failure at the caller, not here.
            @Suppress("UNCHECKED_CAST")
            return plugin as? T
        }
    }

    override fun hasPlugin(pluginModule: AvailablePlugin): Boolean {
        synchronized(lock) {
            if (ReflectionUtil.hasClass(pluginModule.className) == false) {
                return false
            }
            if (pluginModule.dependencies.isNotEmpty() && pluginModule.dependencies.isNotEmpty()) {
                pluginModule.dependencies.forEach {
                    if (!hasDependency(it)) {
                        return false
                    }
                }
            }
            return true
        }
    }

    @Suppress("REDUNDANT_ELSE_IN_WHEN")
    override fun hasDependency(pluginDependency: PluginDependency): Boolean {
        synchronized(lock) {
            return when (pluginDependency) {
                else -> ReflectionUtil.hasClass(pluginDependency.className)
            }
        }
    }
}
