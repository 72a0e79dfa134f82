// Stand-in for Minecraft: the 2D GuiGraphics stand-in has no depth.
package com.mojang.blaze3d.vertex;

public class PoseStack {

  public void pushPose() {
  }

  public void translate(double x, double y, double z) {
  }

  public void popPose() {
  }
}
