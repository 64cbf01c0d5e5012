// Stand-in for the loader's ReflectionHelper.
package cpw.mods.fml.relauncher;

import java.lang.reflect.Method;

public class ReflectionHelper {
	public static <E> Method findMethod(Class<? super E> clazz, E instance, String[] names, Class<?>... params) {
		for (String n : names) {
			try {
				Method m = clazz.getDeclaredMethod(n, params);
				m.setAccessible(true);
				return m;
			} catch (NoSuchMethodException e) {
			}
		}
		// Plain RuntimeException here; FML throws UnableToFindMethodException.
		throw new RuntimeException("No method " + String.join("/", names) + " in " + clazz.getName());
	}
}
