// Stand-in for the game's ModelBiped.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
	public int field_78120_m;
	public boolean field_78117_n;
	public boolean field_78118_o;

	public ModelBiped() {
		this(0.0F);
	}

	/**
	 * Builds no parts; expand is unused.
	 */
	public ModelBiped(float expand) {
	}
}
