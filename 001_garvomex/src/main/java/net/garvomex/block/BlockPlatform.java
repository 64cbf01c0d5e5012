package net.garvomex.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Platform block, drawn by the block handler registered under renderType.
 */
public class BlockPlatform extends Block {

	public static int renderType;

	public BlockPlatform() {

		super(Material.field_151576_e);

		this.func_149711_c(1.0F);
		this.func_149752_b(2.0F);
		this.func_149663_c("row.blockPlatform");
		this.func_149658_d("row:platform");

	}

	@Override
	public int func_149645_b() {
		return renderType;
	}

}
