package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in of the Bukkit API: an online player, seen as the player's game client. Each message,
 * effect and sound it receives is printed as one line that names the player, and kept in order.
 */
public class Player extends LivingEntity implements CommandSender{
	
	private final String name;
	private final UUID id = UUID.randomUUID();
	private ItemStack itemInHand = new ItemStack(Material.AIR);
	private final List<String> received = new ArrayList<String>();
	
	public Player(String name, Location location){
		super(EntityType.PLAYER, location);
		this.name = name;
	}
	
	public UUID getUniqueId(){
		return id;
	}
	
	public String getName(){
		return name;
	}
	
	public ItemStack getItemInHand(){
		return itemInHand;
	}
	
	public void setItemInHand(ItemStack item){
		itemInHand = item;
	}
	
	public void playEffect(Location location, Effect effect, int data){
		receive("effect " + effect + " " + data + " at " + location);
	}
	
	public void playSound(Location location, Sound sound, float volume, float pitch){
		receive("sound " + sound + " " + volume + " " + pitch + " at " + location);
	}
	
	public void sendMessage(String message){
		receive(message);
	}
	
	/**
	 * Every line this player received so far, each in the form "name: what".
	 */
	public List<String> getReceived(){
		return received;
	}
	
	private void receive(String what){
		String line = name + ": " + what;
		received.add(line);
		System.out.println(line);
	}
}
