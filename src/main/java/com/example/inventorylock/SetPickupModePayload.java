package com.example.inventorylock;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Custom networking payload sent from client to server to set the player's pickup mode.
 * Encoded as a single byte: 0 = OFF, 1 = LOCKED, 2 = FILTER.
 */
public record SetPickupModePayload(byte modeId) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<SetPickupModePayload> TYPE =
            new CustomPacketPayload.Type<>(
                    Identifier.fromNamespaceAndPath(InventoryLock.MOD_ID, "set_pickup_mode")
            );

    public static final StreamCodec<RegistryFriendlyByteBuf, SetPickupModePayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BYTE,
                    SetPickupModePayload::modeId,
                    SetPickupModePayload::new
            );

    /**
     * The id is the enum ordinal; this only fits in a byte while there are at most 256 constants.
     */
    public SetPickupModePayload(PickupMode mode) {
        this((byte) mode.ordinal());
    }

    /** Converts the wire byte back to a PickupMode, safely clamping out-of-range values to OFF. */
    public PickupMode mode() {
        PickupMode[] values = PickupMode.values();
        // Unsigned read so a negative byte such as -1 becomes 255 and falls out of range instead
        // of indexing negatively.
        int id = Byte.toUnsignedInt(modeId);
        // Any id with no matching constant, e.g. 3 or 255, is treated as OFF.
        if (id >= 0 && id < values.length) return values[id];
        return PickupMode.OFF;
    }

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
