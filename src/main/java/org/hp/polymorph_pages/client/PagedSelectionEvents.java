/*
 * Passes mouse-wheel scrolling on container screens to the paged recipe selection widget, so the
 * wheel turns pages while that widget is active.
 */
package org.hp.polymorph_pages.client;

import com.illusivesoulworks.polymorph.api.client.base.IRecipesWidget;
import com.illusivesoulworks.polymorph.client.RecipesWidget;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;

@EventBusSubscriber(modid = "polymorph_pages", value = Dist.CLIENT)
public final class PagedSelectionEvents {

  @SubscribeEvent
  public static void onMouseScrolled(final ScreenEvent.MouseScrolled.Pre event) {

    if (!(event.getScreen() instanceof AbstractContainerScreen<?>)) {
      return;
    }
    // The current recipes widget may be absent or may hold a plain selection widget, and only the
    // paged subclass is handled.
    RecipesWidget.get().map(IRecipesWidget::getSelectionWidget).filter(PagedSelectionWidget.class::isInstance)
        .map(PagedSelectionWidget.class::cast).ifPresent(widget -> {
          // Cancelling only when the widget used the scroll lets the event continue to other
          // handlers otherwise.
          if (widget.mouseScrolled(event.getMouseX(), event.getMouseY(), event.getScrollDeltaY())) {
            event.setCanceled(true);
          }
        });
  }
}
