/*
 * Acts as a filler cell of a larger track, and most of its calls hand off to the owning master
 * track. Each of these calls first looks up the master position through the world's track manager
 * with getMasterTrackPos. This covers the comparator reading, player removal, breaking and
 * pick-block, which then act on the block or tile entity found at that master cell. Breaking a
 * filler on the server also clears the master cell. The cell itself drops nothing, can't be
 * pushed, and draws with the shared renderType.
 */
package net.garvomex.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.garvomex.RoW;
import net.garvomex.registry.RoWBlocks;
import net.garvomex.tileentity.TileEntityTrackNormal;

/**
 * The registered gag cell. It is a BlockGagRail, the type the stock and the switch motor test for.
 */
public class BlockGagTrack extends BlockGagRail
{
    /**
     * Render type returned by func_149645_b; it is not assigned in this class, so it stays 0
     * unless set.
     */
    public static int renderType;

    public BlockGagTrack()
    {
    	super();
    	// Box spans the whole cell in x and z but only 3/16 of a block high, 0..0.1875 in y.
    	func_149676_a(0F, 0F, 0F, 1F, 3 / 16F, 1F);
        func_149663_c("row.blockRailGag");
        func_149658_d("row:blockTrackDamageSprite");
        func_149711_c(2.5F);
        func_149752_b(5F);
    }

    /**
     * Comparator reading is 15 when the master cell holds a TileEntityTrackNormal whose hasTrain
     * is set, and 0 otherwise; a missing manager, an unmapped cell or another tile type all give
     * 0.
     */
    public int func_149736_g(World world, int x, int y, int z, int dir)
    {
    	if(RoW.getTrackManager(world) != null){
    		int[] coord = RoW.getTrackManager(world).getMasterTrackPos(new int[]{x, y, z});
    		if(coord != null){
    			TileEntity tile = world.func_147438_o(coord[0], coord[1], coord[2]);
            	if(tile != null && tile instanceof TileEntityTrackNormal && ((TileEntityTrackNormal)tile).hasTrain){
            		return 15;
            	}	
    		}
    	}
    	
    	return 0;
    }
	
    public boolean func_149740_M()
    {
        return true;
    }
	
	@Override
	public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z)
	{
		// Only the server forwards the removal to the master track. The client, an air master
		// cell, or a master that is not a BlockTrackNormal all return false.
		if(!world.field_72995_K){
			int[] coord = RoW.getTrackManager(world).getMasterTrackPos(new int[]{x, y, z});
	        if(coord != null && !world.func_147437_c(coord[0], coord[1], coord[2])){
	        	Block blockTrack = world.func_147439_a(coord[0], coord[1], coord[2]);
	        	if(blockTrack != null && blockTrack instanceof BlockTrackNormal){
	        		return RoWBlocks.trackNormal.removedByPlayer(world, player, coord[0], coord[1], coord[2]);
	        	}
	        } 
		}
		
		return false;
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
		// After the base cleanup, the master cell is set to air unless it already is, so breaking
		// a filler removes the master track block too.
		super.func_149749_a(world, x, y, z, block, meta);
		if(!world.field_72995_K){
			int[] coord = RoW.getTrackManager(world).getMasterTrackPos(new int[]{x, y, z});
	        if(coord != null && !world.func_147437_c(coord[0], coord[1], coord[2])){
	            world.func_147468_f(coord[0], coord[1], coord[2]);
	        } 
		}		
	}

    @Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z, EntityPlayer player)
    {
    	try
    	{
    		int[] coord = RoW.getTrackManager(world).getMasterTrackPos(new int[]{x, y, z});
        	// A cell that is its own master gives no pick result.
        	if(Arrays.equals(coord, new int[]{x, y, z})){
        		return null;
        	}
        	
        	return RoWBlocks.trackNormal.getPickBlock(target, world, coord[0], coord[1], coord[2], player);
    	}
    	catch(NullPointerException e){
    		return null;
    	}
    }
	
    public int func_149656_h()
    {
        // 2 keeps pistons from pushing this cell.
        return 2;
    }
	
    public Item func_149650_a(int meta, Random random, int fortune)
    {
        // No item, so breaking the cell drops nothing.
        return null;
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
        return renderType;
    }
    
	private static IIcon renderIcon;
	
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister register)
    {
    	field_149761_L = register.func_94245_a(this.func_149641_N());
    	// Second icon, exposed through getRenderIcon; field_149761_L keeps the normal block
    	// texture.
    	renderIcon = register.func_94245_a("row:pixel_opaque");
    }
	
	public static IIcon getRenderIcon()
	{
		return renderIcon;
	}
}
