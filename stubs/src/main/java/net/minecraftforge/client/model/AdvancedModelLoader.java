// Stand-in for Forge's AdvancedModelLoader: .obj models only.
package net.minecraftforge.client.model;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.obj.WavefrontObject;

public class AdvancedModelLoader {
	public static IModelCustom loadModel(ResourceLocation r) {
		// Only .obj is handled here; Forge also loads Techne models.
		if (!r.getResourcePath().endsWith(".obj"))
			throw new ModelFormatException("No model loader for " + r);
		return new WavefrontObject(r);
	}
}
