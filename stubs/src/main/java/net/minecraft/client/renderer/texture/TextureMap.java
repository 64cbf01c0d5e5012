// Stand-in for the game's TextureMap: registered icons are loaded from the class path (a missing one fails); nothing is stitched.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class TextureMap implements ITextureObject, IIconRegister {
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
	public static final ResourceLocation field_110576_c = new ResourceLocation("textures/atlas/items.png");
	private final Map<String, TextureAtlasSprite> field_110574_e = new HashMap<String, TextureAtlasSprite>();
	private final String field_94254_c;
	private final IResourceManager resources;
	private int glId = -1;

	public TextureMap(String basePath, IResourceManager resources) {
		this.field_94254_c = basePath;
		this.resources = resources;
	}

	public IIcon func_94245_a(String name) {
		if (name == null)
			name = "missingno";
		TextureAtlasSprite s = this.field_110574_e.get(name);
		if (s == null) {
			ResourceLocation r = new ResourceLocation(name);
			r = new ResourceLocation(r.getResourceDomain(), this.field_94254_c + "/" + r.getResourcePath() + ".png");
			try {
				TextureUtil.func_147641_a(this.resources, r);
			} catch (IOException e) {
				throw new IllegalStateException("Missing icon " + r, e);
			}
			s = new TextureAtlasSprite(name);
			this.field_110574_e.put(name, s);
		}
		return s;
	}

	public int func_110552_b() {
		if (this.glId < 0) {
			// Binds one white texel instead of a stitched atlas, so every icon samples plain
			// white.
			BufferedImage white = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
			white.setRGB(0, 0, -1);
			this.glId = TextureUtil.func_110989_a(white);
		}
		return this.glId;
	}
}
