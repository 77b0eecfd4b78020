// Minecraft stand-in.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
	public enum Category { GAMEPLAY }

	public final String name;
	private final InputConstants.Key key;
	private boolean down;

	public KeyMapping(String name, InputConstants.Type type, int code, Category category) {
		this.name = name;
		this.key = new InputConstants.Key(type, code);
	}

	public boolean isDown() {
		return down;
	}

	public void setDown(boolean down) {
		this.down = down;
	}

	public String saveString() {
		return "key." + key.getType() + "." + key.getValue();
	}
}
