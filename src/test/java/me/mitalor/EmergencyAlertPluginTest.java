package me.mitalor;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.StandInServer;
import org.junit.Before;
import org.junit.Test;

public class EmergencyAlertPluginTest
{
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	List<String> sent = new ArrayList<String>();
	EmergencyAlertPlugin plugin;
	
	@Before
	public void load() throws Exception
	{
		plugin = (EmergencyAlertPlugin) StandInServer.load();
		// Redirected after loading, so the buffer holds only what the test itself triggers, such
		// as broadcasts printed to the console.
		System.setOut(new PrintStream(out, true));
	}
	
	boolean eas(String... args)
	{
		CommandSender sender = new CommandSender()
		{
			public void sendMessage(String message)
			{
				sent.add(message);
			}
			
			public String getName()
			{
				return "Tester";
			}
		};
		return plugin.onCommand(sender, new Command("eas"), "eas", args);
	}
	
	@Test
	public void enableLogsCredits()
	{
		StreamHandler log = new StreamHandler(out, new SimpleFormatter());
		plugin.getLogger().addHandler(log);
		plugin.onEnable();
		log.flush();
		// Splitting on the level prefix leaves one leading piece plus one per record, so 4 pieces
		// means exactly three INFO records.
		assertEquals(4, out.toString().split("INFO: ").length);
		assertTrue(out.toString().contains("INFO: Emergency Alert System plugin made by ExampleDev"));
	}
	
	@Test
	public void helpWithNoArgumentsOrHelp()
	{
		assertTrue(eas());
		assertTrue(eas("help"));
		assertEquals("------[EAS HELP]------", sent.get(0));
		// Help is eight messages, and both forms must produce identical ones.
		assertEquals(sent.subList(0, 8), sent.subList(8, 16));
	}
	
	@Test
	public void warningTypesFollowTheArray()
	{
		assertTrue(eas("warningtypes"));
		for(int i = 0; i < plugin.warningtypes.length; i++)
		{
			// The offset of one skips the header message that comes before the numbered list.
			assertEquals(i + " - " + plugin.warningtypes[i], sent.get(i + 1));
		}
	}
	
	@Test
	public void issueBroadcastsTheAlert()
	{
		assertTrue(eas("issue", "3", "millfields", "silverton"));
		String[] lines = out.toString().split(System.lineSeparator());
		assertEquals(ChatColor.LIGHT_PURPLE + "A Tornado Warning", lines[1]);
		assertEquals(ChatColor.LIGHT_PURPLE + "millfields", lines[3]);
		assertEquals(ChatColor.LIGHT_PURPLE + "silverton", lines[4]);
		assertEquals(ChatColor.LIGHT_PURPLE + "Alert Initiated by: Tester", lines[5]);
	}
	
	@Test
	public void disableSavesConfig()
	{
		File config = new File("plugins/EmergencyAlert/config.yml");
		// Deleting the file first means its existence afterwards proves onDisable wrote it.
		config.delete();
		plugin.onDisable();
		assertTrue(config.exists());
	}
	
	@Test
	public void issueRefusesBadArguments()
	{
		// The cases are not a number, one past the top of the range, and too large for an int; all
		// must give the same refusal.
		for(String type : new String[] { "x", "7", "9999999999" })
		{
			assertFalse(eas("issue", type, "millfields"));
			assertEquals(ChatColor.RED + "Argument 2 must be a number between 0 and 6", sent.get(sent.size() - 1));
		}
		assertFalse(eas("issue", "0"));
		// Three earlier refusals fill indices 0 to 2, so this is the fourth message.
		assertEquals(ChatColor.RED + "Not enough arguments", sent.get(3));
		assertEquals("", out.toString());
	}
	
	@Test
	public void issueRefusedDuringCooldown()
	{
		assertTrue(eas("issue", "0", "millfields"));
		// Clearing the buffer leaves only the second command's output, which must be empty.
		out.reset();
		assertTrue(eas("issue", "1", "silverton"));
		assertEquals(ChatColor.RED + "The EAS has been used within the last 30 seconds", sent.get(0));
		assertEquals("", out.toString());
	}
}
