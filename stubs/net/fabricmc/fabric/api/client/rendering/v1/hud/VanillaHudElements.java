// Stand-in for Fabric API's HUD layer ids.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.Identifier;

public class VanillaHudElements {
  public static final Identifier CHAT = Identifier.fromNamespaceAndPath("minecraft", "chat");
}
