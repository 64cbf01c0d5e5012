// Stand-in for Forge's obj Face.
package net.minecraftforge.client.model.obj;

public class Face {
	public Vertex[] vertices;
	public TextureCoordinate[] textureCoordinates;
}
