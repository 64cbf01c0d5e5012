// Stand-in for the game interface net.minecraft.util.IChatComponent.
package net.minecraft.util;

public interface IChatComponent {
	String getUnformattedText();
}
