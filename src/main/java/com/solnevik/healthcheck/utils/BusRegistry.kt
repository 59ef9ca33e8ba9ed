/*
 * Reads a resource that lists bus subscribers and registers each one with BusUtils through its
 * private registerBus4Test method, found by reflection. load does this once per process; later
 * calls return at once.
 */
package com.solnevik.healthcheck.utils

import com.blankj.utilcode.util.BusUtils

/**
 * Registers the app's @BusUtils.Bus subscribers with BusUtils, as utilcode's build plugin would:
 * the build lists them in bus_registry.txt (build/bus_registry.py).
 */
object BusRegistry {
    private var loaded = false

    fun load() {
        if (loaded) return
        // The flag is set before reading, so a missing resource also counts as loaded and is never
        // retried.
        loaded = true
        val text = BusRegistry::class.java.classLoader?.getResourceAsStream("bus_registry.txt")?.bufferedReader()?.use { it.readText() } ?: return
        val register = BusUtils::class.java.getDeclaredMethod(
            "registerBus4Test", String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType
        ).apply { isAccessible = true }
        text.lines().filter { it.isNotBlank() }.forEach { line ->
            val f = line.split('|')
            // Each line holds eight '|'-separated fields. The sixth is parsed as a Boolean and the
            // eighth as an Int, matching the reflected parameter types.
            register.invoke(null, f[0], f[1], f[2], f[3], f[4], f[5].toBoolean(), f[6], f[7].toInt())
        }
    }
}
