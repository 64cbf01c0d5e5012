package net.garvomex.models.block;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/** A one-block cube drawn with whatever texture the caller has bound. */
public class ModelCube extends ModelBase {
	private final ModelRenderer cube = new ModelRenderer(this, 0, 0).func_78789_a(0F, 0F, 0F, 16, 16, 16);

	public void renderAll(float scale) {
		cube.func_78785_a(scale);
	}
}
