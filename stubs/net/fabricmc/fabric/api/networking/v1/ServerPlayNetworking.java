// Stand-in for Fabric API's payload receivers.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class ServerPlayNetworking {
  public static final Map<CustomPacketPayload.Type<?>, BiConsumer<?, Context>> RECEIVERS = new HashMap<>();

  /**
   * Overwrites any earlier receiver, where Fabric API keeps the first one and returns false.
   */
  public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, Context> handler) {
    RECEIVERS.put(type, handler);
  }

  public record Context(ServerPlayer player) { }
}
