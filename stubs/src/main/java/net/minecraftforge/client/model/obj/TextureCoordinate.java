// Stand-in for Forge's obj TextureCoordinate.
package net.minecraftforge.client.model.obj;

public class TextureCoordinate {
	public float u, v;

	public TextureCoordinate(float u, float v) {
		this.u = u;
		this.v = v;
	}
}
