// Stand-in for the game client and integrated server; run() plays typed lines.
package net.minecraft.client;

import java.io.*;
import java.util.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  public final Font font = new Font();
  public ServerPlayer player;

  public static Minecraft getInstance() { return INSTANCE; }
  public Window getWindow() { return new Window(); }

  public static class Font { public int width(String text) { return text.length() * 6; } }
  /**
   * Widths are fixed here at 6 per character and 427 across, where the game measures glyphs and
   * the window.
   */
  public static class Window { public int getGuiScaledWidth() { return 427; } }

  public static void run(BufferedReader in, PrintWriter out) throws IOException {
    ServerPlayer joined = INSTANCE.player = new ServerPlayer(UUID.randomUUID());
    for (String line; (line = in.readLine()) != null; ) {
      String[] words = line.trim().split("\\s+");
      try {
        switch (words[0]) {
          case "press" -> {
            for (String letter : Arrays.copyOfRange(words, 1, words.length)) {
              KeyMapping.ALL.stream().filter(key -> String.valueOf((char) key.key).equalsIgnoreCase(letter))
                  .findFirst().orElseThrow(() -> new IllegalArgumentException("no key " + letter)).click();
            }
          }
          case "drop" -> {
            ItemEntity entity = new ItemEntity(new ItemStack(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1));
            entity.playerTouch(INSTANCE.player);
            out.println(entity.isRemoved() ? "picked up " + entity.getItem() : entity.getItem() + " stays on the ground");
          }
          case "inv" -> joined.getInventory().forEach(out::println);
          case "hud" -> HudElementRegistry.ELEMENTS.forEach(hud -> hud.render(new GuiGraphicsExtractor(out), null));
          case "leave" -> {
            INSTANCE.player = null;
            ServerPlayConnectionEvents.DISCONNECT.forEach(event -> event.accept(new ServerPlayConnectionEvents.Handler(joined), INSTANCE));
          }
          case "join" -> INSTANCE.player = joined;
          default -> out.println("unknown line: " + line);
        }
        // A client tick follows each line that does not throw, where the game ticks twenty times a
        // second.
        ClientTickEvents.END_CLIENT_TICK.forEach(tick -> tick.accept(INSTANCE));
      } catch (RuntimeException e) {
        out.println("cannot do that: " + e.getMessage());
      }
    }
  }
}
