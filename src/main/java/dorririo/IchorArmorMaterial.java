package dorririo;

import net.minecraft.world.item.*;

public enum IchorArmorMaterial implements ArmorMaterial {
    INSTANCE;

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return switch (type) {
            case HELMET, BOOTS -> 3;
            case CHESTPLATE -> 8;
            case LEGGINGS -> 6;
        };
    }
}
