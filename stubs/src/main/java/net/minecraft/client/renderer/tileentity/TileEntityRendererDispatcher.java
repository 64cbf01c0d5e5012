// Stand-in for the game's TileEntityRendererDispatcher: runs a tile's bound renderer at the tile's place relative to the viewer.
package net.minecraft.client.renderer.tileentity;

import cpw.mods.fml.client.registry.ClientRegistry;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher {
	public static TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
	public static double field_147554_b;
	public static double field_147555_c;
	public static double field_147552_d;
	public TextureManager field_147553_e;

	public TileEntitySpecialRenderer func_147547_b(TileEntity t) {
		for (Class<?> c = t.getClass(); c != TileEntity.class && c != Object.class; c = c.getSuperclass()) {
			TileEntitySpecialRenderer r = ClientRegistry.tileRenderers.get(c);
			if (r != null)
				return r;
		}
		return null;
	}

	public void func_147542_a(TextureManager t, EntityLivingBase viewer, float partial) {
		this.field_147553_e = t;
		field_147554_b = viewer.field_70169_q + (viewer.field_70165_t - viewer.field_70169_q) * partial;
		field_147555_c = viewer.field_70167_r + (viewer.field_70163_u - viewer.field_70167_r) * partial;
		field_147552_d = viewer.field_70166_s + (viewer.field_70161_v - viewer.field_70166_s) * partial;
	}

	public void func_147549_a(TileEntity t, float partial) {
		double x = t.field_145851_c + 0.5D - field_147554_b, y = t.field_145848_d + 0.5D - field_147555_c, z = t.field_145849_e + 0.5D - field_147552_d;
		TileEntitySpecialRenderer r = this.func_147547_b(t);
		// Sets no lightmap brightness or colour before drawing, unlike the game, which lights the
		// tile from its block position first.
		if (r != null && x * x + y * y + z * z < t.func_145833_n())
			r.func_147500_a(t, t.field_145851_c - field_147554_b, t.field_145848_d - field_147555_c, t.field_145849_e - field_147552_d, partial);
	}
}
