// Stand-in for the game's GameSettings.
package net.minecraft.client.settings;

public class GameSettings {
	public KeyBinding field_74311_E = new KeyBinding("key.sneak", 42, "key.categories.movement");
}
