// Stand-in for the game interface net.minecraft.util.IIcon.
package net.minecraft.util;

public interface IIcon {
	String func_94215_i();

	float func_94214_a(double u16);

	float func_94207_b(double v16);
}
