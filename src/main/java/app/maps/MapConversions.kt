/*
 * Turns maps and iterables of pairs into maps, returning a shared empty map for size zero, a
 * single-entry map for size one and an insertion-ordered LinkedHashMap otherwise. toMapFromPairs
 * fills its map through toMapTo and putAll, so a repeated key keeps the value of its last pair.
 */
package app.maps

public inline fun <K, V> Map<out K, V>.toMap(): Map<K, V> = when (size) {
    0 -> emptyMap()
    1 -> toSingletonMap()
    else -> this.toMutableMap()
}

@Suppress("UNCHECKED_CAST")
public fun <K, V> emptyMap(): Map<K, V> = EmptyMap as Map<K, V>

public inline fun <K, V> MutableMap<in K, in V>.putAll(pairs: Iterable<Pair<K, V>>) {
    for ((key, value) in pairs) {
        put(key, value)
    }
}

public inline fun <K, V> Map<K, V>.optimizeReadOnlyMap(): Map<K, V> = when (size) {
    0 -> emptyMap()
    1 -> toSingletonMap()
    else -> this
}

/**
 * Collections get a presized map; other iterables are copied first and shrunk afterwards, so a
 * one-pair sequence still ends as a single-entry map.
 */
public fun <K, V> Iterable<Pair<K, V>>.toMapFromPairs(): Map<K, V> {
    if (this is Collection) {
        return when (size) {
            0 -> emptyMap()
            1 ->  if (this is List) singletonMapOf(this[0]) else singletonMapOf(this.iterator().next())
            else -> toMapTo(LinkedHashMap<K, V>(mapCapacity(size)))
        }
    }
    return toMapTo(LinkedHashMap<K, V>()).optimizeReadOnlyMap()
}

public fun <K, V, M : MutableMap<in K, in V>> Iterable<Pair<K, V>>.toMapTo(destination: M): M {
    destination.putAll(this)
    return destination
}

public fun <K, V> Map<out K, V>.toMutableMap(): MutableMap<K, V> = LinkedHashMap(this)
