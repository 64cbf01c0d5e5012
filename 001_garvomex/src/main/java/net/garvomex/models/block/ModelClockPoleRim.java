package net.garvomex.models.block;

import net.minecraft.client.model.ModelBase;

/** Blank placeholder: the art is missing, so the model has no boxes. */
public class ModelClockPoleRim extends ModelBase {
	public void renderAll(float scale) {
	}
}
