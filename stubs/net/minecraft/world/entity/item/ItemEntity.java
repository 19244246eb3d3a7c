// Stand-in for the game's dropped item.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemEntity {
  private final ItemStack item;
  private boolean removed;

  public ItemEntity(ItemStack item) { this.item = item; }
  public ItemStack getItem() { return item; }
  public boolean isRemoved() { return removed; }

  public void playerTouch(Player player) {
    // There is no pickup delay or owner check here, unlike the game.
    if (!player.level().isClientSide() && !item.isEmpty()) removed = player.getInventory().add(item);
  }
}
