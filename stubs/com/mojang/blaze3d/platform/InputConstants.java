// Stand-in for the game's key codes.
package com.mojang.blaze3d.platform;

public class InputConstants {
  public static final int KEY_K = 75;
  public static final int KEY_L = 76;

  public enum Type { KEYSYM }
}
