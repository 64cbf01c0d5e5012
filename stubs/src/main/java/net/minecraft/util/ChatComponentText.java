// Stand-in for the game class net.minecraft.util.ChatComponentText.
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
	private final String text;

	public ChatComponentText(String text) {
		this.text = text;
	}

	public String getUnformattedText() {
		return text;
	}

	/**
	 * Bare text, unlike the game's descriptive toString.
	 */
	public String toString() {
		return text;
	}
}
