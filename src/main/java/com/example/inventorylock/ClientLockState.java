package com.example.inventorylock;

/**
 * Client-side cache of this player's mode, read by the HUD and by the pickup mixin when the world
 * is client-side.
 */
public class ClientLockState {
    private static volatile PickupMode mode = PickupMode.OFF;

    public static PickupMode getMode() {
        return mode;
    }

    public static void setMode(PickupMode value) {
        mode = value;
    }

    /** True only in Locked mode — blocks ALL pickup. */
    public static boolean isLocked() {
        return mode.blocksAllPickup();
    }

    /** True only in Filter mode. */
    public static boolean isFilter() {
        return mode.filtersToOwnedItems();
    }
}
