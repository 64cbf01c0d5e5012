// Stand-in for the loader's ClientRegistry: tile renderers and the mod's key bindings.
package cpw.mods.fml.client.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
	public static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer> tileRenderers = new HashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer>();
	public static final List<KeyBinding> keyBindings = new ArrayList<KeyBinding>();

	public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> c, TileEntitySpecialRenderer r) {
		// Kept only in this map; FML also puts the renderer into the dispatcher's renderer map.
		tileRenderers.put(c, r);
		r.func_147497_a(TileEntityRendererDispatcher.field_147556_a);
	}

	public static void registerKeyBinding(KeyBinding k) {
		keyBindings.add(k);
	}
}
