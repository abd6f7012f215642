// Stand-in for the loader: boots Mixin as its service, weaves BiomeConfig, loads the mod, runs init.
package host;

import com.github.alexthe666.alexsmobs.config.AMConfig;
import com.github.alexthe666.alexsmobs.config.BiomeConfig;
import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.MethodHandles;
import java.util.*;
import net.neoforged.fml.common.Mod;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public class Launcher extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static IMixinTransformerFactory transformerFactory;

    public static void main(String[] args) throws Exception {
        System.setProperty("mixin.service", Launcher.class.getName());
        MixinBootstrap.init();
        // The metadata's flat `key = "value"` lines read as properties, quotes kept.
        Properties metadata = new Properties();
        metadata.load(resource("META-INF/neoforge.mods.toml"));
        String modId = metadata.getProperty("modId").replace("\"", "");
        Mixins.addConfiguration(metadata.getProperty("config").replace("\"", ""));
        String target = "com.github.alexthe666.alexsmobs.config.BiomeConfig";
        byte[] woven = transformerFactory.createTransformer()
                .transformClassBytes(target, target, resource(target.replace('.', '/') + ".class").readAllBytes());
        MethodHandles.privateLookupIn(AMConfig.class, MethodHandles.lookup()).defineClass(woven);
        Class<?> modClass = Class.forName(args[0]);
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null || !mod.value().equals(modId)) {
            throw new IllegalArgumentException(args[0] + " is not mod " + modId);
        }
        modClass.getDeclaredConstructor().newInstance();
        BiomeConfig.init();
    }

    private static InputStream resource(String name) {
        return Launcher.class.getClassLoader().getResourceAsStream(name);
    }

    @Override
    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) {
            transformerFactory = factory;
        }
        super.offer(internal);
    }

    @Override
    public Phase getInitialPhase() { return Phase.DEFAULT; }
    public String getName() { return "Launcher"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return resource(name); }

    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }
    /**
     * The transform argument is ignored here: the class bytes are read raw from the classpath
     * resource, whereas Mixin's bytecode provider contract asks for the platform's transformers to
     * run first when it is true.
     */
    public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(resource(name.replace('.', '/') + ".class")).accept(node, flags);
        return node;
    }

    private record Key(String name) implements IPropertyKey {
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
}
