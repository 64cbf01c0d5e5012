// Stand-in for the game's ITickableSound (its IUpdatePlayerListBox member folded in).
package net.minecraft.client.audio;

public interface ITickableSound extends ISound {
	boolean func_147667_k();

	void func_73660_a();
}
