// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Object getBlock, boolean hasBlockEntity, Map<Property<?>, Object> values) {
	public boolean hasProperty(Property<?> property) {
		return values.containsKey(property);
	}

	/**
	 * A missing property gives null here, unlike Minecraft, which throws.
	 */
	public <T> T getValue(Property<T> property) {
		return (T) values.get(property);
	}
}
