// Stand-in for the game's EffectRenderer: keeps, ticks and renders the particles it is given.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EffectRenderer {
	protected World field_78878_a;
	public final List<EntityFX> field_78876_b = new ArrayList<EntityFX>();

	public EffectRenderer(World w) {
		this.field_78878_a = w;
	}

	/**
	 * All particles share one list capped at 4000 that drops the oldest first, while the game
	 * keeps a list for each layer with its own cap.
	 */
	public void func_78873_a(EntityFX fx) {
		if (this.field_78876_b.size() >= 4000)
			this.field_78876_b.remove(0);
		this.field_78876_b.add(fx);
	}

	public void func_78868_a() {
		for (EntityFX fx : new ArrayList<EntityFX>(this.field_78876_b)) {
			fx.func_70071_h_();
			if (fx.field_70128_L)
				this.field_78876_b.remove(fx);
		}
	}

	public void func_78874_a(Entity viewer, float partial) {
		double yaw = Math.toRadians(viewer.field_70177_z), pitch = Math.toRadians(viewer.field_70125_A);
		float rx = (float)Math.cos(yaw), rz = (float)Math.sin(yaw);
		float rxz = (float)Math.cos(pitch), ryz = -rz * (float)Math.sin(pitch), rxy = rx * (float)Math.sin(pitch);
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		for (EntityFX fx : this.field_78876_b)
			fx.func_70539_a(t, partial, rx, rxz, rz, ryz, rxy);
		t.func_78381_a();
	}

	public void func_78870_a(World w) {
		this.field_78878_a = w;
		this.field_78876_b.clear();
	}
}
