// Stand-in for Minecraft.
package net.minecraft.resources;

public record ResourceLocation(String id) {

  /**
   * Unlike Minecraft, the id is neither checked nor given a default namespace.
   */
  public static ResourceLocation parse(String id) {
    return new ResourceLocation(id);
  }

  public String toString() {
    return id;
  }
}
