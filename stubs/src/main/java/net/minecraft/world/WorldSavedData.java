// Stand-in for the game class net.minecraft.world.WorldSavedData: named data kept with a world's save.
package net.minecraft.world;

import net.minecraft.nbt.NBTTagCompound;

public abstract class WorldSavedData {
	public WorldSavedData(String name) {
	}

	public abstract void func_76184_a(NBTTagCompound t);

	public abstract void func_76187_b(NBTTagCompound t);

	/** Plain: every loaded data is written with each save. */
	public void func_76185_a() {
	}
}
