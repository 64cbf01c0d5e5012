// Stand-in for the game's ITextureObject.
package net.minecraft.client.renderer.texture;

public interface ITextureObject {
	int func_110552_b();
}
