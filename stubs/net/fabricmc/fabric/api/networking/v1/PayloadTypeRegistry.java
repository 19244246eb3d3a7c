// Stand-in for Fabric API's payload codecs.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload.Type;

public class PayloadTypeRegistry {
  public static final Map<Type<?>, StreamCodec<?, ?>> SERVERBOUND_PLAY = new HashMap<>();

  public static PayloadTypeRegistry serverboundPlay() { return new PayloadTypeRegistry(); }

  /**
   * A second codec for a type replaces the first here; Fabric throws.
   */
  public void register(Type<?> type, StreamCodec<?, ?> codec) { SERVERBOUND_PLAY.put(type, codec); }
}
