// Stand-in for the game's GuiNewChat: keeps the printed lines.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.IChatComponent;

public class GuiNewChat {
	public final List<IChatComponent> field_146252_h = new ArrayList<IChatComponent>();

	public void func_146227_a(IChatComponent c) {
		this.field_146252_h.add(0, c);
	}
}
