package net.fabricmc.loader;

import static org.objectweb.asm.Opcodes.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ModInitializer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.*;

/**
 * Stand-in for Fabric Loader with Mixin, a Java agent: merges the mixins of fabric.mod.json into their
 * targets as those load, doing only what this mod's need, then calls the main entrypoints once.
 */
public class LoaderAgent implements ClassFileTransformer {
    private static final String CALLBACK_INFO = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";
    private final Map<String, List<Merge>> mixins = new HashMap<>();

    private record Merge(ClassNode mixin, JsonObject refs) {
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        JsonObject mod = read("fabric.mod.json");
        for (JsonElement configName : mod.getAsJsonArray("mixins")) {
            JsonObject config = read(configName.getAsString());
            JsonObject refmap = read(config.get("refmap").getAsString()).getAsJsonObject("mappings");
            LoaderAgent agent = new LoaderAgent();
            // Only each config's mixins array is read here; Mixin under Fabric also applies the
            // client and server arrays on the matching side.
            for (JsonElement mixin : config.getAsJsonArray("mixins"))
                agent.add((config.get("package").getAsString() + "." + mixin.getAsString()).replace('.', '/'), refmap);
            instrumentation.addTransformer(agent);
        }
        // Only main entrypoints run here; Fabric Loader also runs client and server entrypoints on
        // their sides.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main"))
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
    }

    private static JsonObject read(String resource) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream(resource))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void add(String name, JsonObject refmap) throws Exception {
        byte[] bytes = ClassLoader.getSystemResourceAsStream(name + ".class").readAllBytes();
        ClassNode plain = new ClassNode();
        new ClassReader(bytes).accept(plain, 0);
        String target = ((Type) value(annotation(plain.invisibleAnnotations, "Mixin"), "value")).getInternalName();
        // Read again with references to the mixin pointing at its target.
        ClassNode mixin = new ClassNode();
        new ClassReader(bytes).accept(new ClassRemapper(mixin, new SimpleRemapper(name, target)), 0);
        mixins.computeIfAbsent(target, key -> new ArrayList<>()).add(new Merge(mixin, refmap.getAsJsonObject(name)));
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (!mixins.containsKey(name))
            return null;
        try {
            ClassNode target = new ClassNode();
            new ClassReader(bytes).accept(target, 0);
            for (Merge merge : mixins.get(name))
                merge(merge.mixin, merge.refs, target);
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            target.accept(writer);
            return writer.toByteArray();
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw e;
        }
    }

    private static void merge(ClassNode mixin, JsonObject refs, ClassNode target) {
        // Shadows (fields, abstract methods) and constructors already stand in the target.
        for (MethodNode method : mixin.methods) {
            if (method.name.equals("<init>") || (method.access & ACC_ABSTRACT) != 0)
                continue;
            // Private, so that a subclass's handler does not override its parent's.
            method.access = method.access & ~(ACC_PUBLIC | ACC_PROTECTED) | ACC_PRIVATE;
            target.methods.add(method);
            AnnotationNode inject = annotation(method.invisibleAnnotations, "injection/Inject");
            AnnotationNode redirect = annotation(method.invisibleAnnotations, "injection/Redirect");
            if (inject == null && redirect == null)
                continue;
            // Only the first name in method, and the first class in @Mixin, is used here; Mixin
            // applies the handler to each one listed.
            String owned = ref(refs, value(inject != null ? inject : redirect, "method"));
            String reference = owned.substring(owned.indexOf(';') + 1);
            MethodNode into = target.methods.stream().filter(m -> reference.equals(m.name + m.desc)).findFirst().orElseThrow();
            if (inject != null) {
                InsnList call = new InsnList();
                call.add(new VarInsnNode(ALOAD, 0));
                call.add(new TypeInsnNode(NEW, CALLBACK_INFO));
                call.add(new InsnNode(DUP));
                call.add(new MethodInsnNode(INVOKESPECIAL, CALLBACK_INFO, "<init>", "()V"));
                call.add(new MethodInsnNode(INVOKESPECIAL, target.name, method.name, method.desc));
                // The call always goes at the start of the method, whatever at says, and passes
                // only this and a new CallbackInfo, whose cancel is never checked. Mixin injects
                // at the points at selects, passes the target's arguments when the handler
                // declares them, and returns early on a cancel in a cancellable injection.
                into.instructions.insert(call);
            } else {
                AnnotationNode slice = (AnnotationNode) value(redirect, "slice");
                redirectNew(into, ref(refs, value((AnnotationNode) value(redirect, "at"), "target")), find(into, refs, slice, "from"), find(into, refs, slice, "to"),
                        new MethodInsnNode(INVOKESTATIC, target.name, method.name, method.desc));
            }
        }
    }

    /** Replaces the first construction of type between the two points by the handler's call. */
    private static void redirectNew(MethodNode into, String type, AbstractInsnNode node, AbstractInsnNode end, MethodInsnNode handler) {
        for (; node != end; node = node.getNext()) {
            if (node.getOpcode() != NEW || !((TypeInsnNode) node).desc.equals(type))
                continue;
            int depth = 0;
            for (AbstractInsnNode next = node.getNext(); ; next = next.getNext()) {
                if (next.getOpcode() == NEW && ((TypeInsnNode) next).desc.equals(type)) {
                    depth++;
                } else if (next instanceof MethodInsnNode init && init.owner.equals(type) && init.name.equals("<init>") && depth-- == 0) {
                    into.instructions.set(init, handler);
                    break;
                }
            }
            into.instructions.remove(node.getNext());
            into.instructions.remove(node);
            return;
        }
        throw new IllegalStateException("no NEW " + type + " in the slice of " + into.name);
    }

    /** The PUTSTATIC that the slice's FIELD point, such as Lowner;name:desc, names. */
    private static AbstractInsnNode find(MethodNode method, JsonObject refs, AnnotationNode slice, String point) {
        String target = ref(refs, value((AnnotationNode) value(slice, point), "target"));
        for (AbstractInsnNode node : method.instructions)
            if (node instanceof FieldInsnNode field && node.getOpcode() == PUTSTATIC && target.equals("L" + field.owner + ";" + field.name + ":" + field.desc))
                return node;
        throw new IllegalStateException("no " + target + " in " + method.name);
    }

    private static String ref(JsonObject refs, Object key) {
        return refs != null && refs.has((String) key) ? refs.get((String) key).getAsString() : (String) key;
    }

    private static AnnotationNode annotation(List<AnnotationNode> annotations, String name) {
        for (AnnotationNode annotation : annotations == null ? List.<AnnotationNode>of() : annotations)
            if (annotation.desc.equals("Lorg/spongepowered/asm/mixin/" + name + ";"))
                return annotation;
        return null;
    }

    /** An annotation's value; of an array, its first element. */
    private static Object value(AnnotationNode annotation, String key) {
        Object value = annotation.values.get(annotation.values.indexOf(key) + 1);
        return value instanceof List<?> list ? list.get(0) : value;
    }
}
