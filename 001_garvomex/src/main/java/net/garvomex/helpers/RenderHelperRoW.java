package net.garvomex.helpers;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraftforge.client.model.obj.Face;
import net.minecraftforge.client.model.obj.GroupObject;
import net.minecraftforge.client.model.obj.TextureCoordinate;
import net.minecraftforge.client.model.obj.Vertex;
import net.minecraftforge.client.model.obj.WavefrontObject;

/**
 * Writes OBJ faces into a tessellator that the caller has already started (a block handler's
 * chunk tessellator, or one started with its own draw mode). Colour and brightness are left as
 * the caller set them.
 */
public class RenderHelperRoW {
	/**
	 * Each vertex is moved by (dx, dy, dz) in model space, then turned about Y by rotY degrees:
	 * x' = x cos a - z sin a, z' = x sin a + z cos a. UVs map into the icon's atlas cell.
	 */
	public static void renderRT(WavefrontObject model, float rotY, float dx, float dy, float dz, IIcon icon, Tessellator t) {
		double a = Math.toRadians(rotY), cos = Math.cos(a), sin = Math.sin(a);
		for (GroupObject group : model.groupObjects) {
			for (Face face : group.faces) {
				for (int i = 0; i < face.vertices.length; i++) {
					Vertex v = face.vertices[i];
					double x = v.x + dx, z = v.z + dz;
					TextureCoordinate uv = face.textureCoordinates == null ? null : face.textureCoordinates[i];
					t.func_78374_a(x * cos - z * sin, v.y + dy, x * sin + z * cos,
							icon.func_94214_a(uv == null ? 0 : uv.u * 16), icon.func_94207_b(uv == null ? 0 : uv.v * 16));
				}
			}
		}
	}
}
