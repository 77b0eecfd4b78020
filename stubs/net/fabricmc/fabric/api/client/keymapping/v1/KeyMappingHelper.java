// Fabric API stand-in.
package net.fabricmc.fabric.api.client.keymapping.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;

public class KeyMappingHelper {
	public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();

	/**
	 * No duplicate check here, unlike Fabric.
	 */
	public static KeyMapping registerKeyMapping(KeyMapping keyMapping) {
		KEY_MAPPINGS.add(keyMapping);
		return keyMapping;
	}
}
