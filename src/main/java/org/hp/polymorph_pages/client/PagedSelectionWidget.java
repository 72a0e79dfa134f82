/*
 * Shows a selection's recipe outputs in pages of the configured size, with previous and next arrow
 * buttons and a page counter above the row. Changes to position, recipe list, highlight, activity
 * or page all run updatePageLayout. That method clamps currentPage, hides outputs outside the
 * page, and lays out the visible outputs and the buttons. render reruns the layout when the page
 * size or output count has changed since the last layout. Clicks and scrolls go to the buttons
 * first, and a button click keeps the selection open through the next deactivation.
 */
package org.hp.polymorph_pages.client;

import com.illusivesoulworks.polymorph.api.client.widgets.children.OutputWidget;
import com.illusivesoulworks.polymorph.api.client.widgets.children.SelectionWidget;
import com.illusivesoulworks.polymorph.api.common.base.IRecipePair;
import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;

import org.hp.polymorph_pages.Config;

public final class PagedSelectionWidget extends SelectionWidget {

  /**
   * Horizontal distance in pixels between neighbouring outputs in a page row.
   */
  private static final int OUTPUT_STEP = 25;
  private static final int BUTTON_GAP = 2;
  private final PaginationButton previousButton;
  private final PaginationButton nextButton;
  private int baseX;
  private int baseY;
  private int currentPage;
  /**
   * Page size and output count used by the last layout, which render compares to detect a changed
   * config or output list.
   */
  private int lastRecipesPerPage = -1;
  private int lastRecipeCount = -1;
  /**
   * Set by a pagination click and cleared by the next setActive(false), which it turns into
   * setActive(true).
   */
  private boolean keepOpenAfterPaginationClick;

  public PagedSelectionWidget(int x, int y, int xOffset, int yOffset, Pair<WidgetSprites, WidgetSprites> sprites,
      Consumer<ResourceLocation> onSelect, AbstractContainerScreen<?> containerScreen) {
    super(x, y, xOffset, yOffset, sprites, onSelect, containerScreen);
    this.previousButton = new PaginationButton(true, this::previousPage);
    this.nextButton = new PaginationButton(false, this::nextPage);
    this.updatePageLayout();
  }

  @Override
  public void setPosition(final int x, final int y) {
    super.setPosition(x, y);
    this.baseX = x;
    this.baseY = y;
    // The super constructor calls this before the buttons exist
    if (this.previousButton != null) {
      this.updatePageLayout();
    }
  }

  @Override
  public void setRecipeList(Set<IRecipePair> recipeList) {
    super.setRecipeList(recipeList);
    // A new list always starts on the first page.
    this.currentPage = 0;
    this.updatePageLayout();
  }

  @Override
  public void highlightButton(final ResourceLocation resourceLocation) {
    super.highlightButton(resourceLocation);
    List<OutputWidget> widgets = getOutputWidgets();
    for (int i = 0; i < widgets.size(); i++) {
      if (widgets.get(i).getResourceLocation().equals(resourceLocation)) {
        // Opens the page that holds the highlighted output; for example, index 7 with 5 per page
        // gives page 1, the second page.
        this.currentPage = i / getRecipesPerPage();
        break;
      }
    }
    this.updatePageLayout();
  }

  @Override
  public void setActive(final boolean active) {
    boolean activeValue = active;
    // Keep the selection open once after a pagination button was clicked
    if (!active && this.keepOpenAfterPaginationClick) {
      this.keepOpenAfterPaginationClick = false;
      activeValue = true;
    }
    super.setActive(activeValue);
    // Relayout so the arrows show or hide along with the selection's active state.
    this.updatePageLayout();
  }

  @Override
  public void render(final GuiGraphics guiGraphics, final int mouseX, final int mouseY, final float partialTick) {
    // Config.recipesPerPage can change at runtime and the output list can change after
    // setRecipeList, so the layout is refreshed here lazily.
    if (this.lastRecipesPerPage != getRecipesPerPage() || this.lastRecipeCount != getOutputWidgets().size()) {
      this.updatePageLayout();
    }
    super.render(guiGraphics, mouseX, mouseY, partialTick);
    if (this.isActive()) {
      int pageCount = getPageCount(getRecipesPerPage(), getOutputWidgets().size());
      if (pageCount > 1) {
        guiGraphics.pose().pushPose();
        // Depth 601 matches the arrow fills in PaginationButton, so the counter draws over content
        // at lower depths.
        guiGraphics.pose().translate(0.0D, 0.0D, 601.0D);
        Font font = Minecraft.getInstance().font;
        // Pages are shown 1-based; for example, currentPage 0 of 3 reads 1/3.
        MutableComponent page = Component.literal(this.currentPage + 1 + "/" + pageCount);
        guiGraphics.drawCenteredString(font, page, this.baseX + 12, this.baseY - 2 - font.lineHeight, 0xFF8B8B8B);
        guiGraphics.pose().popPose();
      }
      this.previousButton.render(guiGraphics, mouseX, mouseY, partialTick);
      this.nextButton.render(guiGraphics, mouseX, mouseY, partialTick);
    }
  }

