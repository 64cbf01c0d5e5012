// Stand-in for the game's OpenGlHelper.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class OpenGlHelper {
	public static int field_77476_b = 33985;

	/**
	 * Does nothing here; the game sets the lightmap texture coordinates.
	 */
	public static void func_77475_a(int unit, float u, float v) {
	}

	public static void func_148821_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
		GL11.glBlendFunc(srcRgb, dstRgb);
	}
}
