// Stand-in.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    public final Map<Object, Object> registered = new HashMap<>();

    /**
     * Only stores the spec; no config file is loaded.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { registered.put(type, spec); }
    public <T> void registerExtensionPoint(Class<T> point, T extension) { registered.put(point, extension); }
}
