/*
 * Splits vanilla right-click into two keybinds, Interact and Place, handled at the end of every
 * client tick by writing the use, sneak and jump key mappings. Interact presses use only when
 * canBeRightClicked says the crosshair target reacts to use. Place always presses use, but when
 * the target would react it first forces sneak for a tick so the held item is placed instead.
 * Releasing either key releases use, and resetShift then restores sneak and jump from the physical
 * keys.
 */
package dev._0w0b.splitrightclick.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Leashable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.CandleCakeBlock;
import net.minecraft.world.level.block.CartographyTableBlock;
import net.minecraft.world.level.block.CaveVines;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.CraftingTableBlock;
import net.minecraft.world.level.block.DragonEggBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.GrindstoneBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.LoomBlock;
import net.minecraft.world.level.block.RespawnAnchorBlock;
import net.minecraft.world.level.block.SmithingTableBlock;
import net.minecraft.world.level.block.StonecutterBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.lwjgl.glfw.GLFW;

public class SplitrightclickClient implements ClientModInitializer {
	/**
	 * Edge-detection flags that stay true from the tick a key is first seen down until the tick it
	 * is seen up. This makes use get pressed and released once per hold.
	 */
	private boolean interactionDown = false;
	private boolean placeDown = false;
	/**
	 * Set when Place starts sneaking while the player is flying; only resetShift clears it.
	 */
	private boolean flying = false;

	/**
	 * Scans every entity the level renders for a Leashable whose holder is the local player. It is
	 * used only for the fence case below.
	 */
	public boolean isPlayerLeadingAnything() {
		Minecraft client = Minecraft.getInstance();
		if (client.level == null || client.player == null) return false;

		for (Entity entity : client.level.entitiesForRendering()) {
			if (entity instanceof Leashable leashable && leashable.getLeashHolder() == client.player) {
				return true;
			}
		}
		return false;
	}

	public boolean isHoldingItem(Item item) {
		Minecraft client = Minecraft.getInstance();
		if (client.player == null) return false;

		return client.player.getMainHandItem().is(item) || client.player.getOffhandItem().is(item);
	}


	/**
	 * Entity hits always count. A block counts if it has a block entity, an OPEN property, or is
	 * one of the listed types. Cave vines, berry bushes and fences depend on block state, held
	 * item or leashing. Misses, null hits and any other block count as not usable.
	 */
	public boolean canBeRightClicked(HitResult hit, Minecraft mc) {
		if (hit == null || hit.getType() == HitResult.Type.MISS) {
			return false;
		}
		if (hit.getType() == HitResult.Type.ENTITY) {
			return true;
		} else if (hit.getType() == HitResult.Type.BLOCK) {
			BlockHitResult blockHit = (BlockHitResult) hit;

			if (mc.level == null) return false;
			BlockPos pos = blockHit.getBlockPos();
			BlockState state = mc.level.getBlockState(pos);

			// these check for whether or not the block being looked at can be right clicked or not

			if (state.hasBlockEntity()) return true;
			if (state.hasProperty(BlockStateProperties.OPEN)) return true;
			if (state.getBlock() instanceof ButtonBlock || state.getBlock() instanceof LeverBlock) return true;
			if (isPlayerLeadingAnything() && state.getBlock() instanceof FenceBlock) return true; // leashed mobs can be tied to a fence

			// Vines without berries count only while shears or bone meal is in either hand.
			if (state.getBlock() instanceof CaveVines) return state.getValue(CaveVines.BERRIES)
					|| isHoldingItem(Items.SHEARS) || isHoldingItem(Items.BONE_MEAL);

			// A bush counts at age 3, or at any age while bone meal is held.
			if (state.getBlock() instanceof SweetBerryBushBlock)
				return state.getValue(SweetBerryBushBlock.AGE) == 3 || isHoldingItem(Items.BONE_MEAL);

			if (state.getBlock() instanceof CraftingTableBlock || state.getBlock() instanceof BedBlock || state.getBlock() instanceof AnvilBlock
					|| state.getBlock() instanceof CartographyTableBlock || state.getBlock() instanceof GrindstoneBlock
					|| state.getBlock() instanceof LoomBlock || state.getBlock() instanceof SmithingTableBlock || state.getBlock() instanceof StonecutterBlock
					|| state.getBlock() instanceof CakeBlock || state.getBlock() instanceof CandleCakeBlock || state.getBlock() instanceof ComposterBlock
					|| state.getBlock() instanceof DragonEggBlock || state.getBlock() instanceof FlowerPotBlock || state.getBlock() instanceof LightBlock
					|| state.getBlock() instanceof RespawnAnchorBlock) return true;
		}
		return false;
	}

