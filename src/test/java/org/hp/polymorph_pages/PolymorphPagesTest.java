/*
 * Checks the mod end to end through Main's text lines. load runs once: it writes a client config
 * of four recipes per page and calls ModLoader.load, which applies the mixins and posts the config
 * load. Each test creates a fresh recipe widget, drives it with run and checks the returned state
 * or pixels of a rendered PNG. The eleven ids a:0 to a:10 make three pages of four.
 */
package org.hp.polymorph_pages;

import static org.junit.jupiter.api.Assertions.*;

import com.illusivesoulworks.polymorph.api.client.base.IRecipesWidget;
import com.illusivesoulworks.polymorph.client.RecipesWidget;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import javax.imageio.ImageIO;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;

import org.hp.polymorph_pages.client.PagedSelectionWidget;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Polymorph types stay in method bodies, so the mixin's target loads after the mod.
class PolymorphPagesTest {

  /**
   * Starts with a space so it can follow "list <selected>" directly.
   */
  static final String IDS = " a:0 a:1 a:2 a:3 a:4 a:5 a:6 a:7 a:8 a:9 a:10";
  static final String PAGE_1 = "a:0@163 a:1@188 a:2@213 a:3@238";
  static final String PAGE_3 = "a:8@163 a:9@188 a:10@213";
  @TempDir
  static Path dir;

  @BeforeAll
  static void load() throws Exception {
    Files.writeString(dir.resolve("polymorph_pages-client.toml"), "recipesPerPage = 4");
    ModLoader.load(dir);
    assertEquals(4, Config.recipesPerPage);
  }

  // The client's answer to the last line, on the newest recipe widget.
  static String run(String... lines) throws Exception {
    String state = "";
    for (String line : lines) {
      state = Main.run(RecipesWidget.get().get(), Main.SCREEN, line);
    }
    return state;
  }

  @Test
  void onlyAClientConfigLoadSetsRecipesPerPage() {
    Config.recipesPerPage = 7;
    // A COMMON load leaves 7, while a CLIENT load rereads SPEC, which still holds the file's 4.
    Config.onLoad(new ModConfigEvent.Loading(new ModConfig(ModConfig.Type.COMMON, Config.SPEC, "")));
    assertEquals(7, Config.recipesPerPage);
    Config.onLoad(new ModConfigEvent.Loading(new ModConfig(ModConfig.Type.CLIENT, Config.SPEC, "")));
    assertEquals(4, Config.recipesPerPage);
  }

  @Test
  void theMixinBuildsThePagedSelection() {
    assertInstanceOf(PagedSelectionWidget.class, RecipesWidget.create(Main.SCREEN).getSelectionWidget());
  }

  @Test
  void showsTheSelectedPageThenPageOneAndFollowsTheConfig() throws Exception {
    RecipesWidget.create(Main.SCREEN);
    // a:9 is index 9, so four per page puts it on page 9/4 + 1 = 3.
    assertTrue(run("list a:9" + IDS).endsWith(PAGE_3));
    Config.recipesPerPage = 6;
    String state = run("render " + dir.resolve("6.png"));
    // Reset before asserting, so a failure leaks no 6 into other tests; six per page puts a:9 on
    // page 9/6 + 1 = 2.
    Config.recipesPerPage = 4;
    assertTrue(state.endsWith("a:6@138 a:7@163 a:8@188 a:9@213 a:10@238"));
    assertTrue(run("list a:x" + IDS).endsWith(PAGE_1));
  }

  @Test
  void drawsTheLabelAndBothArrowsOnlyWithSeveralPages() throws Exception {
    for (String ids : new String[] {IDS, " a:0"}) {
      Path png = dir.resolve("p.png");
      RecipesWidget.create(Main.SCREEN);
      run("list a:0" + ids, "open", "render " + png);
      BufferedImage image = ImageIO.read(png.toFile());
      // " a:0" has length 4 and makes one page, while IDS makes three.
      boolean pages = ids.length() > 4;
      assertEquals(pages, image.getRGB(152, 52) == 0xFF404040 && image.getRGB(272, 52) == 0xFF404040);
      assertEquals(pages, Arrays.stream(image.getRGB(0, 0, 400, 80, null, 0, 400)).anyMatch(c -> c == 0xFF8B8B8B));
    }
  }

  @Test
  void arrowsTurnAndWrapPagesAndKeepTheSelectionOpen() throws Exception {
    RecipesWidget.create(Main.SCREEN);
    // From page 3, the right arrow at x 270 wraps to page 1, and the left one at 155 wraps back.
    assertEquals("used; open: " + PAGE_1, run("list a:9" + IDS, "open", "click 270 52"));
    assertEquals("used; open: " + PAGE_3, run("click 155 52"));
    // The second left click shows page 2; (170, 50) falls in a:4's 25-pixel box at x 163, so a:4
    // is picked and the row closes.
    assertTrue(run("click 155 52", "click 170 50").startsWith("used; closed: a:4@163"));
  }

  @Test
  void theWheelTurnsPagesOnlyOverTheOpenRowOfAContainerScreen() throws Exception {
    IRecipesWidget widget = RecipesWidget.create(Main.SCREEN);
    // A step of -1 goes forward, wrapping page 3 to 1; +1 goes back, wrapping 1 to 3.
    assertEquals("cancelled; open: " + PAGE_1, run("list a:9" + IDS, "open", "scroll 200 50 -1"));
    assertEquals("cancelled; open: " + PAGE_3, run("scroll 200 50 1"));
    assertTrue(run("scroll 200 10 -1").startsWith("not"));
    assertTrue(Main.run(widget, new Screen() {
    }, "scroll 200 50 -1").startsWith("not"));
    assertEquals("not cancelled; closed: " + PAGE_3, run("click 170 50", "scroll 200 50 -1"));
  }
}
