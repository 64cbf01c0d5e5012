/*
 * A clock tower face block that owns a TileEntityClockTower and takes a facing, stored in
 * metadata, from the clicked side when placed. Its bounds come from that metadata: a 0.25-deep
 * slab against one face that spans three blocks wide and high, reaching one block past its own
 * space on each side.
 */
package net.garvomex.block;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.garvomex.tileentity.TileEntityClockTower;

public class BlockClockTower extends BlockContainer
{
    public BlockClockTower()
    {
        super(Material.field_151573_f);
        this.func_149711_c(1.0F);
        this.func_149752_b(2.0F);
        this.func_149658_d("row:clock_tower");
        this.func_149663_c("row.blockClockTower");
        this.func_149715_a(1.0F);
    }

    public void func_149719_a(IBlockAccess world, int x, int y, int z)
    {
        int meta = world.func_72805_g(x, y, z);
        // Meta 0 puts the slab at the low-Z face, 1 at the high-X face, 2 at the high-Z face, and
        // any other value at the low-X face.
        if(meta == 0)
            this.func_149676_a(-1, -1, 0, 2, 2, 0.25f);
        else if(meta == 1)
            this.func_149676_a(0.75f, -1, -1, 1, 2, 2);
        else if(meta == 2)
            this.func_149676_a(-1, -1, 0.75f, 2, 2, 1);
        else
            this.func_149676_a( 0, -1, -1, 0.25f, 2, 2);
    }

    @Override
    public int func_149660_a(World world, int posX, int posY, int posZ, int side, float hitX, float hitY, float hitZ, int meta)
    {
        // Side 3 maps to meta 0, 4 to 1 and 2 to 2, while every other side, top and bottom
        // included, gives 3.
        if(side == 3)
            return 0;
        else if(side == 4)
            return 1;
        else if(side == 2)
            return 2;
        else
            return 3;
    }

    @Override
    public TileEntity func_149915_a(World world, int meta)
    {
        return new TileEntityClockTower();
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

    // isOpaqueCube
    public boolean func_149662_c() 
    {
        return false;
    }
}
