// Stand-in for Polymorph.
package com.illusivesoulworks.polymorph.client;

import com.illusivesoulworks.polymorph.api.client.base.*;
import java.util.*;
import net.minecraft.client.gui.screens.inventory.*;

public class RecipesWidget {

  private static AbstractRecipesWidget widget;

  public static AbstractRecipesWidget create(AbstractContainerScreen<?> containerScreen) {
    widget = new AbstractRecipesWidget(containerScreen) {
    };
    return widget;
  }

  public static Optional<IRecipesWidget> get() {
    return Optional.ofNullable(widget);
  }
}
