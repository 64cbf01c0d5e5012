// Stand-in for the game class net.minecraft.util.MathHelper.
package net.minecraft.util;

public class MathHelper {
	public static int func_76128_c(double v) {
		return (int) Math.floor(v);
	}

	public static int func_76125_a(int v, int min, int max) {
		return v < min ? min : v > max ? max : v;
	}

	public static float func_76131_a(float v, float min, float max) {
		return v < min ? min : v > max ? max : v;
	}

	public static double func_76138_g(double a) {
		a %= 360.0;
		if (a >= 180.0) a -= 360.0;
		if (a < -180.0) a += 360.0;
		return a;
	}

	public static float func_76142_g(float a) {
		a %= 360.0F;
		if (a >= 180.0F) a -= 360.0F;
		if (a < -180.0F) a += 360.0F;
		return a;
	}
}
