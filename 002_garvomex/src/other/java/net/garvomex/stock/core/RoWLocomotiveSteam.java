/*
 * A steam locomotive that players fuel, repaint, label or ride by clicking it with different held
 * items. Each tick onLocoUpdate advances the attached points and handles piston sound and steam
 * particles. It also eases the reverser back to zero on request, runs the brake and horn timers,
 * burns fuel and pushes the train by an amount that scales with reverse. Fuel, colour and label go
 * from the server to the client through watched slots 8, 10 and 12. The headlight position goes
 * out as PacketLight messages from burnLight.
 */
package net.garvomex.stock.core;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityExplodeFX;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.garvomex.RoW;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.network.PacketLight;
import net.garvomex.registry.RoWConfig;

public class RoWLocomotiveSteam extends RoWRollingStock {
	
	public boolean horn = false;
	public boolean zeroReverse = false;
	public boolean brake;
	public boolean pistonfx = false;
	public boolean isHeadLightOn = false;
	public boolean hasLight = false;
	
	public byte hornStage = 0;
	public byte brakeStage = 0;
	public byte reverse;
	public byte regulator;
	public float maxForce;
	public float maxClutchSpeed;
	
	public RotativePoint smokePos;
	public RotativePoint steamPosLeft;
	public RotativePoint steamPosRight;
	public RotativePoint lightsPos;
	
	public int lastLightPosX;
	public int lastLightPosY;
	public int lastLightPosZ;
	public int fuel;
	public int maxFuel;
	public int colour;
	
	public String hornSound = "";
	public String pistonSound = "";
	
	/**
	 * Indexed by the held item's damage value in func_130002_c; colour stores the RGB value
	 * itself, not the index.
	 */
	public static final int[] colours = { 0x505050, 0xFF0000, 0x3B511A, 0x51301A, 0x253192, 0x7B2FBE, 0x287697, 0xABABAB, 0x434343, 0xD88198, 0x41CD34, 0xDECF2A, 0x6689D3, 0xC354CD, 0xEB8844, 0xF0F0F0 };
	
	public RoWLocomotiveSteam(World world) {
		super(world);
		reverse = 0;
		regulator = 0;
		maxForce = 10F;
		maxFuel = 4000;
		fuel = 0;
		
		// All four points start with zero offset, so the smoke, steam and light positions sit at
		// the entity until they are moved.
		smokePos = new RotativePoint(this, 0.0F, 0.0F, 0.0F);
		steamPosLeft = new RotativePoint(this, 0.0F, 0.0F, 0.0F);
		steamPosRight = new RotativePoint(this, 0.0F, 0.0F, 0.0F);
		lightsPos = new RotativePoint(this, 0.0F, 0.0F, 0.0F);
		
		lastLightPosX = 0;
		// Block y -1 serves as the "no previous light" marker, and burnLight resets to it when the
		// headlight goes off.
		lastLightPosY = -1;
		lastLightPosZ = 0;
		
		colour = colours[0];
		
		field_70180_af.func_75682_a(8, new Integer(0));
		field_70180_af.func_75682_a(10, new Integer(0));
		field_70180_af.func_75682_a(12, new String());
		func_70088_a();
	}
	
	@Override
	public boolean func_130002_c(EntityPlayer player) {
		if (!field_70170_p.field_72995_K) {
			// Fuel is synced first, so the client's copy comes from slot 8 before the item checks
			// below.
			field_70180_af.func_75692_b(8, fuel);
		}
		else {
			fuel = field_70180_af.func_75679_c(8);
		}
		
		if (field_70153_n != null && field_70153_n instanceof EntityPlayer && field_70153_n != player) return true;
		else if (field_70153_n != null && field_70153_n != player) {
			field_70153_n.func_70078_a(null);
			return false;
		}
		else {
			ItemStack item = player.field_71071_by.func_70448_g();
			if (!field_70170_p.field_72995_K && item != null) {
				if (item.func_77973_b() == Items.field_151040_l && player.field_71075_bZ.field_75098_d) {
					isHeadLightOn = false;
					burnLight(lightsPos);
					field_70170_p.func_72900_e(this);
					return true;
				}
				// Each item adds 1000 fuel, which onLocoUpdate burns at one per tick. The test is
				// fuel < maxFuel, so fuel can go past it; for example, 3500 + 1000 gives 4500.
				if (item.func_77973_b() == Items.field_151044_h && fuel < maxFuel) {
					fuel += 1000;
					// The stack shrinks only when field_75098_d is false, and the held slot is
					// cleared once the stack reaches zero.
					if (!player.field_71075_bZ.field_75098_d && --item.field_77994_a == 0) {
						player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
					}
					return true;
				}
				if (item.func_77973_b() == Items.field_151100_aR) {
					colour = colours[item.func_77960_j()];
					
					if (!player.field_71075_bZ.field_75098_d && --item.field_77994_a == 0) {
						player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
					}
					return true;
				}
				if (item.func_77973_b() == Items.field_151057_cb) {
					/** The label is cut to at most 8 characters */
					if (item.func_82833_r().length() > 8) {
						label = item.func_82833_r().substring(0, 8);
					}
					else {
						label = item.func_82833_r();
					}
					return true;
				}
			}
			// Reached when no item case returned, which includes an empty hand.
			if (!field_70170_p.field_72995_K) {
				player.func_70078_a(this);
				return true;
			}
			else return false;
		}
	}
	
