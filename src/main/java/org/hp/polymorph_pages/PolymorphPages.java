package org.hp.polymorph_pages;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * The mod's entry point: registers the client config and its listener.
 */
@Mod("polymorph_pages")
public final class PolymorphPages {

  public PolymorphPages(IEventBus modEventBus, ModContainer modContainer) {
    modContainer.registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
    modEventBus.addListener(Config::onLoad);
  }
}
