// Stand-in for the game class net.minecraft.block.BlockContainer.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public abstract class BlockContainer extends Block implements ITileEntityProvider {
	protected BlockContainer(Material m) {
		super(m);
	}

	public void func_149749_a(World w, int x, int y, int z, Block old, int oldMeta) {
		super.func_149749_a(w, x, y, z, old, oldMeta);
		w.func_147475_p(x, y, z);
	}
}
