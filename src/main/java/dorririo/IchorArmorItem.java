/*
 * Ichor armour piece built on IchorArmorMaterial that also reports to three Thaumcraft gear
 * interfaces. Every piece gives a warp value of 3 and no runic charge. Boots give a vis discount
 * of 3 and every other type gives 4, for any aspect. Pieces stack to 1 at epic rarity, and the leg
 * slot uses a second texture.
 */
package dorririo;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import thaumcraft.api.IRunicArmor;
import thaumcraft.api.IVisDiscountGear;
import thaumcraft.api.IWarpingGear;
import thaumcraft.api.aspects.Aspect;

public class IchorArmorItem extends ArmorItem implements IVisDiscountGear, IRunicArmor, IWarpingGear {
    public IchorArmorItem(Type type) {
        super(IchorArmorMaterial.INSTANCE, type, new Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }

    /**
     * Returns true only when stack.m_41613_() equals 1.
     */
    public boolean m_8120_(ItemStack stack) {
        return stack.m_41613_() == 1;
    }

    @Override
    public int getVisDiscount(ItemStack stack, Player player, Aspect aspect) {
        return m_266204_() == Type.BOOTS ? 3 : 4;
    }

    public int getRunicCharge(ItemStack stack) {
        return 0;
    }

    public int getWarp(ItemStack stack, Player player) {
        return 3;
    }

    public float absorption() {
        // The scale factor is 0.0425 per point of m_40404_(); for example, a value of 8 gives
        // 0.34.
        return m_40404_() * 0.0425f;
    }

    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String layer) {
        // EquipmentSlot.LEGS selects ichor2.png, and every other slot, helmet, chest and boots,
        // selects ichor1.png.
        return "thaumic_tinkerer:textures/model/ichor" + (slot == EquipmentSlot.LEGS ? "2" : "1") + ".png";
    }
}
