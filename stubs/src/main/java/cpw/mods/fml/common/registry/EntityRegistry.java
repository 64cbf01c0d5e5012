// Stand-in for the loader's EntityRegistry: keeps each mod entity's class, name, id and tracking settings.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityRegistry {
	public static final Map<Class<? extends Entity>, EntityRegistration> byClass = new LinkedHashMap<Class<? extends Entity>, EntityRegistration>();
	public static final Map<String, EntityRegistration> byName = new LinkedHashMap<String, EntityRegistration>();

	public static void registerModEntity(Class<? extends Entity> c, String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
		if (mod == null)
			throw new IllegalArgumentException("No mod instance for entity " + name);
		// trackingRange is dropped here; FML keeps it in the registration and also adds the entity
		// to EntityList.
		EntityRegistration r = new EntityRegistration(c, name, id, updateFrequency, sendsVelocityUpdates);
		byClass.put(c, r);
		byName.put(r.name, r);
	}

	public static EntityRegistration lookup(Class<?> c) {
		return byClass.get(c);
	}

	public static class EntityRegistration {
		public final Class<? extends Entity> entityClass;
		public final String name;
		public final int id, updateFrequency;
		public final boolean sendsVelocityUpdates;

		EntityRegistration(Class<? extends Entity> c, String name, int id, int updateFrequency, boolean velocity) {
			this.entityClass = c;
			this.name = name;
			this.id = id;
			this.updateFrequency = updateFrequency;
			this.sendsVelocityUpdates = velocity;
		}
	}
}
