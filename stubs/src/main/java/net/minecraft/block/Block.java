// Stand-in for the game class net.minecraft.block.Block.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
	private static final List<Block> BY_ID = new ArrayList<Block>();

	public final Material blockMaterial;
	protected IIcon field_149761_L;
	protected String field_149768_d;
	protected double minX, minY, minZ, maxX = 1, maxY = 1, maxZ = 1;
	public float blockHardness, blockResistance;
	public int lightValue;
	public CreativeTabs creativeTab;
	public String harvestTool;
	public int harvestLevel = -1;
	private String unlocalizedName;

	protected Block(Material m) {
		blockMaterial = m;
		BY_ID.add(this);
	}

	public static int getIdFromBlock(Block b) {
		// Ids follow construction order in this stub; the game takes them from the block registry.
		return BY_ID.indexOf(b);
	}

	public static Block getBlockById(int id) {
		return id >= 0 && id < BY_ID.size() ? BY_ID.get(id) : null;
	}

	public Block func_149711_c(float h) {
		blockHardness = h;
		return this;
	}

	public Block func_149752_b(float r) {
		blockResistance = r;
		return this;
	}

	public Block func_149647_a(CreativeTabs t) {
		creativeTab = t;
		return this;
	}

	public Block func_149663_c(String name) {
		unlocalizedName = name;
		return this;
	}

	public Block func_149658_d(String name) {
		field_149768_d = name;
		return this;
	}

	public Block func_149715_a(float light) {
		lightValue = (int) (15 * light);
		return this;
	}

	public final void func_149676_a(float x1, float y1, float z1, float x2, float y2, float z2) {
		minX = x1; minY = y1; minZ = z1; maxX = x2; maxY = y2; maxZ = z2;
	}

	public String func_149739_a() {
		return "tile." + unlocalizedName;
	}

	protected String func_149641_N() {
		return field_149768_d;
	}

	public int func_149645_b() {
		return 0;
	}

	public boolean func_149662_c() {
		return true;
	}

	public boolean func_149686_d() {
		return true;
	}

	public void func_149689_a(World w, int x, int y, int z, EntityLivingBase placer, ItemStack s) {
	}

	public void func_149695_a(World w, int x, int y, int z, Block changed) {
	}

	public void func_149749_a(World w, int x, int y, int z, Block old, int oldMeta) {
	}

	public void func_149726_b(World w, int x, int y, int z) {
	}

	public boolean func_149742_c(World w, int x, int y, int z) {
		return w.func_147439_a(x, y, z).isReplaceable(w, x, y, z);
	}

	public void func_149674_a(World w, int x, int y, int z, Random r) {
	}

	public int func_149738_a(World w) {
		return 10;
	}

	public void func_149734_b(World w, int x, int y, int z, Random r) {
	}

	public void func_149651_a(IIconRegister r) {
		field_149761_L = r.func_94245_a(func_149641_N());
	}

	public IIcon func_149691_a(int side, int meta) {
		return field_149761_L;
	}

	public IIcon func_149673_e(IBlockAccess w, int x, int y, int z, int side) {
		return func_149691_a(side, w.func_72805_g(x, y, z));
	}

	public int func_149720_d(IBlockAccess w, int x, int y, int z) {
		return 0xFFFFFF;
	}

	public int func_149677_c(IBlockAccess w, int x, int y, int z) {
		// Fixed full sky light plus the block's own light; the game reads brightness from the
		// world at that spot.
		return 15 << 20 | Math.max(lightValue, 0) << 4;
	}

	public int func_149701_w() {
		return 0;
	}

	public boolean func_149646_a(IBlockAccess w, int x, int y, int z, int side) {
		// Always true here; the game hides a face against an opaque neighbor.
		return true;
	}

	public void func_149719_a(IBlockAccess w, int x, int y, int z) {
	}

	public int func_149660_a(World w, int x, int y, int z, int side, float hx, float hy, float hz, int meta) {
		return meta;
	}

	public boolean func_149727_a(World w, int x, int y, int z, EntityPlayer p, int side, float hx, float hy, float hz) {
		return false;
	}

	public void func_149743_a(World w, int x, int y, int z, AxisAlignedBB query, List out, Entity e) {
		AxisAlignedBB b = func_149668_a(w, x, y, z);
		if (b != null && query.func_72326_a(b)) out.add(b);
	}

	public AxisAlignedBB func_149668_a(World w, int x, int y, int z) {
		return AxisAlignedBB.func_72330_a(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ);
	}

	public Item func_149650_a(int meta, Random r, int fortune) {
		return Item.getItemFromBlock(this);
	}

	protected void func_149642_a(World w, int x, int y, int z, ItemStack s) {
		if (!w.field_72995_K && s != null) {
			// Spawned at the block's center; the game adds a random offset and obeys the
			// doTileDrops rule.
			EntityItem e = new EntityItem(w, x + 0.5, y + 0.5, z + 0.5, s);
			e.delayBeforeCanPickup = 10;
			w.func_72838_d(e);
		}
	}

	public final void func_149697_b(World w, int x, int y, int z, int meta, int fortune) {
		if (w.field_72995_K) return;
		for (ItemStack s : getDrops(w, x, y, z, meta, fortune)) func_149642_a(w, x, y, z, s);
	}

	public int func_149656_h() {
		return 0;
	}

	public int func_149736_g(World w, int x, int y, int z, int side) {
		return 0;
	}

	public boolean func_149740_M() {
		return false;
	}

	public boolean isReplaceable(IBlockAccess w, int x, int y, int z) {
		return blockMaterial.isReplaceable();
	}

	public boolean removedByPlayer(World w, EntityPlayer p, int x, int y, int z) {
		return w.func_147468_f(x, y, z);
	}

	public ItemStack getPickBlock(MovingObjectPosition t, World w, int x, int y, int z, EntityPlayer p) {
		return getPickBlock(t, w, x, y, z);
	}

	public ItemStack getPickBlock(MovingObjectPosition t, World w, int x, int y, int z) {
		Item item = Item.getItemFromBlock(this);
		// Uses the raw metadata as damage; the game uses getDamageValue, which goes through
		// damageDropped.
		return item == null ? null : new ItemStack(item, 1, w.func_72805_g(x, y, z));
	}

	public ArrayList<ItemStack> getDrops(World w, int x, int y, int z, int meta, int fortune) {
		ArrayList<ItemStack> list = new ArrayList<ItemStack>();
		Item item = func_149650_a(meta, w.rand, fortune);
		// One stack with damage 0 here; the game asks quantityDropped and damageDropped, so
		// overrides of those are not consulted.
		if (item != null) list.add(new ItemStack(item, 1, 0));
		return list;
	}

	public void setHarvestLevel(String tool, int level) {
		harvestTool = tool;
		harvestLevel = level;
	}
}
