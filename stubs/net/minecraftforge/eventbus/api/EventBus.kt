// Forge stand-in.
package net.minecraftforge.eventbus.api

import java.lang.reflect.*

open class Event { var isCanceled = false }
enum class EventPriority { HIGHEST, NORMAL, LOWEST }
annotation class SubscribeEvent(val priority: EventPriority = EventPriority.NORMAL)
class IEventBus {
    val listeners = ArrayList<Pair<Any, Method>>()
    fun register(target: Any) {
        for (method in ((target as? Class<*>) ?: target.javaClass).declaredMethods)
            if (method.isAnnotationPresent(SubscribeEvent::class.java) && Modifier.isStatic(method.modifiers) == target is Class<*>)
                listeners += target to method.apply { isAccessible = true }
        listeners.sortBy { it.second.getAnnotation(SubscribeEvent::class.java).priority }
    }
    fun unregister(target: Any) { listeners.removeIf { it.first === target } }
    /**
     * A listener gets only its exact event class and nothing once the event is cancelled; Forge
     * also delivers subclasses and receiveCanceled listeners.
     */
    fun post(event: Event): Boolean {
        for ((owner, method) in listeners.toList())
            if (!event.isCanceled && method.parameterTypes[0] == event.javaClass)
                try { method.invoke(owner, event) } catch (e: InvocationTargetException) { throw e.cause!! }
        return event.isCanceled
    }
}
