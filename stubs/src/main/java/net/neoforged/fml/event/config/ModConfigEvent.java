// Stand-in for NeoForge.
package net.neoforged.fml.event.config;

import net.neoforged.bus.api.*;
import net.neoforged.fml.config.*;

public class ModConfigEvent extends Event {

  private final ModConfig config;

  public ModConfigEvent(ModConfig config) {
    this.config = config;
  }

  public ModConfig getConfig() {
    return config;
  }

  /**
   * Unlike NeoForge, there is no Reloading event beside Loading.
   */
  public static class Loading extends ModConfigEvent {

    public Loading(ModConfig config) {
      super(config);
    }
  }
}
