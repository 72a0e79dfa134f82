// Stand-in for Polymorph.
package com.illusivesoulworks.polymorph.api.client.widgets.children;

import com.illusivesoulworks.polymorph.api.common.base.*;
import com.mojang.datafixers.util.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.resources.*;

public class SelectionWidget {

  private final List<OutputWidget> outputWidgets = new ArrayList<>();
  private final Pair<WidgetSprites, WidgetSprites> sprites;
  private final Consumer<ResourceLocation> onSelect;
  private boolean active;
  private int x;
  private int y;

  public SelectionWidget(int x, int y, int xOffset, int yOffset, Pair<WidgetSprites, WidgetSprites> sprites,
      Consumer<ResourceLocation> onSelect, AbstractContainerScreen<?> containerScreen) {
    this.sprites = sprites;
    this.onSelect = onSelect;
    setPosition(x, y);
  }

  public void setPosition(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public void setRecipeList(Set<IRecipePair> recipeList) {
    outputWidgets.clear();
    for (IRecipePair recipe : recipeList) {
      outputWidgets.add(new OutputWidget(x + outputWidgets.size() * 25, y, recipe, sprites));
    }
  }

  public void highlightButton(ResourceLocation resourceLocation) {
    for (OutputWidget widget : outputWidgets) {
      widget.highlighted = widget.getResourceLocation().equals(resourceLocation);
    }
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public boolean isActive() {
    return active;
  }

  public List<OutputWidget> getOutputWidgets() {
    return outputWidgets;
  }

  public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    if (active) {
      outputWidgets.forEach(widget -> widget.render(guiGraphics, mouseX, mouseY, partialTick));
    }
  }

  public boolean mouseClicked(double mouseX, double mouseY, int button) {
    for (OutputWidget widget : active ? outputWidgets : List.<OutputWidget>of()) {
      if (widget.mouseClicked(mouseX, mouseY, button)) {
        onSelect.accept(widget.getResourceLocation());
        return true;
      }
    }
    return false;
  }
}
