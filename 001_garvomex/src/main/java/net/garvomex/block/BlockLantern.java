/*
 * Lantern that takes the clicked side (0..5) as its metadata and uses it both for its shape and
 * for where flame and smoke particles appear. Side 0 hangs it from above, side 1 stands it on the
 * floor, and sides 2..5 set it against one wall. The block gives full light and registers a second
 * icon exposed through getRenderIcon. It draws with renderType, which this class never assigns.
 */
package net.garvomex.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockLantern extends Block
{
    public static int renderType;
	
    public BlockLantern()
    {
	super(Material.field_151594_q);
	func_149752_b(1.0F);
	func_149663_c("row.blockLantern");
	func_149658_d("row:lantern_kerosene");
	func_149715_a(1.0F);
	setHarvestLevel(null, 0);
    }

    /**
     * The shape spans 0.5 ± halfWidth, that is 0.3125..0.6875 across. Wall cases reach
     * wallDepth = 0.5 into the cell from one face.
     */
    private float halfWidth = 3 / 16F;
    private float wallDepth = 1 / 2F;
    /**
     * Bounds live on the one shared block instance, so each call must set them. Metadata outside
     * 0..5 matches no case and keeps whatever bounds were set last.
     */
    public void func_149719_a(IBlockAccess world, int i, int j, int k)
    {
    	int meta = world.func_72805_g(i, j, k);
    	switch(meta)
    	{
    	    // Hanging case runs from 3/16 up to the cell top, 0.1875..1 in y.
    	    case 0:
    		func_149676_a(0.5F - halfWidth, 3 / 16F, 0.5F - halfWidth, 0.5F + halfWidth, 1, 0.5F + halfWidth);
    		break;
    	    // Standing case runs from the floor to 11/16, 0..0.6875 in y.
    	    case 1:
    		func_149676_a(0.5F - halfWidth, 0, 0.5F - halfWidth, 0.5F + halfWidth, 11 / 16F, 0.5F + halfWidth);
        	break;
    	    // Wall cases 2..5 span 1/16..15/16 in y and fill half the cell toward one face. Meta 2
    	    // covers z 0.5..1, meta 3 covers z 0..0.5, meta 4 covers x 0.5..1, and meta 5 covers x
    	    // 0..0.5.
    	    case 2:
    		func_149676_a(0.5F - halfWidth, 1 / 16F, 1 - wallDepth, 0.5F + halfWidth, 15 / 16F, 1);
        	break;
    	    case 3:
    		func_149676_a(0.5F - halfWidth, 1 / 16F, 0, 0.5F + halfWidth, 15 / 16F, wallDepth);
        	break;
    	    case 4:
    		func_149676_a(1 - wallDepth, 1 / 16F, 0.5F - halfWidth, 1, 15 / 16F, 0.5F + halfWidth);
        	break;
    	    case 5:
    		func_149676_a(0, 1 / 16F, 0.5F - halfWidth, wallDepth, 15 / 16F, 0.5F + halfWidth);
        	break;
    	}
    }

    public int func_149660_a(World world, int i, int j, int k, int side, float hitX, float hitY, float hitZ, int meta)
    {
		world.func_72921_c(i, j, k, side, 2);
		// The returned side becomes the placed metadata that drives the bounds and particle cases.
		return side;
    }
    
    /**
     * Empty body, so placement by an entity adds nothing to the metadata chosen in func_149660_a.
     */
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase player, ItemStack item)
    {
    }
	
    public int func_149738_a(World world)
    {
        return 50;
    }

    @Override
    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune)
    {
    	return super.getDrops(world, x, y, z, metadata, fortune);
    }
	
    /**
     * Moves wall-case particles 3/16 toward the mounting face; for example, meta 2 puts them at z
     * + 0.6875.
     */
    private final float particleShift = 3 / 16F;
    @SideOnly(Side.CLIENT)
    public void func_149734_b(World world, int x, int y, int z, Random r)
    {
    	int meta = world.func_72805_g(x, y, z);
    	switch (meta)
    	{
    	    // Hanging particles sit at the cell centre, y + 0.5; the standing case puts them
    	    // lower, at y + 5/16.
    	    case 0:
    		world.func_72869_a("flame", x + 0.5F, y + 0.5F, z + 0.5F, 0.0D, 0.0D, 0.0D);
    		world.func_72869_a("smoke", x + 0.5F, y + 0.5F, z + 0.5F, 0.0D, 0.0D, 0.0D);
    		break;
    	    case 1:
    		world.func_72869_a("flame", x + 0.5F, y + 5 / 16F, z + 0.5F, 0.0D, 0.0D, 0.0D);
    		world.func_72869_a("smoke", x + 0.5F, y + 5 / 16F, z + 0.5F, 0.0D, 0.0D, 0.0D);
    		break;
    	    // Wall cases emit at y + 7/16, offset along the axis of the wall they rest against.
    	    case 2:
    		world.func_72869_a("flame", x + 0.5F, y + 7 / 16F, z + 0.5F + particleShift, 0.0D, 0.0D, 0.0D);
        	world.func_72869_a("smoke", x + 0.5F, y + 7 / 16F, z + 0.5F + particleShift, 0.0D, 0.0D, 0.0D);
    		break;
    	    case 3:
    		world.func_72869_a("flame", x + 0.5F, y + 7 / 16F, z + 0.5F - particleShift, 0.0D, 0.0D, 0.0D);
    		world.func_72869_a("smoke", x + 0.5F, y + 7 / 16F, z + 0.5F - particleShift, 0.0D, 0.0D, 0.0D);
    		break;
    	    case 4:
    		world.func_72869_a("flame", x + 0.5F + particleShift, y + 7 / 16F, z + 0.5F, 0.0D, 0.0D, 0.0D);
    		world.func_72869_a("smoke", x + 0.5F + particleShift, y + 7 / 16F, z + 0.5F, 0.0D, 0.0D, 0.0D);
    		break;
    	    case 5:
    		world.func_72869_a("flame", x + 0.5F - particleShift, y + 7 / 16F, z + 0.5F, 0.0D, 0.0D, 0.0D);
    		world.func_72869_a("smoke", x + 0.5F - particleShift, y + 7 / 16F, z + 0.5F, 0.0D, 0.0D, 0.0D);
    		break;
    	}
    }
	
    private static IIcon renderIcon;

    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister register)
    {
    	field_149761_L = register.func_94245_a(this.func_149641_N());
    	renderIcon = register.func_94245_a("row:lantern");
    }
	
    public static IIcon getRenderIcon()
    {
    	return renderIcon;
    }

    public boolean func_149686_d()
    {
        return false;
    }

    public int func_149645_b()
    {
        return renderType;
    }
    
    public boolean func_149662_c()
    {
        return false;
    }
}
