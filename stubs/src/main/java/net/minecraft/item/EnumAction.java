// Stand-in for the game enum net.minecraft.item.EnumAction.
package net.minecraft.item;

public enum EnumAction {
	none, block, bow
}
