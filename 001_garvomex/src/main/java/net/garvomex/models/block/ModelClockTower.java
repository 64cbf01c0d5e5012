package net.garvomex.models.block;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/** The face and the two hands; blank placeholder parts, since the art is missing. */
public class ModelClockTower extends ModelBase {
	public ModelRenderer Shape1 = new ModelRenderer(this, 0, 0);
	public ModelRenderer Shape2 = new ModelRenderer(this, 0, 0);
	public ModelRenderer Shape3 = new ModelRenderer(this, 0, 0);

	public void renderAll(float scale) {
		Shape1.func_78785_a(scale);
		Shape2.func_78785_a(scale);
		Shape3.func_78785_a(scale);
	}
}
