/*
 * Steam locomotive built on the base locomotive. It adds an analog regulator from 0 to 180, which
 * the base force calculation reads through IRSRegulatorA. On each update it lowers the regulator
 * when a zeroing is pending. It turns wheel-angle quadrant changes into piston sounds on the
 * server and piston effects on the client, ramps the stoker stage, and then hands off to the base
 * update. Its effect points are refreshed together with the other rotatives.
 */
package net.garvomex.stock.core;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.particle.EntityExplodeFX;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.garvomex.RoW;
import net.garvomex.entity.EntityCartRider;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.stock.core.plugin.IRSRegulatorA;

public abstract class RoWLocomotiveSteam extends RoWLocomotive implements IRSRegulatorA {
	/**
	 * regulatorGoUp and regulatorGoDown clamp it to 0..getRegulatorMax(); setRegulator stores the
	 * value as given.
	 */
	private int regulator;
	/**
	 * While set, the regulator falls 30 per update; from 100 it goes 70, 40, 10, 0, and the flag
	 * clears on the following update.
	 */
	public boolean isRegulatorZeroed;
	public boolean isStokerOn;
	public byte stokerStage;
	public byte stokerStageMax = 10;
	
	/**
	 * Quadrant at the last change, compared against each new one to detect piston strokes.
	 */
	public byte lastWheelQuad;
	public RotativePoint fireboxPos;
	public RotativePoint chimneyPos;
	public RotativePoint whistlePos;
	public RotativePoint steamPosLeft;
	public RotativePoint steamPosRight;

	public String pistonSoundI;
	public String pistonSoundO;
	
	public RoWLocomotiveSteam(World world) {
		super(world);
		isStokerOn = false;
		fireboxPos = new RotativePoint(this, 0.0F, 0.0F, 0.0f);
		chimneyPos = new RotativePoint(this, 0.0F, 0.0F, 0.0f);
		whistlePos = new RotativePoint(this, 0.0F, 0.0F, 0.0f);
		steamPosLeft = new RotativePoint(this, 0.0F, 0.0F, 0.0f);
		steamPosRight = new RotativePoint(this, 0.0F, 0.0F, 0.0f);
	}
	
	@Override
	public void addLoopingSounds() {
		super.addLoopingSounds();
		RoW.proxy.playSoundFirebox(this);
	}
	
	@Override
	public boolean interactMount(final EntityPlayer player) {
		// A player already seated on a RoWTender may move straight onto the locomotive.
		if (canBeRidden() && !player.func_70093_af() && (player.field_70154_o == null || (player.field_70154_o instanceof EntityCartRider && ((EntityCartRider)player.field_70154_o).parent instanceof RoWTender))) {
			// A new seat entity is created and spawned on each mount before the player is put on
			// it.
			seat = new EntityCartRider(this);
			field_70170_p.func_72838_d(seat);
			player.func_70078_a(seat);
			return true;
		}
		return false;
	}
	
