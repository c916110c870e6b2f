/*
 * Exercises the plug-in through the stub Server built once in load. Time moves only when a test
 * calls the scheduler's tick, so each test controls exactly how many ticks pass. Players built by
 * player record every message they are sent in a list, which the assertions compare. All tests
 * share one server, scheduler and plug-in, so listeners, tasks and cooldowns set up by one test
 * remain for the others.
 */
package me.quadero.countdownlib;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.BeforeClass;
import org.junit.Test;

// Loads the plug-in from plugin.yml as the stand-in server does, once for all tests.
public class CountdownLibTest{

	/**
	 * The countdown command sends this reply when it gets too few arguments, so seeing it proves
	 * that a nested /countdown really ran.
	 */
	private static final String NOT_ENOUGH = "\u00a74Not enough arguments! correct usage /countdown <time> <command> [arguments...]";

	@BeforeClass
	public static void load() throws Exception{
		new Server();
	}

	private static void tick(int ticks){
		for(int i = 0; i < ticks; i++){
			Bukkit.getScheduler().tick();
		}
	}

	private static Player player(String name, boolean op, List<String> received){
		// Overriding sendMessage captures replies in the shared list instead of printing them.
		return new Player(name, op){
			@Override
			public void sendMessage(String message){
				received.add(message);
			}
		};
	}

	@Test
	public void countdownRunsTheCommandAsItsSenderWhenItEnds(){
		List<String> received = new ArrayList<>();
		Bukkit.getServer().dispatchCommand(player("Guest", false, received), "countdown 1 countdown");//no permission: nothing scheduled
		Bukkit.getServer().dispatchCommand(player("Alex", true, received), "countdown 1 countdown");
		tick(39);//the tick that says 1, then one interval more
		// The empty list also shows that Guest's refused attempt sent no reply.
		assertEquals(List.of(), received);
		tick(1);
		assertEquals(List.of(NOT_ENOUGH), received);
	}

	@Test
	public void executeAfterRunsTheCommandAsTheConsole(){
		// The console sender prints to System.out, so the output is captured here and restored in
		// finally for later tests.
		PrintStream out = System.out;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		System.setOut(new PrintStream(console, true));
		try{
			CommandCountdown.executeAfter("countdown", 1);
			tick(40);
		}finally{
			System.setOut(out);
		}
		// Two lines: the server's log of the console command, then the console's own reply.
		assertEquals("CONSOLE issued server command: /countdown\n" + NOT_ENOUGH + "\n", console.toString());
	}

	@Test
	public void countdownTicksThenEndsUnlessCancelledOrShortened(){
		Map<UUID, List<String>> events = new HashMap<>();
		CountdownLib plugin = CountdownLib.getInstance();
		// An array lets the anonymous listener read ids that are only assigned after it is
		// registered.
		UUID[] ids = new UUID[3];
		Bukkit.getPluginManager().registerEvents(new Listener(){
			@EventHandler
			public void onTick(CountdownTickEvent e){
				events.computeIfAbsent(e.getCountdownUUID(), id -> new ArrayList<>()).add("tick " + e.getTimeLeft());
				if(e.getCountdownUUID().equals(ids[1]) && e.getTimeLeft() == 2){
					// Cancelling at 2 stops this countdown for good: it produces no tick 1 and no
					// end.
					e.setCancelled(true);
				}
				if(e.getCountdownUUID().equals(ids[2])){
					// Shortening on the first tick makes the next event the end.
					e.setRemainingTime(1);
				}
			}
			@EventHandler
			public void onEnd(CountdownEndEvent e){
				events.computeIfAbsent(e.getCountdownUUID(), id -> new ArrayList<>()).add("end");
			}
		}, plugin);
		ids[0] = new Countdown(3, 1, true, plugin).start();
		Countdown cancelled = new Countdown(3, 1, true, plugin);
		ids[1] = cancelled.start();
		ids[2] = new Countdown(5, 2, false, plugin).start();
		tick(100);
		cancelled.setCancelled(false);//its task is gone
		// These extra ticks check that uncancelling after the task is gone brings no further
		// events.
		tick(40);
		assertEquals(List.of("tick 3", "tick 2", "tick 1", "end"), events.get(ids[0]));
		assertEquals(List.of("tick 3", "tick 2"), events.get(ids[1]));
		assertEquals(List.of("tick 5", "end"), events.get(ids[2]));
	}

	@Test
	public void commandCooldownBlocksOnePlayersCommandUntilItEnds(){
		List<String> blocked = new ArrayList<>(), other = new ArrayList<>();
		new CommandCooldown(2, "countdown", "Steve");
		new CommandCooldown(2, "countdown", CountdownLib.getInstance(), "wait %d seconds", "Notch");
		new CommandCooldown(2, "countdown", CountdownLib.getInstance(), "not now", "Jeb");
		tick(20);
		for(String name : List.of("Steve", "Notch", "Jeb")){
			player(name, true, blocked).chat("/countdown 1");
		}
		// Steve gets the default message, Notch's %d is filled with the seconds left, and Jeb's
		// text is sent unchanged.
		assertEquals(List.of("\u00a74You cant use this command for another 2 seconds", "wait 2 seconds", "not now"), blocked);
		player("Herobrine", true, other).chat("/countdown 1");
		// Herobrine has no cooldown, and /countdowns is a different command, so both reach the
		// server.
		player("Steve", true, other).chat("/countdowns");
		// After 40 more ticks the two-second cooldown has passed, so Steve's command runs.
		tick(40);
		player("Steve", true, other).chat("/countdown 1");
		assertEquals(List.of(NOT_ENOUGH, "Unknown command.", NOT_ENOUGH), other);
	}
}
