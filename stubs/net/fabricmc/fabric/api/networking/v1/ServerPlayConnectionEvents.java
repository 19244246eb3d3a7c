// Stand-in for Fabric API's connection events.
package net.fabricmc.fabric.api.networking.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerPlayer;

public class ServerPlayConnectionEvents {
  public static final Event<BiConsumer<Handler, Object>> DISCONNECT = new Event<>();

  public record Handler(ServerPlayer getPlayer) { }
}
