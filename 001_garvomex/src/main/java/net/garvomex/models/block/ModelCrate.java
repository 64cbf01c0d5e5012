package net.garvomex.models.block;

import net.minecraft.client.model.ModelBase;

/** Blank placeholder: the art is missing, so the model has no boxes. */
public class ModelCrate extends ModelBase {
	public void renderAll(float scale) {
	}
}
