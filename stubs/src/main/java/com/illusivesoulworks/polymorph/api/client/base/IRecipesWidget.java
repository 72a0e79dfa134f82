// Stand-in for Polymorph.
package com.illusivesoulworks.polymorph.api.client.base;

import com.illusivesoulworks.polymorph.api.client.widgets.children.*;

public interface IRecipesWidget {

  SelectionWidget getSelectionWidget();
}
