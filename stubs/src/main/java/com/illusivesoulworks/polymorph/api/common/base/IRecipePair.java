// Stand-in for Polymorph.
package com.illusivesoulworks.polymorph.api.common.base;

import net.minecraft.resources.*;

public interface IRecipePair {

  ResourceLocation getResourceLocation();
}
