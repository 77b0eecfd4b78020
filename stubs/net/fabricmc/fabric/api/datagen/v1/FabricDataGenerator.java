// Fabric API stand-in.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
	public int packs;

	/**
	 * Only counts the call, unlike Fabric API, whose pack takes data providers.
	 */
	public Pack createPack() {
		packs++;
		return new Pack();
	}

	public static class Pack {
	}
}
