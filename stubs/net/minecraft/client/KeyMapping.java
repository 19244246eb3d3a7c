// Stand-in for the game's key mapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;
import net.minecraft.resources.Identifier;

public class KeyMapping {
  public static final List<KeyMapping> ALL = new ArrayList<>();
  public final int key;
  private int clicks;

  /**
   * The name and category are ignored, while the game lists them on its controls screen.
   */
  public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
    this.key = key;
    ALL.add(this);
  }

  public void click() { clicks++; }

  public boolean consumeClick() {
    if (clicks == 0) return false;
    clicks--;
    return true;
  }

  public record Category(Identifier id) {
    public static Category register(Identifier id) { return new Category(id); }
  }
}
