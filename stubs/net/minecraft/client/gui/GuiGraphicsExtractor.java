// Stand-in for the game's GUI renderer: it prints each call.
package net.minecraft.client.gui;

import java.io.PrintWriter;

public record GuiGraphicsExtractor(PrintWriter out) {
  public void fill(int x1, int y1, int x2, int y2, int color) {
    out.printf("fill %d %d %d %d 0x%08X%n", x1, y1, x2, y2, color);
  }

  public void text(Object font, String text, int x, int y, int color, boolean shadow) {
    out.printf("text \"%s\" %d %d 0x%08X%n", text, x, y, color);
  }
}
