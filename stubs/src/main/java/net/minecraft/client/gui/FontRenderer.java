// Stand-in for the game's FontRenderer: measures text at 6 pixels a character and draws nothing.
package net.minecraft.client.gui;

public class FontRenderer {
	public int func_78256_a(String s) {
		return s == null ? 0 : 6 * s.length();
	}

	public int func_78276_b(String s, int x, int y, int colour) {
		return x + this.func_78256_a(s);
	}
}
