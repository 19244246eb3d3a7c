/*
 * Binds L and K to toggle the player's pickup mode, caches the chosen mode in ClientLockState,
 * tells the server through a SetPickupModePayload, and draws a banner above chat while a mode is
 * active. At the end of each client tick, queued key presses are drained in order. Each one
 * updates the cache first and then sends the new mode. The banner renderer reads the same cache
 * every frame.
 */
package com.example.inventorylock;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public class InventoryLockClient implements ClientModInitializer {
    private static final KeyMapping.Category CATEGORY =
            KeyMapping.Category.register(Identifier.fromNamespaceAndPath(InventoryLock.MOD_ID, "main"));

    private static KeyMapping lockKey;
    private static KeyMapping filterKey;

    @Override
    public void onInitializeClient() {
        lockKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.inventorylock.toggle",
                InputConstants.Type.KEYSYM,
                InputConstants.KEY_L,
                CATEGORY
        ));
        filterKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.inventorylock.filter",
                InputConstants.Type.KEYSYM,
                InputConstants.KEY_K,
                CATEGORY
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Out of a world the server holds no mode, so neither does the cache.
            if (client.player == null) ClientLockState.setMode(PickupMode.OFF);
            // Each queued press is handled, so two L presses in one tick starting from OFF go to
            // LOCKED and back to OFF, sending two payloads.
            while (lockKey.consumeClick()) {
                // This only toggles against LOCKED, so pressing L while in FILTER switches
                // straight to LOCKED rather than to OFF.
                PickupMode next = ClientLockState.isLocked() ? PickupMode.OFF : PickupMode.LOCKED;
                ClientLockState.setMode(next);
                ClientPlayNetworking.send(new SetPickupModePayload(next));
            }
            while (filterKey.consumeClick()) {
                // Likewise, pressing K while LOCKED switches straight to FILTER.
                PickupMode next = ClientLockState.isFilter() ? PickupMode.OFF : PickupMode.FILTER;
                // The cache is set before sending, so the banner and the client-side pickup check
                // change at once without waiting on the server.
                ClientLockState.setMode(next);
                ClientPlayNetworking.send(new SetPickupModePayload(next));
            }
        });

        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CHAT,
                Identifier.fromNamespaceAndPath(InventoryLock.MOD_ID, "lock_banner"),
                InventoryLockClient::renderLockBanner
        );
    }

    private static void renderLockBanner(GuiGraphicsExtractor graphics, DeltaTracker tickCounter) {
        PickupMode mode = ClientLockState.getMode();
        if (mode == PickupMode.OFF) return;

        Minecraft client = Minecraft.getInstance();
        if (client.player == null) return;

        String msg = mode == PickupMode.LOCKED
                ? "Inventory Locked"
                : "Filter: Owned Items Only";
        int color = mode == PickupMode.LOCKED ? 0xFFFF5555 : 0xFFFFAA00;

        int width = client.font.width(msg);
        // This centres the text horizontally, e.g. a scaled width of 320 with text 100 wide gives
        // x = 110.
        int x = (client.getWindow().getGuiScaledWidth() - width) / 2;
        int y = 10;

        // A translucent backing box with 4 pixels of padding on each side and 2 above the text.
        graphics.fill(x - 4, y - 2, x + width + 4, y + 10, 0x88000000);
        graphics.text(client.font, msg, x, y, color, true);
    }
}
