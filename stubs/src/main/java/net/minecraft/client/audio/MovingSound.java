// Stand-in for the game's MovingSound (the fields of PositionedSound folded in).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public abstract class MovingSound implements ITickableSound {
	protected final ResourceLocation field_147664_a;
	protected float field_147662_b = 1.0F;
	protected float field_147663_c = 1.0F;
	protected float field_147660_d;
	protected float field_147661_e;
	protected float field_147658_f;
	protected boolean field_147659_g;
	protected int field_147665_h;
	protected boolean field_147668_j;

	protected MovingSound(ResourceLocation r) {
		this.field_147664_a = r;
	}

	public ResourceLocation func_147650_b() {
		return this.field_147664_a;
	}

	public boolean func_147667_k() {
		return this.field_147668_j;
	}
}
