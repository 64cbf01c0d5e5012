// Stand-in for the game class net.minecraft.block.material.Material.
package net.minecraft.block.material;

public class Material {
	public static final Material air = new Material(true, false);
	public static final Material field_151575_d = new Material(false, true);
	public static final Material sand = new Material(false, true);
	public static final Material glass = new Material(false, true);
	public static final Material field_151576_e = new Material(false, true);
	public static final Material field_151573_f = new Material(false, true);
	public static final Material field_151594_q = new Material(false, false);

	private final boolean replaceable, solid;

	/**
	 * Takes the two flags directly; the game's constructor takes a map colour.
	 */
	public Material(boolean replaceable, boolean solid) {
		this.replaceable = replaceable;
		this.solid = solid;
	}

	public boolean isReplaceable() {
		return replaceable;
	}

	public boolean isSolid() {
		return solid;
	}
}
