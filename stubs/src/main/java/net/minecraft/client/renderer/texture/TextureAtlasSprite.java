// Stand-in for the game's TextureAtlasSprite: an icon that spans the whole (unstitched) atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public class TextureAtlasSprite implements IIcon {
	private final String field_110984_i;

	protected TextureAtlasSprite(String name) {
		this.field_110984_i = name;
	}

	public String func_94215_i() {
		return this.field_110984_i;
	}

	public float func_94214_a(double u16) {
		return (float) (u16 / 16.0);
	}

	public float func_94207_b(double v16) {
		return (float) (v16 / 16.0);
	}
}
