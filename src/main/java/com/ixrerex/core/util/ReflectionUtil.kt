/*
 * Finds classes by name, giving null on any failure, and reads declared fields reflectively.
 */
package com.ixrerex.core.util

/** Looks up classes and fields by name. */
object ReflectionUtil {
    fun hasClass(className: String): Boolean = getClass(className) != null

    /**
     * Catching Throwable means linkage errors, as well as a missing class, give null.
     */
    fun getClass(className: String): Class<*>? = try {
        Class.forName(className)
    } catch (e: Throwable) {
        null
    }

    /** Reads a field of [instance] declared in [clazz]; [accessible] opens a non-public field. */
    fun getMember(clazz: Class<*>, name: String, instance: Any?, accessible: Boolean): Any? {
        // getDeclaredField finds only fields declared in clazz itself, not inherited ones.
        val field = clazz.getDeclaredField(name)
        if (accessible) field.isAccessible = true
        return field.get(instance)
    }
}
