// Stand-in for the game's SimpleReloadableResourceManager: resources are read from the class path at /assets/<domain>/<path>.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.InputStream;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IResourceManager {
	public IResource func_110536_a(ResourceLocation r) throws FileNotFoundException {
		final InputStream in = SimpleReloadableResourceManager.class.getResourceAsStream("/assets/" + r.getResourceDomain() + "/" + r.getResourcePath());
		if (in == null)
			throw new FileNotFoundException(r.toString());
		return new IResource() {
			public InputStream func_110527_b() {
				return in;
			}
		};
	}
}
