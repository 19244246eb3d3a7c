// Stand-in for the mod loader: Mixin service, mixin-applying class loader and start.
package net.fabricmc.loader.launch;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Launcher extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
  private static final ClassLoader HOST = Launcher.class.getClassLoader();
  private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
  private static IMixinTransformer transformer;
  private static ClassLoader game;

  public static void main(String[] args) throws Exception { run(new InputStreamReader(System.in), new OutputStreamWriter(System.out)); }

  // Each run loads the game and the mod anew, with clean static state.
  public static void run(Reader in, Writer out) throws Exception {
    JsonObject mod = new JsonParser().parse(new InputStreamReader(HOST.getResourceAsStream("fabric.mod.json")))
        .getAsJsonObject();
    game = new ClassLoader(HOST) {
      @Override
      protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null) return loaded;
        URL url = HOST.getResource(name.replace('.', '/') + ".class");
        // Class folders hold the game and the mod; Mixin and the other jars stay with the host.
        if (url == null || !url.getProtocol().equals("file")) return super.loadClass(name, resolve);
        try (InputStream stream = url.openStream()) {
          byte[] code = transformer.transformClassBytes(name, name, stream.readAllBytes());
          return defineClass(name, code, 0, code.length);
        } catch (IOException e) {
          throw new ClassNotFoundException(name, e);
        }
      }
    };
    if (transformer == null) {
      MixinBootstrap.init();
      // Reads each mixins entry as a plain string, but fabric.mod.json also allows objects naming
      // a config and an environment, which getAsString would reject here.
      mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
      transformer = ((Launcher) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
      MixinEnvironment.getCurrentEnvironment().audit();
    }
    for (String side : new String[] {"main", "client"}) {
      // Only bare class names are handled, main before client, while Fabric Loader also accepts
      // adapter objects, Class::member references and a server side.
      for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
        Class<?> type = game.loadClass(entrypoint.getAsString());
        type.getMethod(side.equals("main") ? "onInitialize" : "onInitializeClient").invoke(type.getConstructor().newInstance());
      }
    }
    game.loadClass("net.minecraft.client.Minecraft").getMethod("run", BufferedReader.class, PrintWriter.class)
        .invoke(null, new BufferedReader(in), new PrintWriter(out, true));
  }

  public String getName() { return "Launcher"; }
  public boolean isValid() { return true; }
  public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
  public IClassProvider getClassProvider() { return this; }
  public IClassBytecodeProvider getBytecodeProvider() { return this; }
  public ITransformerProvider getTransformerProvider() { return null; }
  public IClassTracker getClassTracker() { return null; }
  public IMixinAuditTrail getAuditTrail() { return null; }
  public Collection<String> getPlatformAgents() { return List.of(); }
  public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
  public InputStream getResourceAsStream(String name) { return HOST.getResourceAsStream(name); }
  public URL[] getClassPath() { return new URL[0]; }
  public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
  public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, game); }
  public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, HOST); }
  public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
  public ClassNode getClassNode(String name, boolean run) throws IOException { return getClassNode(name, run, 0); }

  public ClassNode getClassNode(String name, boolean run, int flags) throws IOException {
    ClassNode node = new ClassNode();
    new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, flags);
    return node;
  }

  private record Key(String name) implements IPropertyKey { }

  public IPropertyKey resolveKey(String name) { return new Key(name); }
  public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
  public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
  @SuppressWarnings("unchecked")
  public <T> T getProperty(IPropertyKey key, T otherwise) { return (T) PROPERTIES.getOrDefault(key, otherwise); }
  public String getPropertyString(IPropertyKey key, String otherwise) { return getProperty(key, otherwise); }
}
