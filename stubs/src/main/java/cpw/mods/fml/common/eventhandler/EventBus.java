// Stand-in for the loader's EventBus: calls the @SubscribeEvent methods whose parameter fits the event.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	private final List<Object[]> listeners = new ArrayList<Object[]>();

	public void register(Object target) {
		for (Method m : target.getClass().getMethods()) {
			if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterTypes().length == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				m.setAccessible(true);
				listeners.add(new Object[] { target, m });
			}
		}
	}

	public boolean post(Event e) {
		for (Object[] l : new ArrayList<Object[]>(listeners)) {
			Method m = (Method)l[1];
			if (m.getParameterTypes()[0].isInstance(e)) {
				try {
					m.invoke(l[0], e);
				} catch (InvocationTargetException x) {
					throw x.getCause() instanceof RuntimeException ? (RuntimeException)x.getCause() : new RuntimeException(x.getCause());
				} catch (IllegalAccessException x) {
					throw new RuntimeException(x);
				}
			}
		}
		// Always false here; FML's bus returns whether the event was canceled.
		return false;
	}
}
