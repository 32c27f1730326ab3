// Stand-in for PlayerAnimator's registry: animations read from assets/<ns>/player_animation/<name>.json resources.
package dev.kosmx.playerAnim.minecraftApi;

import com.google.gson.*;
import dev.kosmx.playerAnim.core.data.*;
import java.io.*;
import java.nio.charset.*;
import net.minecraft.resources.*;

public class PlayerAnimationRegistry {
  public static KeyframeAnimation getAnimation(ResourceLocation id) {
    String path = "assets/" + id.namespace() + "/player_animation/" + id.path() + ".json";
    // Reads the classpath on each call; PlayerAnimator serves animations loaded on resource
    // reload.
    try (InputStream in = ClassLoader.getSystemResourceAsStream(path)) { return in == null ? null : new KeyframeAnimation(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()); } catch (IOException e) { throw new UncheckedIOException(e); }
  }
}
