// authlib stand-in.
package com.mojang.authlib

class GameProfile(val id: java.util.UUID, val name: String)
