// Stand-in for the launcher's part of Mixin (not NeoForge's loader): a minimal Mixin service.
package standin.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;
import org.spongepowered.asm.util.IConsumer;

// Its own class and bytecode provider (reads .class resources); no transformer provider, tracker or audit trail.
public class StandinMixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
    private static IConsumer<MixinEnvironment.Phase> phaseConsumer;

    private static ClassLoader loader() {
        return ClassLoader.getSystemClassLoader();
    }

    @Override public String getName() { return "Standin"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return loader().getResourceAsStream(name); }

    // Mixin hands over the consumer that moves the environment's phase
    @Override
    public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> consumer) {
        super.wire(phase, consumer);
        phaseConsumer = consumer;
    }

    static void gotoPhase(MixinEnvironment.Phase phase) {
        if (phaseConsumer == null) throw new IllegalStateException("Mixin did not wire the phase consumer");
        phaseConsumer.accept(phase);
    }

    // The transformer factory comes through offer(...)
    IMixinTransformer createTransformer() {
        IMixinTransformerFactory factory = getInternal(IMixinTransformerFactory.class);
        if (factory == null) throw new IllegalStateException("Mixin offered no transformer factory");
        return factory.createTransformer();
    }

    @Override
    protected ILogger createLogger(String name) {
        return new StderrLogger(name);
    }

    // IClassProvider
    @Override public URL[] getClassPath() { return new URL[0]; }
    /**
     * Classes are always looked up through the system class loader, so a class that only another
     * loader can see gives ClassNotFoundException.
     */
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, loader()); }
    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, loader()); }
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, loader()); }

    // IClassBytecodeProvider
    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException { return getClassNode(name, runTransformers, 0); }

    /**
     * runTransformers is ignored: the node is always read from the plain .class resource on the
     * system class loader, with no transformer applied, and a class with no such resource gives
     * ClassNotFoundException.
     */
    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
        String path = name.replace('.', '/') + ".class";
        try (InputStream in = loader().getResourceAsStream(path)) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in.readAllBytes()).accept(node, readerFlags);
            return node;
        }
    }

    // Mixin's log: WARN and above to stderr (stdout is surefire's channel); ERROR and above also count as failures
    static final class StderrLogger extends LoggerAdapterAbstract {
        StderrLogger(String name) { super(name); }

        @Override public String getType() { return "Standin stderr logger"; }

        @Override
        public void catching(Level level, Throwable t) {
            log(level, "Catching " + t, t);
        }

        @Override
        public void log(Level level, String message, Object... params) {
            FormattedMessage msg = new FormattedMessage(message, params);
            log(level, msg.getMessage(), msg.getThrowable());
        }

        @Override
        public void log(Level level, String message, Throwable t) {
            if (level.ordinal() > Level.WARN.ordinal()) return;
            System.err.println("[mixin/" + level + "] " + message);
            if (t != null) t.printStackTrace(System.err);
            if (level.ordinal() <= Level.ERROR.ordinal()) MixinAgent.FAILURES.add(message + (t != null ? ": " + t : ""));
        }

        @Override
        public <T extends Throwable> T throwing(T t) {
            // Throwing is logged at WARN, so it is printed to stderr but, unlike ERROR, is not
            // added to MixinAgent.FAILURES.
            log(Level.WARN, "Throwing " + t, t);
            return t;
        }
    }
}
