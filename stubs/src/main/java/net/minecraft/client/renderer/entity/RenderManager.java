// Stand-in for the game's RenderManager: finds an entity's registered renderer and runs it at the entity's place relative to the viewer.
package net.minecraft.client.renderer.entity;

import cpw.mods.fml.client.registry.RenderingRegistry;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class RenderManager {
	public static RenderManager field_78727_a = new RenderManager();
	public static double field_78725_b;
	public static double field_78726_c;
	public static double field_78723_d;
	public TextureManager field_78724_e;
	public EntityLivingBase field_78734_h;
	public float field_78735_i;
	public float field_78732_j;
	private FontRenderer field_78736_p;

	public Render func_78713_a(Entity e) {
		for (Class<?> c = e.getClass(); c != Object.class; c = c.getSuperclass()) {
			Render r = RenderingRegistry.entityRenderers.get(c);
			if (r != null)
				return r;
		}
		return null;
	}

	public void func_147938_a(TextureManager t, FontRenderer f, EntityLivingBase viewer, float partial) {
		this.field_78724_e = t;
		this.field_78736_p = f;
		this.field_78734_h = viewer;
		this.field_78735_i = viewer.field_70126_B + (viewer.field_70177_z - viewer.field_70126_B) * partial;
		this.field_78732_j = viewer.field_70127_C + (viewer.field_70125_A - viewer.field_70127_C) * partial;
		field_78725_b = viewer.field_70169_q + (viewer.field_70165_t - viewer.field_70169_q) * partial;
		field_78726_c = viewer.field_70167_r + (viewer.field_70163_u - viewer.field_70167_r) * partial;
		field_78723_d = viewer.field_70166_s + (viewer.field_70161_v - viewer.field_70166_s) * partial;
	}

	/**
	 * Sets no lighting before drawing, unlike the game, which applies the entity's brightness and
	 * a white colour first; false here means no renderer is registered anywhere up the class
	 * chain.
	 */
	public boolean func_147937_a(Entity e, float partial) {
		Render r = this.func_78713_a(e);
		if (r == null)
			return false;
		double x = e.field_70169_q + (e.field_70165_t - e.field_70169_q) * partial;
		double y = e.field_70167_r + (e.field_70163_u - e.field_70167_r) * partial;
		double z = e.field_70166_s + (e.field_70161_v - e.field_70166_s) * partial;
		float yaw = e.field_70126_B + (e.field_70177_z - e.field_70126_B) * partial;
		r.func_76986_a(e, x - field_78725_b, y - field_78726_c, z - field_78723_d, yaw, partial);
		return true;
	}

	public FontRenderer func_78716_a() {
		return this.field_78736_p;
	}
}
