// Stand-in for the game class net.minecraft.item.ItemArmor.
package net.minecraft.item;

public class ItemArmor extends Item {
	public final int field_77881_a;
	public final ArmorMaterial material;

	public ItemArmor(ArmorMaterial m, int renderIndex, int armorType) {
		material = m;
		field_77881_a = armorType;
		field_77777_bU = 1;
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
