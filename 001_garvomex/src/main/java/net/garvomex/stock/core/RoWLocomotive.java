/*
 * Base locomotive update, run once per call of func_70030_z. It gathers the train's stock map,
 * steps the reverser toward zero when asked, counts the horn down and runs the compressor when the
 * class has one. It then burns fuel and works out a force from the controls, capped by a limit
 * that falls with speed. That force is divided by the total working mass of the train and applied
 * to every car before the parent update runs.
 */
package net.garvomex.stock.core;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.garvomex.registry.RoWConfig;
import net.garvomex.stock.core.plugin.IRSCompressor;
import net.garvomex.stock.core.plugin.IRSRegulatorA;
import net.garvomex.stock.core.plugin.IRSRegulatorD5;
import net.garvomex.stock.core.plugin.IRSReverseD3;

public abstract class RoWLocomotive extends RoWRollingStock {
	/**
	 * While set, reverse moves one step toward 0 each update, and the flag clears itself on the
	 * first update that finds reverse already at 0.
	 */
	public boolean zeroReverse;
	public byte hornStage;
	public int reversePrev;
	public int reverse;
	
	public float fxChance;
	public float fuelChance;
	public float maxForce;
	public float releaseSpeed;
	public float forceScale;
	public float forceOrder;
	public float[] effortPol;
	
	public String hornSound;
	/**
	 * Divisor that turns reverse into a control fraction; a reverse of 150 gives 0.5.
	 */
	public static final float maxReverse = 300F;
	public static final float motionError = 0.001F;
	
	public RoWLocomotive(World world)
	{
		super(world);
		hasBrake = true;
		isBrakeOn = true;
		
		fxChance = 0.35F;
		fuelChance = 0.99F;
		maxForce = 4F;
		releaseSpeed = 0.2F;
		forceScale = 15.0F;
		forceOrder = 2.0F;
		effortPol = new float[] {-0.04399F, 7.685F, -524.3F, 15222F};
	}
	
	@Override
	public void func_70030_z()
	{
		trainData = getStockInTrain();
		// Copied before the zeroReverse step, so it holds the value reverse had when this update
		// began.
		reversePrev = reverse;
		
		if(zeroReverse) {
			if(reverse >= 1) reverse--;
			else if(reverse <= -1) reverse++;
			else zeroReverse = false;
		}
		
		// Counts down by one per update; a value of 1 drops straight to 0.
		if(hornStage > 1) hornStage--;
		else hornStage = 0;
		
		if(field_70170_p.field_72995_K)
			spawnWhistleFx();
		
		if (this instanceof IRSCompressor)
			((IRSCompressor)this).runCompressor(fuel > 0, 1.7F);

		float trainMass = 0F;
		for (RoWRollingStock stock : trainData.keySet())
			trainMass += stock.workingMass;

		float addedMotion = 0F;
		if(fuel > 0)
		{
			// With a D5 regulator, the regulator's ordinal is the fuel used per burn, so ordinal 0
			// burns nothing; fuelChance 0.99 skips roughly one burn in a hundred.
			int decrement = 1;
			if (this instanceof IRSRegulatorD5)
				decrement = ((IRSRegulatorD5)this).getRegulator().ordinal();
			
			if (Math.random() < fuelChance)
				fuel -= decrement;
			
			// Worked example: force 4 on a train of mass 10 gives 0.0025 × 4 / 10 = 0.001.
			addedMotion = 0.0025000002F * getForceAvailable() / trainMass;

			if(field_70170_p.field_72995_K) spawnFx();
		}
		else fuel = 0;
		
		// Each car gets the motion scaled by the integer it maps to in trainData.
		for (Map.Entry<RoWRollingStock, Integer> entry : trainData.entrySet())
			entry.getKey().applyForwardMotion(addedMotion * entry.getValue());
		
		super.func_70030_z();
	}
	
	public float getForceAvailable() { 
		// Size is the smaller of the control force and the speed limit, and the sign comes from
		// the controls; controls −3 with a limit of 2 gives −2.
		return Math.min(Math.abs(getForceByControls()), getForceBySpeed())*Math.signum(getForceByControls());
	}
	
	public float getForceByControls() {
		// Gives no force at reverse 0, unless a D3 reverser is out of NEUTRAL.
		if(reverse == 0 && !(this instanceof IRSReverseD3 && ((IRSReverseD3)this).getReverse() != IRSReverseD3.EnumReserveP3.NEUTRAL)) return 0F;
		else {
			float rev = reverse/maxReverse; 
			float reg = 1F;
			if(this instanceof IRSReverseD3) {
				// Ordinal minus one maps ordinals 0, 1, 2 to −1, 0, 1, replacing the continuous
				// reverse fraction.
				rev = ((IRSReverseD3)this).getReverse().ordinal() - 1;
			}
			if(this instanceof IRSRegulatorD5) {
				reg = ((IRSRegulatorD5)this).getRegulator().ordinal()/5F;
			}
			// Checked after D5, so an analog regulator wins if both interfaces are present.
			if(this instanceof IRSRegulatorA) {
				reg = (float)((IRSRegulatorA)this).getRegulator()/((IRSRegulatorA)this).getRegulatorMax();
			}
			// Square root of the regulator: reg 0.25 with rev 1, maxForce 4 and multiplier 1 gives
			// 2.
			return (float)(maxForce * Math.pow(reg, 0.5)* rev * RoWConfig.tractiveEffortMult);
		}
	}
	
	public float getForceBySpeed() {
		float speed =Math.abs(projectedSpeed);
		// With the defaults, speed 0.21 gives 4 − 15 × √0.01 = 2.5, and any excess above about
		// 0.071 clamps to 0.
		if(speed < releaseSpeed )
			return maxForce;
		else
			return MathHelper.func_76131_a((float) (maxForce - forceScale * Math.pow(speed - releaseSpeed, 1.0F/forceOrder)), 0F, maxForce);
	}
	
	@SideOnly(Side.CLIENT)
	public abstract void spawnFx();
	
	@SideOnly(Side.CLIENT)
	public abstract void spawnWhistleFx();
	
	@Override
	public boolean canRiderInteract() {
		return true;
	}
	
	///////////////////
	// NBT Storing
	///////////////////
	
	@Override
	public void func_70020_e(NBTTagCompound tag) {
		super.func_70020_e(tag);
		// Keys must match those written in func_70109_d.
		reverse = tag.func_74762_e("reverse");
		zeroReverse = tag.func_74767_n("zero_reverse");
	}

	@Override
	public void func_70109_d(NBTTagCompound tag) {
		super.func_70109_d(tag);
		tag.func_74768_a("reverse", reverse);
		tag.func_74757_a("zero_reverse", zeroReverse);
	}
}
