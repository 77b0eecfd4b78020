// Minecraft stand-in: the client in a world, with a real GLFW window.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;

import org.lwjgl.glfw.GLFW;

public class Minecraft {
	private static Minecraft instance;
	private final long window;
	public final Options options = new Options();
	public ClientLevel level = new ClientLevel(new HashMap<>(), new ArrayList<>());
	public LocalPlayer player = new LocalPlayer();
	public HitResult hitResult;

	public Minecraft() {
		GLFW.glfwInit();
		window = GLFW.glfwCreateWindow(320, 240, "Minecraft", 0, 0);
		GLFW.glfwMakeContextCurrent(window);
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public long getWindow() {
		return window;
	}

	/**
	 * Only runs end-tick listeners in registration order; Minecraft's tick also handles input and
	 * the world first.
	 */
	public void tick() {
		for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK) {
			listener.onEndTick(this);
		}
	}

	public static class Options {
		public final KeyMapping keyShift = new KeyMapping("key.sneak", InputConstants.Type.KEYSYM, 340, KeyMapping.Category.GAMEPLAY);
		public final KeyMapping keyJump = new KeyMapping("key.jump", InputConstants.Type.KEYSYM, 32, KeyMapping.Category.GAMEPLAY);
		public final KeyMapping keyUse = new KeyMapping("key.use", InputConstants.Type.MOUSE, 1, KeyMapping.Category.GAMEPLAY);
	}

	public record ClientLevel(Map<BlockPos, BlockState> blocks, List<Entity> entitiesForRendering) {
		public BlockState getBlockState(BlockPos pos) {
			return blocks.get(pos);
		}
	}

	public static class LocalPlayer extends Entity {
		/**
		 * Both hands start on one stack holding null, where Minecraft uses ItemStack.EMPTY.
		 */
		public ItemStack mainHand = new ItemStack(null), offhand = mainHand;
		private final Abilities abilities = new Abilities();

		public ItemStack getMainHandItem() {
			return mainHand;
		}

		public ItemStack getOffhandItem() {
			return offhand;
		}

		public Abilities getAbilities() {
			return abilities;
		}
	}

	public static class Abilities {
		public boolean flying;
	}
}
