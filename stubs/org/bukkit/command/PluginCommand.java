package org.bukkit.command;

/** Stand-in for the Bukkit API (see README): a plug-in's command and the executor it was given. */
public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand (String name, String usage) {
		super(name, usage);
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor (CommandExecutor executor) {
		this.executor = executor;
	}
}
