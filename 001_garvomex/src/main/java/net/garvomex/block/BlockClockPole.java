/*
 * A clock pole block that owns a TileEntityClockPole and fills the four spaces directly above it
 * with RoWBlocks.gag blocks, so the column acts as one tall structure. It can be placed only when
 * those four spaces are replaceable. The gag blocks are written when the block is added, breaking
 * it clears the whole column, and it uses no standard block model.
 */
package net.garvomex.block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.garvomex.registry.RoWBlocks;
import net.garvomex.tileentity.TileEntityClockPole;

public class BlockClockPole extends BlockContainer
{
    public BlockClockPole()
    {
        super(Material.field_151573_f);
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        this.func_149711_c(1.0F);
        this.func_149752_b(2.0F);
        this.func_149658_d("row:clock_pole");
        this.func_149663_c("row.blockClockPole");
        this.func_149715_a(1.0F);
    }

    public void func_149726_b(World world, int x, int y, int z)
    {
        // Each gag block stores its height offset above the base, 1 to 4, as its metadata and is
        // written with flag 2.
        for(byte j = 1; j <= 4; ++j)
            world.func_147465_d(x, y + j, z, RoWBlocks.gag, j, 2);
    }

    public boolean func_149742_c(World world, int x, int y, int z)
    {
        for(byte j = 1; j <= 4; ++j)
            if(!world.func_147439_a(x, y + j, z).isReplaceable(world, x, y + j, z)) return false;
        return true;
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
    {
        super.func_149749_a(world, x, y, z, block, meta);
        // Clears the base position and then all four gag positions above it, so no gag blocks are
        // left standing above a broken pole.
        world.func_147468_f(x, y, z);
        for(byte j = 1; j <= 4; ++j)
            world.func_147468_f(x, y + j, z);
    }

    public void func_149695_a(World world, int x, int y, int z, Block block)
    {
        world.func_147464_a(x, y, z, this, 4);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta)
    {
        return new TileEntityClockPole();
    }

    // renderAsNormalBlock
    public boolean func_149686_d()
    {
        return false;
    }

    @Override
    public int func_149645_b()
    {
        return -1;
    }

    public boolean func_149662_c(){return false;} // isOpaqueCube
}
