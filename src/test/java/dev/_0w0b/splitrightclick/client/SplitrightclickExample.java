/*
 * Gives the tests and main one shared stub client. Loading the class builds the game, the mod's
 * client and a data generator, then runs both entrypoints once. aim puts a block state at one
 * fixed position and points the hit result at it; hold then drives a registered key through three
 * ticks and reports the option keys.
 */
package dev._0w0b.splitrightclick.client;

import java.util.Map;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.CraftingTableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

/** Does the game's part: starts the mod as Fabric does and ticks the client. */
public class SplitrightclickExample {
	/**
	 * Declared first, so the GLFW window and the instance from getInstance exist before the client
	 * is built.
	 */
	static final Minecraft mc = new Minecraft();
	static final SplitrightclickClient client = new SplitrightclickClient();
	static final FabricDataGenerator generator = new FabricDataGenerator();

	static {
		client.onInitializeClient();
		new SplitrightclickDataGenerator().onInitializeDataGenerator(generator);
	}

	static void aim(Object block, boolean hasBlockEntity, Map<Property<?>, Object> values) {
		// Every call writes the same position, so the newest block replaces the old one and the
		// hit result always points at it.
		BlockPos pos = new BlockPos(0, 64, 0);
		mc.level.blocks().put(pos, new BlockState(block, hasBlockEntity, values));
		mc.hitResult = new BlockHitResult(pos);
	}

	/** Holds the key two ticks, releases it a third; gives use, sneak and jump after each. */
	static String hold(int index) {
		String ticks = "";
		for (int tick = 0; tick < 3; tick++) {
			// The key state is set before the tick so the end-tick listeners see it: held on ticks
			// 0 and 1, released on 2.
			KeyMappingHelper.KEY_MAPPINGS.get(index).setDown(tick < 2);
			mc.tick();
			ticks += (mc.options.keyUse.isDown() ? " U" : " -") + (mc.options.keyShift.isDown() ? "S" : "-")
					+ (mc.options.keyJump.isDown() ? "J" : "-");
		}
		// Each tick adds a space and three flags; trim drops the leading space, giving e.g. U--
		// U-- ---.
		return ticks.trim();
	}

	public static void main(String[] args) {
		System.out.println("Data packs: " + generator.packs);
		aim(new CraftingTableBlock(), false, Map.of());
		System.out.println("Aimed at a crafting table; two ticks held, one released (U use, S sneak, J jump):");
		for (int index = 0; index < KeyMappingHelper.KEY_MAPPINGS.size(); index++) {
			System.out.println(KeyMappingHelper.KEY_MAPPINGS.get(index).name + ": " + hold(index));
		}
	}
}