	@Override
	public void func_70030_z() {
		// Runs before super, so this update's force already uses the lowered regulator.
		if(getIsRegulatorZeroed())
			if(canRegulatorGoDown()) 
				regulatorGoDown(30);
			else 
				setIsRegulatorZeroed(false);
		
		if(fuel > 0 && regulator > 0) {
			byte wheelQuad;
			
			// The comparisons are strict, so angles of exactly −90 or 0 fall through to quadrant
			// 3.
			if( wheelAngle[0] < -90F) wheelQuad = 0;
			else if( wheelAngle[0] < 0F && wheelAngle[0] > -90F) wheelQuad = 1;
			else if( wheelAngle[0] <  90F && wheelAngle[0] > 0F) wheelQuad = 2;
			else wheelQuad = 3;
			
			
			// Fires only on a quadrant change, at most four times per wheel turn.
			if(wheelQuad != lastWheelQuad) {
				if(!field_70170_p.field_72995_K) {
					// Above speed 2.0 only changes leaving quadrant 1 or 3 play pistonSoundO,
					// which halves the beats; below that, even quadrants play pistonSoundI and odd
					// ones pistonSoundO.
					if(projectedSpeed > 2.0) {
						if(lastWheelQuad % 2 != 0)
						field_70170_p.func_72956_a(this,  "row:" + pistonSoundO, 3.0F, 1.0F + (0.5F)*(Math.abs(reverse)/2048F));
					}
					else {
						// Pitch is 1 + 0.5 × |reverse| / 2048, so a reverse of 300 gives about
						// 1.073.
						field_70170_p.func_72956_a(this,  "row:" + (lastWheelQuad % 2 == 0 ? pistonSoundI : pistonSoundO), 3.0F, 1.0F + (0.5F)*(Math.abs(reverse)/2048F));
					}
				}
				else {
					processPistonFxs(wheelQuad, lastWheelQuad);	
				}
				// Updated on both sides, so each side detects its own changes.
				lastWheelQuad = wheelQuad;
			}
		}
		
		// The stoker stage moves one step per update toward stokerStageMax when on, and toward 0
		// when off.
		if(isStokerOn && stokerStage < stokerStageMax) stokerStage++;
		if(!isStokerOn && stokerStage > 0) stokerStage--;
		
		super.func_70030_z();	
	}
	
	@Override
	public void updateRotatives() {
		super.updateRotatives();
		fireboxPos.onUpdate();
		chimneyPos.onUpdate();
		whistlePos.onUpdate();
		steamPosLeft.onUpdate();
		steamPosRight.onUpdate();
	}
	
	///////////////////
	// Regulator Stuff
	///////////////////
	@Override
	public int getRegulatorMax() {
		// Used as the divisor in the base force calculation, so a regulator of 90 gives 0.5.
		return 180;
	}
	
	@Override
	public int getRegulator() {
		return regulator;
	}

	@Override
	public void setRegulator(int r) {
		regulator = r;
	}
	
	@Override
	public void regulatorGoUp(int step) {
		regulator = Math.min(regulator + step, getRegulatorMax());
	}
	
	@Override
	public void regulatorGoDown(int step) {
		regulator = Math.max(regulator - step, 0);
	}
	
	@Override
	public boolean canRegulatorGoDown() {
		return regulator > 0;
	}
	
	@Override
	public boolean getIsRegulatorZeroed() {
		return isRegulatorZeroed;
	}
	
	@Override
	public void setIsRegulatorZeroed(boolean b) {
		isRegulatorZeroed = b;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void spawnWhistleFx() {
		// Since hornStage drops by one per update, the steam puffs stop once it has counted down
		// to 20.
		if(hornStage > 20) {
			EntityExplodeFX steamfx = new EntityExplodeFX(field_70170_p, whistlePos.getX(), whistlePos.getY(), whistlePos.getZ(), 0.0D, 0.0D, 0.0D);
			FMLClientHandler.instance().getClient().field_71452_i.func_78873_a(steamfx);
		}
	}
	
	@SideOnly(Side.CLIENT)
	public abstract void spawnPistonFxLeft() ;
	@SideOnly(Side.CLIENT)
	public abstract void spawnPistonFxRight() ;
	public abstract void processPistonFxs(byte wheelQuad, byte lastQuad);
	///////////////////
	// NBT Storing
	///////////////////
	
	@Override
	public void func_70020_e(NBTTagCompound tag) {
		super.func_70020_e(tag);
		// Stoker state is read under the same keys func_70109_d writes.
		isStokerOn = tag.func_74767_n("isStokerOn");
		stokerStage = tag.func_74771_c("stokerStage");
	}

	@Override
	public void func_70109_d(NBTTagCompound tag) {
		super.func_70109_d(tag);
		tag.func_74757_a("isStokerOn", isStokerOn);
		tag.func_74774_a("stokerStage", stokerStage);
	}
				
}
