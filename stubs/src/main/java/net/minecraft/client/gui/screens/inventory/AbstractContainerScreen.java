// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.*;

/**
 * Empty in this stub, while Minecraft's class holds the container menu, the screen's position and
 * slot handling.
 */
public abstract class AbstractContainerScreen<T> extends Screen {
}
