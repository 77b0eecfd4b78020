// Minecraft stand-in.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
	public enum Category { GAMEPLAY }

	public final String name;
	private final String saveString;
	private boolean down;

	public KeyMapping(String name, InputConstants.Type type, int code, Category category) {
		this.name = name;
		// Gives key.KEYSYM.-1 for an unbound key, unlike Minecraft's key.keyboard.unknown.
		saveString = "key." + type + "." + code;
	}

	public boolean isDown() {
		return down;
	}

	public void setDown(boolean down) {
		this.down = down;
	}

	public String saveString() {
		return saveString;
	}
}
