// Minecraft stand-in.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record BlockHitResult(BlockPos getBlockPos) implements HitResult {
	@Override
	public Type getType() {
		// Always BLOCK here; Minecraft's BlockHitResult reports MISS for a miss result.
		return Type.BLOCK;
	}
}
