// Stand-in for the game class net.minecraft.profiler.Profiler.
package net.minecraft.profiler;

public class Profiler {
	public void func_76320_a(String name) {
	}

	public void func_76319_b() {
	}
}
