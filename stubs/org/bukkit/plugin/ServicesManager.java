package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Bukkit API (see README): the services that the server offers plug-ins. */
public class ServicesManager {

	private final Map<Class<?>, RegisteredServiceProvider<?>> providers = new HashMap<Class<?>, RegisteredServiceProvider<?>>();

	public <T> void register (Class<T> service, T provider) {
		// Keeps one provider per service, while Bukkit keeps several, ranked by priority.
		providers.put(service, new RegisteredServiceProvider<T>(provider));
	}

	/** The service's registration, or null. */
	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration (Class<T> service) {
		return (RegisteredServiceProvider<T>) providers.get(service);
	}
}
