// Stand-in.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    /**
     * Ignores its arguments, whereas NeoForge's builds a config UI.
     */
    public ConfigurationScreen(ModContainer container, Screen parent) {}
}
