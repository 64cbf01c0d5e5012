// Stand-in for the loader's RenderingRegistry: entity renderers and block render handlers by id.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;

public class RenderingRegistry {
	public static final Map<Class<? extends Entity>, Render> entityRenderers = new HashMap<Class<? extends Entity>, Render>();
	public static final Map<Integer, ISimpleBlockRenderingHandler> blockHandlers = new HashMap<Integer, ISimpleBlockRenderingHandler>();
	private static int nextRenderId = 42;

	public static void registerEntityRenderingHandler(Class<? extends Entity> c, Render r) {
		entityRenderers.put(c, r);
		// Binds the render manager now; the loader waits until the game's render manager loads.
		r.func_76976_a(RenderManager.field_78727_a);
	}

	public static int getNextAvailableRenderId() {
		return nextRenderId++;
	}

	public static void registerBlockHandler(int renderId, ISimpleBlockRenderingHandler h) {
		blockHandlers.put(renderId, h);
	}
}
