package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the Bukkit API (see README): plain keys to values, with defaults and nested sections. */
public class ConfigurationSection {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();

	/**
	 * One plain key; Bukkit splits paths at dots.
	 */
	public Object get (String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public int getInt (String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public String getString (String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean contains (String path) {
		return get(path) != null;
	}

	public void set (String path, Object value) {
		// Null is kept, hiding any default; Bukkit removes the key.
		values.put(path, value);
	}

	public void addDefault (String path, Object value) {
		defaults.put(path, value);
	}

	public ConfigurationSection createSection (String path) {
		ConfigurationSection section = new ConfigurationSection();
		values.put(path, section);
		return section;
	}

	/** The section under path, or null. */
	public ConfigurationSection getConfigurationSection (String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	/** Fills this section from YAML's maps, nested maps as sections. */
	protected void load (Map<?, ?> map) {
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof Map) {
				createSection(entry.getKey().toString()).load((Map<?, ?>) value);
			} else {
				values.put(entry.getKey().toString(), value);
			}
		}
	}

	/** The maps that YAML writes, defaults first when they are wanted. */
	protected Map<String, Object> toMap (boolean withDefaults) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		if (withDefaults) {
			map.putAll(defaults);
		}
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			Object value = entry.getValue();
			map.put(entry.getKey(), value instanceof ConfigurationSection ? ((ConfigurationSection) value).toMap(false) : value);
		}
		return map;
	}
}
