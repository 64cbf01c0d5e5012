// Stand-in for the game's SoundHandler: keeps and ticks the sounds it is given; there is no audio device.
package net.minecraft.client.audio;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class SoundHandler {
	private static final Pattern EVENT = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\\{");
	private final IResourceManager resources;
	private final Map<String, Set<String>> events = new HashMap<String, Set<String>>();
	private final List<ISound> playing = new ArrayList<ISound>();

	public SoundHandler(IResourceManager resources) {
		this.resources = resources;
	}

	public void func_147682_a(ISound s) {
		ResourceLocation r = s.func_147650_b();
		// An unknown event throws here, unlike the game, which logs a warning and plays nothing.
		if (!this.events(r.getResourceDomain()).contains(r.getResourcePath()))
			throw new IllegalStateException("Unknown sound event " + r);
		this.playing.add(s);
	}

	public void func_73660_a() {
		for (ISound s : new ArrayList<ISound>(this.playing)) {
			if (s instanceof ITickableSound) {
				ITickableSound t = (ITickableSound)s;
				t.func_73660_a();
				if (t.func_147667_k())
					this.playing.remove(s);
			}
		}
	}

	public void func_147690_c() {
		this.playing.clear();
	}

	private Set<String> events(String domain) {
		Set<String> set = this.events.get(domain);
		if (set == null) {
			set = new HashSet<String>();
			try (InputStream in = this.resources.func_110536_a(new ResourceLocation(domain, "sounds.json")).func_110527_b(); Scanner sc = new Scanner(in, "UTF-8")) {
				Matcher m = EVENT.matcher(sc.useDelimiter("\\A").hasNext() ? sc.next() : "");
				while (m.find())
					set.add(m.group(1));
			} catch (IOException e) {
				throw new IllegalStateException("No sounds.json for " + domain, e);
			}
			this.events.put(domain, set);
		}
		return set;
	}
}
