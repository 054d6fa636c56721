/** Stand-in for the part of Fabric Loader that loads mods: as the JVM's system class loader, it
 * defines the classes of the build's own folders itself, with the mods' mixins applied. */
package launcher;

import com.google.gson.*;

import java.io.*;
import java.net.URL;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class GameClassLoader extends ClassLoader {
    private IMixinTransformer transformer;

    public GameClassLoader(ClassLoader parent) {
        super(parent);
    }

    private static List<JsonObject> mods;

    /** The fabric.mod.json of each mod on the class path, read once for Mixin, texts and entrypoints. */
    public static synchronized List<JsonObject> mods() {
        if (mods != null) return mods;
        List<JsonObject> found = new ArrayList<>();
        try {
            for (URL url : Collections.list(GameClassLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
                    found.add(new Gson().fromJson(reader, JsonObject.class));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods = found;
    }

    // Child-first for classes in the build's folders; jars, the JDK and this loader stay with the parent.
    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            URL url = name.startsWith("launcher.") ? null : getParent().getResource(name.replace('.', '/') + ".class");
            if (url == null || !url.getProtocol().equals("file")) return super.loadClass(name, resolve);
            try (InputStream in = url.openStream()) {
                byte[] bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    // Mixin starts once, in this order, before the first class of the build is defined.
    private IMixinTransformer transformer() {
        if (transformer == null) {
            MixinBootstrap.init();
            for (JsonObject mod : mods()) {
                // Each mixins entry is read here only as a string; Fabric Loader also accepts an
                // object that names the config and the environment it applies to.
                for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
            }
            // Without the side, client mixins are skipped.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            // The side set just above is fixed to CLIENT in this stub, while Fabric Loader sets it
            // from the environment the game runs in.
            transformer = ((Service) MixinService.getService()).start();
        }
        return transformer;
    }

    /** The Mixin service: hands Mixin the class path's classes and keeps its properties. */
    public static class Service extends MixinServiceAbstract
            implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {

        private record Key(String name) implements IPropertyKey { }

        private final Map<IPropertyKey, Object> properties = new HashMap<>();
        private IConsumer<Phase> phases;

        // Without the DEFAULT phase, nothing is applied.
        IMixinTransformer start() {
            phases.accept(Phase.DEFAULT);
            return getInternal(IMixinTransformerFactory.class).createTransformer();
        }

        public void wire(Phase phase, IConsumer<Phase> phases) { this.phases = phases; }

        public String getName() { return "GameClassLoader"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return this; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return getSystemResourceAsStream(name); }
        public URL[] getClassPath() { return new URL[0]; }
        public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }

        public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
            return Class.forName(name, initialize, getSystemClassLoader());
        }

        public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
            return findClass(name, initialize);
        }

        public ClassNode getClassNode(String name) throws IOException {
            ClassNode node = new ClassNode();
            new ClassReader(name).accept(node, ClassReader.EXPAND_FRAMES);
            return node;
        }

        public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name); }

        public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws IOException {
            return getClassNode(name);
        }

        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
        public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
        public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
    }
}
