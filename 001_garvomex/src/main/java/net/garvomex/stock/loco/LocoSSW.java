/*
 * Defines an electric shunter entity that keeps its reverser notch, regulator notch and air
 * pressure in plain fields, exposed through the three interfaces it implements. The constructor
 * sets size, mass, fuel capacity, force, lamp and coupler points. Looping sounds add the motor and
 * compressor to the inherited ones, and the smoke and whistle effects are empty. runCompressor
 * keeps the pressure between a cut-in level and the cap, while bleed lowers it but never below
 * zero.
 */
package net.garvomex.stock.loco;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.world.World;
import net.garvomex.RoW;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.stock.core.RoWLocomotive;
import net.garvomex.stock.core.plugin.IRSCompressor;
import net.garvomex.stock.core.plugin.IRSRegulatorD5;
import net.garvomex.stock.core.plugin.IRSReverseD3;

/**
 * Electric shunting locomotive: batteries for fuel, a notched regulator, a three-position
 * reverser and an air compressor for the brakes.
 */
public class LocoSSW extends RoWLocomotive implements IRSReverseD3, IRSRegulatorD5, IRSCompressor {

	/**
	 * A new locomotive starts with the reverser at NEUTRAL and the regulator at STOP.
	 */
	private EnumReserveP3 reverseP3 = EnumReserveP3.NEUTRAL;
	private EnumRegulatorP5 regulatorP5 = EnumRegulatorP5.STOP;
	/**
	 * Pressure starts at 0, below the cut-in, so the first runCompressor call sets triggered.
	 */
	private float pressure;
	private boolean triggered;
	/**
	 * Shared by every SSW. The cut-in is 80% of this, which is 560.
	 */
	private static final float pressureCap = 700F;

	public LocoSSW(World world) {
		super(world);
		func_70105_a(3F, 3.5F);
		bareMass = 6F;
		fuelCap = 5000;
		maxForce = 8F;
		releaseSpeed = 0.15F;
		hasLight = true;
		hornSound = "whistle_yer";
		lightsPos = new RotativePoint(this, 0, 1.5F, 3F);
		riderPos = new RotativePoint(this, 0, 1.25F, 0);
		walkableMinX = -0.75F;
		walkableMaxX = 0.75F;
		walkableMinZ = -1F;
		walkableMaxZ = 0.5F;
		couplerFrontPos = new RotativePoint(this, 0, 0.5F, 3F);
		couplerRearPos = new RotativePoint(this, 0, 0.5F, -3F);
		couplerFrontType = couplerRearType = CouplerType.BnC_RUSS;
		wheelRadius = new float[]{0.5F};
		wheelAngle = new float[]{0F};
	}

	@Override
	public void addLoopingSounds() {
		super.addLoopingSounds();
		RoW.proxy.playSSWMotor(this);
		RoW.proxy.playCompressor(this);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void spawnFx() {}

	@Override
	@SideOnly(Side.CLIENT)
	public void spawnWhistleFx() {}

	public EnumReserveP3 getReverse() { return reverseP3; }
	public void setReverse(EnumReserveP3 reverse) { reverseP3 = reverse; }
	public EnumRegulatorP5 getRegulator() { return regulatorP5; }
	public void setRegulator(EnumRegulatorP5 regulator) { regulatorP5 = regulator; }

	public float getPressure() { return pressure; }
	public void setPressure(float p) { pressure = p; }
	public boolean getTriggered() { return triggered; }
	public void setTriggered(boolean t) { triggered = t; }
	public float getPressureCap() { return pressureCap; }
	/**
	 * Clamped at zero, so a bleed larger than the current pressure leaves 0, not a negative value.
	 */
	public void bleed(float amount) { pressure = Math.max(pressure - amount, 0F); }

	/**
	 * Cuts in below 80% of the cap and out at the cap; pumps only while powered.
	 */
	public void runCompressor(boolean powered, float rate) {
		// Trace with rate 10, starting at 555: triggered is set and the pressure rises by 10 on
		// each powered call until min caps it at 700. That clears triggered, and pumping stays off
		// until the pressure drops below 560.
		if (pressure < pressureCap * 0.8F) triggered = true;
		// An unpowered call still updates triggered but adds no pressure.
		if (powered && triggered) pressure = Math.min(pressure + rate, pressureCap);
		if (pressure >= pressureCap) triggered = false;
	}
}
