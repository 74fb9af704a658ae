// Stand-in for the Bukkit API's ChatColor: the colours the plug-in uses, as Minecraft's colour codes.
package org.bukkit;

public class ChatColor
{
	public static final String RED = "\u00A7c";
	public static final String LIGHT_PURPLE = "\u00A7d";
}
