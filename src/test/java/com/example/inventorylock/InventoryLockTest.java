/*
 * Scripted tests run typed lines through Launcher.run and compare the whole printed transcript
 * line for line, while rules calls the mod's classes directly without the launcher.
 */
package com.example.inventorylock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.UUID;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

// Each start test loads the mod from fabric.mod.json with its mixin.
class InventoryLockTest {
  /**
   * Printed when a dropped stack is taken, and a drop line with no count makes 1 stone.
   */
  static final String PICKED = "picked up 1 stone\n";

  static String play(String lines) throws Exception {
    StringWriter out = new StringWriter();
    Launcher.run(new StringReader(lines), out);
    return out.toString();
  }

  @Test
  void lockKey() throws Exception {
    assertEquals(PICKED + "1 stone stays on the ground\n", play("press L L\ndrop stone\npress K\npress L\ndrop stone"));
  }

  @Test
  void filterKey() throws Exception {
    assertEquals(PICKED + "1 dirt stays on the ground\n" + PICKED,
        play("press K K\ndrop stone\npress L\npress K\ndrop dirt\ndrop stone"));
  }

  @Test
  void hudBanner() throws Exception {
    // The coordinates follow from the stub widths: 16 characters at 6 each make 96, (427 - 96) / 2
    // gives x = 165 for the text, and 4 pixels of padding give the box 161 to 265. The third hud
    // line is expected to print nothing.
    assertEquals("fill 161 8 265 20 0x88000000\ntext \"Inventory Locked\" 165 10 0xFFFF5555\n"
        + "fill 137 8 289 20 0x88000000\ntext \"Filter: Owned Items Only\" 141 10 0xFFFFAA00\n",
        play("press L\nhud\npress K\nhud\npress K\nhud"));
  }

  @Test
  void disconnectDropsTheMode() throws Exception {
    assertEquals(PICKED + "1 stone stays on the ground\n", play("press L\nleave\njoin\ndrop stone\npress L\ndrop stone"));
  }

  @Test
  void rules() {
    RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
    SetPickupModePayload.CODEC.encode(buffer, new SetPickupModePayload(PickupMode.FILTER));
    assertEquals(1, buffer.readableBytes());
    // Bytes 3 and -1 are both expected to map to OFF.
    assertEquals(PickupMode.OFF, new SetPickupModePayload((byte) 3).mode());
    assertEquals(PickupMode.OFF, new SetPickupModePayload((byte) -1).mode());
    ServerPlayer player = new ServerPlayer(UUID.randomUUID());
    player.getInventory().add(new ItemStack("stone", 1));
    // An empty stack of an item the player already holds is expected not to count as owned.
    assertFalse(InventoryLock.playerAlreadyHasItem(player, new ItemStack("stone", 0)));
    assertFalse(InventoryLock.isLocked(player.getUUID()) || InventoryLock.isFilter(player.getUUID()));
    assertEquals(PickupMode.OFF, ClientLockState.getMode());
  }
}
