// Stand-in for Forge's WavefrontObject: loads the .obj from the class path (fails on a missing one) and parses its
// groups (o/g) and faces (f with v/vt); draws nothing.
package net.minecraftforge.client.model.obj;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModelCustom;
import net.minecraftforge.client.model.ModelFormatException;

public class WavefrontObject implements IModelCustom {
	public ArrayList<GroupObject> groupObjects = new ArrayList<GroupObject>();
	private final ArrayList<Vertex> vertices = new ArrayList<Vertex>();
	private final ArrayList<TextureCoordinate> textureCoordinates = new ArrayList<TextureCoordinate>();

	public WavefrontObject(ResourceLocation r) {
		String name = "/assets/" + r.getResourceDomain() + "/" + r.getResourcePath();
		InputStream in = WavefrontObject.class.getResourceAsStream(name);
		if (in == null)
			throw new ModelFormatException("Model not found: " + name);
		int n = 0;
		try (BufferedReader b = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			GroupObject group = null;
			for (String line; (line = b.readLine()) != null;) {
				n++;
				String[] t = line.trim().split("\\s+");
				// Lines starting with vn are ignored, so faces get no normals, unlike Forge, which
				// parses them.
				if (t[0].equals("v"))
					vertices.add(new Vertex(Float.parseFloat(t[1]), Float.parseFloat(t[2]), Float.parseFloat(t[3])));
				else if (t[0].equals("vt"))
					textureCoordinates.add(new TextureCoordinate(Float.parseFloat(t[1]), t.length > 2 ? Float.parseFloat(t[2]) : 0));
				else if (t[0].equals("o") || t[0].equals("g"))
					groupObjects.add(group = new GroupObject());
				else if (t[0].equals("f")) {
					if (group == null)
						groupObjects.add(group = new GroupObject());
					group.faces.add(face(t));
				}
			}
		} catch (IOException | RuntimeException e) {
			throw new ModelFormatException("Bad model " + name + " at line " + n + ": " + e);
		}
	}

	/**
	 * Takes a face with any number of corners, where Forge accepts only triangles and quads.
	 */
	private Face face(String[] t) {
		Face face = new Face();
		face.vertices = new Vertex[t.length - 1];
		face.textureCoordinates = new TextureCoordinate[t.length - 1];
		for (int i = 1; i < t.length; i++) {
			String[] p = t[i].split("/");
			face.vertices[i - 1] = vertices.get(Integer.parseInt(p[0]) - 1);
			if (p.length > 1 && !p[1].isEmpty())
				face.textureCoordinates[i - 1] = textureCoordinates.get(Integer.parseInt(p[1]) - 1);
		}
		return face;
	}

	public void renderAll() {
	}
}
