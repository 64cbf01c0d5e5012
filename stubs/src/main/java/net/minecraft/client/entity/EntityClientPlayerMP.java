// Stand-in for the game's EntityClientPlayerMP: the local player; it shows GUIs through Minecraft.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayer {
	protected final Minecraft field_71159_c;

	public EntityClientPlayerMP(Minecraft mc, World w, String name) {
		super(w, name);
		this.field_71159_c = mc;
	}

	public void displayGui(Object gui) {
		if (gui instanceof GuiScreen)
			this.field_71159_c.func_147108_a((GuiScreen)gui);
	}

	// a container screen closes its container as it closes; one shown without its screen closes here
	public void closeScreen() {
		if (!(this.field_71159_c.field_71462_r instanceof GuiContainer))
			super.closeScreen();
		this.openContainer = null;
		this.field_71159_c.func_147108_a(null);
	}
}
