// Forge stand-in.
package net.minecraftforge.event.server

/**
 * Forge's ServerStartedEvent carries the MinecraftServer; this stub carries none.
 */
class ServerStartedEvent : net.minecraftforge.eventbus.api.Event()
