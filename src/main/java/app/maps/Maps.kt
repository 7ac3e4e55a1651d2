/*
 * Read-only map helpers: a shared empty map, singleton maps built on Collections.singletonMap, and
 * a capacity formula for presizing a HashMap.
 */
package app.maps

import java.io.Serializable
import java.util.Collections

/**
 * The one read-only empty map that emptyMap() hands out; equal to every other empty map.
 */
public object EmptyMap : Map<Any?, Nothing>, Serializable {
    override val size: Int get() = 0
    override val entries: Set<Map.Entry<Any?, Nothing>> get() = emptySet()
    override val keys: Set<Any?> get() = emptySet()
    override val values: Collection<Nothing> get() = emptyList()
    override fun isEmpty(): Boolean = true
    override fun containsKey(key: Any?): Boolean = false
    override fun containsValue(value: Nothing): Boolean = false
    override fun get(key: Any?): Nothing? = null
    /**
     * Follows the Map contract, so an empty HashMap equals EmptyMap. hashCode 0 matches the sum of
     * no entry hashes.
     */
    override fun equals(other: Any?): Boolean = other is Map<*, *> && other.isEmpty()
    override fun hashCode(): Int = 0
    override fun toString(): String = "{}"
    /**
     * Deserialization returns the existing object, so EmptyMap never has a second instance.
     */
    private fun readResolve(): Any = EmptyMap
}

/**
 * A read-only map of this map's only entry.
 */
public fun <K, V> Map<out K, V>.toSingletonMap(): Map<K, V> =
    entries.iterator().next().let { Collections.singletonMap(it.key, it.value) }

public fun <K, V> singletonMapOf(pair: Pair<K, V>): Map<K, V> = Collections.singletonMap(pair.first, pair.second)

/**
 * A HashMap capacity that holds expectedSize entries at the default load factor without a rehash.
 */
public fun mapCapacity(expectedSize: Int): Int = when {
    // Negative sizes pass through unchanged, and the HashMap constructor then rejects them.
    expectedSize < 0 -> expectedSize
    // Small sizes get one spare slot, so 2 gives 3.
    expectedSize < 3 -> expectedSize + 1
    // Divides by the 0.75 load factor. For example, 10 gives 14, which HashMap rounds up to a
    // 16-slot table with threshold 12, so 10 entries fit without a rehash.
    expectedSize < (1 shl 30) -> ((expectedSize / 0.75F) + 1.0F).toInt()
    else -> Int.MAX_VALUE
}
