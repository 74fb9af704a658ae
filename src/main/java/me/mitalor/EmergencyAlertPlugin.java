/*
 * Handles the /eas command: with no arguments or "help" it sends usage text, "warningtypes" lists
 * the numeric codes, and "issue" validates a code and broadcasts an alert naming each listed area
 * and the sender. A shared volatile flag blocks further alerts server-wide; it is cleared after
 * each broadcast, and a background thread sets it again 30 seconds later.
 */
package me.mitalor;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class EmergencyAlertPlugin extends JavaPlugin {
	
	public void onEnable()
	{
		getLogger().info("Emergency Alert System plugin made by ExampleDev");
		getLogger().info("Plugin inspired by the Sample Realm server!");
		getLogger().info("Get the mods and join: https://video.example/watch");
	}
	
	public void onDisable()
	{
		saveConfig();
	}
	
	public boolean isNumber(String text)
	{
		// The pattern must match the whole string, so an empty string, a minus sign or spaces all
		// fail.
		return text.matches("[0-9]+");
	}
	
	public void help(CommandSender sender)
	{
		sender.sendMessage("------[EAS HELP]------");
		sender.sendMessage("/eas issue - issue warning");
		sender.sendMessage("   Usage: /eas issue 0 millfields - Issue Severe thunderstorm watch for millfields");
		sender.sendMessage("   Or issue for multiple towns...");
		sender.sendMessage("   /eas issue 0 millfields silverton chandler");
		sender.sendMessage("/eas warningtypes - List of numbers for warning types");
		sender.sendMessage("/eas help - Display help for the EAS plugin");
		sender.sendMessage("----------------------");
	}
	
	//NOTE
	//DO NOT CHANGE THIS ARRAY, OR YOUR WARNINGS WILL BE WRONG
	public String[] warningtypes = { "Severe Thunderstorm Watch", "Severe Thunderstorm Warning", "Tornado Watch", "Tornado Warning", "Hurricane Watch", "Hurricane Warning", "Weather Emergency" };
	public String[] commands = { "issue", "help", "warningtypes" };
	
	/**
	 * Volatile so that the timer thread's reset is seen by the thread handling commands.
	 */
	public volatile boolean cooldownExpired = true;
	
	public boolean issue(final CommandSender sender, String[] args)
	{
		if(!cooldownExpired)
		{
			sender.sendMessage(ChatColor.RED + "The EAS has been used within the last 30 seconds");
			return true;
		}
		// args[0] is "issue" and args[1] the code, so at least one area must follow at args[2].
		if(args.length < 3)
		{
			sender.sendMessage(ChatColor.RED + "Not enough arguments");
			return false;
		}
		// The digit and length checks run before parseInt, so it never sees text it cannot parse
		// or a value above the int range. For example, "10" parses to 10, which is at least 7 and
		// so rejected, while "0003" is accepted as 3.
		if(!isNumber(args[1]) || args[1].length() > 9 || Integer.parseInt(args[1]) >= warningtypes.length)
		{
			sender.sendMessage(ChatColor.RED + "Argument 2 must be a number between 0 and 6");
			return false;
		}
		Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE + "------[EAS]------");
		Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE + "A " + warningtypes[Integer.parseInt(args[1])]);
		Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE + "Has been issued for the following cities/areas:");
		// Each remaining argument is broadcast on its own line.
		for(int i = 2; i < args.length; i++)
		{
			Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE + args[i]);
		}
		Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE + "Alert Initiated by: " + sender.getName());
		Bukkit.broadcastMessage("EAS Plugin by ExampleDev");
		// Blocks new alerts for 30 seconds
		cooldownExpired = false;
		new Thread(new Runnable() {

			// Sleeping on a separate thread keeps the server thread from blocking for the 30
			// seconds.
			public void run() {
				try {
					Thread.sleep(30000);
				} catch (InterruptedException e) {
					;
				}
				// Runs even after an interrupt, so the flag is reset either way.
				cooldownExpired = true;
			}
		}).start();
		return true;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if(cmd.getName().equalsIgnoreCase("eas"))
		{
			if(args.length == 0)
			{
				help(sender);
				return true;
			}
			if(args[0].equalsIgnoreCase("help"))
			{
				help(sender);
				return true;
			}
			if(args[0].equalsIgnoreCase("warningtypes"))
			{
				// The order of these codes follows the warningtypes array indices.
				sender.sendMessage("---[EAS NUMBER CODES]---");
				sender.sendMessage("0 - Severe Thunderstorm Watch");
				sender.sendMessage("1 - Severe Thunderstorm Warning");
				sender.sendMessage("2 - Tornado Watch");
				sender.sendMessage("3 - Tornado Warning");
				sender.sendMessage("4 - Hurricane Watch");
				sender.sendMessage("5 - Hurricane Warning");
				sender.sendMessage("6 - Weather Emergency");
				sender.sendMessage("Use these numbers in /eas issue to define the warning");
				sender.sendMessage("------------------------");
				return true;
			}
			if(args[0].equalsIgnoreCase("issue"))
			{
				
				return issue(sender, args);
			}
		}
		// Unrecognised subcommands also return true, so no usage text is shown for them.
		return true;
	}
}
