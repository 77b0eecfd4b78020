// Minecraft stand-in: ripe at age 3.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class SweetBerryBushBlock {
	public static final Property<Integer> AGE = new Property<>();
}
