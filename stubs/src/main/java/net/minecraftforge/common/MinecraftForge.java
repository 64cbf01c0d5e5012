// Stand-in for Forge's MinecraftForge: the Forge event bus, separate from the loader's bus.
package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.EventBus;

public class MinecraftForge {
	public static final EventBus EVENT_BUS = new EventBus();
}
