/*
 * Cycles a three-step mode stored as TTMode in a stack's tag. use advances it on the held stack,
 * and mode reads it, giving 0 for an untagged stack. label shows the mode's name: the sword names
 * for swords, 1 to 3 for other kinds.
 */
package dorririo;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class AwakenedModes {
    private static List<String> names(String kind) {
        return kind.equals("sword") ? List.of("single", "sweep", "soul") : List.of("1", "2", "3");
    }
    public static InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand, String kind) {
        ItemStack stack = player.m_21120_(hand);
        // Both name lists have three entries, so the mode wraps from 2 back to 0.
        stack.m_41784_().m_128405_("TTMode", (mode(stack) + 1) % names(kind).size());
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
    public static int mode(ItemStack stack) {
        return stack.m_41782_() ? stack.m_41783_().m_128451_("TTMode") : 0;
    }
    public static Component label(ItemStack stack, String kind) {
        return Component.m_237113_("Mode: " + names(kind).get(mode(stack) % names(kind).size()));
    }
}
