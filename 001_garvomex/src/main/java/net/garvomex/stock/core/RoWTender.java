/*
 * Tender that stores fuel and feeds a steam locomotive coupled at its front. While that
 * locomotive's stoker is on, each update moves fuel across after the parent update. On the client
 * this also spawns coal pieces flying toward the locomotive, and on the server it sends the fuel
 * levels to all clients from time to time. Coal items that collide with the tender from above are
 * taken in as fuel.
 */
package net.garvomex.stock.core;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.garvomex.RoW;
import net.garvomex.entity.EntityCartRider;
import net.garvomex.entity.EntityTenderFuel;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.network.PacketFuel;
import net.garvomex.registry.RoWConfig;

public abstract class RoWTender extends RoWRollingStock {
	
	/**
	 * Point where the coal pieces appear; refreshed in updateRotatives.
	 */
	public RotativePoint stokerPos = new RotativePoint(this, 0.0F, 0.0F, 0f);
	
	public RoWTender(World world) {
		super(world);
	}
	
	@Override
	public boolean interactMount(final EntityPlayer player) {
		// Mirror of the locomotive's rule, so a rider can step across between the two.
		if (canBeRidden() && !player.func_70093_af() && (player.field_70154_o == null || (player.field_70154_o instanceof EntityCartRider && ((EntityCartRider)player.field_70154_o).parent instanceof RoWLocomotiveSteam))) {
			seat = new EntityCartRider(this);
			field_70170_p.func_72838_d(seat);
			player.func_70078_a(seat);
			return true;
		}
		return false;
	}
	
	@Override
	public void func_70030_z() {
		super.func_70030_z();
		
		if (couplerFrontCart instanceof RoWLocomotiveSteam) {
			RoWLocomotiveSteam loco = (RoWLocomotiveSteam)couplerFrontCart;
			// Transfer is the smallest of the locomotive's free space, 3, and the tender's fuel;
			// with 2 free and 10 in the tender, 2 moves.
			int fuelTransfer = Math.min(Math.min(loco.fuelCap - loco.fuel, 3), fuel);
			if(fuelTransfer > 0 && loco.isStokerOn) {
				fuel -= fuelTransfer;
				loco.fuel += fuelTransfer;
				// Spawns visual coal only on even ticks.
				if(field_70170_p.field_72995_K && field_70173_aa %2 == 0) {
					EntityTenderFuel piece = new EntityTenderFuel(field_70170_p, this, loco, new ItemStack(Items.field_151044_h));
					piece.func_70107_b(stokerPos.getX(),stokerPos.getY(),stokerPos.getZ());
					field_70170_p.func_72838_d(piece);
				}
				// Both fuel levels are broadcast every 100 ticks while fuel is moving; between
				// broadcasts the client runs the same transfer itself.
				if(!field_70170_p.field_72995_K && field_70173_aa % (20 * 5) == 0) {
					RoW.network.sendToAll(new PacketFuel(this.func_145782_y(), fuel));
					RoW.network.sendToAll(new PacketFuel(loco.func_145782_y(), loco.fuel));
				}
			}
		}
	}
	
	@Override
	public void updateRotatives() {
		super.updateRotatives();
		stokerPos.onUpdate();
	}
	
	@Override
	public void func_70108_f(final Entity entity) {
		super.func_70108_f(entity);

		if (!field_70170_p.field_72995_K && entity instanceof EntityItem) {
			final ItemStack stack = ((EntityItem)entity).func_92059_d();
			// Only coal whose height is above 0.8 of the tender's height counts, meaning coal
			// landing on top.
			if (stack.func_77973_b().equals(Items.field_151044_h) && entity.field_70163_u - field_70163_u > field_70131_O * 0.8F) {
				// Rounds up, so with 250 free and a coal value of 100, 3 pieces are taken and fuel
				// can exceed fuelCap by less than one coal value.
				int possibleIntake = (int)Math.ceil((fuelCap - fuel) * 1F / RoWConfig.coalFuelValue);
				int coalPiecesTaken = Math.min(possibleIntake, stack.field_77994_a);

				fuel += coalPiecesTaken * RoWConfig.coalFuelValue;
				RoW.network.sendToAll(new PacketFuel(this.func_145782_y(), fuel));
				stack.field_77994_a -= coalPiecesTaken;
				// The item entity is removed once its whole stack has been used.
				if (stack.field_77994_a <= 0) entity.func_70106_y();
			}
		}
	}
}
