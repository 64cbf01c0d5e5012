// Stand-in for the game class net.minecraft.util.ResourceLocation.
package net.minecraft.util;

public class ResourceLocation {
	private final String domain, path;

	public ResourceLocation(String domain, String path) {
		this.domain = domain.toLowerCase();
		this.path = path;
	}

	public ResourceLocation(String s) {
		// A prefix shorter than two characters stays the domain here, where the game uses
		// minecraft.
		this(s.indexOf(':') < 0 ? "minecraft" : s.substring(0, s.indexOf(':')), s.substring(s.indexOf(':') + 1));
	}

	public String getResourcePath() {
		return path;
	}

	public String getResourceDomain() {
		return domain;
	}

	public boolean equals(Object o) {
		return o instanceof ResourceLocation && ((ResourceLocation) o).domain.equals(domain) && ((ResourceLocation) o).path.equals(path);
	}

	public int hashCode() {
		return 31 * domain.hashCode() + path.hashCode();
	}

	public String toString() {
		return domain + ":" + path;
	}
}
