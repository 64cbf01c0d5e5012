// Stand-in for the game class net.minecraft.item.ItemBlock: places its block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemBlock extends Item {
	public final Block field_150939_a;

	public ItemBlock(Block b) {
		field_150939_a = b;
		mapBlock(b, this);
	}

	public String func_77667_c(ItemStack s) {
		return field_150939_a.func_149739_a();
	}

	public String func_77658_a() {
		return field_150939_a.func_149739_a();
	}

	/**
	 * Unlike the game's version, this places without asking whether the player may edit the spot
	 * and plays no placing sound.
	 */
	public boolean func_77648_a(ItemStack s, EntityPlayer p, World w, int x, int y, int z, int side, float hx, float hy, float hz) {
		if (!w.func_147439_a(x, y, z).isReplaceable(w, x, y, z)) {
			if (side == 0) --y;
			if (side == 1) ++y;
			if (side == 2) --z;
			if (side == 3) ++z;
			if (side == 4) --x;
			if (side == 5) ++x;
		}
		if (s.field_77994_a == 0 || y < 0 || y >= 255 || !w.func_147439_a(x, y, z).isReplaceable(w, x, y, z) || !field_150939_a.func_149742_c(w, x, y, z)) return false;
		int meta = field_150939_a.func_149660_a(w, x, y, z, side, hx, hy, hz, hasSubtypes ? s.func_77960_j() : 0);
		if (w.func_147465_d(x, y, z, field_150939_a, meta, 3)) {
			if (w.func_147439_a(x, y, z) == field_150939_a) field_150939_a.func_149689_a(w, x, y, z, p, s);
			--s.field_77994_a;
		}
		return true;
	}
}
