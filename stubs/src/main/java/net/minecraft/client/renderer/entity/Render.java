// Stand-in for the game's Render.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render {
	protected RenderManager field_76990_c;
	protected float field_76989_e;

	public abstract void func_76986_a(Entity e, double x, double y, double z, float yaw, float partial);

	protected abstract ResourceLocation func_110775_a(Entity e);

	protected void func_110776_a(ResourceLocation r) {
		this.field_76990_c.field_78724_e.func_110577_a(r);
	}

	public void func_76976_a(RenderManager m) {
		this.field_76990_c = m;
	}
}
