package net.garvomex.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.garvomex.RoW;

/**
 * Metadata layout: bits 0-1 hold the facing (0-3), bit 4 marks a matching bench on the left and
 * bit 8 one on the right.
 */
public class BlockBench extends Block {

	public static int renderType;
	private IIcon renderIcon;

	public BlockBench() {

		super(Material.field_151576_e);

		this.func_149711_c(1F);
		this.func_149752_b(2F);
		this.func_149647_a(RoW.tabRoWEquip);
		this.func_149663_c("row.blockBench");
		this.func_149658_d("row:bench");
		
		// Set bounds, slightly taller than a full block.
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.3F, 1.0F);

	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister register) {

		this.field_149761_L = register.func_94245_a(this.func_149641_N());
		this.renderIcon = register.func_94245_a("row:bench_map");

	}

	public IIcon getRenderIcon() {
		return this.renderIcon;
	}

	/**
	 * Makes the bench facing correctly, depending on the players rotation.
	 */
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase player, ItemStack item) {

		// Bench metadata not set yet.
		int blockMetadata = 0;

		// Java's % keeps the sign of the yaw, so a negative remainder gets 360 added and the
		// result lies in 0 up to 360. For example, a yaw of 400 gives 40 (metadata 1) and -90
		// gives 270, as 270 does.
		float playerRotation = player.field_70177_z % 360;
		if (playerRotation < 0) playerRotation += 360;

		// Get the rotation in degrees, turn it into metadata.
		if ((playerRotation < 45) || (playerRotation >= 315)) {
			blockMetadata = 1;
		} else if (playerRotation < 135) {
			blockMetadata = 2;
		} else if (playerRotation < 225) {
			blockMetadata = 3;
		} else blockMetadata = 0;

		// Get the metadata based on adjacent benches.
		blockMetadata = this.getMetadataBasedOnAdjBenches(world, x, y, z, blockMetadata);

		// And place the block, telling the adjacent benches so they set their flags too.
		world.func_72921_c(x, y, z, blockMetadata, 3);

	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block) {

		// Recomputed on every neighbour change, so the flags follow when an adjacent bench is
		// placed or removed.
		int thisBlockMetadata = world.func_72805_g(x, y, z);

		thisBlockMetadata = this.getMetadataBasedOnAdjBenches(world, x, y, z, thisBlockMetadata);
		world.func_72921_c(x, y, z, thisBlockMetadata, 2);

	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	@Override
	public int func_149645_b() {
		return renderType;
	}

	/**
	 * Checks adjacent benches, sets the metadata accordingly.
	 */
	public int getMetadataBasedOnAdjBenches(World world, int x, int y, int z, int metadata) {

		// Initial values
		boolean benchLeft = false;
		boolean benchRight = false;
		// Only the facing bits are kept, so stale neighbour flags from the old metadata never
		// carry over into the new value.
		byte direction = (byte)(metadata & 3);

		// Check if adjacent blocks are benches, and if their facing is the same.
		boolean fE = world.func_147439_a(x + 1, y, z) instanceof BlockBench;
		boolean fW = world.func_147439_a(x - 1, y, z) instanceof BlockBench;
		boolean fS = world.func_147439_a(x, y, z + 1) instanceof BlockBench;
		boolean fN = world.func_147439_a(x, y, z - 1) instanceof BlockBench;

		// These read whatever block is there, so they only count when paired with the matching
		// instanceof check above.
		boolean mE = (world.func_72805_g(x + 1, y, z) & 3) == direction;
		boolean mW = (world.func_72805_g(x - 1, y, z) & 3) == direction;
		boolean mS = (world.func_72805_g(x, y, z + 1) & 3) == direction;
		boolean mN = (world.func_72805_g(x, y, z - 1) & 3) == direction;

		// Left and right are relative to the facing. With facing 1, east counts as left and west
		// as right.
		switch (direction) {
			case 0: benchLeft = fN && mN; benchRight = fS && mS; break;
			case 1: benchLeft = fE && mE; benchRight = fW && mW; break;
			case 2: benchLeft = fS && mS; benchRight = fN && mN; break;
			case 3: benchLeft = fW && mW; benchRight = fE && mE; break;
		}

		// With facing 2: both neighbours give 2|12 = 14, right only gives 10, and left only gives
		// 6.
		if (benchLeft && benchRight) return direction | 12;
		if (benchRight) return direction | 8;
		if (benchLeft) return direction | 4;

		return direction;

	}

}
