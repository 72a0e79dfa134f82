/*
 * Draws a 12-pixel square button with the recipe selector sprite and a filled arrow, and runs the
 * given callback when clicked. The left flag picks the arrow's direction, and narration is left
 * empty.
 */
package org.hp.polymorph_pages.client;

import com.illusivesoulworks.polymorph.api.client.base.AbstractRecipesWidget;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class PaginationButton extends AbstractWidget {

  public static final int BUTTON_SIZE = 12;
  private final boolean left;
  private final Runnable onPress;

  public PaginationButton(boolean left, Runnable onPress) {
    super(0, 0, BUTTON_SIZE, BUTTON_SIZE, Component.empty());
    this.left = left;
    this.onPress = onPress;
  }

  @Override
  protected void renderWidget(final GuiGraphics guiGraphics, final int mouseX, final int mouseY,
      final float partialTick) {
    ResourceLocation sprite =
        this.isHoveredOrFocused() ? AbstractRecipesWidget.SELECTOR.enabledFocused()
            : AbstractRecipesWidget.SELECTOR.enabled();
    // The sprite is drawn at depth 600 and the arrow fills at 601, so the arrow appears over it.
    guiGraphics.blitSprite(sprite, this.getX(), this.getY(), 600, BUTTON_SIZE, BUTTON_SIZE);
    int arrowColor = 0xFF404040;
    // Vertical middle of the 12-pixel button, which the shaft and head rows are centred on.
    int centerY = this.getY() + 6;

    // Arrow shaft, then the arrow head row by row
    if (this.left) {
      guiGraphics.fill(this.getX() + 5, centerY - 1, this.getX() + 10, centerY + 1, 601, arrowColor);
    } else {
      guiGraphics.fill(this.getX() + 2, centerY - 1, this.getX() + 7, centerY + 1, 601, arrowColor);
    }
    // Each head row narrows away from the centre. For a left arrow, row 0 spans x+2 to x+6 and
    // rows ±3 span x+5 to x+6, forming a point on the left. A right arrow mirrors this between x+6
    // and x+10.
    for (int yOffset = -3; yOffset <= 3; yOffset++) {
      int startX = this.left ? this.getX() + 2 + Math.abs(yOffset) : this.getX() + 6;
      int endX = this.left ? this.getX() + 6 : this.getX() + 10 - Math.abs(yOffset);
      guiGraphics.fill(startX, centerY + yOffset, endX, centerY + yOffset + 1, 601, arrowColor);
    }
  }

  @Override
  public void onClick(final double mouseX, final double mouseY) {
    // The inherited mouseClicked decides whether a click hits the button before this runs the page
    // callback.
    this.onPress.run();
  }

  @Override
  protected void updateWidgetNarration(final NarrationElementOutput narrationElementOutput) {
  }
}
