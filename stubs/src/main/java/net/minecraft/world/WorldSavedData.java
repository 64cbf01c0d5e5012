// Stand-in for the game class net.minecraft.world.WorldSavedData: named data kept with a world's save.
package net.minecraft.world;

import net.minecraft.nbt.NBTTagCompound;

public abstract class WorldSavedData {
	public final String field_76190_i;
	private boolean dirty;

	public WorldSavedData(String name) {
		field_76190_i = name;
	}

	public abstract void func_76184_a(NBTTagCompound t);

	public abstract void func_76187_b(NBTTagCompound t);

	public void func_76185_a() {
		dirty = true;
	}

	public boolean func_76188_b() {
		return dirty;
	}

	public void func_76186_a(boolean d) {
		dirty = d;
	}
}
