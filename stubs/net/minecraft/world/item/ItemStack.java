// Stand-in for the game's item stack.
package net.minecraft.world.item;

public class ItemStack {
  private final String item;
  private int count;

  public ItemStack(String item, int count) {
    this.item = item;
    this.count = count;
  }

  public static boolean isSameItem(ItemStack first, ItemStack second) { return first.item.equals(second.item); }
  public boolean isEmpty() { return count <= 0; }
  public int getCount() { return count; }
  public void grow(int amount) { count += amount; }
  @Override public String toString() { return count + " " + item; }
}
