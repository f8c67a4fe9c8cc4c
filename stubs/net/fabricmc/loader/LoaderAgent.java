package net.fabricmc.loader;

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
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.*;

/**
 * Stand-in for Fabric Loader with Mixin, run as a Java agent: reads fabric.mod.json, merges the mixins of
 * its mixin configs into their targets as those load (inject at HEAD, redirect of a NEW inside a slice,
 * shadows, merged methods and their lambdas), then calls the main entrypoints once.
 */
public class LoaderAgent implements ClassFileTransformer {
    private final Map<String, List<Merge>> mixins = new HashMap<>();
    private final JsonObject refmap;

    private LoaderAgent(JsonObject refmap) {
        this.refmap = refmap;
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        JsonObject mod = read("fabric.mod.json");
        for (JsonElement configName : mod.getAsJsonArray("mixins")) {
            JsonObject config = read(configName.getAsString());
            LoaderAgent agent = new LoaderAgent(read(config.get("refmap").getAsString()).getAsJsonObject("mappings"));
            for (JsonElement mixin : config.getAsJsonArray("mixins"))
                agent.add((config.get("package").getAsString() + "." + mixin.getAsString()).replace('.', '/'));
            instrumentation.addTransformer(agent);
        }
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main"))
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
    }

    private static JsonObject read(String resource) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream(resource))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void add(String name) throws Exception {
        byte[] bytes = ClassLoader.getSystemResourceAsStream(name + ".class").readAllBytes();
        ClassNode plain = new ClassNode();
        new ClassReader(bytes).accept(plain, 0);
        String target = ((Type) value(annotation(plain.invisibleAnnotations, "Mixin"), "value")).getInternalName();
        // Read again with every reference to the mixin pointing at its target, as merged code needs.
        ClassNode mixin = new ClassNode();
        new ClassReader(bytes).accept(new ClassRemapper(mixin, new SimpleRemapper(name, target)), 0);
        mixins.computeIfAbsent(target, key -> new ArrayList<>()).add(new Merge(mixin, refmap.getAsJsonObject(name)));
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        List<Merge> merged = mixins.get(name);
        if (merged == null)
            return null;
        try {
            ClassNode target = new ClassNode();
            new ClassReader(bytes).accept(target, 0);
            for (Merge mixin : merged)
                merge(mixin.node(), mixin.refs(), target);
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            target.accept(writer);
            return writer.toByteArray();
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw e;
        }
    }

    private record Merge(ClassNode node, JsonObject refs) {
    }

    private static void merge(ClassNode mixin, JsonObject refs, ClassNode target) {
        // Shadows (fields, abstract methods) and constructors already stand in the target.
        for (MethodNode method : mixin.methods) {
            if (method.name.equals("<init>") || (method.access & Opcodes.ACC_ABSTRACT) != 0)
                continue;
            // Private, so that a subclass's handler does not override its parent's.
            method.access = method.access & ~(Opcodes.ACC_PUBLIC | Opcodes.ACC_PROTECTED) | Opcodes.ACC_PRIVATE;
            target.methods.add(method);
            AnnotationNode inject = annotation(method.invisibleAnnotations, "injection/Inject");
            AnnotationNode redirect = annotation(method.invisibleAnnotations, "injection/Redirect");
            AnnotationNode handled = inject != null ? inject : redirect;
            if (handled == null)
                continue;
            String owned = ref(refs, value(handled, "method"));
            String reference = owned.substring(owned.indexOf(';') + 1);
            int split = reference.indexOf('(');
            MethodNode into = target.methods.stream().filter(m -> m.name.equals(reference.substring(0, split)) && m.desc.equals(reference.substring(split))).findFirst().orElseThrow();
            if (inject != null) {
                InsnList call = new InsnList();
                call.add(new VarInsnNode(Opcodes.ALOAD, 0));
                call.add(new TypeInsnNode(Opcodes.NEW, "org/spongepowered/asm/mixin/injection/callback/CallbackInfo"));
                call.add(new InsnNode(Opcodes.DUP));
                call.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, "org/spongepowered/asm/mixin/injection/callback/CallbackInfo", "<init>", "()V"));
                call.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, target.name, method.name, method.desc));
                into.instructions.insert(call);
            } else {
                redirectNew(into, ref(refs, value((AnnotationNode) value(redirect, "at"), "target")), (AnnotationNode) value(redirect, "slice"), refs,
                        new MethodInsnNode(Opcodes.INVOKESTATIC, target.name, method.name, method.desc));
            }
        }
    }

    /** Replaces the first construction of {@code type} inside the slice by the handler's call. */
    private static void redirectNew(MethodNode into, String type, AnnotationNode slice, JsonObject refs, MethodInsnNode handler) {
        AbstractInsnNode node = find(into, ref(refs, value((AnnotationNode) value(slice, "from"), "target")));
        AbstractInsnNode end = find(into, ref(refs, value((AnnotationNode) value(slice, "to"), "target")));
        for (; node != end; node = node.getNext()) {
            if (node.getOpcode() != Opcodes.NEW || !((TypeInsnNode) node).desc.equals(type))
                continue;
            int depth = 0;
            for (AbstractInsnNode next = node.getNext(); ; next = next.getNext()) {
                if (next.getOpcode() == Opcodes.NEW && ((TypeInsnNode) next).desc.equals(type)) {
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

    /** The PUTSTATIC that a FIELD target such as {@code Lowner;name:desc} names. */
    private static AbstractInsnNode find(MethodNode method, String target) {
        for (AbstractInsnNode node : method.instructions)
            if (node instanceof FieldInsnNode field && node.getOpcode() == Opcodes.PUTSTATIC && target.equals("L" + field.owner + ";" + field.name + ":" + field.desc))
                return node;
        throw new IllegalStateException("no " + target + " in " + method.name);
    }

    private static String ref(JsonObject refs, Object key) {
        return refs != null && refs.has((String) key) ? refs.get((String) key).getAsString() : (String) key;
    }

    private static AnnotationNode annotation(List<AnnotationNode> annotations, String name) {
        if (annotations != null)
            for (AnnotationNode annotation : annotations)
                if (annotation.desc.equals("Lorg/spongepowered/asm/mixin/" + name + ";"))
                    return annotation;
        return null;
    }

    /** An annotation's value; of an array, its first element. */
    private static Object value(AnnotationNode annotation, String key) {
        for (int i = 0; i < annotation.values.size(); i += 2)
            if (annotation.values.get(i).equals(key))
                return annotation.values.get(i + 1) instanceof List<?> list ? list.get(0) : annotation.values.get(i + 1);
        return null;
    }
}
