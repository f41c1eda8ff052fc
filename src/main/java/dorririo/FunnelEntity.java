/*
 * Each server tick reads the StoredAspectItem in the single slot and looks past the hopper
 * directly below for an EssentiaJarBlockEntity. It offers that jar one unit of an aspect, and
 * swaps in a new TCItems.ESSENTIA_JAR stack once the stored aspects are empty. Items go in through
 * the item-handler capability on every side but never come out through it. FunnelBlock creates the
 * entity and attaches the ticker only on the server.
 */
package dorririo;

import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

import tc4revival.aspect.*;
import tc4revival.content.*;

/// Essentia funnel: pours one unit a tick from the jar item it holds into the jar its hopper points at.
public class FunnelEntity extends BlockEntity {
    /**
     * extractItem returns the empty stack whatever is asked, so pulling through the capability
     * yields nothing.
     */
    public final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            return ItemStack.f_41583_;
        }
    };

    public FunnelEntity(BlockPos pos, BlockState state) {
        super(Tinkerer.FUNNEL_ENTITY.get(), pos, state);
    }

    public void tick() {
        ItemStack carried = inventory.getStackInSlot(0);
        BlockState hopper = f_58857_.m_8055_(f_58858_.m_7495_());
        // The jar sits one step past the hopper along its facing: a hopper below facing north
        // feeds the block north of the hopper.
        if (!(carried.m_41720_() instanceof StoredAspectItem item) || !hopper.m_60713_(Blocks.f_50332_)
                || !(f_58857_.m_7702_(f_58858_.m_7495_().m_121945_(hopper.m_61143_(HopperBlock.f_54021_))) instanceof EssentiaJarBlockEntity jar))
            return;
        AspectAmounts stored = item.storedAspects(carried);
        for (Aspect aspect : stored.keySet())
            if (jar.addToContainer(aspect, 1) == 0) {
                item.setStoredAspects(carried, stored.add(aspect, -1));
                if (stored.isEmpty())
                    inventory.setStackInSlot(0, new ItemStack(TCItems.ESSENTIA_JAR.get()));
                m_6596_();
                return;
            }
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        return capability == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of(() -> inventory).cast() : super.getCapability(capability, side);
    }

    public static final class FunnelBlock extends Block implements EntityBlock {
        public FunnelBlock() {
            super(Properties.m_284310_().m_60978_(2));
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new FunnelEntity(pos, state);
        }

        @Override
        public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
            return level.f_46443_ ? null : (tickLevel, pos, tickState, entity) -> ((FunnelEntity) entity).tick();
        }
    }
}
