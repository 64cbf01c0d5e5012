// Stand-in for the game's GuiIngame (with Forge's overlay events): each frame the overlay text event.
package net.minecraft.client.gui;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class GuiIngame {
	private final Minecraft field_73839_d;

	public GuiIngame(Minecraft mc) {
		this.field_73839_d = mc;
	}

	public void func_73830_a(float partial, boolean hasScreen, int mouseX, int mouseY) {
		ArrayList<String> left = new ArrayList<String>(), right = new ArrayList<String>();
		// Only the text overlay event is posted, and the game also draws the hotbar, health and
		// the other HUD parts.
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Text(left, right));
		FontRenderer f = this.field_73839_d.field_71466_p;
		for (int i = 0; i < left.size(); ++i)
			f.func_78276_b(left.get(i), 2, 2 + i * 10, 14737632);
		for (int i = 0; i < right.size(); ++i)
			f.func_78276_b(right.get(i), this.field_73839_d.field_71443_c - 2 - f.func_78256_a(right.get(i)), 2 + i * 10, 14737632);
	}
}
