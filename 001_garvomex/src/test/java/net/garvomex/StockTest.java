package net.garvomex;

import static org.junit.Assert.*;

import java.util.List;

import net.garvomex.item.ItemRollingStock.RSEnum;
import net.garvomex.registry.RoWItems;
import net.garvomex.stock.core.RoWRollingStock;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;

import org.junit.Test;

public class StockTest extends HostTest {
	/** Lays a 16-long straight (type 1) from (x, 4, z) along the player's facing. */
	static void track(int x, int z) {
		hold(new ItemStack(RoWItems.itemRails, 1, 1));
		controller.rightClickBlock(x, 3, z, 1);
	}

	/** Places the kind on the track block (x, 4, z) and returns the server's stock there. */
	static RoWRollingStock place(int x, int z, RSEnum kind) {
		hold(new ItemStack(RoWItems.itemStock, 1, kind.ordinal()));
		controller.rightClickBlock(x, 4, z, 1);
		tick(3);
		List<RoWRollingStock> l = serverWorld().getEntitiesWithinAABB(RoWRollingStock.class, AxisAlignedBB.func_72330_a(x - 0.5, 0, z - 0.5, x + 1.5, 10, z + 1.5));
		assertEquals(1, l.size());
		return l.get(0);
	}

	@SuppressWarnings("unchecked")
	static <T extends Entity> T client(T e) {
		return (T) serverWorld().clientCopyOf(e);
	}

	@Test
	public void explore() {
		int x0 = newArea();
		controller.look(-90, 0);
		track(x0, 0);
		RoWRollingStock s = place(x0 + 8, 0, RSEnum.CHEREPANOV);
		System.out.println("S " + s + " " + s.field_70165_t + " " + s.field_70163_u + " " + s.field_70161_v + " yaw " + s.field_70177_z + " client " + client(s));
	}
}
