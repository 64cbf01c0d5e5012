// Stand-in for the game class net.minecraft.item.Item.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item {
	private static final List<Item> BY_ID = new ArrayList<Item>();
	private static final Map<Block, Item> BY_BLOCK = new HashMap<Block, Item>();
	protected static final Random field_77697_d = new Random();

	protected int field_77777_bU = 64;
	protected String field_111218_cA;
	protected IIcon field_77791_bV;
	protected boolean hasSubtypes, bFull3D;
	private int maxDamage;
	private String unlocalizedName;
	public CreativeTabs tabToDisplayOn;

	public Item() {
		BY_ID.add(this);
	}

	public static int getIdFromItem(Item i) {
		// Ids are construction order from 0, each ItemBlock included, unlike the game's registry
		// ids, where items start at 256.
		return BY_ID.indexOf(i);
	}

	public static Item getItemById(int id) {
		return id >= 0 && id < BY_ID.size() ? BY_ID.get(id) : null;
	}

	public static Item getItemFromBlock(Block b) {
		return BY_BLOCK.get(b);
	}

	static void mapBlock(Block b, Item i) {
		BY_BLOCK.put(b, i);
	}

	public Item func_77655_b(String name) {
		unlocalizedName = name;
		return this;
	}

	public Item func_111206_d(String name) {
		field_111218_cA = name;
		return this;
	}

	public Item func_77637_a(CreativeTabs t) {
		tabToDisplayOn = t;
		return this;
	}

	public Item func_77627_a(boolean b) {
		hasSubtypes = b;
		return this;
	}

	public Item func_77656_e(int d) {
		maxDamage = d;
		return this;
	}

	public Item func_77664_n() {
		bFull3D = true;
		return this;
	}

	public int getItemStackLimit() {
		return field_77777_bU;
	}

	public String func_77658_a() {
		return "item." + unlocalizedName;
	}

	public String func_77667_c(ItemStack s) {
		return func_77658_a();
	}

	public String getItemStackDisplayName(ItemStack s) {
		return StatCollector.func_74838_a(func_77667_c(s) + ".name").trim();
	}

	public ItemStack func_77659_a(ItemStack s, World w, EntityPlayer p) {
		return s;
	}

	public boolean func_77648_a(ItemStack s, EntityPlayer p, World w, int x, int y, int z, int side, float hx, float hy, float hz) {
		return false;
	}

	public EnumAction getItemUseAction(ItemStack s) {
		return EnumAction.none;
	}

	public void func_77624_a(ItemStack s, EntityPlayer p, List lines, boolean advanced) {
	}

	public void func_150895_a(Item i, CreativeTabs t, List out) {
		out.add(new ItemStack(i, 1, 0));
	}

	public void func_94581_a(IIconRegister r) {
		// A null texture name is passed on as is; the game substitutes a MISSING_ICON_ITEM name
		// built from the id and unlocalized name.
		field_77791_bV = r.func_94245_a(field_111218_cA);
	}

	public IIcon func_77617_a(int meta) {
		return field_77791_bV;
	}

	public int func_82790_a(ItemStack s, int pass) {
		return 0xFFFFFF;
	}

	public boolean func_77623_v() {
		return false;
	}

	public boolean onLeftClickEntity(ItemStack s, EntityPlayer p, Entity target) {
		return false;
	}

	public String getArmorTexture(ItemStack s, Entity e, int slot, String type) {
		return null;
	}

	public ModelBiped getArmorModel(EntityLivingBase e, ItemStack s, int slot) {
		return null;
	}

	public String toString() {
		return getClass().getSimpleName() + "[" + unlocalizedName + "]";
	}
}
