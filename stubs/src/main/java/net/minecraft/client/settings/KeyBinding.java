// Stand-in for the game's KeyBinding.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
	private static final List<KeyBinding> field_74516_a = new ArrayList<KeyBinding>();
	private final String description;
	private final String category;
	private final int keyCode;
	private boolean pressed;
	private int pressTime;

	public KeyBinding(String description, int keyCode, String category) {
		this.description = description;
		this.keyCode = keyCode;
		this.category = category;
		field_74516_a.add(this);
	}

	/**
	 * Every binding with this code counts the press, unlike the game, which maps each key code to
	 * one binding.
	 */
	public static void func_74507_a(int keyCode) {
		for (KeyBinding k : field_74516_a)
			if (k.keyCode == keyCode)
				++k.pressTime;
	}

	public static void func_74510_a(int keyCode, boolean pressed) {
		for (KeyBinding k : field_74516_a)
			if (k.keyCode == keyCode)
				k.pressed = pressed;
	}

	public boolean func_151468_f() {
		if (this.pressTime == 0)
			return false;
		--this.pressTime;
		return true;
	}

	public int func_151463_i() {
		return this.keyCode;
	}

	public boolean func_151470_d() {
		return this.pressed;
	}

	private void func_74505_d() {
		this.pressTime = 0;
		this.pressed = false;
	}
}
