// Stand-in for the game's PlayerControllerMP: the local player's actions, done on the client and then on the integrated server as the game does.
package net.minecraft.client.multiplayer;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class PlayerControllerMP {
	private static final float[][] HIT = { { 0.5F, 0, 0.5F }, { 0.5F, 1, 0.5F }, { 0.5F, 0.5F, 0 }, { 0.5F, 0.5F, 1 }, { 0, 0.5F, 0.5F }, { 1, 0.5F, 0.5F } };
	private final Minecraft mc;
	private final MinecraftServer server;

	public PlayerControllerMP(Minecraft mc, MinecraftServer server) {
		this.mc = mc;
		this.server = server;
	}

	private EntityPlayer[] sides() {
		return new EntityPlayer[] { mc.field_71439_g, server.localPlayer };
	}

	private static void dropEmpty(EntityPlayer p) {
		ItemStack s = p.field_71071_by.func_70448_g();
		if (s != null && s.field_77994_a <= 0)
			p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, null);
	}

	/** Right-click on a face (side 0-5) of a block: the block's activation, else the held item's use; returns the server's result. */
	public boolean rightClickBlock(int x, int y, int z, int side) {
		boolean used = false;
		float[] h = HIT[side];
		for (EntityPlayer p : sides()) {
			World w = p.field_70170_p;
			ItemStack s = p.field_71071_by.func_70448_g();
			used = (!p.func_70093_af() || s == null) && w.func_147439_a(x, y, z).func_149727_a(w, x, y, z, p, side, h[0], h[1], h[2]);
			if (!used && s != null)
				used = s.func_77973_b().func_77648_a(s, p, w, x, y, z, side, h[0], h[1], h[2]);
			dropEmpty(p);
		}
		return used;
	}

	/** Right-click into the air with the held item; returns the server's resulting stack. */
	public ItemStack rightClickAir() {
		ItemStack r = null;
		for (EntityPlayer p : sides()) {
			ItemStack s = p.field_71071_by.func_70448_g();
			if (s == null)
				continue;
			r = s.func_77973_b().func_77659_a(s, p.field_70170_p, p);
			if (r != s || r.field_77994_a <= 0)
				p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, r == null || r.field_77994_a <= 0 ? null : r);
		}
		return r;
	}

	/** Right-click on an entity (given from either side; each side uses its own copy); returns the server's result. */
	public boolean rightClickEntity(Entity target) {
		boolean r = false;
		for (EntityPlayer p : sides()) {
			Entity e = p.field_70170_p.func_73045_a(target.func_145782_y());
			r = e != null && e.func_130002_c(p);
			if (r)
				dropEmpty(p);
		}
		return r;
	}

	/** Left-click on an entity: the held item's onLeftClickEntity first, else damage 1 from the player. */
	public void attackEntity(Entity target) {
		for (EntityPlayer p : sides()) {
			Entity e = p.field_70170_p.func_73045_a(target.func_145782_y());
			ItemStack s = p.field_71071_by.func_70448_g();
			if (e == null || s != null && s.func_77973_b().onLeftClickEntity(s, p, e))
				continue;
			if (e.func_70075_an())
				e.func_70097_a(DamageSource.causeEntityDamage(p), 1.0F);
			dropEmpty(p);
		}
	}

	/** Breaks a block: removedByPlayer on each side; the server drops the block's items unless the player is in creative mode. */
	public boolean breakBlock(int x, int y, int z) {
		boolean r = false;
		for (EntityPlayer p : sides()) {
			World w = p.field_70170_p;
			Block b = w.func_147439_a(x, y, z);
			int meta = w.func_72805_g(x, y, z);
			if (b == Blocks.field_150350_a)
				continue;
			r = b.removedByPlayer(w, p, x, y, z);
			if (r && !w.field_72995_K && !p.field_71075_bZ.field_75098_d)
				b.func_149697_b(w, x, y, z, meta, 0);
		}
		return r;
	}

	/** A click on a slot of the open container: mode 0 with button 0 (left) or 1 (right), or mode 1 (shift); returns the server's result. */
	public ItemStack clickSlot(int slot, int button, int mode) {
		ItemStack r = null;
		for (EntityPlayer p : sides())
			if (p.openContainer != null)
				r = p.openContainer.slotClick(slot, button, mode, p);
		return r;
	}

	/** Closes the open GUI and its container on both sides. */
	public void closeContainer() {
		mc.field_71439_g.closeScreen();
		server.localPlayer.closeScreen();
	}

	/** Key down (a press is counted) and key up, each followed by the key input event as the game's keyboard loop does. */
	public void pressKey(KeyBinding k) {
		mc.keyEvent(k.func_151463_i(), true);
	}

	public void releaseKey(KeyBinding k) {
		mc.keyEvent(k.func_151463_i(), false);
	}

	public void selectSlot(int slot) {
		for (EntityPlayer p : sides())
			p.field_71071_by.field_70461_c = slot;
	}

	public void setSneaking(boolean on) {
		for (EntityPlayer p : sides())
			p.setSneaking(on);
	}

	public void look(float yaw, float pitch) {
		for (EntityPlayer p : sides()) {
			p.field_70177_z = p.field_70126_B = yaw;
			p.field_70125_A = p.field_70127_C = pitch;
		}
	}

	/** Puts the player (both sides) at a position, off any mount. */
	public void moveTo(double x, double y, double z) {
		for (EntityPlayer p : sides()) {
			if (p.field_70154_o != null)
				p.func_70078_a(null);
			p.func_70012_b(x, y, z, p.field_70177_z, p.field_70125_A);
		}
	}

	public void respawn(double x, double y, double z) {
		server.respawnPlayer(server.localPlayer, x, y, z);
	}

	public void changeDimension(int dim, double x, double y, double z) {
		server.transferPlayer(server.localPlayer, dim, x, y, z);
	}
}
