// Stand-in for the Bukkit API's FileConfigurationOptions. This stand-in keeps no defaults or header
// apart from the file itself, so the two switches change nothing on save.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    public FileConfigurationOptions copyHeader(boolean value) {
        return this;
    }

    public FileConfigurationOptions copyDefaults(boolean value) {
        return this;
    }
}
