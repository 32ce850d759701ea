package com.ixrerex.core.plugins

import com.ixrerex.core.Injected
import ixrerex.core.AvailablePlugin
import ixrerex.core.PluginDependency

@Injected
interface PluginRegistryInterface {

    /**
     *  get all available plugins
     *
     *  @return list of available plugins
     */
    fun getAvailablePlugins(): List<AvailablePlugin> {
        val plugins = ArrayList<AvailablePlugin>()
        for (pluginType in AvailablePlugin.values()) {
            // The emulator entry is never listed as an available plugin.
            if (pluginType != AvailablePlugin.EMULATOR && hasPlugin(pluginType)) {
                plugins.add(pluginType)
            }
        }
        // BARCODE_NATIVE is reported as BARCODE, and distinct keeps BARCODE once when both are
        // linked.
        return plugins.map {
            if (it == AvailablePlugin.BARCODE_NATIVE) AvailablePlugin.BARCODE else it
        }.distinct()
    }

    fun getAvailablePluginNames(): List<String> {
        val names = ArrayList<String>()
        val list = getAvailablePlugins()
        for (plugin in list) {
            names.add(plugin.name)
        }
        return names
    }

    /** check if specific plugin is linked to the app */
    fun hasPlugin(pluginModule: AvailablePlugin): Boolean

    /** check if specific dependency exists */
    fun hasDependency(pluginDependency: PluginDependency): Boolean

    /**
     * get the ixrerex plugin
     *
     * @return the plugin instance or null if it was not found
     */
    fun <T : Plugin> getPlugin(pluginModule: AvailablePlugin): T?

    /** clear the mapping between plugins and instances */
    fun clearCache()

    /**
     * calculate a code of the current module state
     *
     *
     * Returns the module code as string
     *
     * @return calculated code
     */
    fun getLinkedModulesCode(): String {
        // One digit per plugin in enum order, then one per dependency; e.g. three plugins with the
        // second linked and one present dependency give "0101". Reordering either enum changes the
        // meaning of every digit.
        var code = ""
        // Linked modules are 1, unlinked modules are 0
        for (e in AvailablePlugin.values()) {
            code += if (hasPlugin(e)) 1 else 0
        }
        // add dependency information to code
        for (dep in PluginDependency.values()) {
            code += if (hasDependency(dep)) 1 else 0
        }
        return code
    }
}
