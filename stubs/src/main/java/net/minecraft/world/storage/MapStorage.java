// Stand-in for the game class net.minecraft.world.storage.MapStorage: a world's saved data by name, written with the world's save.
package net.minecraft.world.storage;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldSavedData;

public class MapStorage {
	private final Map<String, WorldSavedData> loaded = new LinkedHashMap<String, WorldSavedData>();
	private NBTTagCompound saved = new NBTTagCompound();

	public WorldSavedData func_75742_a(Class<? extends WorldSavedData> c, String name) {
		WorldSavedData d = loaded.get(name);
		if (d != null || !saved.hasKey(name)) return d;
		try {
			d = c.getConstructor(String.class).newInstance(name);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Cannot load " + name, e);
		}
		d.func_76184_a(saved.getCompoundTag(name));
		loaded.put(name, d);
		return d;
	}

	public void func_75745_a(String name, WorldSavedData d) {
		loaded.put(name, d);
	}

	/**
	 * Writes every loaded data on each save, unlike the game, which writes only data marked dirty.
	 */
	public NBTTagCompound save() {
		NBTTagCompound t = (NBTTagCompound) saved.copy();
		for (Map.Entry<String, WorldSavedData> e : loaded.entrySet()) {
			NBTTagCompound c = new NBTTagCompound();
			e.getValue().func_76187_b(c);
			t.func_74782_a(e.getKey(), c);
		}
		return t;
	}

	public void load(NBTTagCompound t) {
		loaded.clear();
		saved = t;
	}
}
