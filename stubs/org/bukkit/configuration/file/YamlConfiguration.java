package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API (see README): reads a YAML file into a configuration. */
public class YamlConfiguration extends FileConfiguration {

	/** The file's contents, or an empty configuration when there is no file. */
	public static YamlConfiguration loadConfiguration (File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				// Broken YAML throws here; Bukkit logs it and returns empty.
				Object data = new Yaml().load(reader);
				if (data instanceof Map) {
					config.load((Map<?, ?>) data);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}
}
