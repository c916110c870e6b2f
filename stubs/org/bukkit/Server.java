// Stand-in for the Minecraft server (not Bukkit's code): loads the plug-in that plugin.yml names.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface; this stub is a class whose constructor loads the plug-in
 * itself.
 */
public class Server{

	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Command> commands = new HashMap<>();
	private final CommandSender console = new CommandSender(){
		public String getName(){
			return "CONSOLE";
		}
		public void sendMessage(String message){
			System.out.println(message);
		}
		public boolean hasPermission(String permission){
			return true;
		}
	};

	@SuppressWarnings("unchecked")
	public Server() throws ReflectiveOperationException{
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		for(String name : ((Map<String, Object>) description.get("commands")).keySet()){
			commands.put(name, new Command());
		}
		plugin.onEnable();
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public BukkitScheduler getScheduler(){
		return scheduler;
	}

	public CommandSender getConsoleSender(){
		return console;
	}

	public Command getCommand(String name){
		return commands.get(name);
	}

	/**
	 * Bukkit's dispatchCommand returns whether the command was found; this stub returns nothing.
	 */
	public void dispatchCommand(CommandSender sender, String line){
		System.out.println(sender.getName() + " issued server command: /" + line);
		String[] words = line.split(" ");
		Command command = commands.get(words[0]);
		if(command == null){
			sender.sendMessage("Unknown command.");
			return;
		}
		try{
			// The executor's boolean result is dropped here, whereas Bukkit sends the command's
			// usage message when onCommand returns false.
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}catch(RuntimeException e){//the server goes on
			sender.sendMessage("An internal error occurred: " + e);
		}
	}

	// Ticks 20 times a second; each line is a console command, or "<NAME> /command" from the operator NAME.
	public static void main(String[] args) throws Exception{
		Server server = new Server();
		Timer timer = new Timer(true);
		timer.scheduleAtFixedRate(new TimerTask(){
			public void run(){
				synchronized(server){//ticks and commands never run at the same time
					server.scheduler.tick();
				}
			}
		}, 50, 50);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null && !line.equals("stop");){
			int end = line.indexOf("> ");
			synchronized(server){
				if(line.startsWith("<") && end > 0){
					new Player(line.substring(1, end), true).chat(line.substring(end + 2));
				}else{
					server.dispatchCommand(server.console, line);
				}
			}
		}
		timer.cancel();
	}
}
