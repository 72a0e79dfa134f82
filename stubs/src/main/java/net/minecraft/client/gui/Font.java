// Stand-in for Minecraft.
package net.minecraft.client.gui;

public class Font {

  public final int lineHeight = 9;
}
