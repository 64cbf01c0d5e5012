// Stand-in for the game's TextureUtil: reads an image and uploads it as a GL texture.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class TextureUtil {
	public static BufferedImage func_147641_a(IResourceManager m, ResourceLocation r) throws IOException {
		// the game's own assets are not shipped with the stand-in: a missing one reads as a blank image
		if (r.getResourceDomain().equals("minecraft") && TextureUtil.class.getResource("/assets/minecraft/" + r.getResourcePath()) == null) {
			BufferedImage blank = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
			blank.setRGB(0, 0, -1);
			return blank;
		}
		try (InputStream in = m.func_110536_a(r).func_110527_b()) {
			BufferedImage img = ImageIO.read(in);
			if (img == null)
				throw new IOException("Not an image: " + r);
			return img;
		}
	}

	public static int func_110989_a(BufferedImage img) {
		int w = img.getWidth(), h = img.getHeight();
		ByteBuffer buf = BufferUtils.createByteBuffer(w * h * 4);
		for (int y = 0; y < h; ++y)
			for (int x = 0; x < w; ++x) {
				int c = img.getRGB(x, y);
				buf.put((byte)(c >> 16)).put((byte)(c >> 8)).put((byte)c).put((byte)(c >> 24));
			}
		buf.flip();
		int id = GL11.glGenTextures();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, w, h, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buf);
		return id;
	}
}
