/*
 * Defines one client-side setting, the number of recipes per page (1 to 12, default 5), and copies
 * its value into a static field that the paging widget reads.
 */
package org.hp.polymorph_pages;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class Config {

  private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
  private static final ModConfigSpec.IntValue RECIPES_PER_PAGE = BUILDER
      .comment("每页显示的配方数量 / Number of recipes shown per page")
      .defineInRange("recipesPerPage", 5, 1, 12);

  static final ModConfigSpec SPEC = BUILDER.build();

  public static int recipesPerPage = 5;

  static void onLoad(final ModConfigEvent event) {

    // Only client configs update the field; other config types leave it at its previous value,
    // which starts at 5.
    if (event.getConfig().getType() == ModConfig.Type.CLIENT) {
      recipesPerPage = RECIPES_PER_PAGE.get();
    }
  }
}
