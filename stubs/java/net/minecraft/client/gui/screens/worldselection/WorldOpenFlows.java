// Stand-in for Minecraft's WorldOpenFlows.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;

public class WorldOpenFlows {
  final Minecraft minecraft;
  public WorldOpenFlows(Minecraft minecraft) { this.minecraft = minecraft; }
  /**
   * The screen argument is ignored here.
   */
  public void m_233133_(Screen last, String name) { minecraft.openWorld(name); }
}
