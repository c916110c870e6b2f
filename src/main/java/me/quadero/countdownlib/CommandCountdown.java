package me.quadero.countdownlib;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class CommandCountdown implements CommandExecutor,Listener{

	/**
	 * Shared by all instances and keyed by countdown UUID. executeAfter adds entries without a
	 * sender.
	 */
	static HashMap<UUID, String> commands = new HashMap<UUID, String>();
	private static HashMap<UUID, CommandSender> senders = new HashMap<UUID, CommandSender>();
	private CountdownLib instance;

	public CommandCountdown(CountdownLib instance) {
		this.instance = instance;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(label.equalsIgnoreCase("countdown")&&sender.hasPermission("cdl.countdown")){ //if the command is this command
			if(args.length>=2){//if it is formatted correctly. ie, /countdown <time> <command> [arguments...]
				StringBuilder sb = new StringBuilder();//StringBuilder because strings are immutable
				// Copy args[1..] with slashes removed, each followed by a space, e.g.
				// ["10","/say","hi"] gives "say hi ".
				int index = 1;
				for(String s : args){
					if(index+1<=args.length) //prevents reading past the end of args
						sb.append(args[index].replace("/", "")+" ");//replace the / with a empty string
					index++;
				}
				// A non-numeric time throws NumberFormatException here.
				Countdown c = new Countdown(Integer.parseInt(args[0]),1L, true, instance);//tick once every second
				UUID countdownID = c.start();
				commands.put(countdownID, sb.toString());//put them in a table to store what to execute when the countdown is complete.
				senders.put(countdownID, sender);//remember who scheduled it so it runs with their permissions
				return false;
			}else{
				sender.sendMessage(ChatColor.DARK_RED+"Not enough arguments! correct usage /countdown <time> <command> [arguments...]");
			}
		}
		return false;
	}
	
	@EventHandler
	public void onCountdownEndEvent(CountdownEndEvent e){
		if(commands.containsKey(e.getCountdownUUID())){//check if commands has the uuid of the event
			//send the command as the sender who scheduled it, or the console if scheduled through the API
			CommandSender runAs = senders.remove(e.getCountdownUUID());
			if(runAs == null){
				runAs = instance.getServer().getConsoleSender();
			}
			// Read the command before removing it below.
			instance.getServer().dispatchCommand(runAs, commands.get(e.getCountdownUUID()));//get the command and execute it
			commands.remove(e.getCountdownUUID());//remove the command from commands so not to execute it twice
		}
	}
	
	/**
	 * Runs as the console after the delay. Since no slashes are stripped here, pass the command
	 * without one.
	 */
	public static void executeAfter(String command,int seconds){
		Countdown c = new Countdown(seconds, 1L, true, CountdownLib.getInstance());//create the countdown
		commands.put(c.start(), command);//put the new UUID and command in commands
	}
}
