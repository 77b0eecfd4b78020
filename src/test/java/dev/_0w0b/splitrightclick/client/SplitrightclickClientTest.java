/*
 * Checks the mod's client against the stub game that SplitrightclickExample drives. It covers the
 * two unbound keys the mod registers and how holding each key over ticks sets use, sneak, jump and
 * flight. It also covers which aimed blocks, properties, entities and held items canBeRightClicked
 * accepts, and that data generation makes one pack. All tests share one static client, key list
 * and world, so key states, held items and the aimed block left by one test stay for the next.
 */
package dev._0w0b.splitrightclick.client;

import static dev._0w0b.splitrightclick.client.SplitrightclickExample.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.Map;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.HitResult;
import org.junit.jupiter.api.Test;

class SplitrightclickClientTest {
	static final Object table = new CraftingTableBlock(), plain = new Object(), vines = new CaveVinesPlantBlock(), bush = new SweetBerryBushBlock();

	static {
		aim(plain, false, Map.of()); // runs the entrypoints
	}

	/**
	 * Puts the block at the aimed position without a block entity and turns the verdict into T or
	 * F, so a chain of calls reads as one string.
	 */
	static String rule(Object block, Map<Property<?>, Object> values) {
		aim(block, false, values);
		return client.canBeRightClicked(mc.hitResult, mc) ? "T" : "F";
	}

	@Test
	void startRegistersUnboundKeys() {
		String keys = "";
		// Each stub key saves as key.<type>.<code>, so key.KEYSYM.-1 means type KEYSYM and code
		// -1, listed in registration order.
		for (var key : KeyMappingHelper.KEY_MAPPINGS) keys += key.name + " " + key.saveString() + " ";
		assertEquals("Interact key.KEYSYM.-1 Place key.KEYSYM.-1 ", keys);
	}

	@Test
	void interact() {
		aim(table, false, Map.of());
		// One group per tick, with flags for use, sneak and jump: the held ticks 0 and 1 press
		// use, and the released tick clears all three.
		assertEquals("U-- U-- ---", hold(0));
		mc.options.keyShift.setDown(true);
		mc.options.keyJump.setDown(true);
		assertEquals("--- U-- ---", hold(0));
		aim(plain, false, Map.of());
		assertEquals("--- --- ---", hold(0));
	}

	@Test
	void place() {
		aim(plain, false, Map.of());
		assertEquals("U-- U-- ---", hold(1));
		aim(table, false, Map.of());
		assertEquals("-S- US- ---", hold(1));
		String ticks = "";
		// The expected FJ FJ F- -- needs flight on after the second and third ticks, though the
		// loop clears it before them, and jump down only while Place is held.
		for (int tick = 0; tick < 4; tick++) { // flight off before ticks 2 to 4
			mc.player.getAbilities().flying = tick == 0;
			KeyMappingHelper.KEY_MAPPINGS.get(1).setDown(tick < 2);
			mc.tick();
			ticks += (mc.player.getAbilities().flying ? "F" : "-") + (mc.options.keyJump.isDown() ? "J " : "- ");
		}
		assertEquals("FJ FJ F- -- ", ticks);
	}

	@Test
	void rightClickRule() {
		assertEquals("false false true", client.canBeRightClicked(null, mc) + " " + client.canBeRightClicked(() -> HitResult.Type.MISS, mc)
				+ " " + client.canBeRightClicked(() -> HitResult.Type.ENTITY, mc));
		aim(plain, true, Map.of());
		// OPEN counts even when false, while a plain block without it gives F; the fence gives F
		// until a leashed entity is added.
		String blocks = client.canBeRightClicked(mc.hitResult, mc) + " " + rule(plain, Map.of(BlockStateProperties.OPEN, false))
				+ rule(new ButtonBlock(), Map.of()) + rule(new AnvilBlock(), Map.of()) + rule(plain, Map.of()) + rule(new FenceBlock(), Map.of());
		class Leashed extends Entity implements Leashable {
			public Entity getLeashHolder() {
				return mc.player;
			}
		}
		mc.level.entitiesForRendering().add(new Leashed());
		// Vines need berries and the bush needs age 3 here; the held items set below turn those
		// two F cases into T.
		blocks += rule(new FenceBlock(), Map.of()) + " " + rule(vines, Map.of(CaveVines.BERRIES, false)) + rule(vines, Map.of(CaveVines.BERRIES, true))
				+ rule(bush, Map.of(SweetBerryBushBlock.AGE, 2)) + rule(bush, Map.of(SweetBerryBushBlock.AGE, 3));
		mc.player.mainHand = new ItemStack(Items.SHEARS);
		blocks += rule(vines, Map.of(CaveVines.BERRIES, false));
		mc.player.offhand = new ItemStack(Items.BONE_MEAL);
		mc.player.mainHand = new ItemStack(null);
		blocks += rule(bush, Map.of(SweetBerryBushBlock.AGE, 2));
		var level = mc.level;
		// Without a level even the aimed block gives false; the level is put back for later tests.
		mc.level = null;
		blocks += " " + client.canBeRightClicked(mc.hitResult, mc);
		mc.level = level;
		assertEquals("true TTTFFT FTFTTT false", blocks);
	}

	@Test
	void isPressReadsMouseThroughContext() { // keys through the window: resetShift on each release
		assertEquals(false, client.isPress(mc, InputConstants.getKey(mc.options.keyUse.saveString())));
	}

	@Test
	void dataGenerationCreatesOnePack() {
		assertEquals(1, generator.packs);
	}
}
