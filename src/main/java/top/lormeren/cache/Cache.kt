package top.lormeren.cache

/** A small in-memory key-value cache. */
interface Cache<K, V> {
    operator fun get(key: K): V?

    fun put(key: K, value: V): V?
}

/** Cache kept in a HashMap. */
internal class MapCache<K, V> : Cache<K, V> {
    private val map = HashMap<K, V>()

    @Synchronized
    override fun get(key: K): V? = map[key]

    @Synchronized
    override fun put(key: K, value: V): V? = map.put(key, value)
}
