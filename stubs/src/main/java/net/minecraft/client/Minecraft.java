// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.*;

public class Minecraft {

  public final Font font = new Font();

  /**
   * Each call makes a new instance, unlike Minecraft, which returns its one client.
   */
  public static Minecraft getInstance() {
    return new Minecraft();
  }
}
