// Stand-in for Fabric API's client networking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class ClientPlayNetworking {
  /**
   * Calls the server receiver at once, in the same process, where Fabric API sends the payload
   * over the network.
   */
  public static void send(CustomPacketPayload payload) {
    StreamCodec codec = PayloadTypeRegistry.SERVERBOUND_PLAY.get(payload.type());
    RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
    codec.encode(buffer, payload);
    BiConsumer receiver = ServerPlayNetworking.RECEIVERS.get(payload.type());
    receiver.accept(codec.decode(buffer), new ServerPlayNetworking.Context(Minecraft.getInstance().player));
  }
}
