// Stand-in for the Bukkit API's CommandSender: whoever typed a command, and can be sent messages.
package org.bukkit.command;

public interface CommandSender
{
	void sendMessage(String message);
	
	String getName();
}
