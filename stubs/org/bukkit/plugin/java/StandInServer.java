// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names, as a server does, and hands it console commands.
package org.bukkit.plugin.java;

import java.util.Arrays;
import java.util.Properties;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class StandInServer
{
	// plugin.yml's plain "key: value" lines read as properties: name, main and the command's usage
	public static final Properties description = new Properties();
	
	public static JavaPlugin load() throws Exception
	{
		description.load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.name = description.getProperty("name");
		return plugin;
	}
	
	public static void main(String[] args) throws Exception
	{
		JavaPlugin plugin = load();
		plugin.onEnable();
		CommandSender console = new CommandSender()
		{
			public void sendMessage(String message)
			{
				System.out.println(message);
			}
			
			public String getName()
			{
				return "CONSOLE";
			}
		};
		Scanner input = new Scanner(System.in);
		while(input.hasNextLine())
		{
			String[] words = input.nextLine().trim().replaceFirst("^/", "").split("\\s+");
			if(words[0].equals("stop"))
			{
				break;
			}
			if(!plugin.onCommand(console, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)))
			{
				System.out.println(description.getProperty("usage"));
			}
		}
		plugin.onDisable();
		// The plug-in's cooldown thread would otherwise keep the server up for its 30 seconds.
		System.exit(0);
	}
}
