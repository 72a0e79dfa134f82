// Stand-in for Minecraft: draws into a BufferedImage.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.*;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class GuiGraphics {

  private final Graphics2D graphics;

  public GuiGraphics(BufferedImage image) {
    graphics = image.createGraphics();
  }

  /**
   * A new stack each call, unlike Minecraft's single one.
   */
  public PoseStack pose() {
    return new PoseStack();
  }

  /**
   * Reversed corners fill nothing here; Minecraft swaps them.
   */
  public void fill(int minX, int minY, int maxX, int maxY, int z, int color) {
    graphics.setColor(new Color(color, true));
    graphics.fillRect(minX, minY, maxX - minX, maxY - minY);
  }

  // A sprite is drawn as a box in a colour made from its name.
  public void blitSprite(ResourceLocation sprite, int x, int y, int z, int width, int height) {
    fill(x, y, x + width, y + height, z, 0xFF000000 | sprite.toString().hashCode());
  }

  public void drawCenteredString(Font font, Component text, int x, int y, int color) {
    graphics.setColor(new Color(color, true));
    graphics.drawString(text.getString(), x - graphics.getFontMetrics().stringWidth(text.getString()) / 2,
        y + font.lineHeight);
  }
}
