// tc4revival replacement.
package tc4revival.aspect

data class Aspect(override val tag: String) : thaumcraft.api.aspects.Aspect
class AspectAmounts : LinkedHashMap<Aspect, Int>() {
    fun add(aspect: Aspect, amount: Int) = apply { if (amount(aspect) + amount > 0) put(aspect, amount(aspect) + amount) else remove(aspect) }
    fun amount(aspect: Aspect) = get(aspect) ?: 0
}
class TCAspects {
    fun require(tag: String) = if (tag in listOf("aer", "terra", "ignis", "aqua", "ordo", "perditio")) Aspect(tag) else throw IllegalArgumentException("Unknown aspect $tag")
    companion object { @JvmStatic fun catalog() = TCAspects() }
}
