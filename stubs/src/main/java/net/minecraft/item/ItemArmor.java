// Stand-in for the game class net.minecraft.item.ItemArmor.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemArmor extends Item {
	public final int field_77881_a;
	public final ArmorMaterial material;

	public ItemArmor(ArmorMaterial m, int renderIndex, int armorType) {
		material = m;
		field_77881_a = armorType;
		field_77777_bU = 1;
	}

	// Used on the air, the piece is put on when its armour slot is empty.
	public ItemStack func_77659_a(ItemStack s, World w, EntityPlayer p) {
		if (p.field_71071_by.field_70460_b[3 - field_77881_a] == null) {
			p.field_71071_by.field_70460_b[3 - field_77881_a] = s.func_77946_l();
			s.field_77994_a = 0;
		}
		return s;
	}

	public int func_82814_b(ItemStack s) {
		if (material != ArmorMaterial.CLOTH) return -1;
		net.minecraft.nbt.NBTTagCompound t = s.getTagCompound();
		return t != null && t.getCompoundTag("display").hasKey("color") ? t.getCompoundTag("display").func_74762_e("color") : 0xA06540;
	}

	public enum ArmorMaterial {
		CLOTH, IRON
	}
}
