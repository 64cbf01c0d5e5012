// Stand-in for the game's TextureManager: loads each named texture from the class path once (failing on a missing one) and binds it.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
	private final Map<ResourceLocation, ITextureObject> textures = new HashMap<ResourceLocation, ITextureObject>();
	private final IResourceManager resources;

	public TextureManager(IResourceManager resources) {
		this.resources = resources;
	}

	public void func_110577_a(ResourceLocation r) {
		ITextureObject t = this.textures.get(r);
		if (t == null) {
			final int id;
			try {
				id = TextureUtil.func_110989_a(TextureUtil.func_147641_a(this.resources, r));
			} catch (IOException e) {
				// A texture that fails to load throws here, unlike the game, which logs it and
				// binds its missing-texture placeholder.
				throw new IllegalStateException("Missing texture " + r, e);
			}
			t = new ITextureObject() {
				public int func_110552_b() {
					return id;
				}
			};
			this.func_110579_a(r, t);
		}
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, t.func_110552_b());
	}

	public boolean func_110579_a(ResourceLocation r, ITextureObject t) {
		this.textures.put(r, t);
		return true;
	}
}