  @Override
  public boolean mouseClicked(final double mouseX, final double mouseY, final int button) {
    // A hit on either arrow returns before super.mouseClicked sees the click.
    if (this.isActive() && this.previousButton.mouseClicked(mouseX, mouseY, button)) {
      this.keepOpenAfterPaginationClick = true;
      return true;
    }
    if (this.isActive() && this.nextButton.mouseClicked(mouseX, mouseY, button)) {
      this.keepOpenAfterPaginationClick = true;
      return true;
    }
    return super.mouseClicked(mouseX, mouseY, button);
  }

  /**
   * A positive delta goes back a page and a negative one goes forward, both wrapping. It returns
   * false when the widget is inactive, there is one page, the pointer is outside the row area, or
   * the delta is zero.
   */
  public boolean mouseScrolled(final double mouseX, final double mouseY, final double scrollDelta) {
    int pageCount = getPageCount(getRecipesPerPage(), getOutputWidgets().size());
    if (!this.isActive() || pageCount <= 1 || !this.isMouseOverPaginationArea(mouseX, mouseY) || scrollDelta == 0.0D) {
      return false;
    }
    if (scrollDelta > 0.0D) {
      this.previousPage();
    } else {
      this.nextPage();
    }
    return true;
  }

  private void updatePageLayout() {
    int recipesPerPage = getRecipesPerPage();
    List<OutputWidget> widgets = getOutputWidgets();
    int pageCount = getPageCount(recipesPerPage, widgets.size());
    // Clamps after the list shrinks or the page size grows; for example, page 2 at 5 per page with
    // 12 outputs becomes page 0 when the size changes to 12.
    this.currentPage = Math.min(this.currentPage, pageCount - 1);

    int firstX = this.getFirstX(recipesPerPage);
    int firstVisibleIndex = this.currentPage * recipesPerPage;
    // The last page may be partial; for example, 12 outputs at 5 per page show only indices 10 and
    // 11 on page 2.
    int lastVisibleIndex = Math.min(firstVisibleIndex + recipesPerPage, widgets.size());

    for (int i = 0; i < widgets.size(); i++) {
      OutputWidget widget = widgets.get(i);
      boolean shouldShow = i >= firstVisibleIndex && i < lastVisibleIndex;
      widget.visible = shouldShow;
      if (shouldShow) {
        widget.setPosition(firstX + (i - firstVisibleIndex) * OUTPUT_STEP, this.baseY);
      }
    }

    boolean paginationVisible = pageCount > 1 && this.isActive();
    this.previousButton.visible = paginationVisible;
    this.previousButton.active = paginationVisible;
    this.nextButton.visible = paginationVisible;
    this.nextButton.active = paginationVisible;
    // The arrows sit just outside a row as wide as a full page, even when the last page is
    // partial, and 6 pixels below baseY.
    this.previousButton.setX(firstX - BUTTON_GAP - PaginationButton.BUTTON_SIZE);
    this.previousButton.setY(this.baseY + 6);
    this.nextButton.setX(firstX + recipesPerPage * OUTPUT_STEP + BUTTON_GAP);
    this.nextButton.setY(this.baseY + 6);
    this.lastRecipesPerPage = recipesPerPage;
    this.lastRecipeCount = widgets.size();
  }

  // Centers the row of outputs around baseX
  private int getFirstX(final int recipesPerPage) {
    // For an odd count the middle output starts at baseX; for example, 5 gives an offset of -50.
    // For an even count, 13 is added to shift about half a step; for example, 4 gives -50 + 13 =
    // -37.
    int firstXOffset = (int) (-OUTPUT_STEP * Math.floor(recipesPerPage / 2.0F));
    if (recipesPerPage % 2 == 0) {
      firstXOffset += 13;
    }
    return this.baseX + firstXOffset;
  }

  private boolean isMouseOverPaginationArea(final double mouseX, final double mouseY) {
    int firstX = this.getFirstX(getRecipesPerPage());
    int left = firstX - BUTTON_GAP - PaginationButton.BUTTON_SIZE;
    int right = firstX + getRecipesPerPage() * OUTPUT_STEP + BUTTON_GAP + PaginationButton.BUTTON_SIZE;
    // Spans from the left arrow's left edge to the right arrow's right edge, and 25 pixels down
    // from baseY.
    return mouseX >= left && mouseX < right && mouseY >= this.baseY && mouseY < this.baseY + 25;
  }

  private int getRecipesPerPage() {
    // Clamps again to the config range of 1 to 12, because the public static field can be assigned
    // directly.
    return Math.max(1, Math.min(12, Config.recipesPerPage));
  }

  private int getPageCount(final int recipesPerPage, final int recipeCount) {
    // Ceiling division with at least one page; for example, 11 recipes at 5 per page give 3 pages
    // and 0 recipes give 1.
    return Math.max(1, (recipeCount + recipesPerPage - 1) / recipesPerPage);
  }

  private void previousPage() {
    int pageCount = getPageCount(getRecipesPerPage(), getOutputWidgets().size());
    if (pageCount > 1) {
      // Wraps from the first page to the last.
      this.currentPage = this.currentPage == 0 ? pageCount - 1 : this.currentPage - 1;
      this.updatePageLayout();
    }
  }

  private void nextPage() {
    int pageCount = getPageCount(getRecipesPerPage(), getOutputWidgets().size());
    if (pageCount > 1) {
      // Wraps from the last page back to page 0.
      this.currentPage = (this.currentPage + 1) % pageCount;
      this.updatePageLayout();
    }
  }
}
