// Stand-in for Forge's config Property: one typed value kept as text.
package net.minecraftforge.common.config;

public class Property {
	final char type;
	String value;

	Property(char type, String value) {
		this.type = type;
		this.value = value;
	}

	public boolean getBoolean(boolean def) {
		// Matches exact case only; Forge ignores case here.
		return value.equals("true") ? true : value.equals("false") ? false : def;
	}

	public int getInt(int def) {
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	public double getDouble(double def) {
		try {
			return Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}
}
