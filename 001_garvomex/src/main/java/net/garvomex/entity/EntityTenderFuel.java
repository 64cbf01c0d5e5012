/*
 * Item entity shown while fuel moves from a tender's stoker position to a steam locomotive's
 * firebox. Each tick it is set on the straight line between the two points and reaches the firebox
 * after lifespan (15) ticks. It is removed when its item, tender or locomotive is missing or dead,
 * or once its lifespan is used up. Physics, merging, water and fire handling, damage and collision
 * with players are all turned off.
 */
package net.garvomex.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.garvomex.stock.core.RoWLocomotiveSteam;
import net.garvomex.stock.core.RoWTender;

public class EntityTenderFuel
extends EntityItem {
	/**
	 * Leaves tender and loco null, so the first update removes the entity.
	 */
	public EntityTenderFuel(World par1World){
		super(par1World);
	}

	RoWTender tender;
	RoWLocomotiveSteam loco;
	
	public EntityTenderFuel(World par1World, RoWTender t, RoWLocomotiveSteam l, ItemStack is) {
		super(par1World, t.stokerPos.getX(), t.stokerPos.getY(), t.stokerPos.getZ(), is);
		func_92058_a(is);
		tender=t;
		loco=l;
		lifespan=15;
	}
	
	@Override//Update
	public void func_70071_h_(){
		if (this.func_92059_d() == null || tender==null || tender.field_70128_L || loco==null || loco.field_70128_L || this.field_70292_b >= this.lifespan) {
			func_70106_y();
		}

		field_70292_b+=1;
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		
		// Velocity is zeroed because the position is set directly below.
		func_70016_h(0, 0, 0);//No velocity
		
		if(tender==null || loco==null || tender.stokerPos==null || loco.fireboxPos==null)return;
		// The age is raised before this line, so the first tick already shows progress 1/15. With
		// stoker x 0 and firebox x 3, age 5 gives progress 1/3 and x 1.
		float progress = 1.0F*field_70292_b/lifespan;
		func_70107_b(tender.stokerPos.getX() + progress*(loco.fireboxPos.getX()-tender.stokerPos.getX()),
				tender.stokerPos.getY() + progress*(loco.fireboxPos.getY()-tender.stokerPos.getY()),
				tender.stokerPos.getZ() + progress*(loco.fireboxPos.getZ()-tender.stokerPos.getZ()));
	}
	
	@Override
	public void func_70030_z(){}
	@Override
	public void func_70080_a(double x, double y, double z, float yaw, float pitch){}
	@SideOnly(Side.CLIENT)
	@Override
	public void func_70056_a(double x, double y, double z, float yaw, float pitch, int stepSize){}
	@Override
	public void func_70091_d(double mx, double my, double mz){}
	@Override
	public void func_70060_a(float strafe, float forward, float friction){}
	@Override
	public boolean func_70067_L(){
		return false;
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbttagcompound){
		super.func_70037_a(nbttagcompound);
	}
	
	@Override
	public void func_70014_b(NBTTagCompound nbttagcompound){
		super.func_70014_b(nbttagcompound);
	}

	//CombineItems
	public boolean func_70289_a(EntityItem entityItem){return false;}
	@Override//HandleWaterMovement
	public boolean func_70072_I(){return false;}
	@Override//DealFireDamage
	protected void func_70081_e(int i){}
	@Override//Attack Entity From
	public boolean func_70097_a(DamageSource ds, float f){return false;}
	@Override//OnCollideWithPlayer
	public void func_70100_b_(EntityPlayer ep){}
	@Override//CanAttackWithItem
	public boolean func_70075_an(){return false;}
	@Override//TravelToDimension
	public void func_71027_c(int i){
		func_70076_C();
	}
}
