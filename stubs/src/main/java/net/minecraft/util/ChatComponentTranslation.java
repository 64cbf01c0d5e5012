// Stand-in for the game class net.minecraft.util.ChatComponentTranslation.
package net.minecraft.util;

public class ChatComponentTranslation implements IChatComponent {
	private final String key;
	private final Object[] args;

	public ChatComponentTranslation(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	public String getKey() {
		return key;
	}

	public String getUnformattedText() {
		String s = StatCollector.func_74838_a(key);
		try {
			return args.length == 0 ? s : String.format(s, args);
		} catch (java.util.IllegalFormatException e) {
			return s;
		}
	}

	/**
	 * Translated text; the game's toString lists key, arguments and style.
	 */
	public String toString() {
		return getUnformattedText();
	}
}
