/*
 * Cancels an item entity's player-touch handling at its start, so the touching player picks up
 * nothing in LOCKED mode, or in FILTER mode only items matching a stack they already hold.
 */
package com.example.inventorylock.mixin;

import com.example.inventorylock.ClientLockState;
import com.example.inventorylock.InventoryLock;
import com.example.inventorylock.PickupMode;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemEntity.class)
public class ItemEntityMixin {

    @Inject(method = "playerTouch", at = @At("HEAD"), cancellable = true)
    private void inventorylock$blockPickupWhenLocked(Player player, CallbackInfo ci) {
        // On the client read the locally cached mode; on the server use the per-player mode.
        PickupMode mode = player.level().isClientSide()
                ? ClientLockState.getMode()
                : InventoryLock.getMode(player.getUUID());

        if (mode.blocksAllPickup()) {
            ci.cancel();
            return;
        }

        // FILTER matches by item type only, and the pickup goes ahead whenever a match exists.
        if (mode.filtersToOwnedItems()) {
            // The cast goes through Object because the mixin class is not statically an
            // ItemEntity.
            ItemStack stack = ((ItemEntity)(Object)this).getItem();
            if (!InventoryLock.playerAlreadyHasItem(player, stack)) {
                ci.cancel();
            }
        }
    }
}