	/**
	 * Reads the physical key or button rather than the KeyMapping state this class overwrites.
	 * Other key types count as up.
	 */
	public boolean isPress(Minecraft mc, InputConstants.Key key) {
		if (key.getType() == InputConstants.Type.KEYSYM) {
			return InputConstants.isKeyDown(mc.getWindow(), key.getValue());
		} else if (key.getType() == InputConstants.Type.MOUSE) {
			return GLFW.glfwGetMouseButton(GLFW.glfwGetCurrentContext(), key.getValue()) == GLFW.GLFW_PRESS;
		}
		return false;
	}

	/**
	 * Re-syncs the sneak and jump mappings with the physical keys, found by parsing each mapping's
	 * saved key string. A key the player is really holding stays down after the simulated press is
	 * dropped.
	 */
	public void resetShift(Minecraft mc) {
		mc.options.keyShift.setDown(isPress(mc, InputConstants.getKey(mc.options.keyShift.saveString())));
		mc.options.keyJump.setDown(isPress(mc, InputConstants.getKey(mc.options.keyJump.saveString())));
		flying = false;
	}

	@Override
	public void onInitializeClient() {
		KeyMapping interactKey = KeyMappingHelper.registerKeyMapping(new KeyMapping("Interact", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_UNKNOWN, KeyMapping.Category.GAMEPLAY));
		KeyMapping placeKey = KeyMappingHelper.registerKeyMapping(new KeyMapping("Place", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_UNKNOWN, KeyMapping.Category.GAMEPLAY));

		ClientTickEvents.END_CLIENT_TICK.register(mc -> {
			// While Interact is held, any sneak is cancelled and the rest of the tick is skipped.
			// Use is therefore pressed only on a tick where sneak already reads up.
			if (interactKey.isDown() && mc.options.keyShift.isDown()) {
				if (mc.options.keyJump.isDown()) mc.options.keyJump.setDown(false); // also drop the jump held for flying
				mc.options.keyShift.setDown(false); // interacting must not sneak
				return;
			}
			if (flying && mc.player != null) mc.player.getAbilities().flying = flying; // keep flying while sneak is simulated

			// Place takes two ticks on a usable target. This tick forces sneak and returns; on the
			// next tick sneak is down, so this branch is skipped and the use press below runs with
			// sneak held.
			if (placeKey.isDown() && !mc.options.keyShift.isDown() && canBeRightClicked(mc.hitResult, mc)) { // sneak so the targeted block is placed against instead of used
				if (mc.player.getAbilities().flying) {
					flying = true;
					mc.options.keyJump.setDown(true); // hold jump so sneaking doesn't make the player descend
				}
				mc.options.keyShift.setDown(true);
				return;
			}

			// Use is pressed only on the first tick of a hold. If the target is not usable then,
			// use stays up for the whole hold because interactionDown is already set.
			if (interactKey.isDown() && !interactionDown) {
				if (mc.player != null && canBeRightClicked(mc.hitResult, mc)) {
					mc.options.keyUse.setDown(true);
				}
				interactionDown = true;
			}

			if (!interactKey.isDown() && interactionDown) { // so that the key will be fully released
				mc.options.keyUse.setDown(false);
				// Drops the forced sneak and jump and clears the flying flag.
				resetShift(mc);
				interactionDown = false;
			}
			if (placeKey.isDown() && !placeDown) {
				// Place presses use whatever the target is; any needed sneak was set on an earlier
				// tick.
				mc.options.keyUse.setDown(true);
				placeDown = true;
			}

			if (!placeKey.isDown() && placeDown) {
				mc.options.keyUse.setDown(false);
				resetShift(mc);
				placeDown = false;
			}

		});
	}
}
