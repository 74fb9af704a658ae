// Stand-in for the Bukkit API's Bukkit class: the stand-in server has only its console, so a broadcast is printed there.
package org.bukkit;

public class Bukkit
{
	public static int broadcastMessage(String message)
	{
		System.out.println(message);
		return 1;
	}
}
