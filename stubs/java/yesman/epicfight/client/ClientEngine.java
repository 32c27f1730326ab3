// Stand-in for Epic Fight's ClientEngine.
package yesman.epicfight.client;

import yesman.epicfight.client.world.capabilites.entitypatch.player.*;

public class ClientEngine {
  static final ClientEngine INSTANCE = new ClientEngine();
  final LocalPlayerPatch playerPatch = new LocalPlayerPatch();
  public static ClientEngine getInstance() { return INSTANCE; }
  /**
   * Never null here, unlike Epic Fight.
   */
  public LocalPlayerPatch getPlayerPatch() { return playerPatch; }
}