	@Override
	/** Called Every Tick to update the entity */
	public void func_70071_h_() {
		onLocoUpdate();
			
		func_70030_z();
	}
	
	public void onLocoUpdate() {
		lightsPos.onUpdate();
		smokePos.onUpdate();
		steamPosLeft.onUpdate();
		steamPosRight.onUpdate();
		
		if (RoWConfig.enableDynamicLighting && hasLight) {
			burnLight(lightsPos);
		}
		
		/** Steam Sound and particles */
		if (!field_70170_p.field_72995_K) {
			// The sound plays when the first wheel angle is within 20 degrees of 0 or ±180.
			// pistonfx stays true until the angle leaves that window, so each pass plays the sound
			// once. Pitch grows with the reverser; for example, reverse 64 gives 1.0 + 0.5 * 64 /
			// 128 = 1.25.
			if ((wheelAngle[0] > -20F && wheelAngle[0] < 20F) || wheelAngle[0] > 160F || wheelAngle[0] < -160F) {
				if (!pistonfx && fuel > 0 && reverse != 0) {
					field_70170_p.func_72956_a(this, "row:" + pistonSound, 1.5F, 1.0F + .5F * Math.abs(reverse) / 128F);
					pistonfx = true;
				}
			}
			else {
				pistonfx = false;
			}
		}
		else {
			// The client uses a wider 30-degree window and needs no reverser check. Each pass
			// spawns three particles at each steam point.
			if ((wheelAngle[0] > -30F && wheelAngle[0] < 30F) || wheelAngle[0] > 150F || wheelAngle[0] < -150F) {
				if (!pistonfx && fuel > 0) {
					pistonfx = true;
					for (byte i = 0; i < 3; i++) {
						EntityExplodeFX steamfx = new EntityExplodeFX(field_70170_p, steamPosLeft.getX(), steamPosLeft.getY(), steamPosLeft.getZ(), 0D, 0D, 0D);
						Minecraft.func_71410_x().field_71452_i.func_78873_a(steamfx);
						steamfx = new EntityExplodeFX(field_70170_p, steamPosRight.getX(), steamPosRight.getY(), steamPosRight.getZ(), 0D, 0D, 0D);
						Minecraft.func_71410_x().field_71452_i.func_78873_a(steamfx);
					}
				}
			}
			else {
				pistonfx = false;
			}
		}
		
		// Steps reverse by 5 per tick toward zero, then snaps to 0 and clears the request once it
		// is within ±5. For example, 17 goes to 12, 7, 2 and then 0.
		if (zeroReverse) {
			if (reverse > 5) {
				reverse -= 5;
			}
			else if (reverse < -5) {
				reverse += 5;
			}
			else {
				zeroReverse = false;
				reverse = 0;
			}
		}
		
		// The brake sound plays only on a tick where brakeStage is 0, which is the first brake
		// tick after the counter has fully run down.
		if (brake) {
			this.field_70159_w *= 0.8D;
			this.field_70181_x *= 0.8D;
			this.field_70179_y *= 0.8D;
			if (brakeStage == 0) {
				field_70170_p.func_72956_a(this, "row:brake", 1.0F, 1.5F);
			}
		}
		
		// brakeStage climbs to at most 30 while braking and falls by one per tick after release.
		// Braking again before it reaches 0 stays silent.
		if (brake && brakeStage < 30) {
			brakeStage++;
		}
		if (!brake && brakeStage > 0) {
			brakeStage--;
		}
		
		// The horn plays only on the tick hornStage equals exactly 50 with fuel left. After that,
		// values above 1 count down each tick and 1 drops to 0.
		if (hornStage == 50 && fuel > 0) {
			field_70170_p.func_72956_a(this, "row:" + hornSound, 2.0F, 1.0F);
		}
		
		if (hornStage > 1)
			hornStage--;
		else hornStage = 0;
		
		if (fuel > 0) {
			if (!field_70170_p.field_72995_K) {
				if (!brake && reverse != 0) {
					// The push is proportional to reverse, a byte from -128 to 127. For example,
					// reverse 64, maxForce 10 and mass 1 give 64 * 10 / 64 / 1 / 256 ≈ 0.039.
					applyForwardMotion(reverse * maxForce / 64F / mass / 256F);
				}
			}
			// Client-side effects.
			else {
				this.spawnFx();
			}
			
			// Both sides decrement fuel, but the client's value is replaced from slot 8 just
			// below.
			fuel--;
		}
		else {
			fuel = 0;
		}
		
		if (!field_70170_p.field_72995_K) {
			field_70180_af.func_75692_b(8, fuel);
			field_70180_af.func_75692_b(10, colour);
			// String.valueOf keeps a null label from reaching the data watcher
			field_70180_af.func_75692_b(12, String.valueOf(label));
		}
		else {
			fuel = field_70180_af.func_75679_c(8);
			colour = field_70180_af.func_75679_c(10);
			label = field_70180_af.func_75681_e(12);
		}
		
		// Any motion left after the 0.8 scaling is discarded here, before func_70030_z runs in
		// func_70071_h_.
		if (brake) {
			field_70159_w = 0;
			field_70181_x = 0;
			field_70179_y = 0;
		}
	}
	
