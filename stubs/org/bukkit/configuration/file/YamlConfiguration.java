// Stand-in for the Bukkit API's YamlConfiguration: loads a YAML file through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	/** The file's contents; empty where the file is missing or unreadable. */
	public static FileConfiguration loadConfiguration(File file) {
		Map<String, Object> map = null;
		try (Reader in = Files.newBufferedReader(file.toPath())) {
			map = new Yaml().load(in);
		} catch (IOException e) {
		}
		// Nothing is logged, unlike Bukkit, which logs a file that exists but cannot be read.
		return new FileConfiguration(map == null ? new LinkedHashMap<>() : map);
	}
}
