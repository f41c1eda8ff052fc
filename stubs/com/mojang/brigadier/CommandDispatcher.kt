// brigadier stand-in.
package com.mojang.brigadier

import java.util.function.*

class CommandDispatcher<S> {
    val root = Node<S>("", true)
    fun register(command: Node<S>) = root.then(command)
    // Splits on single spaces and throws IllegalArgumentException for unknown or incomplete input,
    // where brigadier throws its checked CommandSyntaxException.
    fun execute(input: String, source: S): Int {
        val context = Context(source, HashMap())
        var node = root
        for (word in input.trim().split(" ")) {
            node = node.children.firstOrNull { (!it.literal || it.name == word) && it.requirement.test(source) } ?: throw IllegalArgumentException("Unknown command: $input")
            context.arguments[node.name] = word
        }
        return node.command?.applyAsInt(context) ?: throw IllegalArgumentException("Incomplete command: $input")
    }
    class Context<S>(val source: S, val arguments: MutableMap<String, String>)
    class Node<S>(val name: String, val literal: Boolean) {
        val children = ArrayList<Node<S>>()
        var requirement = Predicate<S> { true }
        var command: ToIntFunction<Context<S>>? = null
        fun requires(requirement: Predicate<S>) = apply { this.requirement = requirement }
        fun then(child: Node<S>) = apply { children += child }
        fun executes(command: ToIntFunction<Context<S>>) = apply { this.command = command }
    }
}
