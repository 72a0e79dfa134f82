// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.narration.*;
import net.minecraft.network.chat.*;

public abstract class AbstractWidget {

  public boolean visible = true;
  public boolean active = true;
  protected int x;
  protected int y;
  protected int width;
  protected int height;
  protected boolean isHovered;

  public AbstractWidget(int x, int y, int width, int height, Component message) {
    setPosition(x, y);
    this.width = width;
    this.height = height;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  public void setX(int x) {
    this.x = x;
  }

  public void setY(int y) {
    this.y = y;
  }

  public void setPosition(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    if (visible) {
      isHovered = isMouseOver(mouseX, mouseY);
      renderWidget(guiGraphics, mouseX, mouseY, partialTick);
    }
  }

  public boolean isHoveredOrFocused() {
    return isHovered;
  }

  /**
   * Unlike Minecraft, where an inactive widget is never under the mouse, only visible is checked
   * here.
   */
  public boolean isMouseOver(double mouseX, double mouseY) {
    return visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
  }

  /**
   * Unlike Minecraft, a click plays no sound.
   */
  public boolean mouseClicked(double mouseX, double mouseY, int button) {
    if (active && button == 0 && isMouseOver(mouseX, mouseY)) {
      onClick(mouseX, mouseY);
      return true;
    }
    return false;
  }

  public void onClick(double mouseX, double mouseY) {
  }

  protected abstract void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);

  protected abstract void updateWidgetNarration(NarrationElementOutput narrationElementOutput);
}
