// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.resources.*;

/**
 * Unlike Minecraft, there are no disabled sprites.
 */
public record WidgetSprites(ResourceLocation enabled, ResourceLocation enabledFocused) {
}
