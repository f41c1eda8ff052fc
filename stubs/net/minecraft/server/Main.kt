// Minecraft stand-in: the dedicated server.
package net.minecraft.server

import com.google.gson.*
import com.mojang.logging.LogUtils
import net.minecraft.commands.CommandSourceStack
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.item.crafting.*
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.*
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.registries.*
import java.nio.file.*

object Main {
    private val files = HashMap<String, JsonObject>()
    @JvmField val COMMANDS = com.mojang.brigadier.CommandDispatcher<CommandSourceStack>()
    val RECIPES = RecipeManager()
    var overworld: ServerLevel? = null
    @JvmStatic fun main(args: Array<String>) {
        val console = CommandSourceStack(start(), net.minecraft.world.phys.Vec3(0.0, 64.0, 0.0), 4)
        val input = System.`in`.bufferedReader()
        while (true) {
            val line = if (input.ready()) input.readLine().trim() else ""
            if (line == "stop") break
            try {
                if (line.isNotEmpty()) COMMANDS.execute(line, console)
            } catch (e: RuntimeException) {
                LogUtils.getLogger().error(e.message)
            }
            // Sleeps a flat 50 ms before each tick, however long the tick takes. Minecraft's
            // server keeps a pace of 20 ticks a second and catches up after slow ticks.
            Thread.sleep(50)
            tick()
        }
    }
    @JvmStatic @Synchronized fun start(): ServerLevel {
        overworld?.let { return it }
        listOf(net.minecraft.world.level.block.Blocks, net.minecraft.world.item.Items)
        ForgeRegistries.RECIPE_SERIALIZERS[ResourceLocation.parse("smelting")] = SmeltingRecipe.SMELTING
        val root = Path.of(Main::class.java.protectionDomain.codeSource.location.toURI())
        val classes = Files.walk(root).toList().mapNotNull { file ->
            val name = root.relativize(file).toString()
            if (name.startsWith("data/") && name.endsWith(".json")) files[name] = JsonParser.parseString(Files.readString(file)).asJsonObject
            if (name.endsWith(".class")) Class.forName(name.removeSuffix(".class").replace('/', '.'), false, Main::class.java.classLoader) else null
        }
        classes.filter { it.isAnnotationPresent(Mod::class.java) }.forEach { it.getConstructor().newInstance() }
        ForgeRegistries.ALL.forEach { net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().modEventBus.post(DeferredRegister.RegisterEvent(it)) }
        classes.filter { it.isAnnotationPresent(Mod.EventBusSubscriber::class.java) }.forEach { MinecraftForge.EVENT_BUS.register(it) }
        data("tags/blocks").forEach { (id, json) -> json.getAsJsonArray("values").forEach { ForgeRegistries.BLOCKS[ResourceLocation.parse(it.asString)]!!.tags += net.minecraft.tags.BlockTags.create(id) } }
        // A recipe type with no registered serializer throws here and stops startup. Minecraft
        // logs a recipe it cannot parse and skips it.
        data("recipes").forEach { (id, json) -> RECIPES.recipes[id] = ForgeRegistries.RECIPE_SERIALIZERS[ResourceLocation.parse(json["type"].asString)]!!.m_6729_(id, json) }
        val level = ServerLevel()
        overworld = level
        MinecraftForge.EVENT_BUS.post(RegisterCommandsEvent(COMMANDS))
        MinecraftForge.EVENT_BUS.post(net.minecraftforge.event.server.ServerStartedEvent())
        LogUtils.getLogger().info("Server ready, mods loaded")
        return level
    }
    @JvmStatic fun data(kind: String) = files.mapNotNull { (name, json) ->
        Regex("data/(\\w+)/$kind/(.+)\\.json").matchEntire(name)?.let { ResourceLocation(it.groupValues[1], it.groupValues[2]) to json }
    }.toMap()
    @JvmStatic fun tick() {
        MinecraftForge.EVENT_BUS.post(TickEvent.ServerTickEvent(TickEvent.Phase.START))
        overworld!!.tick()
        MinecraftForge.EVENT_BUS.post(TickEvent.ServerTickEvent(TickEvent.Phase.END))
    }
}
