// Stand-in for Epic Fight's LocalPlayerPatch.
package yesman.epicfight.client.world.capabilites.entitypatch.player;

public class LocalPlayerPatch {
  public boolean epicFightMode;
  /**
   * Here synchronize is ignored, unlike Epic Fight.
   */
  public void toEpicFightMode(boolean synchronize) { epicFightMode = true; }
}
