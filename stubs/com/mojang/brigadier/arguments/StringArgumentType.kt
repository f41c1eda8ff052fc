// brigadier stand-in.
package com.mojang.brigadier.arguments

class StringArgumentType {
    companion object {
        @JvmStatic fun word() = StringArgumentType()
        /**
         * Gives null for an absent name, where brigadier throws IllegalArgumentException.
         */
        @JvmStatic fun getString(context: com.mojang.brigadier.CommandDispatcher.Context<*>, name: String) = context.arguments[name]
    }
}
