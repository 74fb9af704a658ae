// Stand-in for the Bukkit API's JavaPlugin: the members the plug-in calls; the stand-in server gives it its name.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin
{
	String name;
	
	public Logger getLogger()
	{
		return Logger.getLogger(name);
	}
	
	// The plug-in sets no config values, so the file is left empty; an existing one is kept.
	public void saveConfig()
	{
		File config = new File("plugins/" + name, "config.yml");
		config.getParentFile().mkdirs();
		try
		{
			config.createNewFile();
		}
		catch(IOException e)
		{
			getLogger().severe("Could not save " + config + ": " + e);
		}
	}
	
	public void onEnable()
	{
	}
	
	public void onDisable()
	{
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}
}
