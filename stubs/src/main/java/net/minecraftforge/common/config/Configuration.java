// Stand-in for Forge's Configuration: loads and saves the text form `category { T:"key"=value }`.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
	private final File file;
	private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();
	private boolean changed;

	/**
	 * The file is not read here, unlike Forge, whose constructor loads it at once; call load
	 * first.
	 */
	public Configuration(File file) {
		this.file = file;
	}

	public void load() {
		categories.clear();
		changed = false;
		if (!file.exists())
			return;
		try {
			Map<String, Property> cat = null;
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				if (line.endsWith("{"))
					cat = category(unquote(line.substring(0, line.length() - 1).trim()));
				else if (line.equals("}"))
					cat = null;
				else if (cat != null && line.length() > 2 && line.charAt(1) == ':' && line.indexOf('=') > 0) {
					// List values written between < and > are not read in this stub, unlike Forge.
					int eq = line.startsWith("\"", 2) ? line.indexOf("\"=", 3) + 1 : line.indexOf('=');
					cat.put(unquote(line.substring(2, eq)), new Property(line.charAt(0), line.substring(eq + 1)));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot read " + file, e);
		}
	}

	public Property get(String category, String key, boolean def) {
		return get(category, key, 'B', Boolean.toString(def));
	}

	public Property get(String category, String key, int def) {
		return get(category, key, 'I', Integer.toString(def));
	}

	public Property get(String category, String key, double def) {
		return get(category, key, 'D', Double.toString(def));
	}

	private Property get(String category, String key, char type, String def) {
		// Category names keep their case here; Forge lowercases them by default.
		Map<String, Property> cat = category(category);
		Property p = cat.get(key);
		if (p == null) {
			cat.put(key, p = new Property(type, def));
			changed = true;
		}
		return p;
	}

	public boolean hasChanged() {
		return changed;
	}

	public void save() {
		try {
			if (file.getParentFile() != null)
				file.getParentFile().mkdirs();
			PrintWriter w = new PrintWriter(file, "UTF-8");
			w.println("# Configuration file");
			for (Map.Entry<String, Map<String, Property>> c : categories.entrySet()) {
				w.println();
				w.println(quote(c.getKey()) + " {");
				for (Map.Entry<String, Property> e : c.getValue().entrySet())
					w.println("    " + e.getValue().type + ":" + quote(e.getKey()) + "=" + e.getValue().value);
				w.println("}");
			}
			w.close();
			changed = false;
		} catch (IOException e) {
			throw new RuntimeException("Cannot write " + file, e);
		}
	}

	private Map<String, Property> category(String name) {
		Map<String, Property> c = categories.get(name);
		if (c == null)
			categories.put(name, c = new LinkedHashMap<String, Property>());
		return c;
	}

	private static String quote(String s) {
		return s.matches("[A-Za-z0-9_.-]+") ? s : "\"" + s + "\"";
	}

	private static String unquote(String s) {
		return s.length() > 1 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
	}
}
