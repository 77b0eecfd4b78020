// Minecraft stand-in.
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

public class InputConstants {
	public enum Type { KEYSYM, MOUSE }

	public record Key(Type getType, int getValue) {
	}

	/**
	 * Expects names like key.KEYSYM.65 here, unlike Minecraft's table lookup.
	 */
	public static Key getKey(String name) {
		String[] parts = name.split("\\.");
		return new Key(Type.valueOf(parts[1]), Integer.parseInt(parts[2]));
	}

	public static boolean isKeyDown(long window, int key) {
		return GLFW.glfwGetKey(window, key) == GLFW.GLFW_PRESS;
	}
}
