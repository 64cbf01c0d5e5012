package net.garvomex.handlers;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.garvomex.registry.RoWBlocks;
import net.garvomex.registry.RoWConfig;

/**
 * A player carrying a lantern (in hand, or on the belt when enableBeltLantern is set) lights the
 * block they stand in, on the client as the stock lights do. The light follows them and is
 * cleared once they stop carrying it.
 */
public class HandlerLight {

	// Last lit position per player.
	private final Map<EntityPlayer, int[]> lit = new HashMap<EntityPlayer, int[]>();

	@SubscribeEvent
	public void on(final TickEvent.PlayerTickEvent e) {
		World world = e.player.field_70170_p;
		if (!RoWConfig.enableDynamicLighting || !world.field_72995_K) return;

		int[] last = lit.get(e.player);
		if (carriesLantern(e.player)) {
			int x = MathHelper.func_76128_c(e.player.field_70165_t);
			int y = MathHelper.func_76128_c(e.player.field_70163_u);
			int z = MathHelper.func_76128_c(e.player.field_70161_v);
			// don't update lighting constantly unless position changes
			if (last == null || x != last[0] || y != last[1] || z != last[2]) {
				if (last != null) world.func_147463_c(EnumSkyBlock.Block, last[0], last[1], last[2]);
				world.func_72915_b(EnumSkyBlock.Block, x, y, z, 15);
				world.func_147463_c(EnumSkyBlock.Block, x, y + 1, z);
				world.func_147463_c(EnumSkyBlock.Block, x, y - 1, z);
				lit.put(e.player, new int[] {x, y, z});
			}
		} else if (last != null) {
			lit.remove(e.player);
			world.func_72915_b(EnumSkyBlock.Block, last[0], last[1], last[2], 0);
			for (int i = -2; i < 3; i++)
				for (int j = -2; j < 3; j++)
					for (int k = -2; k < 3; k++)
						world.func_147463_c(EnumSkyBlock.Block, last[0] + i, last[1] + j, last[2] + k);
		}
	}

	private static boolean carriesLantern(EntityPlayer player) {
		if (isLantern(player.field_71071_by.func_70448_g())) return true;
		// The belt is the hotbar, slots 0 to 8.
		if (RoWConfig.enableBeltLantern)
			for (int i = 0; i < 9; i++)
				if (isLantern(player.field_71071_by.func_70301_a(i))) return true;
		return false;
	}

	private static boolean isLantern(ItemStack stack) {
		return stack != null && stack.func_77973_b() instanceof ItemBlock && ((ItemBlock) stack.func_77973_b()).field_150939_a == RoWBlocks.lantern;
	}
}
