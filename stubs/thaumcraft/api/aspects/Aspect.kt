// thaumcraft.api replacement.
package thaumcraft.api.aspects

interface Aspect { val tag: String }
