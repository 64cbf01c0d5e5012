package net.garvomex.item;

import net.minecraft.item.Item;

/**
 * Charge for the electric locomotive; worth RoWConfig.batteryFuelValue each.
 */
public class ItemBattery extends Item {

	public ItemBattery() {
		super();
		this.func_77655_b("row.battery");
		this.field_111218_cA = "row:battery";
	}
}
