package quamerex

// Runs an action over the cached block states each tick.
object BlockTickScheduler {
    // Removes the entries that the action accepts.
    fun <K, V> tick(map: MutableMap<K, V>, action: (Map.Entry<K, V>) -> Boolean) {
        map.entries.removeAll(action)
    }
}
