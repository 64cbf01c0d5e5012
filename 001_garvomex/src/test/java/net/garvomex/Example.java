package net.garvomex;

import java.io.File;

import net.garvomex.handlers.HandlerKeys;
import net.garvomex.item.ItemRollingStock.RSEnum;
import net.garvomex.registry.RoWItems;
import net.garvomex.stock.UtilStock;
import net.garvomex.stock.loco.LocoYer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.AxisAlignedBB;

/** The README's example: the host's part for one scene, from laying track to reading a locomotive's speed. */
public class Example {
	static IntegratedServer server;
	static PlayerControllerMP player;

	public static void main(String[] args) {
		server = Launch.startClient(new File("."), "net.garvomex.RoW");
		player = new PlayerControllerMP(Minecraft.func_71410_x(), server);
		Launch.stoneFloor(server.localPlayer.field_70170_p, -8, -8, 100, 8);
		player.look(-90, 0);                                            // face +x
		for (int x = 0; x < 96; x += 16)
			use(new ItemStack(RoWItems.itemRails, 1, 1), x, 3, 0);      // six 16-long straights
		use(new ItemStack(RoWItems.itemStock, 1, RSEnum.YER_62.ordinal()), 20, 4, 0);
		LocoYer loco = (LocoYer) server.localPlayer.field_70170_p.getEntitiesWithinAABB(LocoYer.class,
				AxisAlignedBB.func_72330_a(18, 0, -2, 24, 8, 2)).get(0);
		hold(new ItemStack(Items.field_151044_h, 64));                   // coal
		player.rightClickEntity(loco);                                  // fuel it
		hold(null);
		player.rightClickEntity(loco);                                  // get on
		tick(30);
		player.pressKey(HandlerKeys.brake);                             // release the brake
		tick(1);
		player.releaseKey(HandlerKeys.brake);
		player.pressKey(HandlerKeys.regulatorUp);                        // open the regulator...
		player.pressKey(HandlerKeys.reverseUp);                          // ...and put the reverser forward
		tick(45);
		player.releaseKey(HandlerKeys.regulatorUp);
		player.releaseKey(HandlerKeys.reverseUp);
		tick(100);
		System.out.printf("x %.1f, fuel %d, regulator %d, reverse %d, speed %.1f km/h%n", loco.field_70165_t, loco.fuel, loco.getRegulator(), loco.reverse, UtilStock.mpt2kmph(loco.projectedSpeed));
		server.stop();
		Minecraft.func_71410_x().func_71400_g();
	}

	static void use(ItemStack s, int x, int y, int z) {
		hold(s);
		player.rightClickBlock(x, y, z, 1);
		tick(3);
	}

	static void hold(ItemStack s) {
		server.localPlayer.field_71071_by.func_70299_a(server.localPlayer.field_71071_by.field_70461_c, s);
		Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70299_a(server.localPlayer.field_71071_by.field_70461_c, s == null ? null : s.func_77946_l());
	}

	static void tick(int n) {
		for (int i = 0; i < n; i++) {
			server.tick();
			Minecraft.func_71410_x().func_71407_l();
		}
	}
}
