// Minecraft stand-in.
package net.minecraft.world.entity;

public interface Leashable {
	Entity getLeashHolder();
}
