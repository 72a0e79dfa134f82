// Stand-in for Polymorph; its selection row is centred on x 200, top at y 40.
package com.illusivesoulworks.polymorph.api.client.base;

import com.illusivesoulworks.polymorph.api.client.widgets.children.*;
import com.illusivesoulworks.polymorph.api.common.base.*;
import com.mojang.datafixers.util.*;
import java.util.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.resources.*;

public abstract class AbstractRecipesWidget implements IRecipesWidget {

  public static final WidgetSprites SELECTOR =
      new WidgetSprites(ResourceLocation.parse("polymorph:selector"), ResourceLocation.parse("polymorph:selected"));
  private final AbstractContainerScreen<?> containerScreen;
  private SelectionWidget selectionWidget;

  public AbstractRecipesWidget(AbstractContainerScreen<?> containerScreen) {
    this.containerScreen = containerScreen;
    initChildWidgets();
  }

  public void initChildWidgets() {
    selectionWidget = new SelectionWidget(200, 40, 0, 0, new Pair<>(SELECTOR, SELECTOR), this::selectRecipe,
        containerScreen);
  }

  public void selectRecipe(ResourceLocation resourceLocation) {
    selectionWidget.highlightButton(resourceLocation);
  }

  public void setRecipesList(Set<IRecipePair> recipesList, ResourceLocation selected) {
    selectionWidget.setRecipeList(recipesList);
    selectionWidget.highlightButton(selected);
  }

  public SelectionWidget getSelectionWidget() {
    return selectionWidget;
  }

  // A click that the selection used closes it.
  public boolean mouseClicked(double mouseX, double mouseY, int button) {
    boolean used = selectionWidget.mouseClicked(mouseX, mouseY, button);
    if (used) {
      selectionWidget.setActive(false);
    }
    return used;
  }
}
