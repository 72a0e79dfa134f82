// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.*;
import net.neoforged.bus.api.*;

public class ScreenEvent {

  public static class MouseScrolled {

    public static class Pre extends Event implements ICancellableEvent {

      private final Screen screen;
      private final double mouseX;
      private final double mouseY;
      private final double scrollDeltaY;

      /**
       * Unlike NeoForge, whose event also carries a horizontal scroll delta, only the vertical one
       * is kept.
       */
      public Pre(Screen screen, double mouseX, double mouseY, double scrollDeltaY) {
        this.screen = screen;
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.scrollDeltaY = scrollDeltaY;
      }

      public Screen getScreen() {
        return screen;
      }

      public double getMouseX() {
        return mouseX;
      }

      public double getMouseY() {
        return mouseY;
      }

      public double getScrollDeltaY() {
        return scrollDeltaY;
      }
    }
  }
}
