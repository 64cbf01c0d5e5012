/*
 * Light howitzer that a player can mount, aim and fire. Interacting mounts a player, and the
 * rider's own interaction sets shouldShoot. func_70030_z then fires once while shootingStage is 0:
 * particles on the client, and a sound plus a BulletShot2 on the server, each gated by RoWConfig.
 * On the client, the rider's movement input turns and tilts the gun, and the new angles go to the
 * server in a PacketMovement. Nothing is written to NBT.
 */
package net.garvomex.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.garvomex.RoW;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.network.PacketMovement;
import net.garvomex.registry.RoWConfig;
import net.garvomex.registry.RoWItems;

public class GunHowitzerLight extends Entity {
	public final RotativePoint riderPos;
	public final RotativePoint muzzlePos;
	public boolean shouldShoot;
	public byte shootingStage;
	public byte shootingStageMax=20;
	
	public GunHowitzerLight(World par1World) {
		super(par1World);
		func_70105_a(0.5F, 1.0F);
		field_70144_Y = 1.0F;
		// The second size call overrides the first, leaving a 1.0 by 2.0 box.
		func_70105_a(1.0F, 2.0F);
		riderPos=new RotativePoint(this, 0.5F, 1.625F, -1.2F);
		// The muzzle sits 1.5 ahead of the centre and follows pitch; the shot direction below is
		// taken from it.
		muzzlePos=new RotativePoint(this, 0.0F, 0.0F, 1.5F);
		muzzlePos.setFollowZenith(true);
		shouldShoot=false;
		shootingStage=0;
	}
	
	@Override
	public void func_70088_a() {
	}
	
	@Override
	public boolean func_70097_a(DamageSource par1DamageSource, float par2) {
		if(!field_70170_p.field_72995_K && par1DamageSource.func_76346_g() instanceof EntityPlayer){
			EntityPlayer entityplayer = (EntityPlayer)par1DamageSource.func_76346_g();
			// Only a player for whom func_70093_af holds removes the gun; the item drop is skipped
			// when field_71075_bZ.field_75098_d is set.
			if(entityplayer.func_70093_af()){
				func_70106_y();
				if(!entityplayer.field_71075_bZ.field_75098_d){
					EntityItem ei = new EntityItem(field_70170_p, field_70165_t, field_70163_u+0.5, field_70161_v, new ItemStack(RoWItems.itemHowitzer));
					field_70170_p.func_72838_d(ei);
				}
				return true;
			}
		}
		return false;
	}
	
    @Override//interactFirst
    public boolean func_130002_c(EntityPlayer player)
    {
    	super.func_130002_c(player);
    	
    	if(!player.equals(field_70153_n)) {
    		if(!field_70170_p.field_72995_K) {
    			player.func_70078_a(this);
    			return true;
    		}
    	}
    	else {
    		// A shot is only requested if at least one shooting mode is enabled; otherwise the
    		// rider's interaction returns false.
    		if(RoWConfig.allowBlankShooting || RoWConfig.allowServiceShooting) {
				shouldShoot=true;
				return true;
    		}
    	}

    	return false;
    }
    
	@Override
	public void func_70030_z() {
		super.func_70030_z();
		if(shootingStage==0 && shouldShoot) {
			if(field_70170_p.field_72995_K) {
				if(RoWConfig.allowBlankShooting) {//Blank shooting!
					for(byte i=0;i<23;i++) {
						field_70170_p.func_72869_a("explode", muzzlePos.getX(), muzzlePos.getY()+1.375F, muzzlePos.getZ(), 0.0D, 0.0D, 0.0D);
					}
				}
			}
	        else {//Server side
				if(RoWConfig.allowBlankShooting) {//Blank shooting!
					field_70170_p.func_72956_a(this, "row:shot_howitzer", 1, 1);
				}
				
				if(RoWConfig.allowServiceShooting){
					// Strength is howitzerStrength times a factor from 0.865 up to 0.865+0.27 =
					// 1.135.
					float strength=(float) (RoWConfig.howitzerStrength * (0.865F+Math.random()*explosionDisperse));
					BulletShot2 shot=new BulletShot2(field_70170_p, strength, false, true);
					float velocity=3.0F;
					// The muzzle offset is scaled by 3/1.5 = 2, so with the muzzle 1.5 from the
					// centre the shot leaves at about speed 3 along the barrel, plus up to 0.05
					// random jitter per axis.
					shot.func_70024_g(velocity*(muzzlePos.getX()-field_70165_t)/1.5D+Math.random()*0.1F-0.05F, velocity*(muzzlePos.getY()-field_70163_u)/1.5D+Math.random()*0.1F-0.05F, velocity*(muzzlePos.getZ()-field_70161_v)/1.5D+Math.random()*0.1F-0.05F);
					shot.func_70012_b(muzzlePos.getX(), muzzlePos.getY()+1.375F, muzzlePos.getZ(), 0.0F, 0.0F);
					field_70170_p.func_72838_d(shot);
				}
	        }
		}
		
		if(shouldShoot) {
			// The stage runs from 1 to 21 over the 21 ticks after firing and is reset on the next
			// tick, so shouldShoot stays set and a new shot cannot start for about 22 ticks.
			if(shootingStage<=shootingStageMax)shootingStage++;
			else {
				shootingStage=0;
				shouldShoot=false;
			}
		}
		
        if(field_70153_n instanceof EntityLivingBase) {
            if(field_70170_p.field_72995_K) {
            	// Strafe turns the yaw and forward input tilts the pitch, which is clamped to
            	// -15..45. Without inversion, pitch 44.5 with forward -1 gives 45.5, which is
            	// clamped to 45.
            	float newYaw = (field_70177_z-((EntityLivingBase)field_70153_n).field_70702_br)%360;
                float newPitch = field_70125_A-((EntityLivingBase)field_70153_n).field_70701_bs * (RoWConfig.invertCannonYAxis?-1F:1F);
                newPitch= Math.max(Math.min(newPitch, 45), -15);
                
        		RoW.network.sendToServer(new PacketMovement(this.func_145782_y(), newYaw, newPitch));
        		
                // The rider's yaw moves by the same amount, so the rider keeps facing the same way
                // relative to the gun.
                field_70153_n.field_70177_z+=newYaw-field_70177_z;
        	    field_70177_z=newYaw;
        	    field_70125_A=newPitch;
            }
            muzzlePos.onUpdate();
            riderPos.onUpdate();
    	    field_70153_n.func_70107_b(riderPos.getX(), riderPos.getY(),riderPos.getZ());
        }
        
	}

	public void setBaseYaw(float f){
	}
	
	
	@Override
	public void func_70043_V() {
		if(this.field_70153_n !=null){
			riderPos.onUpdate();
			field_70153_n.func_70107_b(riderPos.getX(), riderPos.getY(),riderPos.getZ());
		}
	}

	public boolean shouldRiderSit() {
		return false;
	}

	public double func_70042_X() {
		return 0;
	}
	
	public boolean canRiderInteract() {
		return true;
	}
	
	public boolean func_70067_L() {
		return true;
	}
	
	@Override
	protected void func_70037_a(NBTTagCompound tag) {}
	
	@Override
	protected void func_70014_b(NBTTagCompound tag) {}
	
	/**
	 * Width of the random range added to 0.865 in the shot strength.
	 */
	static final float explosionDisperse=0.27F;
}
