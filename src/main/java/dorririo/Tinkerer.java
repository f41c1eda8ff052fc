/*
 * Forge builds this @Mod class once. By then, class initialisation has put the blocks, items,
 * funnel block entity type and share-book serializer into four deferred registers. The constructor
 * attaches each register to the mod event bus and registers TinkererConfig's common spec. Other
 * classes reach the built objects through the RegistryObject fields, whose get() works only after
 * Forge has run registration.
 */
package dorririo;

import java.util.*;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

@Mod(Tinkerer.MODID)
public final class Tinkerer {
    public static final String MODID = "thaumic_tinkerer";
    /**
     * A DeferredRegister only collects suppliers; the objects are built when Forge fires that
     * registry's event after register(bus).
     */
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MODID);
    private static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, MODID);

    /**
     * The number is the light level that every state of that gas emits.
     */
    public static final RegistryObject<GasBlock> NITOR_GAS = BLOCKS.register("nitor_gas", () -> new GasBlock(15));
    public static final RegistryObject<GasBlock> LIGHT_GAS = BLOCKS.register("light_gas", () -> new GasBlock(12));
    public static final RegistryObject<GasBlock> SHADOW_GAS = BLOCKS.register("shadow_gas", () -> new GasBlock(0));
    public static final RegistryObject<Block> FUNNEL = BLOCKS.register("funnel", FunnelEntity.FunnelBlock::new);
    /**
     * FUNNEL.get() inside the supplier relies on blocks being registered before block entity
     * types. The null given to m_58966_ is the data fixer type.
     */
    public static final RegistryObject<BlockEntityType<FunnelEntity>> FUNNEL_ENTITY = BLOCK_ENTITIES.register("funnel",
        () -> BlockEntityType.Builder.m_155273_(FunnelEntity::new, FUNNEL.get()).m_58966_(null));
    /**
     * Runs for the item in any inventory slot, but only on the server, and personalLight still
     * requires lights to pass.
     */
    public static final RegistryObject<Item> BRIGHT_NITOR = ITEMS.register("bright_nitor", () -> new Item(new Item.Properties()) {
        @Override
        public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
            if (!level.f_46443_ && entity instanceof Player player)
                GasBlock.personalLight(player);
        }
    });
    public static final RegistryObject<Item> SHARE_BOOK = ITEMS.register("share_book", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<RecipeSerializer<ShareBookRecipe>> SHARE_BOOK_RECIPE =
        SERIALIZERS.register("share_book", () -> new SimpleCraftingRecipeSerializer<>(ShareBookRecipe::new));

    static {
        // The static block runs during class initialisation, before the constructor calls
        // register(bus), so these unnamed entries reach ITEMS in time.
        ITEMS.register("ichor_pick", IchorTools::pick);
        ITEMS.register("ichor_shovel", IchorTools::shovel);
        ITEMS.register("ichor_axe", IchorTools::axe);
        ITEMS.register("ichor_sword", IchorTools::sword);
        // ROOT locale keeps ids independent of the system language; HELMET gives ichor_helmet and
        // awakened_helmet.
        for (ArmorItem.Type type : ArmorItem.Type.values()) {
            ITEMS.register("ichor_" + type.name().toLowerCase(Locale.ROOT), () -> new IchorArmorItem(type));
            ITEMS.register("awakened_" + type.name().toLowerCase(Locale.ROOT), () -> new AwakenedArmorItem(type));
        }
        for (String kind : List.of("pick", "axe", "shovel"))
            ITEMS.register("awakened_" + kind, () -> new AwakenedMiningItem(kind));
        ITEMS.register("awakened_sword", AwakenedSwordItem::new);
        ITEMS.register("focus_healing", HealingFocus::new);
        ITEMS.register("focus_smelting", SmeltingFocus::new);
    }

    public Tinkerer() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        for (DeferredRegister<?> register : List.of(BLOCKS, ITEMS, BLOCK_ENTITIES, SERIALIZERS))
            register.register(bus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, TinkererConfig.SPEC);
    }
}
