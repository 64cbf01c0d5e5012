/*
 * A wall clock block that owns a TileEntityClockWall and stores a facing in metadata, chosen from
 * the clicked side. Its bounds shrink to a 0.375-thick centre slice whose orientation follows that
 * metadata. It is non-opaque and has no standard model.
 */
package net.garvomex.block;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.garvomex.tileentity.TileEntityClockWall;

public class BlockClockWall extends BlockContainer
{
    public BlockClockWall()
    {
        super(Material.field_151573_f);
        this.func_149711_c(1.0F);
        this.func_149752_b(2.0F);
        this.func_149715_a(0.0F);
        this.func_149658_d("row:clock_wall");
        this.func_149663_c("row.blockClockWall");
    }

    @Override
    public int func_149660_a(World world, int posX, int posY, int posZ, int side, float hitX, float hitY, float hitZ, int meta)
    {
        // Uses the same side-to-meta mapping as BlockClockTower: side 3 gives 0, 4 gives 1, 2
        // gives 2, and anything else gives 3.
        if(side == 3)
            return 0;
        else if(side == 4)
            return 1;
        else if(side == 2)
            return 2;
        else
            return 3;
    }

    public void func_149719_a(IBlockAccess world, int x, int y, int z)
    {
        int meta = world.func_72805_g(x, y, z);
        // Even metas give a slice from x 0.3125 to 0.6875 and odd metas the same range on z, so
        // opposite facings share one shape.
        if(meta == 0)
            this.func_149676_a(0.3125f, 0, 0, 0.6875f, 1, 1);
        else if(meta == 1)
            this.func_149676_a(0, 0, 0.3125f, 1, 1, 0.6875f);
        else if(meta == 2)
            this.func_149676_a(0.3125f, 0, 0, 0.6875f, 1, 1);
        else
            this.func_149676_a(0, 0, 0.3125f, 1, 1, 0.6875f);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta)
    {
        return new TileEntityClockWall();
    }

    // isOpaqueCube
    public boolean func_149662_c()
    {
        return false;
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
}
