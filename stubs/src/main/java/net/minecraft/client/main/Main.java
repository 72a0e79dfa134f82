// Stand-in for the Minecraft client's main: runs input lines on Polymorph's recipe widget.
package net.minecraft.client.main;

import com.illusivesoulworks.polymorph.api.client.base.*;
import com.illusivesoulworks.polymorph.api.client.widgets.children.*;
import com.illusivesoulworks.polymorph.api.common.base.*;
import com.illusivesoulworks.polymorph.client.*;
import java.awt.image.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import javax.imageio.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.resources.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;

public class Main {

  public static final AbstractContainerScreen<?> SCREEN = new AbstractContainerScreen<>() {
  };

  /**
   * Unlike Minecraft's main, which starts the game, this ignores its arguments and prints run's
   * answer to each line of standard input.
   */
  public static void main(String[] args) throws Exception {
    ModLoader.load(Path.of("config"));
    AbstractRecipesWidget widget = RecipesWidget.create(SCREEN);
    for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
      System.out.println(run(widget, SCREEN, in.nextLine()));
    }
  }

  // Gives what came back, whether the selection is open and each shown output's id@x. The start looks up public
  // signatures before the load, so they name no mixin target.
  public static String run(IRecipesWidget recipesWidget, Screen screen, String line) throws IOException {
    AbstractRecipesWidget widget = (AbstractRecipesWidget) recipesWidget;
    String[] words = line.split(" ");
    SelectionWidget selection = widget.getSelectionWidget();
    String state = switch (words[0]) {
      case "list" -> {
        Set<IRecipePair> recipes = new LinkedHashSet<>();
        for (String id : Arrays.copyOfRange(words, 2, words.length)) {
          recipes.add(() -> ResourceLocation.parse(id));
        }
        widget.setRecipesList(recipes, ResourceLocation.parse(words[1]));
        yield "listed";
      }
      case "open" -> {
        selection.setActive(true);
        yield "opened";
      }
      case "click" -> widget.mouseClicked(Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0) ? "used" : "not used";
      case "scroll" -> NeoForge.EVENT_BUS.post(new ScreenEvent.MouseScrolled.Pre(screen, Integer.parseInt(words[1]),
          Integer.parseInt(words[2]), Integer.parseInt(words[3]))).isCanceled() ? "cancelled" : "not cancelled";
      case "render" -> {
        BufferedImage image = new BufferedImage(400, 80, BufferedImage.TYPE_INT_ARGB);
        selection.render(new GuiGraphics(image), 0, 0, 0);
        yield ImageIO.write(image, "png", new File(words[1])) ? "rendered" : "not rendered";
      }
      default -> "unknown line: " + line;
    };
    state += selection.isActive() ? "; open:" : "; closed:";
    for (OutputWidget output : selection.getOutputWidgets()) {
      state += output.visible ? " " + output.getResourceLocation() + "@" + output.getX() : "";
    }
    return state;
  }
}
