// Stand-in.
package net.neoforged.neoforge.common;

public class ModConfigSpec {
    public static class Builder {
        public Builder comment(String comment) { return this; }
        public void push(String path) {}
        public void pop() {}
        public <T> ConfigValue<T> define(String path, T value) { return new ConfigValue<>(value); }
        public BooleanValue define(String path, boolean value) { return new BooleanValue(value); }
        /**
         * min and max are ignored here; the real spec checks values against them.
         */
        public IntValue defineInRange(String path, int value, int min, int max) { return new IntValue(value); }
        public ModConfigSpec build() { return new ModConfigSpec(); }
    }

    public static class ConfigValue<T> {
        private T value;

        ConfigValue(T value) { this.value = value; }
        public T get() { return value; }
        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> { BooleanValue(boolean value) { super(value); } }
    public static class IntValue extends ConfigValue<Integer> { IntValue(int value) { super(value); } }
}
