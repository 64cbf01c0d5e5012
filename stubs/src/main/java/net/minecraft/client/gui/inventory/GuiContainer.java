// Stand-in for the game's GuiContainer: holds its container; drawing runs the background then the foreground layer.
package net.minecraft.client.gui.inventory;

import org.lwjgl.opengl.GL11;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
	protected int field_146999_f = 176;
	protected int field_147000_g = 166;
	public Container field_147002_h;
	protected int field_147003_i;
	protected int field_147009_r;

	public GuiContainer(Container c) {
		this.field_147002_h = c;
	}

	public void func_73866_w_() {
		this.field_146297_k.field_71439_g.openContainer = this.field_147002_h;
		this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2;
		this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2;
	}

	/**
	 * The game also draws the dimmed background, the slots with their items and the held stack
	 * between these layers.
	 */
	public void func_73863_a(int mouseX, int mouseY, float partial) {
		this.func_146976_a(partial, mouseX, mouseY);
		GL11.glPushMatrix();
		GL11.glTranslatef(this.field_147003_i, this.field_147009_r, 0.0F);
		this.func_146979_b(mouseX, mouseY);
		GL11.glPopMatrix();
	}

	protected void func_146979_b(int mouseX, int mouseY) {
	}

	protected abstract void func_146976_a(float partial, int mouseX, int mouseY);

	public void func_146281_b() {
		if (this.field_146297_k.field_71439_g != null)
			this.field_147002_h.func_75134_a(this.field_146297_k.field_71439_g);
	}
}
