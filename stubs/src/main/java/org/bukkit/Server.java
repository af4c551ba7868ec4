package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in of a game server, not a real one: it loads the plug-in that plugin.yml names, then takes
 * one line a step from standard input until the input ends:
 * "join NAME", "quit NAME", "hold NAME MATERIAL", "hit NAME TARGET [WITHER]", "reload" and
 * "NAME /LABEL ARGS...", where the NAME CONSOLE is the server's console.
 */
public class Server{
	
	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private PluginManager pluginManager;
	private final List<String> commands = new ArrayList<String>();
	private JavaPlugin plugin;
	private final CommandSender console = new CommandSender(){
		public void sendMessage(String message){
			System.out.println("CONSOLE: " + message);
		}
	};
	private int placed;
	
	public Server() throws Exception{
		Bukkit.server = this;
		enable();
	}
	
	/**
	 * As a server's reload does: disables the plug-in, forgets its listeners, then loads and enables
	 * it again while the players stay online.
	 */
	public void reload() throws Exception{
		plugin.onDisable();
		enable();
	}
	
	/**
	 * Reads plugin.yml from the classpath, creates the class that its main: names and enables it.
	 */
	private void enable() throws Exception{
		pluginManager = new PluginManager();
		commands.clear();
		String main = null;
		boolean inCommands = false;
		BufferedReader yml = new BufferedReader(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml"), "UTF-8"));
		for(String line; (line = yml.readLine()) != null;){
			if(line.startsWith("main:")){
				main = line.substring(5).trim();
			}
			if(!line.startsWith(" ")){
				inCommands = line.startsWith("commands:");
			}else if(inCommands && line.matches("  [^\\s#][^:]*:\\s*")){
				commands.add(line.trim().replace(":", ""));
			}
		}
		yml.close();
		plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}
	
	public PluginManager getPluginManager(){
		return pluginManager;
	}
	
	/**
	 * A new place in the world for each player and mob.
	 */
	private Location place(){
		placed++;
		return new Location(placed * 10, 64, 0);
	}
	
	public Player join(String name){
		Player p = new Player(name, place());
		players.put(name, p);
		pluginManager.callEvent(new PlayerJoinEvent(p, name + " joined the game"));
		return p;
	}
	
	public void quit(String name){
		pluginManager.callEvent(new PlayerQuitEvent(players.get(name)));
		players.remove(name);
	}
	
	public void hold(String name, Material item){
		players.get(name).setItemInHand(new ItemStack(item));
	}
	
	/**
	 * The player hits an online player of that name, or else a new mob of that EntityType name, a
	 * wither skeleton for SKELETON with wither set. Returns the one hit.
	 */
	public Entity hit(String name, String target, boolean wither){
		Entity victim = players.get(target);
		if(victim == null){
			EntityType type = EntityType.valueOf(target.toUpperCase());
			if(type == EntityType.SKELETON){
				victim = new Skeleton(wither ? Skeleton.SkeletonType.WITHER : Skeleton.SkeletonType.NORMAL, place());
			}else{
				victim = new LivingEntity(type, place());
			}
		}
		pluginManager.callEvent(new EntityDamageByEntityEvent(players.get(name), victim));
		return victim;
	}
	
	/**
	 * The player types a line such as "/blood change pig 35". A command that plugin.yml declares goes
	 * to the plug-in, whose answer is returned; any other gets "Unknown command".
	 */
	public boolean command(String name, String line){
		CommandSender sender = name.equals("CONSOLE") ? console : players.get(name);
		String[] words = line.trim().split("\\s+");
		String label = words[0].substring(1);
		for(String c : commands){
			if(c.equalsIgnoreCase(label)){
				return plugin.onCommand(sender, new Command(c), label, Arrays.copyOfRange(words, 1, words.length));
			}
		}
		sender.sendMessage("Unknown command");
		return false;
	}
	
	public static void main(String[] args) throws Exception{
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;){
			String[] w = line.trim().split("\\s+");
			try{
				if(w.length > 1 && w[1].startsWith("/")){
					server.command(w[0], line.trim().substring(w[0].length()));
				}else if(w[0].equals("join")){
					server.join(w[1]);
				}else if(w[0].equals("quit")){
					server.quit(w[1]);
				}else if(w[0].equals("hold")){
					server.hold(w[1], Material.valueOf(w[2].toUpperCase()));
				}else if(w[0].equals("hit")){
					server.hit(w[1], w[2], w.length > 3 && w[3].equalsIgnoreCase("WITHER"));
				}else if(w[0].equals("reload")){
					server.reload();
				}else if(!w[0].isEmpty()){
					System.out.println("Unknown line: " + line);
				}
			}catch(RuntimeException e){
				// A bad line, such as an unknown name, is reported and the server goes on.
				System.out.println("Error: " + e);
			}
		}
		server.plugin.onDisable();
	}
}
