package net.garvomex;

import net.garvomex.handlers.HandlerKeys;
import net.garvomex.item.ItemRollingStock.RSEnum;
import net.garvomex.registry.RoWItems;
import net.garvomex.stock.UtilStock;
import net.garvomex.stock.loco.LocoYer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;

/**
 * The README's example: the host's part for one scene, from laying track to reading a locomotive's
 * speed. HostTest starts the host with the mod loaded, as the tests do.
 */
public class Example extends HostTest {
	public static void main(String[] args) {
		int x0 = newArea();                                             // a stone floor
		controller.look(-90, 0);                                        // face +x
		for (int x = x0; x < x0 + 96; x += 16)
			use(new ItemStack(RoWItems.itemRails, 1, 1), x, 3);         // six 16-long straights
		use(new ItemStack(RoWItems.itemStock, 1, RSEnum.YER_62.ordinal()), x0 + 20, 4);
		LocoYer loco = serverWorld().getEntitiesWithinAABB(LocoYer.class,
				AxisAlignedBB.func_72330_a(x0 + 18, 0, -2, x0 + 24, 8, 2)).get(0);
		hold(new ItemStack(Items.field_151044_h, 64));                   // coal
		controller.rightClickEntity(loco);                              // fuel it
		hold(null);
		controller.rightClickEntity(loco);                              // get on
		tick(30);
		controller.pressKey(HandlerKeys.brake);                         // release the brake
		tick(1);
		controller.releaseKey(HandlerKeys.brake);
		controller.pressKey(HandlerKeys.regulatorUp);                    // open the regulator...
		controller.pressKey(HandlerKeys.reverseUp);                      // ...and put the reverser forward
		tick(90);
		controller.releaseKey(HandlerKeys.regulatorUp);
		controller.releaseKey(HandlerKeys.reverseUp);
		tick(100);
		System.out.printf("x %.1f, fuel %d, regulator %d, reverse %d, speed %.1f km/h%n", loco.field_70165_t - x0, loco.fuel, loco.getRegulator(), loco.reverse, UtilStock.mpt2kmph(loco.projectedSpeed));
		server.stop();
		mc.func_71400_g();
	}

	static void use(ItemStack s, int x, int y) {
		hold(s);
		controller.rightClickBlock(x, y, 0, 1);
		tick(3);
	}
}
