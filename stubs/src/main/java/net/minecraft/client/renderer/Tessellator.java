// Stand-in for the game's Tessellator: keeps batch state, offset and a vertex count; draws nothing.
package net.minecraft.client.renderer;

public class Tessellator {
	public static Tessellator field_78398_a = new Tessellator();
	private boolean field_78415_z;
	private int field_78409_u;
	private int field_78406_i;
	public double field_78408_v;
	public double field_78407_w;
	public double field_78417_x;

	public void func_78382_b() {
		this.func_78371_b(7);
	}

	public void func_78371_b(int mode) {
		if (this.field_78415_z)
			throw new IllegalStateException("Already tesselating!");
		this.field_78415_z = true;
		this.field_78409_u = mode;
		this.field_78406_i = 0;
	}

	public int func_78381_a() {
		if (!this.field_78415_z)
			throw new IllegalStateException("Not tesselating!");
		this.field_78415_z = false;
		return this.field_78406_i * 32;
	}

	public void func_78377_a(double x, double y, double z) {
		++this.field_78406_i;
	}

	public void func_78374_a(double x, double y, double z, double u, double v) {
		this.func_78377_a(x, y, z);
	}

	public void func_78372_c(float x, float y, float z) {
		this.field_78408_v += x;
		this.field_78407_w += y;
		this.field_78417_x += z;
	}

	/**
	 * Colour and brightness setters ignore their arguments here, unlike the game, which applies
	 * them to every vertex added after.
	 */
	public void func_78376_a(int r, int g, int b) {
	}

	public void func_78378_d(int rgb) {
	}

	public void func_78386_a(float r, float g, float b) {
	}

	public void func_78369_a(float r, float g, float b, float a) {
	}

	public void func_78380_c(int brightness) {
	}
}
