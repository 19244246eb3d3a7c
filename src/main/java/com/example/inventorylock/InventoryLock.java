package com.example.inventorylock;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryLock implements ModInitializer {
    public static final String MOD_ID = "inventorylock";

    // Each player has their own pickup mode, keyed by UUID.
    // Entries are only stored for non-OFF modes to keep memory clean.
    private static final Map<UUID, PickupMode> PLAYER_MODES =
            Collections.synchronizedMap(new HashMap<>());

    /**
     * Players with no stored entry report OFF.
     */
    public static PickupMode getMode(UUID playerUuid) {
        return PLAYER_MODES.getOrDefault(playerUuid, PickupMode.OFF);
    }

    public static boolean isLocked(UUID playerUuid) {
        return getMode(playerUuid).blocksAllPickup();
    }

    public static boolean isFilter(UUID playerUuid) {
        return getMode(playerUuid).filtersToOwnedItems();
    }

    /**
     * Returns true if the player already has at least one stack of this item
     * somewhere in their inventory.
     */
    public static boolean playerAlreadyHasItem(Player player, ItemStack stack) {
        // An empty stack never counts as owned, so a FILTER check on it blocks pickup.
        if (stack.isEmpty()) return false;
        return player.getInventory().contains(invStack ->
                !invStack.isEmpty() && ItemStack.isSameItem(invStack, stack));
    }

    /**
     * OFF removes the entry instead of storing it, so the map only holds LOCKED or FILTER players
     * and getMode still reports OFF by default.
     */
    private static void setMode(UUID playerUuid, PickupMode mode) {
        if (mode == PickupMode.OFF) {
            PLAYER_MODES.remove(playerUuid);
        } else {
            PLAYER_MODES.put(playerUuid, mode);
        }
    }

    @Override
    public void onInitialize() {
        // Register the payload type for serverbound (client -> server) communication.
        PayloadTypeRegistry.serverboundPlay().register(
                SetPickupModePayload.TYPE,
                SetPickupModePayload.CODEC
        );

        // Receive mode changes from clients
        ServerPlayNetworking.registerGlobalReceiver(
                SetPickupModePayload.TYPE,
                (payload, context) -> {
                    // The mode is keyed by the sending connection's player, so a client can only
                    // change its own entry.
                    ServerPlayer player = context.player();
                    // payload.mode() maps unknown bytes to OFF, which here clears the entry.
                    setMode(player.getUUID(), payload.mode());
                }
        );

        // Clean up a player's mode entry when they disconnect
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
                PLAYER_MODES.remove(handler.getPlayer().getUUID())
        );
    }
}
