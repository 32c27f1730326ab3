// Stand-in for Forge's mod loader: applies the mod's mixin configs with the real Mixin as a java agent.
package net.minecraftforge.fml.loading;

import java.lang.instrument.*;
import java.lang.reflect.*;
import java.security.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;

public class MixinAgent {
  static final String[] SKIPPED = {"org/spongepowered/", "org/objectweb/", "com/google/", "java/", "jdk/", "sun/"};
  /** The agent argument names the mixin configs, comma-separated. */
  public static void premain(String args, Instrumentation inst) throws Exception {
    MixinBootstrap.init();
    for (String name : args.split(",")) Mixins.addConfiguration(name);
    MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
    Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
    gotoPhase.setAccessible(true);
    gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
    gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
    IMixinTransformer mixer = ((MixinService) org.spongepowered.asm.service.MixinService.getService()).createTransformer();
    inst.addTransformer(new ClassFileTransformer() {
      @Override public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
        if (name == null || loader == null || redefined != null) return null;
        for (String prefix : SKIPPED) if (name.startsWith(prefix)) return null;
        try { return mixer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes); } catch (Throwable t) {
          t.printStackTrace();
          System.exit(1);
          return null;
        }
      }
    });
  }
}
