// Stand-in for the loader's Loader: reads the @Mod classes' annotations, fills instance and proxy fields and fires preInit and init.
package cpw.mods.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

public class Loader {
	public static String activeModId = "minecraft";

	public static void loadMods(Side s, File runDir, String... classNames) {
		List<Object> loaded = new ArrayList<Object>();
		try {
			for (String n : classNames) {
				Class<?> c = Class.forName(n);
				Mod m = c.getAnnotation(Mod.class);
				if (m == null)
					throw new IllegalArgumentException(n + " has no @Mod");
				Object mod = c.newInstance();
				for (Field f : c.getDeclaredFields()) {
					if (!Modifier.isStatic(f.getModifiers()))
						continue;
					f.setAccessible(true);
					Mod.Instance in = f.getAnnotation(Mod.Instance.class);
					if (in != null && (in.value().isEmpty() || in.value().equals(m.modid())))
						f.set(null, mod);
					SidedProxy p = f.getAnnotation(SidedProxy.class);
					if (p != null)
						f.set(null, Class.forName(s == Side.CLIENT ? p.clientSide() : p.serverSide()).newInstance());
				}
				loaded.add(mod);
			}
			for (Object mod : loaded) {
				Mod m = mod.getClass().getAnnotation(Mod.class);
				// Metadata is a new empty ModMetadata, while the loader fills it from the mod's
				// mcmod.info.
				fire(mod, new FMLPreInitializationEvent(new ModMetadata(), new File(new File(runDir, "config"), m.modid() + ".cfg")));
			}
			// Stops after init: the loader goes on to postInit and later phases, which no mod here
			// receives.
			for (Object mod : loaded)
				fire(mod, new FMLInitializationEvent());
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException)e.getCause() : new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private static void fire(Object mod, Object event) throws ReflectiveOperationException {
		activeModId = mod.getClass().getAnnotation(Mod.class).modid();
		for (Method m : mod.getClass().getMethods())
			if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes().length == 1 && m.getParameterTypes()[0] == event.getClass())
				m.invoke(mod, event);
	}
}
