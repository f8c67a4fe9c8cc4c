package net.fabricmc.api;

/** Stand-in for Fabric Loader's entrypoint type `main`. */
public interface ModInitializer {
    void onInitialize();
}
