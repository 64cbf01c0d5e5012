/*
 * Defines a larger steam locomotive with a light, a single wheel radius, a 10000 fuel capacity and
 * BnC_RUSS couplers. Its constructor places the rider, chimney, whistle, firebox, light, steam
 * outlets and couplers as body-relative RotativePoints. getDrops turns the modified value into the
 * item's damage value. On the client, spawnFx sends heavy chimney smoke, and processPistonFxs
 * alternates left and right steam bursts by wheel quadrant parity.
 */
package net.garvomex.stock.loco;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityExplodeFX;
import net.minecraft.client.particle.EntitySmokeFX;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.item.ItemRollingStock;
import net.garvomex.registry.RoWConfig;
import net.garvomex.registry.RoWItems;
import net.garvomex.stock.core.RoWLocomotiveSteam;
import net.garvomex.stock.core.RoWRollingStock;

public class LocoYer extends RoWLocomotiveSteam {
	public int tankFuel, tankFuelCap;

	public LocoYer(World par1World) {
		super(par1World);
		this.hasLight = true;

		this.field_70155_l = 2.0D;
		this.func_70105_a(4.0F, 3.75F);

		this.bareMass = 4.4F;

		this.maxForce = 16.8F;
		this.releaseSpeed = 0.35F;

		this.fuelCap = 10000;

		// Copied from RoWConfig when the entity is constructed.
		this.field_70158_ak = RoWConfig.ignoreFrustrum;

		this.riderPos = new RotativePoint(this, -0.875F, 0.0F, -3.1875F);
		this.chimneyPos = new RotativePoint(this, 0.0F, 1.375F, 2.375F);
		this.whistlePos = new RotativePoint(this, 0.0F, 1.5F, -1.5F);
		this.fireboxPos = new RotativePoint(this, 0.0F, 0.5F, -2.75F);
		this.lightsPos = new RotativePoint(this, 0.0F, 0.125F, 4.125F);
		this.steamPosLeft = new RotativePoint(this, 0.9375F, -2.8125F, 2.375F);
		this.steamPosRight = new RotativePoint(this, -0.9375F, -2.8125F, 2.375F);

		this.couplerFrontPos = new RotativePoint(this, 0.0F, 0.6875F, 4.0625F);
		this.couplerRearPos = new RotativePoint(this, 0.0F, 0.6875F, -4.6875F);

		// The walkable area spans X -0.875 to 0.875 and Z -3.25 to -3.125, a thin strip that holds
		// riderPos (-0.875, -3.1875) on its minimum-X edge.
		this.walkableMinX = -0.875F;
		this.walkableMinZ = -3.25F;
		this.walkableMaxX = 0.875F;
		this.walkableMaxZ = -3.125F;

		this.hornSound = "whistle_yer";
		this.pistonSoundI = this.pistonSoundO = "piston_cher";

		this.label = "b-2023";

		this.wheelRadius = new float[]{ 0.5F };
		this.wheelAngle = new float[]{ 0 };

		this.couplerFrontType = this.couplerRearType = RoWRollingStock.CouplerType.BnC_RUSS;
	}

	/**
	 * The damage value is YER_62's ordinal plus modified, so modified 0 drops YER_62. The variants
	 * depend on RSEnum order, and reordering that enum changes what drops.
	 */
	@Override
	public ItemStack getDrops() {
		// modified 1 is the oil-fired variant, the next RSEnum entry.
		return new ItemStack(RoWItems.itemStock, 1, ItemRollingStock.RSEnum.YER_62.ordinal() + modified);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void spawnFx() {
		// Each of the 7 tries yields one particle: a burst with 5% chance, else smoke of scale
		// 5.5, so about 0.35 bursts per call; Y gets a random lift of 0 to 0.5.
		for (byte i = 0; i < 7; i++)
			if (Math.random() > 0.95) {
				EntityExplodeFX entityfx = new EntityExplodeFX(this.field_70170_p, this.chimneyPos.getX(), this.chimneyPos.getY() + (Math.random() * 0.5D), this.chimneyPos.getZ(), 0, 0, 0);
				Minecraft.func_71410_x().field_71452_i.func_78873_a(entityfx);
			} else {
				EntitySmokeFX entityfx = new EntitySmokeFX(this.field_70170_p, this.chimneyPos.getX(), this.chimneyPos.getY() + (Math.random() * 0.5D), this.chimneyPos.getZ(), 0, 0, 0, 5.5F);
				Minecraft.func_71410_x().field_71452_i.func_78873_a(entityfx);
			}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void spawnPistonFxLeft() {
		// Three zero-velocity bursts stacked at the left outlet point.
		for (byte i = 0; i < 3; i++)
			Minecraft.func_71410_x().field_71452_i.func_78873_a(new EntityExplodeFX(this.field_70170_p, this.steamPosLeft.getX(), this.steamPosLeft.getY(), this.steamPosLeft.getZ(), 0, 0, 0));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void spawnPistonFxRight() {
		for (byte i = 0; i < 3; i++)
			Minecraft.func_71410_x().field_71452_i.func_78873_a(new EntityExplodeFX(this.field_70170_p, this.steamPosRight.getX(), this.steamPosRight.getY(), this.steamPosRight.getZ(), 0, 0, 0));
	}

	/**
	 * A negative odd wheelQuad gives remainder -1, which also selects the right side.
	 */
	@Override
	public void processPistonFxs(byte wheelQuad, byte lastQuad) {
		if (wheelQuad % 2 == 0) spawnPistonFxLeft();
		else spawnPistonFxRight();
	}

	@Override
	public double func_70042_X() {
		return 2.625D;
	}
}