	public void burnLight(RotativePoint light) {
		
		// Block coordinates are floored, so movement within one block sends nothing while the
		// light is on.
		int i = MathHelper.func_76128_c(light.getX());
		int j = MathHelper.func_76128_c(light.getY());
		int k = MathHelper.func_76128_c(light.getZ());
		
		if (!field_70170_p.field_72995_K) {
			if (isHeadLightOn) {
				/* Only send a packet when the light has moved to another block */
				if (i != lastLightPosX || j != lastLightPosY || k != lastLightPosZ) {
					/** Send the new light position together with the previous one, at light level 15 */
					PacketLight packet = new PacketLight(i, j, k, lastLightPosX, lastLightPosY, lastLightPosZ, 15);
					RoW.packetPipeline.sendToAll(packet);
					
					lastLightPosX = i;
					lastLightPosY = j;
					lastLightPosZ = k;
				}
			}
			else {
				/** Headlight off: send a packet with light level 0 */
				PacketLight packet = new PacketLight(i, j, k, 0, -1, 0, 0);
				// While the light is off, this sends on every call. From onLocoUpdate that means
				// every tick while hasLight and the config flag are both set.
				RoW.packetPipeline.sendToAll(packet);
				
				// Turning the light back on then sends a fresh packet for the current block, even
				// if the light has not moved.
				lastLightPosY = -1;
			}
		}
	}
	
	/** Hook for client-side particle effects such as smoke or steam */
	public void spawnFx() {
		
	}
	
	@Override
	public boolean canRiderInteract() { return true; }
	
	@Override
	protected void func_70037_a(NBTTagCompound nbt) {
		super.func_70037_a(nbt);
		// Only fuel, headlight state, reverse and colour are restored here, on top of whatever the
		// superclass reads.
		fuel = nbt.func_74762_e("fuel");
		isHeadLightOn = nbt.func_74767_n("isHeadLightOn");
		reverse = nbt.func_74771_c("reverse");
		colour = nbt.func_74762_e("colour");
	}
	
	@Override
	protected void func_70014_b(NBTTagCompound nbt) {
		super.func_70014_b(nbt);
		// These keys must match the ones read in func_70037_a.
		nbt.func_74768_a("fuel", fuel);
		nbt.func_74757_a("isHeadLightOn", isHeadLightOn);
		nbt.func_74774_a("reverse", reverse);
		nbt.func_74768_a("colour", colour);
	}
	
}
