// Stand-in for Fabric API's HUD layers.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.*;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public class HudElementRegistry {
  public static final List<HudElement> ELEMENTS = new ArrayList<>();

  /**
   * Ignores both ids, where Fabric API inserts the element before the named layer.
   */
  public static void attachElementBefore(Identifier before, Identifier id, HudElement element) { ELEMENTS.add(element); }

  public interface HudElement {
    void render(GuiGraphicsExtractor graphics, DeltaTracker tickCounter);
  }
}
