// Stand-in for the game class net.minecraft.entity.player.EntityPlayerMP: the server player; it keeps its client copy's inventory and open container in step.
package net.minecraft.entity.player;

import java.util.List;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer implements ICrafting {
	public NetHandlerPlayServer field_71135_a;

	public EntityPlayerMP(World w, String name) {
		super(w, name);
	}

	public EntityPlayer clientCopy() {
		return (EntityPlayer) field_70170_p.clientCopyOf(this);
	}

	private Container clientContainer(Container c) {
		EntityPlayer p = clientCopy();
		return p != null && p.openContainer != null && p.openContainer.windowId == c.windowId ? p.openContainer : null;
	}

	public void func_70071_h_() {
		super.func_70071_h_();
		if (openContainer != null) {
			if (!openContainer.func_75145_c(this)) closeScreen();
			else openContainer.func_75142_b();
		}
		// The game syncs the client inventory by packets; this stub copies each differing slot
		// straight into the client copy every tick.
		EntityPlayer p = clientCopy();
		if (p != null)
			for (int i = 0; i < field_71071_by.func_70302_i_(); i++) {
				ItemStack s = field_71071_by.func_70301_a(i);
				if (!equal(p.field_71071_by.func_70301_a(i), s)) p.field_71071_by.func_70299_a(i, s == null ? null : s.func_77946_l());
			}
	}

	private static boolean equal(ItemStack a, ItemStack b) {
		return a == null ? b == null : b != null && a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && ItemStack.areItemStackTagsEqual(a, b);
	}

	public void closeScreen() {
		EntityPlayer p = openContainer == null ? null : clientCopy();
		if (p != null && clientContainer(openContainer) != null) p.closeScreen();
		super.closeScreen();
	}

	public void sendContainerContents(Container c, List<ItemStack> contents) {
		for (int i = 0; i < contents.size(); i++) sendSlotContents(c, i, contents.get(i));
	}

	public void sendSlotContents(Container c, int slot, ItemStack s) {
		Container cc = clientContainer(c);
		if (cc != null) cc.putStackInSlot(slot, s == null ? null : s.func_77946_l());
	}

	public void func_71112_a(Container c, int id, int value) {
		Container cc = clientContainer(c);
		if (cc != null) cc.func_75137_b(id, value);
	}
}
