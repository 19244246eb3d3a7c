package com.example.inventorylock;

/**
 * The wire format sends ordinal(), so reordering or inserting constants changes what existing ids
 * mean.
 */
public enum PickupMode {
    OFF,      // Normal pickup behaviour
    LOCKED,   // Nothing can be picked up
    FILTER;   // Only pick up items the player already has in their inventory

    public boolean blocksAllPickup() {
        return this == LOCKED;
    }

    public boolean filtersToOwnedItems() {
        return this == FILTER;
    }
}
