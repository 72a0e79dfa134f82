/*
 * Replaces the SelectionWidget construction inside AbstractRecipesWidget.initChildWidgets with a
 * PagedSelectionWidget built from the same arguments. Because a subclass is returned, the
 * surrounding code keeps its SelectionWidget type while PagedSelectionEvents can find the paged
 * instance through getSelectionWidget.
 */
package org.hp.polymorph_pages.mixin.client;

import com.illusivesoulworks.polymorph.api.client.base.AbstractRecipesWidget;
import com.illusivesoulworks.polymorph.api.client.widgets.children.SelectionWidget;
import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;

import org.hp.polymorph_pages.client.PagedSelectionWidget;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = AbstractRecipesWidget.class, remap = false)
public abstract class AbstractRecipesWidgetMixin {

  /**
   * The handler's parameters must match the redirected constructor's in order and type, since each
   * argument is forwarded unchanged.
   */
  @Redirect(method = "initChildWidgets", at = @At(value = "NEW", target = "com/illusivesoulworks/polymorph/api/client/widgets/children/SelectionWidget"))
  private SelectionWidget polymorphPages$createPagedSelectionWidget(final int x, final int y, final int xOffset,
      final int yOffset, final Pair<WidgetSprites, WidgetSprites> sprites, final Consumer<ResourceLocation> onSelect,
      final AbstractContainerScreen<?> containerScreen) {
    return new PagedSelectionWidget(x, y, xOffset, yOffset, sprites, onSelect, containerScreen);
  }
}
