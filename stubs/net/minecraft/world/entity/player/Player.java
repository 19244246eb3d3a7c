// Stand-in for the game's player.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;

public class Player {
  private final UUID uuid;
  private final Level level;
  private final Inventory inventory = new Inventory();

  public Player(UUID uuid, Level level) {
    this.uuid = uuid;
    this.level = level;
  }

  public UUID getUUID() { return uuid; }
  public Inventory getInventory() { return inventory; }
  public Level level() { return level; }

  public record Level(boolean isClientSide) { }

  public static class Inventory extends ArrayList<ItemStack> {
    public boolean contains(Predicate<ItemStack> predicate) { return stream().anyMatch(predicate); }

    /**
     * Unlimited here, with no slot count or stack size cap, unlike the game.
     */
    @Override
    public boolean add(ItemStack stack) {
      for (ItemStack owned : this) {
        if (ItemStack.isSameItem(owned, stack)) {
          owned.grow(stack.getCount());
          return true;
        }
      }
      return super.add(stack);
    }
  }
}
