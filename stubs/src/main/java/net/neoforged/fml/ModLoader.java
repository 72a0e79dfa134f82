// Stand-in for the NeoForge loader, and the Mixin service it starts.
package net.neoforged.fml;

import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.nio.file.*;
import java.security.*;
import java.util.*;
import java.util.stream.*;
import net.bytebuddy.agent.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.*;
import net.neoforged.fml.event.config.*;
import net.neoforged.neoforge.common.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class ModLoader extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {

  private final Map<IPropertyKey, Object> properties = new HashMap<>();

  private record Key(String name) implements IPropertyKey {
  }

  // Only classes loaded after this are mixed, so nothing may load a mixin target before it.
  public static void load(Path configDir) throws Exception {
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    Path modsToml = Path.of(loader.getResource("META-INF/neoforge.mods.toml").toURI());
    MixinBootstrap.init();
    MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
    for (String line : Files.readAllLines(modsToml)) {
      if (line.startsWith("config")) {
        Mixins.addConfiguration(line.replaceAll(".*\"(.*)\"", "$1"));
      }
    }
    Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
    gotoPhase.setAccessible(true);
    gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
    IMixinTransformer transformer =
        ((ModLoader) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
    // Unlike NeoForge, which transforms classes as its own loader defines them, this applies
    // mixins through a Java agent on the running JVM and passes over classes of the boot loader,
    // which is null here.
    ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
      public byte[] transform(ClassLoader classLoader, String name, Class<?> redefined, ProtectionDomain domain,
          byte[] bytes) {
        return classLoader == null ? null : transformer.transformClassBytes(name, name.replace('/', '.'), bytes);
      }
    });

    IEventBus modBus = BusBuilder.builder().build();
    ModContainer container = null;
    try (Stream<Path> files = Files.walk(modsToml.getParent().getParent())) {
      for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
        ClassNode node = new ClassNode();
        new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
        // Loads classes with run-time annotations; a mixin's @Mixin is not one.
        if (node.visibleAnnotations != null) {
          Class<?> type = loader.loadClass(Type.getObjectType(node.name).getClassName());
          EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
          if (type.isAnnotationPresent(Mod.class)) {
            container = new ModContainer(type.getAnnotation(Mod.class).value(), new ArrayList<>());
            type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
          } else if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
            NeoForge.EVENT_BUS.register(type);
          }
        }
      }
    }
    for (ModConfig config : container.configs()) {
      // A missing file is not written with its defaults, as NeoForge would do.
      config.getSpec().load(configDir.resolve(config.getFileName()));
      modBus.post(new ModConfigEvent.Loading(config));
    }
  }

  public String getName() {
    return "ModLoader";
  }

  public boolean isValid() {
    return true;
  }

  public IClassProvider getClassProvider() {
    return null;
  }

  public IClassBytecodeProvider getBytecodeProvider() {
    return this;
  }

  public ITransformerProvider getTransformerProvider() {
    return null;
  }

  public IClassTracker getClassTracker() {
    return null;
  }

  public IMixinAuditTrail getAuditTrail() {
    return null;
  }

  public Collection<String> getPlatformAgents() {
    return List.of();
  }

  public IContainerHandle getPrimaryContainer() {
    return new ContainerHandleVirtual(getName());
  }

  public InputStream getResourceAsStream(String name) {
    return Thread.currentThread().getContextClassLoader().getResourceAsStream(name);
  }

  public ClassNode getClassNode(String name) throws IOException {
    return getClassNode(name, true);
  }

  public ClassNode getClassNode(String name, boolean runTransformers) throws IOException {
    return getClassNode(name, runTransformers, 0);
  }

  public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
    try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
      ClassNode node = new ClassNode();
      new ClassReader(in).accept(node, readerFlags);
      return node;
    }
  }

  public IPropertyKey resolveKey(String name) {
    return new Key(name);
  }

  public <T> T getProperty(IPropertyKey key) {
    return getProperty(key, null);
  }

  public void setProperty(IPropertyKey key, Object value) {
    properties.put(key, value);
  }

  public <T> T getProperty(IPropertyKey key, T defaultValue) {
    return (T) properties.getOrDefault(key, defaultValue);
  }

  public String getPropertyString(IPropertyKey key, String defaultValue) {
    return String.valueOf(properties.getOrDefault(key, defaultValue));
  }
}
