/*
 * A pointer block with lit and unlit variants, paired with a TileEntityPointer holding a
 * direction, an activated flag and an inverted flag. Placement copies item damage into metadata,
 * takes the direction from the placer's yaw and links to a normal rail at one of two offsets
 * RotationHelper derives from that direction. Right-clicking toggles activated and pushes it to
 * the linked rail. Block updates schedule a tick that swaps in the variant matching the metadata
 * while carrying the tile state across.
 */
package net.garvomex.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.garvomex.helpers.RotationHelper;
import net.garvomex.registry.RoWBlocks;
import net.garvomex.tileentity.TileEntityPointer;
import net.garvomex.tileentity.TileEntityRailNormal;

public class BlockPointer extends BlockContainer {

	@SideOnly(Side.CLIENT)
	private IIcon[] ico;
	/**
	 * Fixed per instance; the lit variant gets light 0.5F and its own name, while metadata decides
	 * which variant belongs at a position
	 */
	private final boolean islit;
	
	public BlockPointer(Material material, boolean lit) {
		super(material);
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		
		func_149663_c("row.blockPointer");
			
		islit = lit;
		
		if(islit){
			func_149715_a(0.5F);
			func_149663_c("row.blockPointer_lit");
		}
		
	}

	@SideOnly(Side.CLIENT)
    public void func_149666_a(Item p_149666_1_, CreativeTabs p_149666_2_, List p_149666_3_)
    {
        // Damage values 0 and 1 become metadata on placement, selecting both the icon and the lit
        // state
        p_149666_3_.add(new ItemStack(p_149666_1_, 1, 0));
        p_149666_3_.add(new ItemStack(p_149666_1_, 1, 1));
    }
    
	@SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta)
    {
    	// meta%2 keeps the index inside the two-entry array
    	return ico[meta%2];
    }
    
	@SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister register)
    {
        ico = new IIcon[2];
        ico[0] = register.func_94245_a("row:pointer");
        ico[1] = register.func_94245_a("row:pointer_mod");
    }
	
	@Override
	public int func_149738_a(World world)
    {
        return 30;
    }
	
	@Override
	public void func_149726_b(
            World world, int x, int y, int z)
    {
        if (!world.field_72995_K)
        {
            // Server only; the lit check is deferred to a tick scheduled 4 ticks ahead
            world.func_147464_a(x, y, z, this, 4);
        }
    }
	
	@Override
	public void func_149695_a(
			World world, int x, int y,
			int z, Block neighborBlock) {
		if (!world.field_72995_K)
		{
			world.func_147464_a(x, y, z, this, 4);
		}
	}
	
	// Swaps between the lit and unlit block according to metadata, keeping the tile entity state
	@Override
	public void func_149674_a(
			World world, int x, int y, int z, Random random) {
        if (!world.field_72995_K)
        {
            int meta = world.func_72805_g(x, y, z);
            // Tile fields are read before the swap because setting a new block replaces this tile
            // entity with a fresh TileEntityPointer
            TileEntityPointer tile = (TileEntityPointer)world.func_147438_o(x, y, z);
            
            int dir = tile.dir;
            boolean act = tile.activated;
            boolean inv = tile.inverted;
            
        	// Metadata 1 on the unlit block swaps in pointer_lit and metadata 0 on the lit block
        	// swaps in pointer; otherwise the block stays and the restore below rewrites the same
        	// values
        	if(meta == 1 && islit==false){
        		world.func_147465_d(x, y, z, RoWBlocks.pointer_lit, meta, 3);
        	}
        	if(meta == 0 && islit==true){
        		world.func_147465_d(x, y, z, RoWBlocks.pointer, meta, 3);
        	}
        
        tile = (TileEntityPointer)world.func_147438_o(x, y, z);
        
        tile.dir = dir;
        tile.activated = act;
        tile.inverted = inv;
        }
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
		TileEntityPointer tile = (TileEntityPointer) world.func_147438_o(x, y, z);
		tile.activated = !tile.activated;
		
		// The linked rail sits at the offset from 2 when inverted and from -2 otherwise, matching
		// how placement sets inverted
		int[] s = RotationHelper.rotateXZByDir(tile.inverted ? 2 : -2, 0, tile.dir);
		
    	if(world.func_147439_a(x + s[0], y, z + s[1]) == RoWBlocks.railNormal){
    		TileEntityRailNormal railTile = (TileEntityRailNormal) world.func_147438_o(x + s[0], y, z + s[1]);
    		
    		// Only the rail's activated flag changes, and nothing happens when no normal rail
    		// block is at that spot
    		if(railTile!=null) railTile.activated = tile.activated;
    	}
    	
        return true;
    }
	
	@Override
    public void func_149689_a(
    		World world, int x, int y, int z, EntityLivingBase entity, ItemStack itemstack)
    {
		// Metadata comes from the item's damage, so a damage-1 item ends up as the lit variant
		// after the scheduled swap
		world.func_72921_c(x, y, z, itemstack.func_77960_j(), 3);
		
		// Yaw to quarter turn: yaw 90 gives 1 + 0.5 = 1.5, floored to 1; yaw 350 gives about 4.39,
		// floored to 4, and & 3 wraps it to 0
		int dir = MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
    	
    	int[] s = RotationHelper.rotateXZByDir(2, 0, dir);
    	int[] s2 = RotationHelper.rotateXZByDir(-2, 0, dir);
    	
    	TileEntityPointer tile = (TileEntityPointer) world.func_147438_o(x, y, z);
    	
    	tile.dir = dir;
    	
    	// A rail at the +2 offset takes priority and marks the pointer inverted; the -2 offset is
    	// checked only when no normal rail is at +2, and either way the pointer copies the rail's
    	// activated flag only for mId 5, 6, 9, 10 or 11
    	if(world.func_147439_a(x + s[0], y, z + s[1]) == RoWBlocks.railNormal){
    		TileEntityRailNormal railTile = (TileEntityRailNormal) world.func_147438_o(x + s[0], y, z + s[1]);
    		
    		if(railTile!=null) 
    			if(railTile.mId == 5 || railTile.mId == 6 || railTile.mId == 9 || railTile.mId == 10 || railTile.mId == 11){
    				tile.activated = railTile.activated;
    				tile.inverted = true;
    			}
    	}else
    	if(world.func_147439_a(x + s2[0], y, z + s2[1]) == RoWBlocks.railNormal){
    		TileEntityRailNormal railTile = (TileEntityRailNormal) world.func_147438_o(x + s2[0], y, z + s2[1]);
    		
    		if(railTile!=null) 
    			if(railTile.mId == 5 || railTile.mId == 6 || railTile.mId == 9 || railTile.mId == 10 || railTile.mId == 11){
    				tile.activated = railTile.activated;
    			}
    	}
    }
	
	@Override
	public boolean func_149742_c(World world, int x, int y, int z)
    {
        Block block = world.func_147439_a(x, y, z);
        // Placement needs a null or replaceable block at the spot and a solid top face on the
        // block below
        return (block == null || block.isReplaceable(world, x, y, z)) && world.isSideSolid(x, y - 1, z, ForgeDirection.UP);
    }
	
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		world.func_147475_p(x, y, z);
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	@Override
	public int func_149645_b() {
		// Render type -1 keeps the standard block renderer from drawing it
		return -1;
	}

	@Override	
	public boolean func_149646_a(IBlockAccess blockAccess, int x, int y, int z, int side) {
		return false;
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}
	
	@Override
    public TileEntity func_149915_a(World world, int metadata)
    {
        return new TileEntityPointer();
    }
}
