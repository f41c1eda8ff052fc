// Minecraft stand-in.
package net.minecraft.nbt

class CompoundTag : HashMap<String, Any>() {
    fun m_128441_(key: String) = containsKey(key)
    fun m_128473_(key: String) { remove(key) }
    /**
     * Only a stored Boolean true reads true; Minecraft tests a byte.
     */
    fun m_128471_(key: String) = get(key) == true
    fun m_128379_(key: String, value: Boolean) { put(key, value) }
    fun m_128459_(key: String) = (get(key) as? Number)?.toDouble() ?: 0.0
    fun m_128451_(key: String) = (get(key) as? Number)?.toInt() ?: 0
    fun m_128405_(key: String, value: Int) { put(key, value) }
    fun m_128469_(key: String) = get(key) as? CompoundTag ?: CompoundTag()
    fun m_128365_(key: String, value: Any) { put(key, value) }
}
