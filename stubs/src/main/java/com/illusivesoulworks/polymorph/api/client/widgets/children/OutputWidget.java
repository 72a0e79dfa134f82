// Stand-in for Polymorph.
package com.illusivesoulworks.polymorph.api.client.widgets.children;

import com.illusivesoulworks.polymorph.api.common.base.*;
import com.mojang.datafixers.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.narration.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class OutputWidget extends AbstractWidget {

  private final IRecipePair recipe;
  private final Pair<WidgetSprites, WidgetSprites> sprites;
  boolean highlighted;

  OutputWidget(int x, int y, IRecipePair recipe, Pair<WidgetSprites, WidgetSprites> sprites) {
    super(x, y, 25, 25, Component.empty());
    this.recipe = recipe;
    this.sprites = sprites;
  }

  public ResourceLocation getResourceLocation() {
    return recipe.getResourceLocation();
  }

  protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    guiGraphics.blitSprite(highlighted ? sprites.getSecond().enabledFocused() : sprites.getFirst().enabled(), x, y,
        0, width, height);
  }

  protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
  }
}
