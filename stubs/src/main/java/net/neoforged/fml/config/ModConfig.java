// Stand-in for NeoForge.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.*;

public record ModConfig(ModConfig.Type getType, ModConfigSpec getSpec, String getFileName) {

  public enum Type {
    /**
     * Unlike NeoForge, there is no SERVER type.
     */
    COMMON, CLIENT
  }
}
