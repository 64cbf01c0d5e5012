// Stand-in for the game class net.minecraft.util.StatCollector: translations from every assets/<domain>/lang/en_US.lang on the class path.
package net.minecraft.util;

import java.io.File;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class StatCollector {
	private static Map<String, String> table;

	public static String func_74838_a(String key) {
		String s = table().get(key);
		return s == null ? key : s;
	}

	private static synchronized Map<String, String> table() {
		if (table != null) return table;
		table = new HashMap<String, String>();
		try {
			for (URL u : Collections.list(StatCollector.class.getClassLoader().getResources("assets"))) {
				if (u.getProtocol().equals("file")) {
					File[] domains = new File(u.toURI()).listFiles();
					if (domains != null) for (File d : domains) {
						File lang = new File(d, "lang/en_US.lang");
						if (lang.isFile()) read(new java.io.FileInputStream(lang));
					}
				} else if (u.getProtocol().equals("jar")) {
					JarFile jar = ((JarURLConnection) u.openConnection()).getJarFile();
					for (JarEntry e : Collections.list(jar.entries()))
						if (e.getName().matches("assets/[^/]+/lang/en_US\\.lang")) read(jar.getInputStream(e));
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return table;
	}

	private static void read(InputStream in) {
		Scanner sc = new Scanner(in, StandardCharsets.UTF_8.name());
		while (sc.hasNextLine()) {
			String line = sc.nextLine();
			int eq = line.indexOf('=');
			// Values are stored as written; the game's reader also rewrites numbered %d and %f
			// patterns to %s, so such entries may format differently here.
			if (eq > 0 && !line.startsWith("#")) table.put(line.substring(0, eq), line.substring(eq + 1));
		}
		sc.close();
	}
}
