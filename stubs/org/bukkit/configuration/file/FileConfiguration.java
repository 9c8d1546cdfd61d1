// Stand-in for the Bukkit API's FileConfiguration: a YAML file read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    private FileConfiguration(Map<?, ?> values) {
        super(values == null ? Collections.emptyMap() : values);
    }

    /** An empty configuration when the file does not exist. */
    public static FileConfiguration load(File file) throws IOException {
        if (!file.exists()) return new FileConfiguration(null);
        try (InputStream in = Files.newInputStream(file.toPath())) {
            return new FileConfiguration(new Yaml().<Map<?, ?>>load(in));
        }
    }

    /**
     * Parent folders are not created, unlike Bukkit, whose save makes them first, so a missing
     * folder throws here.
     */
    public void save(File file) throws IOException {
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            new Yaml(dumper).dump(toMap(), out);
        }
    }

    public FileConfigurationOptions options() {
        return options;
    }
}
