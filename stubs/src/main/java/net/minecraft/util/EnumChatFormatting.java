// Stand-in for the game enum net.minecraft.util.EnumChatFormatting.
package net.minecraft.util;

public enum EnumChatFormatting {
	GRAY('7');

	private final String code;

	EnumChatFormatting(char c) {
		code = "\u00a7" + c;
	}

	public String toString() {
		return code;
	}
}
