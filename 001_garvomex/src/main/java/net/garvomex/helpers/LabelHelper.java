package net.garvomex.helpers;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.entity.RenderManager;

import org.lwjgl.opengl.GL11;

public class LabelHelper {
	/**
	 * Draws a stock's name-tag label on both long sides (z = ±side) at the given height, facing
	 * outward. Called inside the stock's matrix, with its length along X. GL state is restored.
	 */
	public static void drawStockLabel(String label, float height, float side) {
		if (label == null || label.isEmpty()) return;
		FontRenderer font = RenderManager.field_78727_a.func_78716_a();
		// One font pixel is 1/80 of a block, so a 32-character label is at most about 2.4 long.
		float scale = 0.0125F;
		GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
		GL11.glDisable(GL11.GL_LIGHTING);
		for (int s = 0; s < 2; s++) {
			GL11.glPushMatrix();
			GL11.glRotatef(180F * s, 0F, 1F, 0F);
			GL11.glTranslatef(0F, height, side);
			GL11.glScalef(scale, -scale, scale);
			font.func_78276_b(label, -font.func_78256_a(label) / 2, -4, 0xFFFFFF);
			GL11.glPopMatrix();
		}
		GL11.glPopAttrib();
	}
}
