// Stand-in for the game class net.minecraft.init.Items: the vanilla items the mod names.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemArmor.ArmorMaterial;

public class Items {
	public static final Item field_151044_h = make("coal").func_77627_a(true);
	public static final Item field_151100_aR = make("dyePowder").func_77627_a(true);
	public static final Item field_151057_cb = make("nameTag");
	public static final Item field_151042_j = make("ingotIron");
	public static final Item field_151043_k = make("ingotGold");
	public static final Item field_151007_F = make("string");
	public static final Item field_151021_T = new ItemArmor(ArmorMaterial.CLOTH, 0, 3).func_77655_b("bootsCloth");
	public static final Item field_151024_Q = new ItemArmor(ArmorMaterial.CLOTH, 0, 0).func_77655_b("helmetCloth");
	public static final Item field_151026_S = new ItemArmor(ArmorMaterial.CLOTH, 0, 2).func_77655_b("leggingsCloth");
	public static final Item field_151027_R = new ItemArmor(ArmorMaterial.CLOTH, 0, 1).func_77655_b("chestplateCloth");
	public static final Item field_151028_Y = new ItemArmor(ArmorMaterial.IRON, 2, 0).func_77655_b("helmetIron");
	public static final Item field_151055_y = make("stick");
	public static final Item field_151066_bu = make("cauldron");
	public static final Item field_151072_bj = make("blazeRod");
	public static final Item field_151104_aV = make("bed");
	public static final Item field_151113_aN = make("clock");
	public static final Item field_151116_aA = make("leather");
	public static final Item field_151137_ax = make("redstone");
	public static final Item field_151139_aw = make("doorIron");
	public static final Item field_151145_ak = make("flint");
	public static final Item field_151166_bC = make("emerald");

	/**
	 * Each item made here stacks to 64 and gets no texture name or creative tab; in the game, the
	 * bed and iron door stack to 1.
	 */
	private static Item make(String name) {
		return new Item().func_77655_b(name);
	}
}
