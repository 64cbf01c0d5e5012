/*
 * Entity that stands for a track piece identified by trackId, which is stored in NBT. It never
 * moves, ignores attacks and is removed only on the server, when a player interacts with it
 * holding the pry bar. On its first client tick it asks the server for its NBT data.
 */
package net.garvomex.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.garvomex.RoW;
import net.garvomex.network.PacketRequestServerNBTData;
import net.garvomex.registry.RoWItems;

public class EntityTrackPreview
extends Entity
{
	/**
	 * The only value persisted; it is read and written through func_70037_a and func_70014_b.
	 */
	public int trackId;
	/**
	 * Starts true for every new instance, client or server, and is cleared on the first tick, but
	 * only the client sends a request.
	 */
	public boolean needsFirstUpdate;
	
	public EntityTrackPreview(World par1World) {
		super(par1World);
		func_70105_a(1.0F, 0.75F);
		this.field_70144_Y = 1.0F;
		this.field_70158_ak = true;
		needsFirstUpdate=true;
	}
    
    @Override//entityInit
    protected void func_70088_a(){
    }
    
    @Override//interactFirst
    public boolean func_130002_c(EntityPlayer par1EntityPlayer){
    	if(!field_70170_p.field_72995_K) {
	    	ItemStack itemstack = par1EntityPlayer.field_71071_by.func_70448_g();
	        // The held stack must be non-null, have field_77994_a above 0 and be
	        // RoWItems.itemPryBar; any other item leaves the preview in place and returns false.
	        if (itemstack != null && itemstack.field_77994_a > 0 && itemstack.func_77973_b()==RoWItems.itemPryBar) {
	            func_70106_y();
	            return true;
	        }
    	}
        return false;
    }
    
    @Override//attackEntityFrom
    public boolean func_70097_a(DamageSource source, float amount){//hit
    	return false;
    }
    
    @Override//onUpdate
    public void func_70071_h_(){
		if(needsFirstUpdate) {
			needsFirstUpdate=false;
			if(field_70170_p.field_72995_K) {
				RoW.network.sendToServer(new PacketRequestServerNBTData(this.func_145782_y()));
			}
		}
    }
    
    @Override//onEntityUpdate
    public void func_70030_z() {}
    @Override//moveEntity
    public void func_70091_d(double x, double y, double z){}
    @Override//canBeCollidedWith|truthy
    public boolean func_70067_L() {
        return true;
    }
    @Override
    protected void func_145775_I(){}
    @Override//pushOutOfBlocks
    protected boolean func_145771_j(double x, double y, double z){
    	return false;
    }
    @Override//getBoundingBox
    public AxisAlignedBB func_70046_E()
    {
        return this.field_70121_D;
    }
    
    @SideOnly(Side.CLIENT)
    @Override//isInRangeToRenderDist, 512 blocks
    public boolean func_70112_a(double rangeSq)
    {
        // 262144 is 512 squared; the argument is a squared distance.
        return rangeSq < 262144.0D;
    }
    
    @SideOnly(Side.CLIENT)
    @Override//setPositionAndRotation2
    public void func_70056_a(double x, double y, double z, float yaw, float pitch, int increments){
    }
    
    
    
    @Override//readNbt
    public void func_70020_e(NBTTagCompound nbttagcompound) {
    	super.func_70020_e(nbttagcompound);
        // Calls func_70037_a after the base read, so trackId is loaded on every full read;
        // func_70109_d does the same for writing.
        this.func_70037_a(nbttagcompound);
    }
    @Override//writeNbt
    public void func_70109_d(NBTTagCompound nbttagcompound) {
    	super.func_70109_d(nbttagcompound);
        this.func_70014_b(nbttagcompound);
    }
    @Override//readEntityFromNBT
    protected void func_70037_a(NBTTagCompound nbttagcompound) {
		trackId=nbttagcompound.func_74762_e("trackId");
    }
    @Override//writeEntityToNBT
    protected void func_70014_b(NBTTagCompound nbttagcompound) {
		nbttagcompound.func_74768_a("trackId", trackId);
    }
}
