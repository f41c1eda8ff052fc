/*
 * Placing gas over any other block queues a tick 10 game ticks later. That tick spreads the gas
 * and zeroes its power, and only nitor gas then reschedules or removes itself. lights is the
 * shared test for who keeps nitor gas alive, and personalLight, run by the BRIGHT_NITOR item,
 * places fresh nitor gas at such a player's head.
 */
package dorririo;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.*;

/// Invisible gas: spreads into air at one power less; nitor gas stays only near whoever lights it.
public class GasBlock extends Block {
    public static final IntegerProperty POWER = IntegerProperty.m_61631_("power", 0, 15);

    public GasBlock(int light) {
        super(Properties.m_284310_().m_60910_().m_280170_().m_60953_(state -> light));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(POWER);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving) {
        // Gas replacing gas, as when the tick zeroes its own power, queues nothing, so each placed
        // block spreads only once.
        if (!old.m_60713_(this))
            level.m_186460_(pos, this, 10);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int power = state.m_61143_(POWER);
        // Power 3 fills air 1, 2 and 3 steps away, in rounds 10 ticks apart. Gas never overwrites
        // gas, since only air is filled.
        if (power > 0) {
            for (Direction side : Direction.values())
                if (level.m_46859_(pos.m_121945_(side)))
                    level.m_46597_(pos.m_121945_(side), state.m_61124_(POWER, power - 1));
            level.m_46597_(pos, state.m_61124_(POWER, 0));
        }
        if (this != Tinkerer.NITOR_GAS.get())
            return;
        // A lighting player within 8 blocks keeps it for another 10 ticks; otherwise it is
        // removed.
        if (level.m_45976_(Player.class, new AABB(pos).m_82400_(8)).stream().anyMatch(GasBlock::lights))
            level.m_186460_(pos, this, 10);
        else
            level.m_7471_(pos, false);
    }

    static boolean lights(Player player) {
        return player.m_21205_().m_150930_(Tinkerer.BRIGHT_NITOR.get()) || player.m_21206_().m_150930_(Tinkerer.BRIGHT_NITOR.get())
            || AwakenedArmorEffects.active(player, EquipmentSlot.LEGS);
    }

    static void personalLight(Player player) {
        BlockPos head = BlockPos.m_274446_(player.m_146892_());
        if (lights(player) && player.m_9236_().m_46859_(head))
            player.m_9236_().m_46597_(head, Tinkerer.NITOR_GAS.get().m_49966_());
    }
}
