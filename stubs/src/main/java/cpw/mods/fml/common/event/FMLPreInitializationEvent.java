// Stand-in for the loader's FMLPreInitializationEvent.
package cpw.mods.fml.common.event;

import java.io.File;

import cpw.mods.fml.common.ModMetadata;

public class FMLPreInitializationEvent {
	private final ModMetadata meta;
	private final File config;

	public FMLPreInitializationEvent(ModMetadata meta, File config) {
		this.meta = meta;
		this.config = config;
	}

	/**
	 * Offers only two of the loader's accessors.
	 */
	public File getSuggestedConfigurationFile() {
		return config;
	}

	public ModMetadata getModMetadata() {
		return meta;
	}
}
