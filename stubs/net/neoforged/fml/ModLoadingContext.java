// Stand-in.
package net.neoforged.fml;

public class ModLoadingContext {
    /**
     * One context is shared by all threads, while NeoForge keeps one per thread.
     */
    private static final ModLoadingContext CONTEXT = new ModLoadingContext();
    private ModContainer activeContainer;

    public static ModLoadingContext get() { return CONTEXT; }
    public ModContainer getActiveContainer() { return activeContainer; }
    public void setActiveContainer(ModContainer container) { activeContainer = container; }
}
