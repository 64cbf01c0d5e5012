/*
 * Wall lamp in two variants chosen by lampA. Placement encodes facing and variant into metadata,
 * each block gets a TileEntityLampWall, and the client emits one smoke and one flame particle at
 * the same point.
 */
package net.garvomex.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.garvomex.tileentity.TileEntityLampWall;

public class BlockLampWall extends BlockContainer
{
    /**
     * Picks the texture and name, and adds 8 to every placement metadata value.
     */
    private boolean lampA;
    
    public BlockLampWall(boolean lampA)
    {
    	super(Material.field_151573_f);
        func_149711_c(1.0F);
        func_149752_b(2.0F);
        func_149715_a(1.0F);
        this.lampA = lampA;
        
        if(lampA){
	        func_149658_d("row:lamp_wall_a");
	        func_149663_c("row.blockLampWall_a");
        }
        else{
	        func_149658_d("row:lamp_wall_b");
	        func_149663_c("row.blockLampWall_b");
        }
    }

    public int func_149660_a(World world, int x, int y, int z, int side, float vx, float vy, float vz, int meta)
    {
    	// Maps the clicked side to a facing 0..3. Side 3 gives 0, side 4 gives 1, side 2 gives 2,
    	// and any other side gives 3. With lampA set, side 4 yields 1 + 8 = 9.
    	if(side == 3){
    		return 0 + (lampA ? 8 : 0);
    	}
    	if(side == 4){
    		return 1 + (lampA ? 8 : 0);
    	}
    	if(side == 2){
    		return 2 + (lampA ? 8 : 0);
    	}
    	
    	return 3 + (lampA ? 8 : 0);
    }
	
    public int func_149738_a(World world)
    {
        return 30;
    }
    
    @SideOnly(Side.CLIENT)
    public void func_149734_b(World w, int i, int j, int k, Random r)
    {
    	// Both particles sit at the cell centre horizontally, 0.35 above the base, with no motion.
    	w.func_72869_a("smoke", i + 0.5F, j + 0.35F, k + 0.5F, 0F, 0F, 0F);
    	w.func_72869_a("flame", i + 0.5F, j + 0.35F, k + 0.5F, 0F, 0F, 0F);
    }

    public TileEntity func_149915_a(World world, int meta)
    {
        return new TileEntityLampWall();
    }

    public boolean func_149662_c()
    {
        return false;
    }

    public boolean func_149686_d()
    {
        return false;
    }

    public int func_149645_b()
    {
        // -1 keeps this block out of the standard block renderer.
        return -1;
    }
}
