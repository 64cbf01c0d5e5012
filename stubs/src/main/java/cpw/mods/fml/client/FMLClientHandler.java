// Stand-in for the loader's FMLClientHandler.
package cpw.mods.fml.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;

public class FMLClientHandler {
	private static final FMLClientHandler INSTANCE = new FMLClientHandler();

	public static FMLClientHandler instance() {
		return INSTANCE;
	}

	public Minecraft getClient() {
		return Minecraft.func_71410_x();
	}

	public EntityClientPlayerMP getClientPlayerEntity() {
		Minecraft mc = Minecraft.func_71410_x();
		return mc == null ? null : mc.field_71439_g;
	}
}
