/*
 * A single-constant enum implementation of Minecraft's ArmorMaterial for the material named
 * "ichor". It returns fixed values, and only one of them varies with the armor piece.
 */
package dorririo;

import net.minecraft.sounds.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.Ingredient;

public enum IchorArmorMaterial implements ArmorMaterial {
    INSTANCE;

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // The switch expression covers every ArmorItem.Type, and helmet and boots share a value,
        // so a full set sums to 3 + 8 + 6 + 3 = 20.
        return switch (type) {
            case HELMET, BOOTS -> 3;
            case CHESTPLATE -> 8;
            case LEGGINGS -> 6;
        };
    }

    public int m_266425_(ArmorItem.Type type) {
        return 0;
    }

    public int m_6646_() {
        return 25;
    }

    public SoundEvent m_7344_() {
        return SoundEvents.f_11673_;
    }

    public Ingredient m_6230_() {
        return Ingredient.m_151265_();
    }

    public String m_6082_() {
        return "ichor";
    }

    public float m_6651_() {
        return 0;
    }

    public float m_6649_() {
        return 0;
    }
}
