package org.bukkit;

/** Stand-in for the Bukkit API (see README): the colour and format codes that Boosters uses. */
public enum ChatColor {
	GREEN('a'), GOLD('6'), GRAY('7'), RED('c'), WHITE('f'), BOLD('l'), UNDERLINE('n');

	private final char code;

	ChatColor (char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	/** What a person reads: the text without its codes. */
	public static String stripColor (String text) {
		// Null throws here; Bukkit returns null.
		return text.replaceAll("\u00A7.", "");
	}
}
