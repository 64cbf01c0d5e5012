// Stand-in for the game's ModelRenderer: keeps its boxes and placement; rendering draws nothing.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
	public float field_78801_a;
	public float field_78799_b;
	private final int field_78803_o;
	private final int field_78813_p;
	public float field_78800_c;
	public float field_78797_d;
	public float field_78798_e;
	public float field_78795_f;
	public float field_78796_g;
	public float field_78808_h;
	public boolean field_78809_i;
	public List<float[]> field_78804_l = new ArrayList<float[]>();

	public ModelRenderer(ModelBase m, int u, int v) {
		this.field_78801_a = m.field_78090_t;
		this.field_78799_b = m.field_78089_u;
		this.field_78803_o = u;
		this.field_78813_p = v;
	}

	/**
	 * Each box is kept as eight floats (corner, size and texture offset) instead of the game's
	 * ModelBox, and nothing is compiled for drawing.
	 */
	public ModelRenderer func_78789_a(float x, float y, float z, int w, int h, int d) {
		this.field_78804_l.add(new float[] { x, y, z, w, h, d, this.field_78803_o, this.field_78813_p });
		return this;
	}

	public void func_78793_a(float x, float y, float z) {
		this.field_78800_c = x;
		this.field_78797_d = y;
		this.field_78798_e = z;
	}

	public ModelRenderer func_78787_b(int w, int h) {
		this.field_78801_a = w;
		this.field_78799_b = h;
		return this;
	}

	public void func_78785_a(float scale) {
	}
}
