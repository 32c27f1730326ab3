// Stand-in for Minecraft's Options.
package net.minecraft.client;

public class Options {
  public boolean f_92062_;
  public final KeyMapping f_92085_ = new KeyMapping();
  public final KeyMapping f_92087_ = new KeyMapping();
  public final KeyMapping f_92091_ = new KeyMapping();
  public CameraType cameraType = CameraType.FIRST_PERSON;
  final OptionInstance<CloudStatus> cloudStatus = new OptionInstance<>(CloudStatus.FANCY);
  final OptionInstance<Integer> fov = new OptionInstance<>(70);
  public OptionInstance<CloudStatus> m_232050_() { return cloudStatus; }
  public OptionInstance<Integer> m_231837_() { return fov; }
  public void m_92157_(CameraType type) { cameraType = type; }
}
