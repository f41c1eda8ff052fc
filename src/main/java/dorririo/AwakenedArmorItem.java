/*
 * Armor whose enabled check passes unless the stack's tag sets TTDisabled true; untagged stacks
 * pass.
 */
package dorririo;

import net.minecraft.world.item.ItemStack;

public class AwakenedArmorItem extends IchorArmorItem {
    public AwakenedArmorItem(Type type) {
        super(type);
    }
    public static boolean enabled(ItemStack stack) {
        return !(stack.m_41782_() && stack.m_41783_().m_128471_("TTDisabled"));
    }
}
