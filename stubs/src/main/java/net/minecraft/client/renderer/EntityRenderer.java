// Stand-in for the game's EntityRenderer: finds the block the player looks at; the lightmap switches do nothing.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityRenderer {
	private final Minecraft field_78531_r;

	public EntityRenderer(Minecraft mc) {
		this.field_78531_r = mc;
	}

	// steps cell by cell along the view line from the eyes, up to the reach, to the first block that is not air
	public void func_78473_a(float partial) {
		Minecraft mc = this.field_78531_r;
		EntityLivingBase v = mc.field_71439_g;
		World w = mc.field_71441_e;
		mc.field_71476_x = null;
		if (v == null || w == null)
			return;
		double reach = mc.field_71439_g.field_71075_bZ.field_75098_d ? 5.0D : 4.5D;
		double yaw = Math.toRadians(v.field_70177_z), pitch = Math.toRadians(v.field_70125_A);
		double[] o = { v.field_70165_t, v.field_70163_u + 1.62D, v.field_70161_v };
		double[] d = { -Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch) };
		int[] c = new int[3], step = new int[3];
		double[] next = new double[3], delta = new double[3];
		for (int i = 0; i < 3; ++i) {
			c[i] = (int)Math.floor(o[i]);
			step[i] = d[i] > 0 ? 1 : -1;
			delta[i] = d[i] == 0 ? Double.MAX_VALUE : 1.0D / Math.abs(d[i]);
			next[i] = d[i] == 0 ? Double.MAX_VALUE : (d[i] > 0 ? c[i] + 1 - o[i] : o[i] - c[i]) * delta[i];
		}
		int side = 1;
		while (true) {
			if (w.func_147439_a(c[0], c[1], c[2]) != Blocks.field_150350_a) {
				mc.field_71476_x = new MovingObjectPosition(c[0], c[1], c[2], side);
				return;
			}
			int a = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
			if (next[a] > reach)
				return;
			c[a] += step[a];
			next[a] += delta[a];
			// the face entered: y -> 0 bottom / 1 top, z -> 2 north / 3 south, x -> 4 west / 5 east
			side = (a == 1 ? 0 : a == 2 ? 2 : 4) + (step[a] > 0 ? 0 : 1);
		}
	}

	public void func_78483_a(double partial) {
	}

	public void func_78463_b(double partial) {
	}
}
